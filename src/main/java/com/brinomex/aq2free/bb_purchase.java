/*
 * Holds whether the full game is unlocked and two price strings, and maps a sale flag to one of
 * two in-app product IDs.
 */
package com.brinomex.aq2free;

class bb_purchase{
	static boolean g_FullGame;
	static String g_GamePrice="";
	static String g_SalePrice="";
	public static boolean g_isPurchased(){
		return g_FullGame;
	}
	public static String g_getProductID(boolean t_sale){
		if(t_sale){
			return "com.bestfriendgames.aq2.unlock_sale";
		}
		return "com.bestfriendgames.aq2.unlock";
	}
}
