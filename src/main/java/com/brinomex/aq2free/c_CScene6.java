/*
 * Runs a single Jess line with the same flow as the other one-character scenes. After m_t exceeds
 * 0.7 she and the prompt appear and she speaks once shown. A click hides them, and the scene frees
 * itself when she is hidden.
 */
package com.brinomex.aq2free;

class c_CScene6 extends c_CScene{
	c_CCharacter m_Jess=null;
	public final c_CScene6 m_CScene6_new(){
		super.m_CScene_new();
		m_Jess=new c_CCharacter().m_CCharacter_new();
		m_Jess.p_InitLeft(bb_resmgr.g_ResMgr.p_GetImage("JESS"),0);
		m_Jess.p_AttachTo(this);
		return this;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_state==0){
			m_t+=t_dt;
			if(m_t>0.7f){
				m_Jess.p_Show();
				m_click.p_Show();
				m_state=1;
			}
		}else{
			if(m_state==1){
				if(m_Jess.p_IsShow()!=0){
					m_Jess.p_Say(bb_gametext.g_GameText.p_Find("SC6_JESS_1"));
					m_state=2;
				}
			}else{
				if(m_state==2){
					if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
						m_Jess.p_Hide();
						m_click.p_Hide();
						m_state=3;
					}
				}else{
					if(m_state==3){
						if(m_Jess.p_IsHide()!=0){
							p_Detach();
							p_Free();
						}
					}
				}
			}
		}
		return 0;
	}
}
