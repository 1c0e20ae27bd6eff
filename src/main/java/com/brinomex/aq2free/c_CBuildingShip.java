/*
 * Shows the dock building with a ship animation drawn over the dock image. p_Create loads both and
 * places the ship with c_CFonAnim at 71,14, so p_Create must run before p_Update or p_OnDraw,
 * since the constructor leaves m_ship null. The ship advances only while active.
 */
package com.brinomex.aq2free;

class c_CBuildingShip extends c_CBuilding{
	c_CFonAnim m_ship;
	public final c_CBuildingShip m_CBuildingShip_new(){
		super.m_CBuilding_new();
		return this;
	}
	public c_CBuildingShip(){
		m_ship=null;
	}
	public final int p_Create(){
		p_SetPosition2(624,191);
		p_SetAnchor2(60,70);
		m_cost=12000;
		m_id=16;
		m_info=bb_gametext.g_GameText.p_Find("SHIP");
		m_image=bb_resmgr.g_ResMgr.p_GetImage("DOCK");
		m_ship=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("SHIP"),71,14,-1,1.8f,50.0f);
		return 0;
	}
	public final int p_OnLanguageChange(){
		m_info=bb_gametext.g_GameText.p_Find("SHIP");
		return 0;
	}
	public final int p_Build(){
		super.p_Build();
		m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/ship_mask.mask"));
		// The star effect sits 113 above the building origin, the same height used for the salute
		// effect below, so both line up with the ship's part of the image.
		m_StarsFx.p_SetPosition2(m_x,m_y-113);
		m_StarsFx.m_emmMaxParticle=90;
		m_SalutFx.p_SetPosition(m_x+50,m_y-113);
		m_SalutFx.p_SetScale(.75f,.75f);
		return 0;
	}
	public final int p_Update(float t){
		if(m_active!=0){
			super.p_Update(t);
			m_ship.p_Update(t);
		}
		return 0;
	}
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		m_ship.p_Draw();
		return 0;
	}
}
