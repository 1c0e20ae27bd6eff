/*
 * Animates a found puzzle piece flying onto its place on a page, then briefly flashing the page's
 * active pieces, with all positions relative to the book (the book's X/Y is subtracted at creation
 * and added back for the particle emitter). p_Update steps a state machine through 0 (0.7 s
 * delay), 1 (two-second flight), 2 (one-second flash), 3 (0.5 s pause) and 4 (m_complete set). In
 * state 1 it drives p_UpdateAnim, which samples four spline tracks into m_x, m_y, m_size and
 * m_angle for p_Draw.
 */
package com.brinomex.aq2free;

//${TRANSCODE_BEGIN}

class c_CAnimPieceFound {
	int m_isAttachedToPage = 0;
	c_CSplineVar m_tx = null;
	c_CSplineVar m_ty = null;
	c_CSplineVar m_scale_tr = null;
	c_CSplineVar m_angle_tr = null;
	c_CEmitter m_fx = null;
	float m_x = 0.0f;
	float m_y = 0.0f;
	float m_size = 0.0f;
	float m_angle = 0.0f;
	c_CPagePiece m_piece = null;
	int m_complete = 0;
	float m_state = .0f;
	float m_timer = .0f;
	float m_alpha = .0f;
	c_CAnimPieceFound() {
	}
	public final int p_UpdateAnim(float t) {
		m_x = m_tx.p_GetPoint(t);
		m_y = m_ty.p_GetPoint(t);
		m_size = m_scale_tr.p_GetPoint(t);
		m_angle = m_angle_tr.p_GetPoint(t);
		return 0;
	}
	public static c_CAnimPieceFound m_Create(c_CPagePiece p_piece) {
		c_CAnimPieceFound t_ap=new c_CAnimPieceFound().m_CAnimPieceFound_new();
		// Starts at the horizontal screen centre, in book-relative coordinates, and ends at the
		// piece's x; only this track gets a third array.
		t_ap.m_tx=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f},new float[]{bb_app2.g_SCREEN_WIDTH2-bb_map2.g_MapScreen.m_book.p_GetX(),p_piece.m_x},new float[]{1000.0f,0.0f},1.0f);
		// Y starts at 43% of screen height, reaches the piece's y at t=0.85 and holds there until
		// t=1.
		t_ap.m_ty=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.85f,1.0f},new float[]{bb_app2.g_SCREEN_HEIGHT*.43f-bb_map2.g_MapScreen.m_book.p_GetY(),p_piece.m_y,p_piece.m_y},bb_std_lang.emptyFloatArray,1.0f);
		// Scale shrinks 1.7 to 1.15, overshoots to 1.35 at t=0.93, then settles at 1.0. This is
		// the only track that gets p_CalculateControls.
		t_ap.m_scale_tr=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.8f,0.93f,1.0f},new float[]{1.7f,1.15f,1.35f,1.0f},bb_std_lang.emptyFloatArray,1.0f);
		// One full turn, from 360 down to 0 degrees by t=0.9, then held.
		t_ap.m_angle_tr=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.9f,1.0f},new float[]{360.0f,0.0f,0.0f},bb_std_lang.emptyFloatArray,1.0f);
		t_ap.m_scale_tr.p_CalculateControls();
		t_ap.m_fx=bb_map2.g_MapScreen.m_book.m_artPieceFx;
		// Fills the pose fields so a p_Draw before the first flight frame shows the start
		// position.
		t_ap.p_UpdateAnim(0.0f);
		t_ap.m_piece=p_piece;
		return t_ap;
	}
	public final int p_Update(float p_dt) {
		if(m_complete!=0){
			return 0;
		}
		if(m_state==0.0f){
			m_timer+=p_dt;
			if(m_timer>=0.7f){
				bb_audio2.g_SoundMgr.p_Play2("SOUND_MAGIC",1.0f);
				// The timer is reused as an angle in degrees, counting down from 180.
				m_timer=180.0f;
				m_state=1.0f;
			}
		}else{
			if(m_state==1.0f){
				m_fx.p_SetPosition2((int)(bb_map2.g_MapScreen.m_book.p_GetX()+m_x),(int)(bb_map2.g_MapScreen.m_book.p_GetY()+m_y));
				m_fx.p_CreateParticles(0.0f);
				// At 90 degrees per second the flight lasts 2 s. (cos+1)/2 maps 180 to 0, 90 to
				// 0.5 and 0 to 1, giving an eased t.
				m_timer-=90.0f*p_dt;
				p_UpdateAnim(((float)Math.cos(m_timer*bb_std_lang.D2R)+1.0f)*0.5f);
				if(m_timer<=0.0f){
					m_piece.p_OnAttachedToPage();
					m_isAttachedToPage=1;
					m_timer=180.0f;
					m_state=2.0f;
				}
			}else{
				if(m_state==2.0f){
					// At 180 degrees per second the flash lasts 1 s. sin rises from 0 to 1 at 90
					// degrees and back to 0, so alpha fades in and out.
					m_timer-=180.0f*p_dt;
					m_alpha=(float)(Math.sin(m_timer*bb_std_lang.D2R));
					if(m_timer<=0.0f){
						m_state=3.0f;
						m_timer=0.0f;
					}
				}else{
					if(m_state==3.0f){
						m_timer+=p_dt;
						if(m_timer>0.5f){
							m_complete=1;
							m_state=4.0f;
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_Draw() {
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_x,m_y);
		bb_graphics.g_Rotate(m_angle);
		bb_graphics.g_Scale(m_size,m_size);
		bb_graphics.g_DrawImage(m_piece.m_page.m_piecesImage,0.0f,0.0f,m_piece.m_frame);
		bb_graphics.g_PopMatrix();
		// Flash overlay: every active piece of the same page is drawn at its own coordinates with
		// blend mode 1. Alpha and blend are reset afterwards.
		if(m_state==2.0f){
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_SetBlend(1);
			c_Enumerator5 t_=m_piece.m_page.m_pieceList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_CPagePiece t_piece=t_.p_NextObject();
				if(t_piece.p_IsActive()!=0){
					bb_graphics.g_DrawImage(m_piece.m_page.m_piecesImage,t_piece.m_x,t_piece.m_y,t_piece.m_frame);
				}
			}
			bb_graphics.g_SetBlend(0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	public final c_CAnimPieceFound m_CAnimPieceFound_new() {
		return this;
	}
}
//${TRANSCODE_END}
