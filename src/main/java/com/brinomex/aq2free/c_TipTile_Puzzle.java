/*
 * Scans the shared tile list for the first tile whose state is 3 or more and whose group is 0. If
 * one is found, the board drops any selected piece, the puzzle tile tip is shown and the arrow is
 * placed at that tile's centre. If none is found, the tip completes at once and its flag is left
 * as it was.
 */
package com.brinomex.aq2free;

/**
 * Points at the first shown tile that needs two pieces.
 */
class c_TipTile_Puzzle extends c_CTip{
	static int m_NeedShow;
	c_CTile m__t=null;
	public final c_TipTile_Puzzle m_TipTile_Puzzle_new(){
		super.m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		if(m__t!=null){
			// Tile coordinates are used without any scale; half the board's tile width and height
			// is added to reach the centre.
			this.p_SetPositionAroundArrow((int)(m__t.m_x+c_CPuzzleBoard.m_TileWidth/2.0f),(int)(m__t.m_y+c_CPuzzleBoard.m_TileHeight/2.0f),25);
		}
		return 0;
	}
	public final int p_Show(){
		c_Enumerator9 t_enumerator=c_CTile.m_list.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_CTile t_t=t_enumerator.p_NextObject();
			// Taking the first match in list order makes the choice the same on every call for the
			// same list.
			if(t_t.m_state>=3 && t_t.m_group==0){
				m__t=t_t;
				break;
			}
		}
		if(m__t!=null){
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_PUZZLE_TILE"),0,0,1);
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
