/*
 * Holds the shared c_CGameText instance that g_CheckForInternetConnection reads its alert text
 * from.
 */
package com.brinomex.aq2free;

class bb_gametext{
static c_CGameText g_GameText;
}
