/*
 * A tip that points at the centre of the puzzle's piece bin. p_Show sets its text, drops any held
 * piece, positions the arrow and then shows it, or marks the tip complete when no puzzle is
 * active.
 */
package com.brinomex.aq2free;

class c_TipBin_Puzzle extends c_CTip {
	static int m_NeedShow;
	
	public final c_TipBin_Puzzle m_TipBin_Puzzle_new() {
		super.m_CTip_new();
		return this;
	}
	
	public final int p_OnScreenSizeChanged() {
		c_CBin t_bin = bb_puzzle.g_Puzzle.m_board.m_pieceBin;
		// The target is the bin's corner plus half its image size: a bin at x 100 with a 64-wide
		// image gives m_gx 132.
		this.m_gx = t_bin.m_x + t_bin.m_bin_img.p_Width() / 2;
		this.m_gy = t_bin.m_y + t_bin.m_bin_img.p_Height() / 2;
		this.p_SetPositionAroundArrow(this.m_gx, this.m_gy, 50);
		return 0;
	}
	
	public final int p_Show() {
		if (bb_puzzle.g_Puzzle != null) {
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_PUZZLE_BIN"), 0, 0, 1);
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
