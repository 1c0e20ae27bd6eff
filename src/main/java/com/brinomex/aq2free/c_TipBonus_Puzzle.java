/*
 * Holds a bar piece and a kind set by one of three init methods (1, 2 or 4). It then shows the
 * matching puzzle tip beside the piece and clears only that kind's request flag; with no piece it
 * completes unshown.
 */
package com.brinomex.aq2free;

/**
 * Points at a bonus piece that has just thawed on the bar; one flag per kind of bonus.
 */
class c_TipBonus_Puzzle extends c_CTip{
	static int m_NeedShowMagic;
	static int m_NeedShowRoket;
	static int m_NeedShowLightning;
	c_CPiece m_piece=null;
	/**
	 * Kind 0 from construction falls through to the lightning text in p_Show.
	 */
	int m_kind=0;
	public final c_TipBonus_Puzzle m_TipBonus_Puzzle_new(){
		super.m_CTip_new();
		return this;
	}
	public final c_TipBonus_Puzzle p_InitMagic(c_CPiece t_piece){
		this.m_piece=t_piece;
		this.m_kind=1;
		return this;
	}
	public final c_TipBonus_Puzzle p_InitRoket(c_CPiece t_piece){
		this.m_piece=t_piece;
		this.m_kind=2;
		return this;
	}
	public final c_TipBonus_Puzzle p_InitLightning(c_CPiece t_piece){
		this.m_piece=t_piece;
		this.m_kind=4;
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		if(m_piece!=null){
			// Aims at the piece centre: piece x 200 and size 64 give x 232.
			this.p_SetPositionAroundArrow((int)(m_piece.m_x+c_CPuzzleBoard.m_PieceSize/2.0f),(int)(m_piece.m_y+c_CPuzzleBoard.m_PieceSize/2.0f),25);
		}
		return 0;
	}
	public final int p_Show(){
		if(m_piece!=null){
			String t_key="TIP_PUZZLE_LIGHTNING";
			if(m_kind==1){
				t_key="TIP_PUZZLE_MAGIC";
				m_NeedShowMagic=0;
			}else if(m_kind==2){
				t_key="TIP_PUZZLE_ROKET";
				m_NeedShowRoket=0;
			}else{
				m_NeedShowLightning=0;
			}
			this.p_InitTip(bb_gametext.g_GameText.p_Find(t_key),0,0,1);
			// The board's selected piece is dropped before the tip shows.
			bb_puzzle.g_Puzzle.m_board.p_DropSelectedPiece();
			this.p_OnScreenSizeChanged();
			super.p_Show();
		}else{
			this.m_complete=1;
		}
		return 0;
	}
}
