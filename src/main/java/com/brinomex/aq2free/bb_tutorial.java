/*
 * Chooses which tutorial tips a level offers and when they appear. g_CreateTutorial first closes
 * any open tip. Then, by game type, it adds at most one general tip from an ordered chain, plus
 * each feature tip whose m_NeedShow flag is set and whose target is on the board. g_UpdateTutorial
 * counts down c_TutorialMgr.m_timer and pushes the waiting tip c_TutorialMgr.m_t as a modal
 * widget. g_CloseTutorial frees the current instance and clears m_t and the timer. The state these
 * methods share is the tips' static flags and c_TutorialMgr's fields.
 */
package com.brinomex.aq2free;

class bb_tutorial{
	/**
	 * Queues the tips whose target is on the board plus the first general tip not yet shown; they
	 * show 2 s later, after the level title.
	 */
	public static int g_CreateTutorial(int t_number){
		// Closing first means an earlier tip never stays open over the new level, and the timer
		// restarts from zero.
		g_CloseTutorial();
		c_CLevel t_level=c_LevelManager.m_GetLevel(t_number);
		// When m_ShowTips is 0 or no level has this number, nothing is added and the timer stays
		// at the 0 set by the close.
		if(c_GameInfo.m_ShowTips==0 || t_level==null){
			return 0;
		}
		// The timer tip is a candidate only when its flag is set and relaxed mode is off.
		boolean t_timer=c_TipTimer.m_NeedShow!=0 && c_GameInfo.m_Relaxed==0;
		// m_game 1 reads the match-3 board, 2 reads the collapse board, and any other value falls
		// through to the puzzle tiles.
		if(t_level.m_game==1){
			c_CMatch3Field t_b=bb_match3.g_Match3.m_board;
			// The if/else chain adds only the first pending general tip, in this order: gameplay,
			// timer, stars, hammer. For example, with gameplay already shown and timer pending,
			// only the timer tip is added for this level.
			if(c_TipGameplay_Match3.m_NeedShow!=0){
				c_TutorialMgr.m_AddTutorial(new c_TipGameplay_Match3().m_TipGameplay_Match3_new());
			}else if(t_timer){
				c_TutorialMgr.m_AddTutorial(new c_TipTimer().m_TipTimer_new());
			}else if(c_TipStars.m_NeedShow!=0){
				c_TutorialMgr.m_AddTutorial(new c_TipStars().m_TipStars_new());
			}else if(c_TipHammer_Match3.m_NeedShow!=0){
				c_TutorialMgr.m_AddTutorial(new c_TipHammer_Match3().m_TipHammer_Match3_new());
			}
			// Feature tips are independent of each other. Each is added when its flag is set and
			// the board returns a matching cell or gem, so several can be added for one level.
			if(c_TipTile_Match3.m_NeedShow!=0 && t_b.p_GetRandomCell(2)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipTile_Match3().m_TipTile_Match3_new());
			}
			if(c_TipTile2_Match3.m_NeedShow!=0 && t_b.p_GetRandomCell(3)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipTile2_Match3().m_TipTile2_Match3_new());
			}
			if(c_TipBox_Match3.m_NeedShow!=0 && t_b.p_GetRandomGem(1,-1,0)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipBox_Match3().m_TipBox_Match3_new());
			}
			if(c_TipIce_Match3.m_NeedShow!=0 && t_b.p_GetRandomGem(0,-1,1)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipIce_Match3().m_TipIce_Match3_new());
			}
			// Bonuses placed by the level file, as c_CMatch3Field.p_AddBonus does for made ones.
			if(c_TipBomb_Match3.m_NeedShow!=0 && t_b.p_GetRandomGem(2,1,0)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipBomb_Match3().m_TipBomb_Match3_new());
			}
			// Both dynamite flags must still be 1. For example, once the collapse dynamite tip has
			// set its flag to 0, this fails even while the match-3 flag is 1. Lightning below
			// works the same way.
			if(c_TipDynamite_Match3.m_NeedShow!=0 && c_TipDynamite_Coll.m_NeedShow!=0 && t_b.p_GetRandomGem(2,2,0)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipDynamite_Match3().m_TipDynamite_Match3_new());
			}
			if(c_TipLightning_Match3.m_NeedShow!=0 && c_TipLightning_Coll.m_NeedShow!=0 && t_b.p_GetRandomGem(2,3,0)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipLightning_Match3().m_TipLightning_Match3_new());
			}
		}else if(t_level.m_game==2){
			// This is the same first-pending chain as in match-3, but without a hammer tip.
			c_CCollapseBoard t_c=bb_collapse.g_Collapse.m_board;
			if(c_TipGameplay_Coll.m_NeedShow!=0){
				c_TutorialMgr.m_AddTutorial(new c_TipGameplay_Coll().m_TipGameplay_Coll_new());
			}else if(t_timer){
				c_TutorialMgr.m_AddTutorial(new c_TipTimer().m_TipTimer_new());
			}else if(c_TipStars.m_NeedShow!=0){
				c_TutorialMgr.m_AddTutorial(new c_TipStars().m_TipStars_new());
			}
			if(c_TipTile_Coll.m_NeedShow!=0 && t_c.p_GetRandomCell2(2,0)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipTile_Coll().m_TipTile_Coll_new());
			}
			if(c_TipTile2_Coll.m_NeedShow!=0 && t_c.p_GetRandomCell2(3,0)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipTile2_Coll().m_TipTile2_Coll_new());
			}
			if(c_TipIce_Coll.m_NeedShow!=0 && t_c.p_GetRandomCell2(0,1)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipIce_Coll().m_TipIce_Coll_new());
			}
			if(c_TipBoard_Coll.m_NeedShow!=0 && t_c.p_GetRandomCell2(0,2)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipBoard_Coll().m_TipBoard_Coll_new());
			}
			// Dynamite and lightning are explained once, in whichever game shows them first, as
			// c_CMatch3Field does.
			if(c_TipDynamite_Coll.m_NeedShow!=0 && c_TipDynamite_Match3.m_NeedShow!=0 && t_c.p_GetRandomGem2(3)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipDynamite_Coll().m_TipDynamite_Coll_new());
			}
			// The rocket tip is offered when either gem kind 1 or kind 2 is on the board.
			if(c_TipRoket_Coll.m_NeedShow!=0 && (t_c.p_GetRandomGem2(1)!=null || t_c.p_GetRandomGem2(2)!=null)){
				c_TutorialMgr.m_AddTutorial(new c_TipRoket_Coll().m_TipRoket_Coll_new());
			}
			if(c_TipLightning_Coll.m_NeedShow!=0 && c_TipLightning_Match3.m_NeedShow!=0 && t_c.p_GetRandomGem2(4)!=null){
				c_TutorialMgr.m_AddTutorial(new c_TipLightning_Coll().m_TipLightning_Coll_new());
			}
		}else{
			// The puzzle's general chain runs gameplay, Papirus, BinButton, Bin, then stars.
			if(c_TipGameplay_Puzzle.m_NeedShow!=0){
				c_TutorialMgr.m_AddTutorial(new c_TipGameplay_Puzzle().m_TipGameplay_Puzzle_new());
			}else if(c_TipPapirus_Puzzle.m_NeedShow!=0){
				c_TutorialMgr.m_AddTutorial(new c_TipPapirus_Puzzle().m_TipPapirus_Puzzle_new());
			}else if(c_TipBinButton_Puzzle.m_NeedShow!=0){
				c_TutorialMgr.m_AddTutorial(new c_TipBinButton_Puzzle().m_TipBinButton_Puzzle_new());
			}else if(c_TipBin_Puzzle.m_NeedShow!=0){
				c_TutorialMgr.m_AddTutorial(new c_TipBin_Puzzle().m_TipBin_Puzzle_new());
			}else if(c_TipStars.m_NeedShow!=0){
				c_TutorialMgr.m_AddTutorial(new c_TipStars().m_TipStars_new());
			}
			boolean t_board=false;
			boolean t_tile=false;
			boolean t_lock=false;
			// One pass over all tiles sets three flags. Each flag is ORed, so once true it stays
			// true.
			c_Enumerator9 t_=c_CTile.m_list.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_CTile t_t=t_.p_NextObject();
				t_board=t_board || t_t.m_board!=null;
				// Only tiles in group 0 count for the tile and lock tips; a tile with a board
				// counts in any group.
				t_tile=t_tile || (t_t.m_state>=3 && t_t.m_group==0);
				t_lock=t_lock || (t_t.m_lock!=null && t_t.m_group==0);
			}
			if(c_TipBoard_Puzzle.m_NeedShow!=0 && t_board){
				c_TutorialMgr.m_AddTutorial(new c_TipBoard_Puzzle().m_TipBoard_Puzzle_new());
			}
			if(c_TipTile_Puzzle.m_NeedShow!=0 && t_tile){
				c_TutorialMgr.m_AddTutorial(new c_TipTile_Puzzle().m_TipTile_Puzzle_new());
			}
			if(c_TipLock_Puzzle.m_NeedShow!=0 && t_lock){
				c_TutorialMgr.m_AddTutorial(new c_TipLock_Puzzle().m_TipLock_Puzzle_new());
			}
		}
		// The timer is set after the tips are added, so g_UpdateTutorial counts the 2 s from here.
		// With a dt of 1/60, that is 120 updates.
		c_TutorialMgr.m_timer=2.0f;
		return 0;
	}
	/**
	 * Only runs while no modal is open. A queued tutorial that is already shown (c_CPiece pushes
	 * it itself) or already freed is dropped.
	 */
	public static int g_UpdateTutorial(float t_dt){
		c_CTutorial t_t=c_TutorialMgr.m_t;
		if(t_t!=null){
			if(t_t!=c_CTutorial.m_Instance){
				c_TutorialMgr.m_t=null;
				return 0;
			}
			// dt is subtracted on each call. For example, with 2.0 left and a dt of 0.5, the tip
			// appears on the fourth call.
			c_TutorialMgr.m_timer-=t_dt;
			if(c_TutorialMgr.m_timer<=0.0f){
				// The tip is pushed and started only if it has no parent. m_t is cleared in both
				// cases, so this branch runs once per tip.
				if(t_t.p_GetParent()==null){
					bb_app2.g_Game.p_PushModalWidget(t_t);
					t_t.p_Start();
				}
				c_TutorialMgr.m_t=null;
			}
		}
		return 0;
	}
	public static int g_CloseTutorial(){
		c_CTutorial t_t=c_CTutorial.m_Instance;
		if(t_t!=null){
			// The tip is detached from its parent before it is freed.
			t_t.p_Detach();
			t_t.p_Free();
		}
		// Clearing m_t and the timer stops a tip that is still waiting from appearing after a
		// close.
		c_TutorialMgr.m_t=null;
		c_TutorialMgr.m_timer=0.0f;
		return 0;
	}
}
