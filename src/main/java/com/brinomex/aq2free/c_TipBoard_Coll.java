/*
 * A tip on the collapse board that picks a random cell and aims its arrow at that cell's centre,
 * scaled by the board's X scale. When no cell is found, the tip completes without showing.
 */
package com.brinomex.aq2free;

class c_TipBoard_Coll extends c_CTip {
	static int m_NeedShow;
	c_CCellCol m_cell = null;
	
	public final c_TipBoard_Coll m_TipBoard_Coll_new() {
		super.m_CTip_new();
		return this;
	}
	
	public final int p_OnScreenSizeChanged() {
		if (m_cell != null) {
			// 75 / 2 is integer division, giving 37. With board x 100, cell x 150 and scale 0.5,
			// the target is 100 + 187 * 0.5 = 193.5, truncated to 193.
			this.m_gx = (int)(bb_collapse.g_Collapse.m_board.p_GetX() + (m_cell.m_x + 75 / 2) * this.m_gScale);
			this.m_gy = (int)(bb_collapse.g_Collapse.m_board.p_GetY() + (m_cell.m_y + 75 / 2) * this.m_gScale);
			this.p_SetPositionAroundArrow(this.m_gx, this.m_gy, 20);
		}
		return 0;
	}
	
	public final int p_Show() {
		this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_COLLAPSE_BOARD"), 0, 0, 1);
		this.p_SetGlowImage(bb_resmgr.g_ResMgr.p_GetImage("GLOW_TILE_MATCH3"));
		// The scale is read before p_OnScreenSizeChanged runs, because positioning depends on it.
		this.m_gScale = bb_collapse.g_Collapse.m_board.p_GetScaleX();
		m_cell = bb_collapse.g_Collapse.m_board.p_GetRandomCell2(0, 2);
		if (m_cell != null) {
			bb_collapse.g_Collapse.m_board.p_ClearSelection();
			this.p_OnScreenSizeChanged();
			super.p_Show();
			m_NeedShow = 0;
		} else {
			this.m_complete = 1;
		}
		return 0;
	}
}
