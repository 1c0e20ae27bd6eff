/*
 * Scripts a cutscene as a state machine stepped once per update. When m_t passes 0.7, both
 * characters appear and exchange five lines in turn, then the scene waits for a click. After that
 * the characters hide and two tutorial tips follow on one tip widget, and the scene detaches and
 * frees itself once the second tip completes.
 */
package com.brinomex.aq2free;

class c_CScene1 extends c_CScene{
	c_CCharacter m_Jess=null;
	c_CCharacter m_Shaman=null;
	c_CTip m_tip=null;
	public final c_CScene1 m_CScene1_new(){
		super.m_CScene_new();
		m_Jess=new c_CCharacter().m_CCharacter_new();
		m_Jess.p_InitLeft(bb_resmgr.g_ResMgr.p_GetImage("JESS"),0);
		m_Jess.p_AttachTo(this);
		m_Shaman=new c_CCharacter().m_CCharacter_new();
		m_Shaman.p_InitRight(bb_resmgr.g_ResMgr.p_GetImage("SHAMAN"),1);
		m_Shaman.p_AttachTo(this);
		m_tip=new c_CTip().m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		super.p_OnScreenSizeChanged();
		// Only re-centre the tip while it holds the first tutorial text; in state 9 it is placed
		// relative to the map book, so centring would move it off that spot.
		if(m_state==8 && m_tip!=null){
			m_tip.p_SetPosition(bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT2);
		}
		return 0;
	}
	/**
	 * Forces state 7 from any state; the update then waits for both characters to finish hiding
	 * before showing the first tip.
	 */
	public final int p_SkipDialog(){
		m_Shaman.p_Hide();
		m_Jess.p_Hide();
		m_state=7;
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_state==0){
			m_t+=t_dt;
			if(m_t>0.7f){
				m_Jess.p_Show();
				m_Shaman.p_Show();
				m_click.p_Show();
				m_state=1;
			}
		}else{
			if(m_state==1){
				// States 1 to 5 each wait on the previous speaker, or on the Shaman's appearance,
				// before starting the next line and advancing by one.
				if(m_Shaman.p_IsShow()!=0){
					m_Shaman.p_Say(bb_gametext.g_GameText.p_Find("SC1_SHAMAN_1"));
					m_state=2;
				}
			}else{
				if(m_state==2){
					if(m_Shaman.p_DialogIsComplete()!=0){
						m_Jess.p_Say(bb_gametext.g_GameText.p_Find("SC1_JESS_1"));
						m_state=3;
					}
				}else{
					if(m_state==3){
						if(m_Jess.p_DialogIsComplete()!=0){
							m_Shaman.p_Say(bb_gametext.g_GameText.p_Find("SC1_SHAMAN_2"));
							m_state=4;
						}
					}else{
						if(m_state==4){
							if(m_Shaman.p_DialogIsComplete()!=0){
								m_Shaman.p_Say(bb_gametext.g_GameText.p_Find("SC1_SHAMAN_3"));
								m_state=5;
							}
						}else{
							if(m_state==5){
								if(m_Shaman.p_DialogIsComplete()!=0){
									m_Jess.p_Say(bb_gametext.g_GameText.p_Find("SC1_JESS_2"));
									m_state=6;
								}
							}else{
								if(m_state==6){
									if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
										p_SkipDialog();
									}
								}else{
									if(m_state==7){
										// The tip is attached and shown only once both characters
										// report hidden, so it never appears over them.
										if(m_Jess.p_IsHide()!=0 && m_Shaman.p_IsHide()!=0){
											m_tip.p_InitTip(bb_gametext.g_GameText.p_Find("SC1_TUTORIAL_1"),bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT2,0);
											m_tip.p_AttachTo(this);
											m_tip.p_Show();
											m_state=8;
										}
									}else{
										if(m_state==8){
											if(m_tip.m_complete!=0){
												// The same tip is reused, offset by 230 and 70 from
												// the map book's position, and m_complete is cleared
												// so state 9 waits for this second tip rather than
												// seeing the first one's completion.
												m_tip.p_InitTip(bb_gametext.g_GameText.p_Find("SC1_TUTORIAL_2"),(int)((float)(bb_map2.g_MapScreen.m_book.p_GetX())+(float)(230)),(int)((float)(bb_map2.g_MapScreen.m_book.p_GetY())+(float)(70)),1);
												m_tip.m_complete=0;
												m_tip.p_Show();
												m_state=9;
											}
										}else{
											if(m_state==9){
												// A click here only hides the prompt; the scene ends
												// when the second tip reports complete, whether or
												// not a click came first.
												if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
													m_click.p_Hide();
												}
												if(m_tip.m_complete!=0){
													p_Detach();
													p_Free();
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
		}
		return 0;
	}
}
