/*
 * Celebration overlay played once every trophy is collected. After half a unit of time it shows
 * the character and click prompt, then raises a dim fade to 0.4 and shows the tip. While the tip
 * is up, fireworks burst at random spots; a tap starts tearing the text down and hides everything.
 * The scene detaches and frees itself once the animated text has no characters left. Construction
 * logs the event and clears m_NeedShow.
 */
package com.brinomex.aq2free;

class c_CTrophyScene extends c_CScene{
	/**
	 * Static flag, reset to 0 whenever this scene is constructed.
	 */
	static int m_NeedShow;
	c_CSprite m_fade=null;
	c_CTip m_tip=null;
	c_CCharacter m_Jess=null;
	c_CAnimText m_text=null;
	c_CEmitter m_firework1=null;
	c_CEmitter m_firework2=null;
	c_Sound m_fwsound=null;
	
	/**
	 * Keeps the fade covering the full screen and the tip centred after a resize.
	 */
	@Override public final int p_OnScreenSizeChanged(){
		super.p_OnScreenSizeChanged();
		if(m_fade!=null){
			m_fade.p_FitTo(bb_app2.g_SCREEN_WIDTH,bb_app2.g_SCREEN_HEIGHT);
		}
		if(m_tip!=null){
			m_tip.p_SetX((float)(bb_app2.g_SCREEN_WIDTH2));
		}
		return 0;
	}
	@Override public final int p_OnUpdate2(float t_tickRate){
		if(m_state==0){
			m_t+=t_tickRate;
			if(m_t>0.5f){
				m_Jess.p_Show();
				m_click.p_Show();
				m_state=1;
			}
		}else{
			if(m_state==1){
				m_fade.m_opacity+=t_tickRate;
				if(m_fade.m_opacity>=0.4f){
					m_fade.m_opacity=0.4f;
					m_tip.p_Show();
					m_state=2;
				}
			}else{
				if(m_state==2){
					if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
						m_text.p_StartDestroing();
						m_Jess.p_Hide();
						m_tip.p_Hide();
						m_click.p_Hide();
						m_state=3;
					}
				}else{
					if(m_state==3){
						if(m_fade.m_opacity>0.0f){
							m_fade.m_opacity-=t_tickRate;
							if(m_fade.m_opacity<0.0f){
								m_fade.m_opacity=0.0f;
							}
						}
						// Freeing waits until the text has lost all its characters, so the
						// tear-down animation can finish.
						if(m_text.m_chars.p_IsEmpty()){
							p_Detach();
							p_Free();
						}
					}
				}
			}
		}
		// Launch fireworks at random spots left or right of center while the tip is shown
		if(m_state==2){
			if(this.m_firework1.m_emmTimer<=0.0f){
				// Rand(0,1)*2-1 gives -1 or 1; with -1 and an offset of 300 the burst is at screen
				// centre minus 300.
				var t_sign=bb_functions.g_Rand(0,1)*2-1;
				var t_x=bb_app2.g_SCREEN_WIDTH2+bb_functions.g_Rand(200,450)*t_sign;
				var t_y=bb_functions.g_Rand(150,350);
				var t_time=bb_functions.g_Rand(1,2);
				this.m_firework1.p_SetPosition2(t_x,t_y);
				this.m_firework2.p_SetPosition2(t_x,t_y);
				this.m_firework1.p_CreateParticles(0.0f);
				this.m_firework2.p_CreateParticles(0.0f);
				// firework1's timer paces both emitters, with a new burst every 1 to 2 time units.
				this.m_firework1.m_emmTimer=(float)(t_time);
				if(m_fwsound!=null){
					bb_audio2.g_SoundMgr.p_PlaySample(m_fwsound,1.0f);
				}
			}else{
				this.m_firework1.m_emmTimer-=t_tickRate;
			}
		}
		// Emitters and text update in every state, so particles and the text keep animating after
		// state 2 ends.
		this.m_firework1.p_Update(t_tickRate);
		this.m_firework2.p_Update(t_tickRate);
		m_text.p_UpdateChars(t_tickRate);
		return 0;
	}
	@Override public final int p_OnDraw(){
		m_fade.p_Draw();
		this.m_firework1.p_Draw();
		this.m_firework2.p_Draw();
		bb_graphics.g_PushMatrix();
		// Text characters are drawn 250 units above their built positions.
		bb_graphics.g_Translate(0.0f,-250.0f);
		m_text.p_DrawChars();
		bb_graphics.g_PopMatrix();
		return 0;
	}
	public final c_CTrophyScene m_CTrophyScene_new(){
		super.m_CScene_new();
		m_Jess=(new c_CCharacter()).m_CCharacter_new();
		m_Jess.p_InitLeft(bb_resmgr.g_ResMgr.p_GetImage("JESS"),0);
		m_Jess.p_AttachTo(this);
		m_fade=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("FADE"),0,0,null);
		m_fade.p_FitTo(bb_app2.g_SCREEN_WIDTH,bb_app2.g_SCREEN_HEIGHT);
		m_fade.p_SetOpacity(0.0f);
		m_text=(new c_CAnimText()).m_CAnimText_new();
		m_text.m_font=bb_resmgr.g_ResMgr.p_GetFont("START_FONT");
		m_text.p_Build2(m_text.m_font,bb_gametext.g_GameText.p_Find("SC7_FINAL_1"),1,1);
		m_text.m_showTime=-1.0f;
		m_tip=(new c_CTip()).m_CTip_new();
		m_tip.p_InitTip(bb_gametext.g_GameText.p_Find("SC_TROPHIES"),bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT2+10,0);
		m_tip.p_AttachTo(this);
		this.m_firework1=bb_resmgr.g_ResMgr.p_GetEmitter("FX_FIREWORK",0);
		this.m_firework2=bb_resmgr.g_ResMgr.p_GetEmitter("FX_FIREWORK",1);
		this.m_fwsound=bb_resmgr.g_ResMgr.p_GetSound("SOUND_FIREWORKS");
		bb_flurry.g_LogEvent3("All trophies collected");
		c_CTrophyScene.m_NeedShow=0;
		return this;
	}
}
