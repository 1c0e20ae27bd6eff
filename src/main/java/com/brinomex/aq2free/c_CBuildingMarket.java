/*
 * Shows the market as a map building with a seller villager drawn over its image. p_Create places
 * the building and then creates the seller at offset -28,21 with priority 10, so p_Create must run
 * before p_Update or p_OnDraw, since the constructor leaves m_seller null. The seller updates only
 * while the building is active. p_Build points the inherited star and salute effects at the market
 * mask and position.
 */
package com.brinomex.aq2free;

class c_CBuildingMarket extends c_CBuilding{
	public final c_CBuildingMarket m_CBuildingMarket_new(){
		super.m_CBuilding_new();
		return this;
	}
	c_CVillager m_seller;
	public c_CBuildingMarket(){
		m_seller=null;
	}
	public final int p_Create(){
		p_SetPosition2(410,284);
		p_SetAnchor2(110,70);
		m_cost=4500;
		m_id=6;
		m_info=bb_gametext.g_GameText.p_Find("MARKET");
		m_image=bb_resmgr.g_ResMgr.p_GetImage("MARKET");
		m_seller=c_CVillager.m_Create("SELLER",bb_resmgr.g_ResMgr.p_GetImage("SELLER"),-28,21,1.5f,1.3f,this);
		// This line must come after p_SetPosition2, because it reads m_x and m_y from there to
		// place the dialog at 11 left of and 21 below the origin.
		m_seller.m_dialog.p_SetPosition(m_x-11,m_y+21);
		m_seller.m_priority=10;
		return 0;
	}
	public final int p_OnLanguageChange(){
		m_info=bb_gametext.g_GameText.p_Find("MARKET");
		return 0;
	}
	public final int p_Build(){
		super.p_Build();
		m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/market_mask.mask"));
		m_StarsFx.p_SetPosition2(m_x,m_y);
		m_StarsFx.m_emmMaxParticle=150;
		m_SalutFx.p_SetPosition(m_x+50,m_y-10);
		m_SalutFx.p_SetScale(.9f,.9f);
		return 0;
	}
	public final int p_Update(float t){
		if(m_active!=0){
			super.p_Update(t);
			m_seller.p_Update(t);
		}
		return 0;
	}
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		m_seller.p_Draw();
		return 0;
	}
}
