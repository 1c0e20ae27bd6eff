/*
 * Runs a short shaman tutorial as a three-step state machine: once the shaman is fully shown it
 * says one text line, a mouse click hides it, and when hiding has finished the widget detaches and
 * frees itself.
 */
package com.brinomex.aq2free;

class c_CShopTutorial2 extends c_CWidget{
	c_CCharacter m_Shaman=null;
	int m_state=0;
	public final c_CShopTutorial2 m_CShopTutorial2_new(){
		super.m_CWidget_new();
		this.m_Shaman=(new c_CCharacter().m_CCharacter_new());
		this.m_Shaman.p_InitRight(bb_resmgr.g_ResMgr.p_GetImage("SHAMAN"),1);
		this.m_Shaman.p_AttachTo((c_CWidget)(this));
		this.m_Shaman.p_Show();
		return this;
	}
	public final int p_OnUpdate2(float t){
		if(this.m_state==0){
			if(this.m_Shaman.p_IsShow()!=0){
				this.m_Shaman.p_Say(bb_gametext.g_GameText.p_Find("SHOP_TUTORIAL_3"));
				this.m_state=1;
			}
		}else if(this.m_state==1){
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
				this.m_Shaman.p_Hide();
				this.m_state=2;
			}
		}else if(this.m_state==2){
			if(this.m_Shaman.p_IsHide()!=0){
				this.p_Detach();
				this.p_Free();
			}
		}
		return 0;
	}
}
