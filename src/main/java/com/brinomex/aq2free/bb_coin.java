/*
 * Holds one shared static c_CCoinLabel instance, g_Coins, for other code to use.
 */
package com.brinomex.aq2free;

class bb_coin{
static c_CCoinLabel g_Coins;
}
