/*
 * Shop tutorial run as a per-frame state machine. After 0.1 seconds the shaman appears, and a tip
 * points at the coin counter. A second tip then aims an arrow at the first shop item, and once
 * that is done the shaman leaves and the widget detaches and frees itself. Until the arrow tip
 * shows, clicks are flushed before the shop can see them.
 */
package com.brinomex.aq2free;

class c_CShopTutorial extends c_CWidget{
	
	int m_state=0;
	c_CShopItem m_item=null;
	c_CTip m_tip=null;
	float m_t=.0f;
	c_CCharacter m_Shaman=null;
	c_CShop m_shop=null;
	static int m_NeedShow=0;
		
	@Override
	public final int p_OnScreenSizeChanged(){
		super.p_OnScreenSizeChanged();
		// Only the arrow tip depends on the item's screen position, so only state 3 needs
		// re-aiming after a resize.
		if(m_state==3){
			c_Vec2 pt=m_item.p_GetAbsPos(.0f,.0f);
			m_tip.p_SetArrowPosition((int)(pt.m_x+50.0f),(int)(pt.m_y+12.0f),10,235);
			m_tip.p_SetX(bb_app2.g_SCREEN_WIDTH2);
		}
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2(float dt){
		if(m_state==0){
			m_t+=dt;
			if(m_t>0.1f){
				m_Shaman.p_Show();
				m_state=1;
			}
		}else if(m_state==1){
			if(m_Shaman.p_IsShow()!=0){
				int x=(int)(bb_map2.g_MapScreen.m_hud.m_coin.p_GetX()+100.0f);
				int y=(int)(bb_map2.g_MapScreen.m_hud.m_coin.p_GetY()+30.0f);
				m_tip.p_InitTip(bb_gametext.g_GameText.p_Find("SHOP_TUTORIAL_1"),x,y,1);
				m_tip.p_AttachTo(this);
				m_tip.p_Show();
				m_state=2;
			}
		}else if(m_state==2){
			if(m_tip.m_complete!=0){
				// The arrow points just inside the item's top-left corner in screen coordinates.
				c_Vec2 pt=m_item.p_GetAbsPos(.0f,.0f);
				m_tip.p_InitTip(bb_gametext.g_GameText.p_Find("SHOP_TUTORIAL_2"),bb_app2.g_SCREEN_WIDTH2,470,0);
				m_tip.p_SetArrowPosition((int)(pt.m_x+50.0f),(int)(pt.m_y+12.0f),10,235);
				m_tip.m_complete=0;
				m_tip.p_Show();
				m_state=3;
			}
		}else if(m_state==3){
			if(m_tip.m_complete!=0){
				m_Shaman.p_Hide();
				m_state=4;
			}
		}else if(m_state==4){
			if(m_Shaman.p_IsHide()!=0){
				p_Detach();
				p_Free();
			}
		}
		//block clicks until the arrow tip is shown
		if(m_state<3){
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
				bb_app2.g_Game.m_mouse.p_Flush();
			}
		}
		// The shop is updated from here, so it keeps animating while the tutorial runs.
		if(bb_map2.g_MapScreen.m_shop!=null){
			m_shop.p_Update(dt);
		}
		return 0;
	}
	
	public final c_CShopTutorial m_CShopTutorial_new(){
		super.m_CWidget_new();
		m_Shaman=new c_CCharacter().m_CCharacter_new();
		m_Shaman.p_InitRight(bb_resmgr.g_ResMgr.p_GetImage("SHAMAN"),1);
		m_Shaman.p_AttachTo(this);
		m_shop=bb_map2.g_MapScreen.m_shop;
		// The arrow always points at the first item.
		m_item=m_shop.m_items[0];
		m_tip=new c_CTip().m_CTip_new();
		m_NeedShow=0;
		return this;
	}
}
