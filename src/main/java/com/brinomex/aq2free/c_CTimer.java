/*
 * Implements a single hourglass countdown sprite. p_Set12 loads a time in seconds, works out how
 * many seconds each hourglass frame covers, shows the last frame and pauses. p_OnUpdate2 counts
 * down only while no modal is open. It updates the frame, the m:ss label and the particles, and
 * ticks a sound about once a second in the last ten seconds. When time drops below zero, it pushes
 * a CTimeIsUp modal and shows frame 0.
 */
package com.brinomex.aq2free;

class c_CTimer extends c_CSprite{
	float m_time=0.0f;
	float m_fTime=0.0f;
	c_CLabel m_text=null;
	c_CEffect m_fx=null;
	float m_snd=.0f;
	c_Image m_back=null;
	c_CEffect m_fx2=null;
	public final int p_RefreshLabel(){
		String t_strMin=String.valueOf((int)(m_time/60));
		// The float remainder is truncated, so 125.7 seconds becomes "2" and "05" after the zero
		// padding below.
		String t_strSec=String.valueOf((int)(m_time%60));
		if(t_strSec.length()==1){
			t_strSec="0"+t_strSec;
		}
		m_text.p_SetText3(t_strMin+":"+t_strSec,0);
		return 0;
	}
	public final int p_Set12(int t_time){
		m_time=(float)(t_time);
		// Gives seconds per frame; for example, 60 seconds over 7 frames gives 10 seconds for each
		// of the frame steps 0 to 6.
		m_fTime=m_time/(p_GetFrameCount()-1);
		p_SetFrame(p_GetFrameCount()-1);
		p_RefreshLabel();
		p_SetPaused(true);
		m_fx.p_Clear();
		m_snd=.0f;
		return 0;
	}
	public final c_CTimer m_CTimer_new(){
		super.m_CSprite_new();
		// Only one timer may exist; callers should go through m_GetInstance.
		if(m_Instance!=null){
			bb_std_lang.error("Multiple timer instance");
		}
		m_Instance=this;
		m_back=bb_resmgr.g_ResMgr.p_GetImage("HOURGLASS_BACK");
		m_image=bb_resmgr.g_ResMgr.p_GetImage("HOURGLASS");
		m_fx=bb_resmgr.g_ResMgr.p_GetEffect("FX_HOURGLASS");
		m_fx2=bb_resmgr.g_ResMgr.p_GetEffect("FX_TIMER");
		m_fx2.p_AttachTo(this);
		p_SetSize(m_back.p_Width(),m_back.p_Height());
		m_text=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"),"",(int)(p_GetWidth()/2.0f),123,.5f,.5f,0,null);
		m_text.p_AttachTo(this);
		m_text.p_SetScale(.8f,.8f);
		p_SetAnchor(.5f,.5f);
		return this;
	}
	static c_CTimer m_Instance;
	public static c_CTimer m_GetInstance(){
		if(m_Instance==null){
			return (new c_CTimer().m_CTimer_new());
		}
		return m_Instance;
	}
	public final int p_OnUpdate2(float t_dt){
		if(bb_app2.g_Game.p_HasModal()){
			return 0;
		}
		m_fx.p_Update(t_dt);
		if(m_time>0.0f){
			m_time-=t_dt;
			// Only the first crossing below zero pushes the modal, because m_time then stays
			// negative and the outer check fails.
			if(m_time<0.0f){
				String t_text=bb_gametext.g_GameText.p_Find("TIME_IS_UP");
				bb_app2.g_Game.p_PushModalWidget((new c_CTimeIsUp().m_CTimeIsUp_new(t_text)));
				p_SetFrame(0);
			}else{
				// With 10 seconds per frame and 35 seconds left, 3.5 + 1 truncates to frame 4.
				// Frame 0 is set only when time is up.
				p_SetFrame((int)(m_time/m_fTime+1.0f));
				p_RefreshLabel();
				m_fx.p_AddParticle2(0);
				if(m_time<10.0f){
					// p_Set12 zeroes m_snd, so the first tick sounds on the first update under ten
					// seconds. It is then reset to 1 second.
					m_snd-=t_dt;
					if(m_snd<0.0f){
						bb_audio2.g_SoundMgr.p_Play2("SOUND_TIMER",1.0f);
						m_fx2.p_Play3();
						m_snd=1.0f;
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage(m_back,0.0f,0.0f,0);
		m_fx.p_Draw();
		bb_graphics.g_DrawImage(m_image,10.0f,15.0f,(int)(m_frame));
		return 0;
	}
}
