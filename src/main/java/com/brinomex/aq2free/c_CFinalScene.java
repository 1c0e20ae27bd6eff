/*
 * Plays the closing scene of the game as a numbered state machine that p_OnUpdate2 advances once
 * per frame. The scene waits for the map's book animation to stop, runs a three-line dialog
 * between two characters, then fades in a dark overlay with a label and animated text while
 * fireworks fire. A click starts dissolving the text, and when no characters remain the scene
 * detaches and frees itself and shows the rate dialog. It also clears the static m_NeedShow flag,
 * which c_CFonMap copies into its volcano-smoke switch when it loads.
 */
package com.brinomex.aq2free;

class c_CFinalScene extends c_CScene{
	c_CSprite m_fade=null;
	c_CCharacter m_Jess=null;
	c_CCharacter m_Shaman=null;
	c_CLabel m_label=null;
	c_CAnimText m_text=null;
	c_CEmitter m_firework1=null;
	c_CEmitter m_firework2=null;
	c_Sound m_fwsound=null;
	/**
	 * Keeps the dark overlay covering the whole screen after a resize; the null check covers a
	 * resize that arrives before the constructor has made the sprite.
	 */
	public final int p_OnScreenSizeChanged(){
		super.p_OnScreenSizeChanged();
		if(m_fade!=null){
			m_fade.p_FitTo(bb_app2.g_SCREEN_WIDTH,bb_app2.g_SCREEN_HEIGHT);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t){
		// State 0 waits more than 2 time units; if the map book is still animating at that point
		// the timer restarts, so the wait is another full 2 units.
		if(m_state==0){
			m_t+=t;
			if(m_t>2.0f){
				if(bb_map2.g_MapScreen.m_book.p_IsAnim()!=0){
					m_t=0.0f;
				}else{
					m_Jess.p_Show();
					m_Shaman.p_Show();
					m_click.p_Show();
					m_state=1;
				}
			}
		}else{
			if(m_state==1){
				if(m_Shaman.p_IsShow()!=0){
					m_Shaman.p_Say(bb_gametext.g_GameText.p_Find("SC7_SHAMAN_1"));
					// Turning off the map's volcano smoke here stops new smoke puffs from this
					// point on.
					bb_map2.g_MapScreen.m_island.m_fon.m_volcanoSmoke=0;
					m_state=2;
				}
			}else{
				if(m_state==2){
					if(m_Shaman.p_DialogIsComplete()!=0){
						m_Jess.p_Say(bb_gametext.g_GameText.p_Find("SC7_JESS_1"));
						m_state=3;
					}
				}else{
					if(m_state==3){
						if(m_Jess.p_DialogIsComplete()!=0){
							m_Shaman.p_Say(bb_gametext.g_GameText.p_Find("SC7_SHAMAN_2"));
							m_state=4;
						}
					}else{
						if(m_state==4){
							// State 4 waits for a click, then hides everything and restarts m_t so
							// state 5 can time a 1-unit pause before showing the click prompt
							// again.
							if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
								m_Jess.p_Hide();
								m_Shaman.p_Hide();
								m_click.p_Hide();
								m_state=5;
								m_t=0.0f;
							}
						}else{
							if(m_state==5){
								m_t+=t;
								if(m_t>1.0f){
									m_click.p_Show();
									m_state=6;
								}
							}else{
								if(m_state==6){
									// The overlay rises at t per frame and the label at twice that
									// rate, clamped to 1; state 7 is entered only once both have
									// reached their targets.
									if(m_fade.m_opacity<0.4f){
										m_fade.m_opacity+=t;
									}
									if(m_label.m_opacity<1.0f){
										m_label.m_opacity+=t*2.0f;
										if(m_label.m_opacity>=1.0f){
											m_label.m_opacity=1.0f;
										}
									}
									if(m_label.m_opacity>=1.0f && m_fade.m_opacity>=0.4f){
										m_state=7;
									}
								}else{
									if(m_state==7){
										if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
											m_text.p_StartDestroing();
											m_click.p_Hide();
											m_state=8;
										}
									}else{
										if(m_state==8){
											if(m_fade.m_opacity>0.0f){
												m_fade.m_opacity-=t;
												if(m_fade.m_opacity<0.0f){
													m_fade.m_opacity=0.0f;
												}
											}
											if(m_label.m_opacity>0.0f){
												m_label.m_opacity-=t*2.0f;
												if(m_label.m_opacity<0.0f){
													m_label.m_opacity=0.0f;
												}
											}
											// The scene ends only when the destroyed text has no
											// characters left, even if the fades finished earlier.
											if(m_text.m_chars.p_IsEmpty()){
												p_Detach();
												p_Free();
												bb_ratedialog.g_ShowRateDialog();
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Fireworks and text update from state 6 onward, but new bursts launch only in state 7;
		// the other states only animate particles already in flight.
		if(m_state>5){
			if(m_state==7){
				if(m_firework1.m_emmTimer<=0.0f){
					// If g_Rand(0,1) gives 0 or 1, s is -1 or 1 and chooses a side. For example,
					// s=-1 with an offset of 300 puts the burst 300 pixels left of the horizontal
					// centre.
					int s=bb_functions.g_Rand(0,1)*2-1;
					int x=bb_app2.g_SCREEN_WIDTH2+bb_functions.g_Rand(200,450)*s;
					int y=bb_functions.g_Rand(150,350);
					int d=bb_functions.g_Rand(1,2);
					m_firework1.p_SetPosition2(x,y);
					m_firework2.p_SetPosition2(x,y);
					m_firework1.p_CreateParticles(0.0f);
					m_firework2.p_CreateParticles(0.0f);
					// Only firework1's timer paces the bursts; firework2 is placed and fired at
					// the same point in the same step, giving one combined burst every 1 or 2
					// units.
					m_firework1.m_emmTimer=(float)d;
					if(m_fwsound!=null){
						bb_audio2.g_SoundMgr.p_PlaySample(m_fwsound,1.0f);
					}
				}else{
					m_firework1.m_emmTimer-=t;
				}
			}
			m_firework1.p_Update(t);
			m_firework2.p_Update(t);
			m_text.p_UpdateChars(t);
		}
		return 0;
	}
	public final int p_OnDraw(){
		// Nothing is drawn until state 6, so the dialog phase shows only the attached character
		// widgets.
		if(m_state>5){
			m_fade.p_Draw();
			m_firework1.p_Draw();
			m_firework2.p_Draw();
			bb_graphics.g_PushMatrix();
			// The animated text is drawn 250 pixels higher than its built position; the push/pop
			// keeps this shift from reaching the label.
			bb_graphics.g_Translate(0.0f,-250.0f);
			m_text.p_DrawChars();
			bb_graphics.g_PopMatrix();
			m_label.p_Draw();
		}
		return 0;
	}
	public final c_CFinalScene m_CFinalScene_new(){
		super.m_CScene_new();
		m_Jess=(new c_CCharacter().m_CCharacter_new());
		m_Jess.p_InitLeft(bb_resmgr.g_ResMgr.p_GetImage("JESS"),0);
		m_Jess.p_AttachTo(this);
		m_Shaman=(new c_CCharacter().m_CCharacter_new());
		m_Shaman.p_InitRight(bb_resmgr.g_ResMgr.p_GetImage("SHAMAN"),1);
		m_Shaman.p_AttachTo(this);
		m_fade=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("FADE"),0,0,(c_CWidget)null);
		m_fade.p_FitTo(bb_app2.g_SCREEN_WIDTH,bb_app2.g_SCREEN_HEIGHT);
		m_fade.p_SetOpacity(0.0f);
		m_text=(new c_CAnimText().m_CAnimText_new());
		m_text.m_font=bb_resmgr.g_ResMgr.p_GetFont("START_FONT");
		m_text.p_Build2(m_text.m_font,bb_gametext.g_GameText.p_Find("SC7_FINAL_1"),1,1);
		m_text.m_showTime=-1.0f;
		m_label=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"),"",bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT2,0.5f,0.5f,1,(c_CWidget)null);
		m_label.p_SetFontSize(35.0f);
		m_label.p_SetOpacity(0.0f);
		// The text is wrapped to 650 pixels on screen, which is divided by the label's x scale to
		// give the wrap width in font units.
		String text=bb_functions.g_SplitText(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"),bb_gametext.g_GameText.p_Find("SC7_FINAL_2"),(int)(650.0f/m_label.m_text.m_scaleX));
		m_label.p_SetText3(text,0);
		m_firework1=bb_resmgr.g_ResMgr.p_GetEmitter("FX_FIREWORK",0);
		m_firework2=bb_resmgr.g_ResMgr.p_GetEmitter("FX_FIREWORK",1);
		m_fwsound=bb_resmgr.g_ResMgr.p_GetSound("SOUND_FIREWORKS");
		bb_flurry.g_LogEvent3("Game Completed");
		// Resetting the static flag means any map background loaded later starts with volcano
		// smoke off.
		m_NeedShow=0;
		return this;
	}
	static int m_NeedShow;
}
