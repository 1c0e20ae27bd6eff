/*
 * Plays a two-line exchange. When m_t passes 0.7, Jess, the Shaman and the prompt appear. Jess
 * speaks once she is shown, and the Shaman answers after her line completes. A click hides all
 * three, and the scene frees itself when both characters report hidden.
 */
package com.brinomex.aq2free;

class c_CScene4 extends c_CScene{
	c_CCharacter m_Jess=null;
	c_CCharacter m_Shaman=null;
	public final c_CScene4 m_CScene4_new(){
		super.m_CScene_new();
		m_Jess=new c_CCharacter().m_CCharacter_new();
		m_Jess.p_InitLeft(bb_resmgr.g_ResMgr.p_GetImage("JESS"),0);
		m_Jess.p_AttachTo(this);
		m_Shaman=new c_CCharacter().m_CCharacter_new();
		m_Shaman.p_InitRight(bb_resmgr.g_ResMgr.p_GetImage("SHAMAN"),1);
		m_Shaman.p_AttachTo(this);
		return this;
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
				if(m_Jess.p_IsShow()!=0){
					m_Jess.p_Say(bb_gametext.g_GameText.p_Find("SC4_JESS_1"));
					m_state=2;
				}
			}else{
				if(m_state==2){
					if(m_Jess.p_DialogIsComplete()!=0){
						m_Shaman.p_Say(bb_gametext.g_GameText.p_Find("SC4_SHAMAN_1"));
						m_state=3;
					}
				}else{
					if(m_state==3){
						// The Shaman's line is not checked for completion, so a click as soon as
						// state 3 is reached ends the dialog.
						if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
							m_Jess.p_Hide();
							m_Shaman.p_Hide();
							m_click.p_Hide();
							m_state=4;
						}
					}else{
						if(m_state==4){
							if(m_Jess.p_IsHide()!=0 && m_Shaman.p_IsHide()!=0){
								p_Detach();
								p_Free();
							}
						}
					}
				}
			}
		}
		return 0;
	}
}
