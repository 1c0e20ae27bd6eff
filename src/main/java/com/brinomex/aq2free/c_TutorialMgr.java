/*
 * Keeps the show-again flags of 31 tips as static fields on the tip classes. These flags are
 * converted to and from one string of 0/1 characters held in the "tips" attribute of a saved XML
 * element. m_SetFlags and m_Save list the flags in the same order, and that order is the string
 * format. A new flag must therefore be added at the same index in both methods, and the count 31
 * changed everywhere it appears. m_AddTutorial looks up the tutorial instance on every call and
 * appends the tip to it.
 */
package com.brinomex.aq2free;

/**
 * Queues tips into the shared tutorial, which bb_tutorial shows once m_timer runs out, and keeps
 * the tip flags (all but the replay tip, saved by c_GameData).
 */
class c_TutorialMgr{
	static c_CTutorial m_t;
	static float m_timer;
	/**
	 * m_t is always the live tutorial; a freed one is replaced.
	 */
	public static int m_AddTutorial(c_CTip t_tip){
		m_t=c_CTutorial.m_GetInstance();
		m_t.p_AddTip(t_tip);
		return 0;
	}
	public static int m_Reset(){
		// Thirty-one ones, so every tip is shown again.
		m_SetFlags("1111111111111111111111111111111");
		return 0;
	}
	/**
	 * "tips" holds one 0/1 per flag in this order; a value of another length shows every tip again.
	 */
	public static int m_SetFlags(String t_s){
		int[] t_f=new int[31];
		for(int t_i=0;t_i<31;t_i=t_i+1){
			// Only a string of exactly 31 characters is read, and only a '0' turns a flag off; any
			// other character gives 1. For example, "0" followed by thirty "1"s turns off just
			// c_TipGameplay_Match3.
			t_f[t_i]=(t_s.length()==31 && t_s.charAt(t_i)=='0')?0:1;
		}
		c_TipGameplay_Match3.m_NeedShow=t_f[0];
		c_TipTile_Match3.m_NeedShow=t_f[1];
		c_TipTile2_Match3.m_NeedShow=t_f[2];
		c_TipBox_Match3.m_NeedShow=t_f[3];
		c_TipIce_Match3.m_NeedShow=t_f[4];
		c_TipBonus_Match3.m_NeedShow=t_f[5];
		c_TipBomb_Match3.m_NeedShow=t_f[6];
		c_TipLightning_Match3.m_NeedShow=t_f[7];
		c_TipDynamite_Match3.m_NeedShow=t_f[8];
		c_TipHammer_Match3.m_NeedShow=t_f[9];
		c_TipGameplay_Coll.m_NeedShow=t_f[10];
		c_TipIce_Coll.m_NeedShow=t_f[11];
		c_TipTile_Coll.m_NeedShow=t_f[12];
		c_TipTile2_Coll.m_NeedShow=t_f[13];
		c_TipBoard_Coll.m_NeedShow=t_f[14];
		c_TipDynamite_Coll.m_NeedShow=t_f[15];
		c_TipRoket_Coll.m_NeedShow=t_f[16];
		c_TipLightning_Coll.m_NeedShow=t_f[17];
		c_TipGameplay_Puzzle.m_NeedShow=t_f[18];
		c_TipBin_Puzzle.m_NeedShow=t_f[19];
		c_TipBinButton_Puzzle.m_NeedShow=t_f[20];
		c_TipBoard_Puzzle.m_NeedShow=t_f[21];
		c_TipTile_Puzzle.m_NeedShow=t_f[22];
		c_TipLock_Puzzle.m_NeedShow=t_f[23];
		c_TipBlueTile_Puzzle.m_NeedShow=t_f[24];
		// c_TipBonus_Puzzle keeps three flags, one per bonus, at indices 25 to 27.
		c_TipBonus_Puzzle.m_NeedShowMagic=t_f[25];
		c_TipBonus_Puzzle.m_NeedShowRoket=t_f[26];
		c_TipBonus_Puzzle.m_NeedShowLightning=t_f[27];
		c_TipPapirus_Puzzle.m_NeedShow=t_f[28];
		c_TipTimer.m_NeedShow=t_f[29];
		c_TipStars.m_NeedShow=t_f[30];
		return 0;
	}
	public static int m_Load(c_XMLElement t_element){
		// A missing attribute yields the empty default, which m_SetFlags turns into all 31 flags
		// on.
		m_SetFlags(t_element.p_GetAttribute("tips",""));
		return 0;
	}
	public static int m_Save(c_XMLElement t_element){
		int[] t_f=new int[]{c_TipGameplay_Match3.m_NeedShow,c_TipTile_Match3.m_NeedShow,c_TipTile2_Match3.m_NeedShow,
			c_TipBox_Match3.m_NeedShow,c_TipIce_Match3.m_NeedShow,c_TipBonus_Match3.m_NeedShow,c_TipBomb_Match3.m_NeedShow,
			c_TipLightning_Match3.m_NeedShow,c_TipDynamite_Match3.m_NeedShow,c_TipHammer_Match3.m_NeedShow,
			c_TipGameplay_Coll.m_NeedShow,c_TipIce_Coll.m_NeedShow,c_TipTile_Coll.m_NeedShow,c_TipTile2_Coll.m_NeedShow,
			c_TipBoard_Coll.m_NeedShow,c_TipDynamite_Coll.m_NeedShow,c_TipRoket_Coll.m_NeedShow,c_TipLightning_Coll.m_NeedShow,
			c_TipGameplay_Puzzle.m_NeedShow,c_TipBin_Puzzle.m_NeedShow,c_TipBinButton_Puzzle.m_NeedShow,c_TipBoard_Puzzle.m_NeedShow,
			c_TipTile_Puzzle.m_NeedShow,c_TipLock_Puzzle.m_NeedShow,c_TipBlueTile_Puzzle.m_NeedShow,
			c_TipBonus_Puzzle.m_NeedShowMagic,c_TipBonus_Puzzle.m_NeedShowRoket,c_TipBonus_Puzzle.m_NeedShowLightning,
			c_TipPapirus_Puzzle.m_NeedShow,c_TipTimer.m_NeedShow,c_TipStars.m_NeedShow};
		String t_str="";
		for(int t_i=0;t_i<31;t_i=t_i+1){
			// Any nonzero flag is written as "1", so the result is always 31 characters that
			// m_SetFlags reads back unchanged.
			t_str=t_str+((t_f[t_i]!=0)?"1":"0");
		}
		t_element.p_SetAttribute("tips",t_str);
		return 0;
	}
}
