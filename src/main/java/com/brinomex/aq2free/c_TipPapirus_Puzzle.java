/*
 * Shows the scroll tip near the task display while a puzzle game exists, moving the tutorial
 * figure right if a tutorial runs and dropping any selected piece; otherwise it completes unshown.
 */
package com.brinomex.aq2free;

/**
 * Points at the task scroll of the HUD.
 */
class c_TipPapirus_Puzzle extends c_CTip{
	static int m_NeedShow;
	public final c_TipPapirus_Puzzle m_TipPapirus_Puzzle_new(){
		super.m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		// Task x is offset by the HUD x; task y is used as it is.
		this.p_SetPositionAroundArrow((int)(c_CGameHUD.m_GetInstance().p_GetX()+bb_gametask.g_GameTask.m_x),bb_gametask.g_GameTask.m_y,30);
		return 0;
	}
	public final int p_Show(){
		if(bb_puzzle.g_Puzzle!=null){
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_PUZZLE_PAPIRUS"),0,0,1);
			if(c_CTutorial.m_Instance!=null){
				c_CTutorial.m_Instance.m_shaman.p_MoveRigth();
			}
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
