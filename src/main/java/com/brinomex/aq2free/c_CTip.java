/*
 * Shows a nine-slice tip box with wrapped text and an optional OK button, glow image and animated
 * arrow. It runs as a state machine: 0 is hidden and not drawn, 1 fades and scales in, 2 waits for
 * a click, and 3 fades out. It then returns to 0 and p_OnComplete sets m_complete. Callers set the
 * text and place the box with p_InitTip, whose layout depends on the size that p_SetText computes,
 * and then call p_Show. The glow and arrow advance only in states 1 to 3.
 */
package com.brinomex.aq2free;

class c_CTip extends c_CBox9Sprite{
	c_CText m_text=null;
	c_CSplineVar m_sc=null;
	int m_state=0;
	float m_t=0.0f;
	int m_complete=0;
	c_CButton m_btn=null;
	c_Image m_gImage=null;
	float m_gt=0.0f;
	c_CAnimArrow m_arrow=null;
	c_CSplineVar m_ga=null;
	int m_gx=0;
	int m_gy=0;
	float m_gScale=1.0f;
	public final int p_SetImage(c_Image t_img){
		m_image=t_img;
		return 0;
	}
	public final c_CTip m_CTip_new(){
		super.m_CBox9Sprite_new();
		p_SetAnchor(.5f,.5f);
		m_text=(new c_CText().m_CText_new2());
		m_text.p_SetPosition2(30,30);
		m_text.m_font=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		m_text.p_SetFontSize(bb_app2.g_DIALOG_FONT_SIZE);
		p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("TIP_TABLE"));
		p_SetGuides(90,270,50,120);
		// The scale curve starts at 0.85, overshoots to 1.07 at t=0.7 and settles at 1.0.
		m_sc=(new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.7f,1.0f},new float[]{0.85f,1.07f,1.0f},bb_std_lang.emptyFloatArray,1.0f));
		return this;
	}
	public final int p_UpdateAnim(float t_t){
		// The same curves serve the hide animation, where m_t counts down from 1 to 0.
		p_SetOpacity(c_Sine.m_EaseOut(t_t,0.0f,1.0f,1.0f));
		float t_sc=m_sc.p_GetPoint(t_t);
		p_SetScale(t_sc,t_sc);
		return 0;
	}
	public int p_OnComplete(){
		m_complete=1;
		return 0;
	}
	public int p_Hide(){
		m_state=3;
		return 0;
	}
	public int p_OnUpdate2(float t_dt){
		if(m_state==1){
			// Showing takes 0.4 seconds (2.5 per second) and hiding takes about 0.37 seconds.
			// Exact final values are set because m_t overshoots the end.
			m_t+=t_dt*2.5f;
			p_UpdateAnim(m_t);
			if(m_t>=1.0f){
				m_state=2;
				p_SetScale(1.0f,1.0f);
				p_SetOpacity(1.0f);
			}
		}else{
			if(m_state==3){
				m_t-=t_dt*2.7f;
				p_UpdateAnim(m_t);
				if(m_t<=0.0f){
					m_state=0;
					p_SetOpacity(0.0f);
					p_OnComplete();
				}
			}else{
				if(m_state==2){
					// Any mouse hit closes the tip. The click sound plays only if a button exists
					// and the pointer is not over it.
					if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
						if(m_btn!=null){
							if(!m_btn.p_GetOvered()){
								bb_audio2.g_SoundMgr.p_Play2("SOUND_CLICK",1.0f);
							}
						}
						p_Hide();
					}
				}else{
					return 0;
				}
			}
		}
		if(m_gImage!=null){
			m_gt+=t_dt;
			// Wrapping m_gt into 0..1 makes the glow pulse once per second.
			if(m_gt>1.0f){
				m_gt-=1.0f;
			}
		}
		if(m_arrow!=null){
			m_arrow.p_Update(t_dt);
		}
		return 0;
	}
	public final int p_OnDraw(){
		super.p_OnDraw();
		m_text.p_Draw();
		return 0;
	}
	public int p_Draw(){
		// A state of 0 draws nothing at all.
		if(m_state>0){
			super.p_Draw();
			if(m_gImage!=null){
				bb_graphics.g_SetBlend(1);
				// The glow alpha follows the 0, 0.5, 0 curve times the tip opacity. Blend mode and
				// alpha are restored afterwards so later drawing is unaffected.
				bb_graphics.g_SetAlpha(m_ga.p_GetPoint(m_gt)*m_opacity);
				bb_graphics.g_DrawImage2(m_gImage,(float)(m_gx),(float)(m_gy),0.0f,m_gScale,m_gScale,0);
				bb_graphics.g_SetBlend(0);
			}
			if(m_arrow!=null){
				bb_graphics.g_SetAlpha(m_opacity);
				m_arrow.p_Draw();
			}
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	public final int p_SetText(String t_text){
		// Text plus 67 width and 60 height of margin, and never smaller than the image. For
		// example, text 300x100 in a 200x150 image gives 367x160, or a height of 230 with a button
		// centred at (183,175).
		String t_strTemp=bb_functions.g_SplitText(m_text.m_font,t_text,(int)(430.0f/m_text.m_scaleX));
		m_text.p_SetText4(t_strTemp,0,0);
		int t_wMax=bb_math.g_Max((int)(m_text.p_GetRealWidth()+67),m_image.p_Width());
		int t_hMax=bb_math.g_Max((int)(m_text.p_GetRealHeight()+60),m_image.p_Height());
		if(m_btn!=null){
			t_hMax=bb_math.g_Max((int)(m_text.p_GetRealHeight()+130),m_image.p_Height());
			m_btn.p_SetPosition(t_wMax/2,t_hMax-55);
		}
		p_SetSize((float)(t_wMax),(float)(t_hMax));
		return 0;
	}
	public final int p_InitArrow(){
		c_Image t_arrow=bb_resmgr.g_ResMgr.p_GetImage("ARROW");
		// The handle sits at the image's right edge and mid height.
		bb_functions.g_SetImageHandle(t_arrow,t_arrow.p_Width(),(int)(t_arrow.p_Height()*0.5f));
		m_arrow=c_CAnimArrow.m_Create(t_arrow,400,300,0,300.0f,10);
		return 0;
	}
	public final int p_SetArrowPosition(int t_fromX,int t_fromY,int t_offset,int t_inc){
		if(m_arrow!=null){
			m_arrow.p_SetPosition3(t_fromX,t_fromY,t_offset,t_inc);
		}
		return 0;
	}
	public final int p_SetPositionAroundArrow(int t_x,int t_y,int t_offset){
		float t_f=(float)(t_x);
		int t_ny;
		int t_nx;
		int t_inc;
		// If the box does not fit to the right of x, it ends at x, clamped at 0. Otherwise it
		// starts at x, clamped to stay on screen.
		if(t_f>(float)(bb_app2.g_SCREEN_WIDTH)-p_GetWidth()){
			t_nx=bb_math.g_Max(0,(int)(t_f-p_GetWidth()));
			if(t_y>bb_app2.g_SCREEN_HEIGHT2){
				t_inc=305;
			}else{
				t_inc=55;
			}
		}else{
			t_nx=bb_math.g_Min(bb_app2.g_SCREEN_WIDTH-(int)(p_GetWidth()),t_x);
			if(t_y>bb_app2.g_SCREEN_HEIGHT2){
				t_inc=235;
			}else{
				t_inc=125;
			}
		}
		// Below g_SCREEN_HEIGHT2 the box goes 90 above the point; otherwise it goes 90 below. The
		// t_inc values chosen per case are passed to the arrow.
		if(t_y>bb_app2.g_SCREEN_HEIGHT2){
			t_ny=(int)((float)(t_y)-p_GetHeight()-90.0f);
		}else{
			t_ny=t_y+90;
		}
		// The anchor is the centre, so half the size is added to the top-left corner.
		p_SetPosition(t_nx+p_GetWidth()/2.0f,t_ny+p_GetHeight()/2.0f);
		if(m_arrow!=null){
			p_SetArrowPosition(t_x,t_y,t_offset,t_inc);
		}
		return 0;
	}
	public final int p_InitTip(String t_text,int t_x,int t_y,int t_dir){
		// The text must be set first, because positioning uses the resulting size.
		p_SetText(t_text);
		// A nonzero t_dir places the box around an arrow with offset 30, creating the arrow on
		// first use. Zero centres the box on the point.
		if(t_dir!=0){
			if(m_arrow==null){
				p_InitArrow();
			}
			p_SetPositionAroundArrow(t_x,t_y,30);
		}else{
			p_SetPosition(t_x,t_y);
		}
		return 0;
	}
	public int p_Show(){
		m_state=1;
		p_Update(0.0f);
		// Opacity is zeroed after the state change, so the fade-in starts from invisible.
		p_SetOpacity(0.0f);
		bb_audio2.g_SoundMgr.p_Play2("SOUND_DIALOG",1.0f);
		return 0;
	}
	public final int p_AddButton(){
		// Repeated calls keep a single button. Add it before p_SetText so the layout makes room
		// for it.
		if(m_btn==null){
			m_btn=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE"),0,0,182,56);
			m_btn.p_SetText2(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"),bb_gametext.g_GameText.p_Find("BTN_OK"),bb_app2.g_BUTTON_FONT_SIZE);
			m_btn.p_SetAnchor(.5f,.5f);
			m_btn.p_AttachTo(this);
		}
		return 0;
	}
	public final int p_SetGlowImage(c_Image t_gImage){
		m_gImage=t_gImage;
		// The glow curve is built only once and reused for later images.
		if(m_ga==null){
			m_ga=(new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.5f,1.0f},new float[]{0.0f,0.5f,0.0f},bb_std_lang.emptyFloatArray,1.0f));
		}
		return 0;
	}
}
