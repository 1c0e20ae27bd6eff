/*
 * A puzzle bin that highlights while a selected piece hovers over it. p_PutPiece removes the piece
 * and starts a 10 s cooldown. During the cooldown the arrow wobbles, the bin ignores hits and
 * frame 2 is drawn. Otherwise frames 0 and 1 cross-fade by m_alpha. Updates stop once the game
 * task is complete.
 */
package com.brinomex.aq2free;

//${TRANSCODE_BEGIN}

class c_CBin {
	float m_sinAngle = .0f;
	int m_arrowAngle = 0;
	float m_timer = .0f;
	float m_alpha = .0f;
	int m_x = 0;
	int m_y = 0;
	c_Image m_bin_img = null;
	c_Image m_arrow_img = null;
	c_CBin() {
	}
	public final int p_Reset() {
		this.m_sinAngle=0.0f;
		this.m_arrowAngle=0;
		this.m_timer=0.0f;
		this.m_alpha=0.0f;
		return 0;
	}
	public final int p_SetPosition2(int p_x,int p_y) {
		this.m_x=p_x;
		this.m_y=p_y;
		return 0;
	}
	public final boolean p_Collide() {
		if(this.m_timer>0.0f){
			return false;
		}
		// The hit box is shifted 50 px below the bin's top-left and tested against a 1x1 box at
		// the mouse.
		return bb_functions.g_BoxColl(this.m_x,this.m_y+50,this.m_bin_img.p_Width(),this.m_bin_img.p_Height(),bb_app2.g_Game.p_GetMouseX(),bb_app2.g_Game.p_GetMouseY(),1,1,0)!=0;
	}
	public final int p_PutPiece(c_CPiece p_p) {
		if(p_p!=null){
			bb_audio2.g_SoundMgr.p_Play2("SOUND_BIN",1.0f);
			p_p.p_Remove2();
			this.m_arrowAngle=0;
			this.m_sinAngle=0.0f;
			this.m_alpha=0.0f;
			// For 10 s p_Collide returns false and p_Draw shows the cooldown frame.
			this.m_timer=10.0f;
		}
		return 0;
	}
	public final int p_Update(float p_dt) {
		if(bb_gametask.g_GameTask.p_IsComplete()!=0){
			return 0;
		}
		if(this.m_timer>0.0f){
			this.m_timer-=p_dt;
			// At 180 degrees per second the arrow swings ±50 degrees once every 2 s.
			this.m_sinAngle+=180.0f*p_dt;
			if(this.m_sinAngle>360.0f){
				this.m_sinAngle-=360.0f;
			}
			this.m_arrowAngle=(int)((float)(Math.sin(this.m_sinAngle*bb_std_lang.D2R))*50.0f);
			if(this.m_timer<=0.0f){
				// The timer is clamped to exactly 0 because p_Draw tests m_timer==0.0f to leave
				// the cooldown look.
				this.m_timer=0.0f;
			}
		}else{
			if(bb_puzzle.g_Puzzle.m_board.m_selectedPiece!=null && this.p_Collide()){
				if(this.m_alpha<1.0f){
					// The highlight fades in at 9 per second (about 0.11 s) and out at 6 per
					// second (about 0.17 s), clamped to 0..1.
					this.m_alpha+=9.0f*p_dt;
					if(this.m_alpha>1.0f){
						this.m_alpha=1.0f;
					}
				}
			}else{
				if(this.m_alpha>0.0f){
					this.m_alpha-=6.0f*p_dt;
					if(this.m_alpha<0.0f){
						this.m_alpha=0.0f;
					}
				}
			}
		}
		return 0;
	}
	public static c_CBin m_Create(c_Image p__bin_img,c_Image p__arrow_img,int p_x,int p_y) {
		c_CBin t_bin=(new c_CBin()).m_CBin_new();
		t_bin.m_x=p_x;
		t_bin.m_y=p_y;
		t_bin.m_bin_img=bb_resmgr.g_ResMgr.p_GetImage("BIN");
		t_bin.m_arrow_img=bb_resmgr.g_ResMgr.p_GetImage("BIN_ARROW");
		// The arrow handle is centred so the rotation in p_Draw pivots around its middle.
		bb_functions.g_SetImageHandle(t_bin.m_arrow_img,t_bin.m_arrow_img.p_Width()/2,t_bin.m_arrow_img.p_Height()/2);
		return t_bin;
	}
	public final int p_Free() {
		this.m_bin_img=null;
		this.m_arrow_img=null;
		return 0;
	}
	public final int p_Draw() {
		// At alpha 1 the base frame is skipped. At alpha 0 the overlay is skipped. In between,
		// frame 1 is drawn over frame 0.
		if(this.m_timer==0.0f){
			if(this.m_alpha!=1.0f){
				bb_graphics.g_DrawImage(this.m_bin_img,(float)(this.m_x),(float)(this.m_y),0);
			}
			if(this.m_alpha!=0.0f){
				bb_graphics.g_SetAlpha(this.m_alpha);
				bb_graphics.g_DrawImage(this.m_bin_img,(float)(this.m_x),(float)(this.m_y),1);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}else{
			bb_graphics.g_DrawImage(this.m_bin_img,(float)(this.m_x),(float)(this.m_y),2);
		}
		if(this.m_timer>0.0f){
			bb_graphics.g_PushMatrix();
			// The arrow pivot sits at (73,88) from the bin origin. Frame 1 rotates during the
			// cooldown, and frame 0 is drawn still otherwise.
			bb_graphics.g_Translate((float)(this.m_x+73),(float)(this.m_y+88));
			bb_graphics.g_Rotate((float)(this.m_arrowAngle));
			bb_graphics.g_DrawImage(this.m_arrow_img,0.0f,0.0f,1);
			bb_graphics.g_PopMatrix();
		}else{
			bb_graphics.g_DrawImage(this.m_arrow_img,(float)(this.m_x+73),(float)(this.m_y+88),0);
		}
		return 0;
	}
	public final c_CBin m_CBin_new() {
		return this;
	}
}
//${TRANSCODE_END}
