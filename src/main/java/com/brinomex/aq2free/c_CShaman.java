/*
 * Draws a shaman image that fades and slides in from a screen edge, with alpha driving both
 * opacity and x. State 1 fades in and 2 fades out; reaching either end resets the state. MoveRigth
 * fades out, then OnHide flips the side and fades back in.
 */
package com.brinomex.aq2free;

class c_CShaman
{
	c_Image m_image=null;
	float m_y=.0f;
	float m_x=0.0f;
	int m_isRight=0;
	int m_state=0;
	int m_swap=0;
	float m_alpha=.0f;
	public final int p_Free(){
		m_image=null;
		return 0;
	}
	public final int p_Init(){
		m_image=bb_resmgr.g_ResMgr.p_GetImage("SHAMAN");
		m_y=bb_app2.g_SCREEN_HEIGHT-m_image.p_Height();
		m_isRight=0;
		return 0;
	}
	public final int p_Hide(){
		m_state=2;
		return 0;
	}
	public final int p_Show(){
		m_state=1;
		return 0;
	}
	public final int p_MoveRigth(){
		if(m_isRight==0){
			m_swap=1;
			p_Hide();
		}
		return 0;
	}
	public final int p_OnHide(){
		if(m_swap==1){
			if(m_isRight!=0){
				m_isRight=0;
			}else{
				m_isRight=1;
			}
			m_swap=0;
			p_Show();
		}else{
			m_state=3;
		}
		return 0;
	}
	/**
	 * Alpha rises 2.5 per second and falls 3 per second. The sine ease moves x from -100 up to 50
	 * on device 2, and up to 0 otherwise.
	 */
	public final int p_Update(float t_dt){
		if(m_state>0){
			if(m_state==1){
				m_alpha+=2.5f*t_dt;
				if(m_alpha>=1.0f){
					m_alpha=1.0f;
					m_state=0;
				}
			}else{
				if(m_state==2){
					m_alpha+=-3.0f*t_dt;
					if(m_alpha<=0.0f){
						m_alpha=0.0f;
						p_OnHide();
					}
				}
			}
			if(bb_app2.g_Game.m_device==2){
				m_x=c_Sine.m_EaseOut(m_alpha,-100.0f,150.0f,1.0f);
			}else{
				m_x=c_Sine.m_EaseOut(m_alpha,-100.0f,100.0f,1.0f);
			}
		}
		return 0;
	}
	public final int p_Draw(){
		bb_graphics.g_SetAlpha(m_alpha);
		if(m_isRight!=0){
			bb_graphics.g_PushMatrix();
			// On the right side the image is mirrored about screen width minus x, so it slides in
			// from the right edge the same way it does from the left.
			bb_graphics.g_Translate((float)(bb_app2.g_SCREEN_WIDTH)-m_x,m_y);
			bb_graphics.g_Scale(-1.0f,1.0f);
			bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
			bb_graphics.g_PopMatrix();
		}else{
			bb_graphics.g_DrawImage(m_image,m_x,m_y,0);
		}
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	public final c_CShaman m_CShaman_new(){
		return this;
	}
}
