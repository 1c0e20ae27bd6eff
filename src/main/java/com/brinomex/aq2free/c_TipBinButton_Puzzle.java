/*
 * A tip that points at the puzzle board's add-piece button. p_Show fills in the text, drops any
 * held piece, positions the arrow and clears m_NeedShow. When no puzzle exists, it marks the tip
 * complete without showing it.
 */
package com.brinomex.aq2free;

class c_TipBinButton_Puzzle extends c_CTip {
	static int m_NeedShow;
	
	public final c_TipBinButton_Puzzle m_TipBinButton_Puzzle_new() {
		super.m_CTip_new();
		return this;
	}
	
	public final int p_OnScreenSizeChanged() {
		// The arrow target is offset 40 and 18 from the button's reported position.
		this.p_SetPositionAroundArrow((int)(bb_puzzle.g_Puzzle.m_board.m_btnAddPiece.p_GetX() + 40.0f), (int)(bb_puzzle.g_Puzzle.m_board.m_btnAddPiece.p_GetY() + 18.0f), 20);
		return 0;
	}
	
	public final int p_Show() {
		if (bb_puzzle.g_Puzzle != null) {
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_PUZZLE_BUTTON"), 0, 0, 1);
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
