/*
 * Holds the single shared menu screen reference.
 */
package com.brinomex.aq2free;

class bb_menu{
	static c_CMenu g_Menu;
}
