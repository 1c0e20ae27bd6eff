/*
 * Image button whose click is a press-and-release over its area. A mouse hit over it arms
 * m_touched, and releasing while still over it sets m_click for exactly one update and plays the
 * click sound. Frame 1 of the image is faded in as a highlight while held. Frame 2, when present,
 * is drawn when inactive.
 */
package com.brinomex.aq2free;

class c_CButton extends c_CWidget{
	c_Sound m_clickSound;
	c_Image m_image;
	int m_frames;
	int m_active;
	c_CText m_text;
	boolean m_click;
	float m_alpha;
	boolean m_touched;
	public c_CButton(){
		m_clickSound=null;
		m_image=null;
		m_frames=0;
		m_active=0;
		m_text=new c_CText().m_CText_new2();
		m_click=false;
		m_alpha=.0f;
		m_touched=false;
	}
	public final c_CButton m_CButton_new(){
		super.m_CWidget_new();
		return this;
	}
	public final int p_SetSound(c_Sound t_sound){
		this.m_clickSound=t_sound;
		return 0;
	}
	public int p_SetImage(c_Image t_img){
		this.m_image=t_img;
		this.m_frames=t_img.p_Frames();
		p_SetSize((float)t_img.p_Width(),(float)t_img.p_Height());
		return 0;
	}
	public static c_CButton m_Create(c_Image t_img,int t_x,int t_y,int t_w,int t_h){
		c_CButton t_b=new c_CButton().m_CButton_new();
		t_b.p_SetSound(bb_resmgr.g_ResMgr.p_GetSound("SOUND_CLICK"));
		t_b.p_SetPosition((float)t_x,(float)t_y);
		t_b.p_SetImage(t_img);
		t_b.m_active=1;
		// The given size replaces the image size only when w+h is positive; passing 0,0 keeps the
		// image's own size.
		if(t_w+t_h>0){
			t_b.p_SetSize((float)t_w,(float)t_h);
		}
		return t_b;
	}
	public final int p_SetText2(c_CBitmapFont t_font,String t_text,float t_scale){
		m_text.p_Init7(t_font,t_text,(int)(p_GetWidth()/2.0f),(int)(p_GetHeight()/2.0f),1,1);
		if(t_scale>0.0f){
			// The requested scale is divided by the font's size, so t_scale is a target height in
			// pixels rather than a multiplier.
			m_text.p_SetScale2(t_scale/m_text.m_font.m_size);
		}
		m_text.p_SetBounds((int)(p_GetWidth()),(int)(p_GetHeight()-10.0f));
		return 0;
	}
	public boolean p_GetPressed(){
		return m_click;
	}
	public final int p_Reset(){
		m_alpha=0.0f;
		m_click=false;
		m_touched=false;
		return 0;
	}
	public final int p_Free(){
		super.p_Free();
		m_image=null;
		m_clickSound=null;
		if(m_text!=null){
			m_text.p_Free();
			m_text=null;
		}
		return 0;
	}
	public int p_OnUpdate2(float t_dt){
		if(m_active!=0){
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
				if(p_GetOvered()){
					m_touched=true;
				}
			}
			// Clears last update's click first, so p_GetPressed is true for one update only.
			if(m_click){
				m_click=false;
			}
			if(m_touched){
				// On release, a click counts only if the pointer is still over the button;
				// dragging off cancels it.
				if(bb_app2.g_Game.p_GetMouseDown(1)==0){
					m_click=p_GetOvered();
					m_touched=false;
					if(m_click){
						if(m_clickSound!=null){
							bb_audio2.g_SoundMgr.p_PlaySample(m_clickSound,1.0f);
						}
					}
				}
			}
			// The highlight rises at 15 per second, reaching full in about 0.07 s, and falls at 7
			// per second, fading out in about 0.14 s.
			if(m_touched && p_GetOvered()){
				if(m_alpha<1.0f){
					m_alpha+=15.0f*t_dt;
					if(m_alpha>1.0f){
						m_alpha=1.0f;
					}
				}
			}else{
				if(m_alpha>0.0f){
					m_alpha-=7.0f*t_dt;
					if(m_alpha<0.0f){
						m_alpha=0.0f;
					}
				}
			}
		}
		return 0;
	}
	public int p_OnDraw(){
		if(m_active!=0){
			bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
			if(m_alpha>0.0f){
				// Frame 1 is drawn over frame 0 with the current alpha scaled by m_alpha, and the
				// alpha is restored afterwards.
				if(m_frames>1){
					float t_a=bb_graphics.g_GetAlpha();
					bb_graphics.g_SetAlpha(m_alpha*t_a);
					bb_graphics.g_DrawImage(m_image,0.0f,0.0f,1);
					bb_graphics.g_SetAlpha(t_a);
				}
			}
		}else{
			// Inactive buttons use frame 2 as a disabled look when the image has more than two
			// frames, else frame 0.
			if(m_frames>2){
				bb_graphics.g_DrawImage(m_image,0.0f,0.0f,2);
			}else{
				bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
			}
		}
		m_text.p_Draw();
		return 0;
	}
	public final int p_SetActive(int t_a){
		this.m_active=t_a;
		this.m_alpha=0.0f;
		return 0;
	}
}
