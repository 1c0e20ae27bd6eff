/*
 * Shows the crate tip beside a random gem the match-3 board returns for (1,-1,0), re-aiming the
 * arrow on resize; with no gem the tip completes unshown.
 */
package com.brinomex.aq2free;

/**
 * Points at a crate.
 */
class c_TipBox_Match3 extends c_CTip{
	static int m_NeedShow;
	c_CGem m_gem=null;
	public final c_TipBox_Match3 m_TipBox_Match3_new(){
		super.m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		if(m_gem!=null){
			this.p_SetPositionAroundArrow((int)(bb_match3.g_Match3.m_board.p_GetX()+m_gem.m_x*bb_match3.g_Match3.m_board.p_GetScaleX()),(int)(bb_match3.g_Match3.m_board.p_GetY()+m_gem.m_y*bb_match3.g_Match3.m_board.p_GetScaleY()),20);
		}
		return 0;
	}
	public final int p_Show(){
		// Overwritten on each show, so a resize always aims at the latest pick.
		m_gem=bb_match3.g_Match3.m_board.p_GetRandomGem(1,-1,0);
		if(m_gem!=null){
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_MATCH3_BOX"),0,0,1);
			bb_match3.g_Match3.m_board.p_UnselectGem();
			this.p_OnScreenSizeChanged();
			super.p_Show();
			m_NeedShow=0;
		}else{
			this.m_complete=1;
		}
		return 0;
	}
}
