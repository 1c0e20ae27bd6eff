/*
 * Describes the temple building. It has no parts of its own, so it uses the update and draw
 * inherited from c_CBuilding. Only p_StartBuilding adds anything: after the base call, it moves
 * the island view to the temple when the device code is 0.
 */
package com.brinomex.aq2free;

class c_CBuildingTemple extends c_CBuilding{
	public final c_CBuildingTemple m_CBuildingTemple_new(){
		super.m_CBuilding_new();
		return this;
	}
	public final int p_Create(){
		p_SetPosition2(946,188);
		p_SetAnchor2(150,150);
		m_cost=7200;
		m_id=8;
		m_info=bb_gametext.g_GameText.p_Find("TEMPLE");
		m_image=bb_resmgr.g_ResMgr.p_GetImage("TEMPLE");
		return 0;
	}
	public final int p_OnLanguageChange(){
		m_info=bb_gametext.g_GameText.p_Find("TEMPLE");
		return 0;
	}
	public final int p_Build(){
		super.p_Build();
		m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/temple_mask.mask"));
		m_StarsFx.p_SetPosition2(m_x,m_y);
		m_StarsFx.m_emmMaxParticle=230;
		m_SalutFx.p_SetPosition(m_x+140,m_y+10);
		m_SalutFx.p_SetScale(1.1f,1.1f);
		return 0;
	}
	public final int p_StartBuilding(float scale){
		super.p_StartBuilding(scale);
		if(bb_app2.g_Game.m_device==0){
			// The target is the building position plus its anchor, moved 300 to the left, and the
			// last argument passes 0.
			bb_map2.g_MapScreen.m_island.p_GoToAndZoom(m_x+this.m_hx-300,m_y+this.m_hy,.0f);
		}
		return 0;
	}
}
