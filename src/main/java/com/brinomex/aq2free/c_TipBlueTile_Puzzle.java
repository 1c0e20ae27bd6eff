/*
 * A tip that points at the centre of one puzzle tile, which p_Init5 supplies. It shows only when a
 * tile is set and m_NeedShow is nonzero, then clears that flag. Otherwise it marks itself
 * complete.
 */
package com.brinomex.aq2free;

class c_TipBlueTile_Puzzle extends c_CTip {
	static int m_NeedShow;
	c_CTile m__t = null;
	
	public final c_TipBlueTile_Puzzle m_TipBlueTile_Puzzle_new() {
		super.m_CTip_new();
		return this;
	}
	
	public final c_TipBlueTile_Puzzle p_Init5(c_CTile t_t) {
		this.m__t = t_t;
		return this;
	}
	
	public final int p_OnScreenSizeChanged() {
		// Without a tile there is nothing to aim at, so positioning is skipped.
		if (m__t == null) {
			return 0;
		}
		this.p_SetPositionAroundArrow((int)(m__t.m_x + c_CPuzzleBoard.m_TileWidth / 2.0f), (int)(m__t.m_y + c_CPuzzleBoard.m_TileHeight / 2.0f), 25);
		return 0;
	}
	
	public final int p_Show() {
		// Both conditions are needed: a missing tile or a cleared m_NeedShow completes the tip at
		// once.
		if (m__t != null && m_NeedShow != 0) {
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_PUZZLE_BLUE_TILE"), 0, 0, 1);
			bb_puzzle.g_Puzzle.m_board.p_DropSelectedPiece();
			this.p_OnScreenSizeChanged();
			super.p_Show();
			m_NeedShow = 0;
		} else {
			this.m_complete = 1;
		}
		return 0;
	}
}
