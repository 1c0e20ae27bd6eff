/*
 * Shows the hammer tip next to the match-3 bonus object, moving the tutorial figure right when a
 * tutorial exists; if the bonus object is missing, the tip completes unshown.
 */
package com.brinomex.aq2free;

/**
 * Points at the hammer meter in the left HUD.
 */
class c_TipHammer_Match3 extends c_CTip{
	static int m_NeedShow;
	public final c_TipHammer_Match3 m_TipHammer_Match3_new(){
		super.m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		c_CBonusHammer t_h=bb_match3.g_Match3.m_bonus;
		this.p_SetPositionAroundArrow((int)(t_h.p_GetX()),(int)(t_h.p_GetY()),40);
		return 0;
	}
	public final int p_Show(){
		if(bb_match3.g_Match3.m_bonus!=null){
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_MATCH3_HAMMER"),0,0,1);
			if(c_CTutorial.m_Instance!=null){
				// Skipped outside a tutorial, since m_Instance may be null.
				c_CTutorial.m_Instance.m_shaman.p_MoveRigth();
			}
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
