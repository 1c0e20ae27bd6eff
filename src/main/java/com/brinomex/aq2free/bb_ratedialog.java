package com.brinomex.aq2free;

class bb_ratedialog{
	/**
	 * Asks for a rating until the player has agreed once.
	 */
	public static int g_ShowRateDialog(){
		if(c_GameInfo.m_GameIsRated==0){
			bb_app2.g_Game.p_PushModalWidget(new c_CRateDialog().m_CRateDialog_new());
		}
		return 0;
	}
}
