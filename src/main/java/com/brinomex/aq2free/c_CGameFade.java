/*
 * Times a full-screen fade drawn with the "FADE" image and optionally swaps to a queued screen
 * when it ends. p_Init2 arms it and is ignored while a fade is active. p_Update advances the
 * counter by each step's dt, and p_Draw stretches the image over the virtual screen with eased
 * alpha. The swap happens on the first update after the counter has reached the length.
 */
package com.brinomex.aq2free;

class c_CGameFade
{
	int m_active;
	float m_counter;
	float m_length;
	c_CScreen m_scr;
	float m_ratio;
	int m_out;
	c_Image m_fade;
	public c_CGameFade()
	{
		super();
		m_active=0;
		m_counter=0.0f;
		m_length=.0f;
		m_scr=null;
		m_ratio=.0f;
		m_out=0;
		m_fade=null;
	}
	public final int p_OnComplete()
	{
		m_active=0;
		bb_app2.g_Game.p_SwapScreen(m_scr);
		m_scr=null;
		return 0;
	}
	public final int p_Update(float t_dt)
	{
		if(m_active!=0){
			// Completion is checked before advancing, so the frame at full ratio is drawn once
			// before the screen swaps.
			if(m_counter>=m_length){
				p_OnComplete();
			}else{
				m_counter+=t_dt;
				m_ratio=m_counter/m_length;
				if(m_ratio>1.0f){
					m_ratio=1.0f;
				}
				if(m_out!=0){
					// Fade-out reverses the ratio so it runs from 1 down to 0.
					m_ratio=1.0f-m_ratio;
				}
			}
		}
		return 0;
	}
	public final int p_Draw()
	{
		if(m_active!=0 && m_fade!=null){
			if(m_out!=0){
				bb_graphics.g_SetAlpha(c_Sine.m_EaseOut(m_ratio,0.0f,1.0f,1.0f));
			}else{
				bb_graphics.g_SetAlpha(c_Sine.m_EaseIn(m_ratio,0.0f,1.0f,1.0f));
			}
			float t_scx=(float)(bb_app2.g_SCREEN_WIDTH)/m_fade.p_Width();
			float t_scy=(float)(bb_app2.g_SCREEN_HEIGHT)/m_fade.p_Height();
			bb_graphics.g_DrawImageRect2(m_fade,.0f,.0f,0,0,m_fade.p_Width(),m_fade.p_Height(),0.0f,t_scx,t_scy,0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	public final int p_Init2(int t_out,c_CScreen t_scr,float t_len)
	{
		if(m_fade==null){
			m_fade=bb_resmgr.g_ResMgr.p_GetImage("FADE");
		}
		if(m_active==0){
			m_out=t_out;
			m_scr=t_scr;
			// Length arrives in milliseconds and is kept in seconds; the 400 passed by p_SetScreen
			// becomes 0.4.
			m_length=0.001f*t_len;
			m_counter=0.0f;
			m_active=1;
			if(m_out==1){
				m_ratio=1.0f;
			}else{
				m_ratio=.0f;
			}
			return 1;
		}
		return 0;
	}
	public final c_CGameFade m_CGameFade_new()
	{
		return this;
	}
}
