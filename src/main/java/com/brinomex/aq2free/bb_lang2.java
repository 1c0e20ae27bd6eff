/*
 * Offers debug log and stop hooks that return 0 and take no other action.
 */
package com.brinomex.aq2free;

class bb_lang2{
	public static int g_DebugLog(String m_message){
		return 0;
	}
	public static int g_DebugStop(){
		return 0;
	}
}
