/*
 * Holds the shared match-three screen that g_StartLevel compares against.
 */
package com.brinomex.aq2free;

class bb_match3{
	static c_CMatch3 g_Match3;
}
