/*
 * A puzzle-board cell with a state-based image, an optional key lock, an optional board overlay
 * and a group number, where group 0 means visible and in play. Create registers each tile in a
 * shared static list and bumps shared counters. OpenNextGroup later moves a hidden group into play
 * with staggered fade timers. RemoveLocks frees locks on visible tiles with an effect and a sound.
 * CanPlacePiece accepts a piece only on an open, uncovered, unlocked tile with a matching frame.
 */
package com.brinomex.aq2free;

class c_CTile{
	/**
	 * These counters are static and shared by all tiles; in this class they only grow.
	 */
	static int m_BoardCounter;
	static int m_Counter;
	static int m_OpenCounter;
	static c_List17 m_list;
	c_CLock m_lock;
	int m_state;
	float m_loc_x;
	float m_loc_y;
	int m_frame;
	int m_group;
	float m_alpha;
	int m_key;
	c_Image m_image;
	c_Image m_board;
	int m_boardframe;
	float m_x;
	float m_y;
	float m_timer;
	public c_CTile() {
		m_lock = null;
		m_state = 0;
		m_loc_x = .0f;
		m_loc_y = .0f;
		m_frame = 0;
		m_group = 0;
		m_alpha = .0f;
		m_key = 0;
		m_image = null;
		m_board = null;
		m_boardframe = 0;
		m_x = .0f;
		m_y = .0f;
		m_timer = .0f;
	}
	public final int p_Free() {
		if(m_lock!=null){
			m_lock.p_Free();
			m_lock=null;
		}
		return 0;
	}
	public final int p_AddLock() {
		// Only keyed tiles get a lock, and never more than one.
		if(m_key>0 && m_lock==null){
			m_lock=new c_CLock().m_CLock_new();
			m_lock.p_Init5(this);
		}
		return 0;
	}
	public final int p_RefreshImage2(int bframe) {
		// Sets the resource group before the lookups; the image name comes from the state, e.g. a
		// keyed tile in state 3 loads KEY_3.
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("PUZZLE");
		if(m_key!=0){
			m_image=bb_resmgr.g_ResMgr.p_GetImage("KEY_"+String.valueOf(m_state));
		}else{
			m_image=bb_resmgr.g_ResMgr.p_GetImage("TILE_"+String.valueOf(m_state));
		}
		// bframe is 1-based and 0 means no overlay; e.g. bframe 2 uses BOARD frame 1.
		if(bframe>0){
			m_board=bb_resmgr.g_ResMgr.p_GetImage("BOARD");
			m_boardframe=bframe-1;
		}
		return 0;
	}
	public static c_CTile m_Create(int state,float loc_x,float loc_y,int frame,int bframe,int group_,int key) {
		c_CTile p=new c_CTile().m_CTile_new();
		p.m_state=state;
		p.m_loc_x=loc_x;
		p.m_loc_y=loc_y;
		p.m_frame=frame;
		p.m_group=group_;
		p.m_alpha=1.0f;
		p.m_key=key;
		p.p_AddLock();
		p.p_RefreshImage2(bframe);
		m_list.p_AddLast17(p);
		m_Counter+=1;
		// Only tiles starting in group 0 are counted now; others are counted when their group
		// opens.
		if(p.m_group==0){
			if(p.m_lock==null){
				m_OpenCounter+=1;
			}
			if(p.m_board!=null){
				m_BoardCounter+=1;
			}
		}
		return p;
	}
	public final int p_Update(float t) {
		if(m_lock!=null){
			m_lock.p_Update(t);
			// A click with button 1 inside the 68x70 tile rectangle starts the lock animation, but
			// only while it is idle.
			if(bb_functions.g_BoxColl((int)(m_x),(int)(m_y),68,70,bb_app2.g_Game.p_GetMouseX(),bb_app2.g_Game.p_GetMouseY(),1,1,0)!=0 && bb_app2.g_Game.p_GetMouseHit(1)!=0 && m_lock.m_anim==0){
				m_lock.m_anim=1;
				bb_audio2.g_SoundMgr.p_Play2("SOUND_CLICK",1.0f);
			}
		}
		return 0;
	}
	public final int p_CanPlacePiece(c_CPiece piece) {
		if(m_state>0 && m_group==0 && m_board==null && m_lock==null && piece.m_frame==m_frame){
			return 1;
		}
		return 0;
	}
	public static int m_OpenNextGroup(int group_) {
		c_Enumerator9 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CTile t=t_.p_NextObject();
			if(t.m_group==group_){
				t.m_group=0;
				// The delay grows with the open count, 0.16 per open tile, so tiles fade in one
				// after another; e.g. with 5 open the next waits 0.8, and the count rises inside
				// this loop.
				t.m_timer=(float)(m_OpenCounter)*0.16f;
				t.m_alpha=0.0f;
				if(t.m_lock==null){
					m_OpenCounter+=1;
				}
				if(t.m_board!=null){
					m_BoardCounter+=1;
				}
			}
		}
		return 0;
	}
	public static int m_RemoveLocks() {
		c_Enumerator9 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CTile t=t_.p_NextObject();
			// Only visible tiles with a positive state and a lock are unlocked.
			if(t.m_state>0 && t.m_group==0 && t.m_lock!=null){
				if(c_TipBlueTile_Puzzle.m_NeedShow!=0 && c_GameInfo.m_ShowTips!=0){
					c_TipBlueTile_Puzzle newtip=new c_TipBlueTile_Puzzle().m_TipBlueTile_Puzzle_new();
					newtip.p_Init5(t);
					c_TutorialMgr.m_AddTutorial(newtip);
					c_TutorialMgr.m_timer=0.5f;
				}
				c_CEffect fx=bb_puzzle.g_Puzzle.m_board.m_lockFx;
				// Tile position divided by the effect's scale gives the effect's local
				// coordinates. Five emitters are then placed down the lock: two at offset 23, two
				// at 42 and one at 54.
				float fx_scaleX=t.m_x/fx.p_GetScaleX();
				float fx_scaleY=t.m_y/fx.p_GetScaleY();
				int xx=(int)(fx_scaleX+36.0f);
				int yy=(int)(fx_scaleY+23.0f);
				fx.p_SetEmitterPos(xx,yy,0);
				fx.p_SetEmitterPos(xx,yy,1);
				yy=(int)(fx_scaleY+42.0f);
				fx.p_SetEmitterPos(xx,yy,2);
				fx.p_SetEmitterPos(xx,yy,3);
				yy=(int)(fx_scaleY+54.0f);
				fx.p_SetEmitterPos(xx,yy,4);
				fx.p_Play3();
				m_OpenCounter+=1;
				t.m_lock.p_Free();
				t.m_lock=null;
				bb_audio2.g_SoundMgr.p_Play2("SOUND_LOCK",1.0f);
			}
		}
		return 0;
	}
	public final int p_Draw() {
		if(m_group==0){
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(m_x,m_y);
			bb_graphics.g_Scale(c_CPuzzleBoard.m_SCALE,c_CPuzzleBoard.m_SCALE);
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_DrawImage(m_image,0.0f,0.0f,m_frame);
			// The board overlay replaces the lock; the lock is drawn only when there is no
			// overlay.
			if(m_board!=null){
				bb_graphics.g_DrawImage(m_board,0.0f,0.0f,m_boardframe);
			}else{
				if(m_key!=0 && m_lock!=null){
					m_lock.p_Draw();
				}
			}
			// Alpha is restored so later draws are not faded.
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_PopMatrix();
		}
		return 0;
	}
	public final c_CTile m_CTile_new() {
		return this;
	}
}
