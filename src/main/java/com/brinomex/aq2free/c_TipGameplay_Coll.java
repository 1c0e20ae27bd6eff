/*
 * Shows the collapse rules tip with a button at g_SCREEN_WIDTH2, g_SCREEN_HEIGHT2, clears the
 * board selection and moves back there on resize; with no target to find, it always shows.
 */
package com.brinomex.aq2free;

/**
 * Screen-centred rules of collapse, with an OK button.
 */
class c_TipGameplay_Coll extends c_CTip{
	static int m_NeedShow;
	public final c_TipGameplay_Coll m_TipGameplay_Coll_new(){
		super.m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		this.p_SetPosition((float)(bb_app2.g_SCREEN_WIDTH2),(float)(bb_app2.g_SCREEN_HEIGHT2));
		return 0;
	}
	public final int p_Show(){
		this.p_AddButton();
		this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_COLLAPSE_GAMEPLAY"),bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT2,0);
		bb_collapse.g_Collapse.m_board.p_ClearSelection();
		super.p_Show();
		m_NeedShow=0;
		return 0;
	}
}
