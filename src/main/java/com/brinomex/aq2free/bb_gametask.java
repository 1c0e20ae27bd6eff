/*
 * Holds one shared static c_CGameTask instance, g_GameTask, for other code.
 */
package com.brinomex.aq2free;

class bb_gametask{
static c_CGameTask g_GameTask;
}
