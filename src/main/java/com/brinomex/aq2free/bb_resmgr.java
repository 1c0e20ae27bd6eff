/*
 * Holds the shared resource manager, read statically by other code.
 */
package com.brinomex.aq2free;

class bb_resmgr{
static c_CResManager g_ResMgr;
}
