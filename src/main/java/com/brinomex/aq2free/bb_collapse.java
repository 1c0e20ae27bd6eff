/*
 * Holds one shared static c_CCollapse instance, g_Collapse, for use by other code.
 */
package com.brinomex.aq2free;

class bb_collapse{
static c_CCollapse g_Collapse;
}
