/*
 * Plays a one-line Shaman cutscene: when m_t passes 0.7 the Shaman and prompt appear, and the line
 * starts once the Shaman is shown. A click hides both, and when the Shaman reports hidden the
 * scene detaches and frees itself.
 */
package com.brinomex.aq2free;

class c_CScene3 extends c_CScene{
	c_CCharacter m_Shaman=null;
	public final c_CScene3 m_CScene3_new(){
		super.m_CScene_new();
		m_Shaman=new c_CCharacter().m_CCharacter_new();
		m_Shaman.p_InitRight(bb_resmgr.g_ResMgr.p_GetImage("SHAMAN"),1);
		m_Shaman.p_AttachTo(this);
		return this;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_state==0){
			m_t+=t_dt;
			if(m_t>0.7f){
				m_Shaman.p_Show();
				m_click.p_Show();
				m_state=1;
			}
		}else{
			if(m_state==1){
				if(m_Shaman.p_IsShow()!=0){
					m_Shaman.p_Say(bb_gametext.g_GameText.p_Find("SC3_SHAMAN_1"));
					m_state=2;
				}
			}else{
				if(m_state==2){
					if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
						m_Shaman.p_Hide();
						m_click.p_Hide();
						m_state=3;
					}
				}else{
					if(m_state==3){
						if(m_Shaman.p_IsHide()!=0){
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
