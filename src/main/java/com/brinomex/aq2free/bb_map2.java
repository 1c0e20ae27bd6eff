/*
 * Holds the shared map screen instance, which level switching shows.
 */
package com.brinomex.aq2free;

class bb_map2{
	static c_CMapScreen g_MapScreen;
}
