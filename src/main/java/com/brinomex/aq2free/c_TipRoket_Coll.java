/*
 * Shows the rocket tip beside a random collapse gem, trying the board's pick for 1 and then for 2,
 * and re-aims on resize; with neither, it completes unshown.
 */
package com.brinomex.aq2free;

/**
 * Points at a rocket (bonus 1 or 2).
 */
class c_TipRoket_Coll extends c_CTip{
	static int m_NeedShow;
	c_CGemCol m_gem=null;
	public final c_TipRoket_Coll m_TipRoket_Coll_new(){
		super.m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		if(m_gem!=null){
			this.p_SetPositionAroundArrow((int)(bb_collapse.g_Collapse.m_board.p_GetX()+m_gem.m_x*bb_collapse.g_Collapse.m_board.p_GetScaleX()),(int)(bb_collapse.g_Collapse.m_board.p_GetY()+m_gem.m_y*bb_collapse.g_Collapse.m_board.p_GetScaleY()),20);
		}
		return 0;
	}
	public final int p_Show(){
		m_gem=bb_collapse.g_Collapse.m_board.p_GetRandomGem2(1);
		// The second lookup runs only when the first finds nothing, so the pick for 1 wins
		// whenever it returns a gem.
		if(m_gem==null){
			m_gem=bb_collapse.g_Collapse.m_board.p_GetRandomGem2(2);
		}
		if(m_gem!=null){
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_COLLAPSE_ROKET"),0,0,1);
			bb_collapse.g_Collapse.m_board.p_ClearSelection();
			this.p_OnScreenSizeChanged();
			super.p_Show();
			m_NeedShow=0;
		}else{
			this.m_complete=1;
		}
		return 0;
	}
}
