/*
 * Holds one shared static c_CShake instance, g_Shake, for use by other code.
 */
package com.brinomex.aq2free;

class bb_fx{
static c_CShake g_Shake;
}
