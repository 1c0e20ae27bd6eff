/*
 * Takes the first piece of the shared piece list, shows the puzzle gameplay tip beside its centre
 * and re-aims on resize; with an empty list it completes unshown.
 */
package com.brinomex.aq2free;

/**
 * Points at the first piece of the bar.
 */
class c_TipGameplay_Puzzle extends c_CTip{
	static int m_NeedShow;
	c_CPiece m_piece=null;
	public final c_TipGameplay_Puzzle m_TipGameplay_Puzzle_new(){
		super.m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		if(m_piece!=null){
			// Half the piece size reaches the centre: x 300 and size 80 give 340.
			this.p_SetPositionAroundArrow((int)(m_piece.m_x+c_CPuzzleBoard.m_PieceSize/2.0f),(int)(m_piece.m_y+c_CPuzzleBoard.m_PieceSize/2.0f),25);
		}
		return 0;
	}
	public final int p_Show(){
		m_piece=c_CPiece.m_list.p_First();
		if(m_piece!=null){
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_PUZZLE_GAMEPLAY"),0,0,1);
			bb_puzzle.g_Puzzle.m_board.p_DropSelectedPiece();
			this.p_OnScreenSizeChanged();
			super.p_Show();
			m_NeedShow=0;
		}else{
			this.m_complete=1;
		}
		return 0;
	}
}
