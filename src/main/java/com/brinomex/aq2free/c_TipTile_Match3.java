/*
 * Shows the match-3 tip for a one-layer tile. It matches the two-layer match-3 tip except that it
 * passes 2 to p_GetRandomCell and uses its own text key. When a cell is found, any selected gem is
 * unselected and the arrow points at the cell. When none is found, the tip completes without
 * showing.
 */
package com.brinomex.aq2free;

/**
 * Points at a one-layer tile and makes it glow.
 */
class c_TipTile_Match3 extends c_CTip{
	static int m_NeedShow;
	c_CCell m_cell=null;
	public final c_TipTile_Match3 m_TipTile_Match3_new(){
		super.m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		if(m_cell!=null){
			// Adding 40 (half an 80 px match-3 cell) before scaling puts the arrow at the cell's
			// centre.
			this.m_gx=(int)(bb_match3.g_Match3.m_board.p_GetX()+(m_cell.m_x+40)*this.m_gScale);
			this.m_gy=(int)(bb_match3.g_Match3.m_board.p_GetY()+(m_cell.m_y+40)*this.m_gScale);
			this.p_SetPositionAroundArrow(this.m_gx,this.m_gy,20);
		}
		return 0;
	}
	public final int p_Show(){
		m_cell=bb_match3.g_Match3.m_board.p_GetRandomCell(2);
		if(m_cell!=null){
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_MATCH3_TILE"),0,0,1);
			this.p_SetGlowImage(bb_resmgr.g_ResMgr.p_GetImage("GLOW_TILE_MATCH3"));
			// The arrow placement below reads this scale, so it must be set first.
			this.m_gScale=bb_match3.g_Match3.m_board.p_GetScaleX();
			bb_match3.g_Match3.m_board.p_UnselectGem();
			this.p_OnScreenSizeChanged();
			super.p_Show();
			// The flag is cleared only after a real show.
			m_NeedShow=0;
		}else{
			this.m_complete=1;
		}
		return 0;
	}
}
