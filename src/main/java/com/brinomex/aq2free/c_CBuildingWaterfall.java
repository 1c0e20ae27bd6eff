/*
 * Shows the waterfall building: its image with a waterfall effect drawn over it. p_Create loads
 * both and must run before p_Update or p_OnDraw, since the constructor leaves m_fx null. The
 * effect advances only while the building is active. p_Build points the inherited star effect at
 * the waterfall mask with up to 110 particles, and puts the salute effect 70 right and 20 up at
 * scale 0.75.
 */
package com.brinomex.aq2free;

class c_CBuildingWaterfall extends c_CBuilding{
	public final c_CBuildingWaterfall m_CBuildingWaterfall_new(){
		super.m_CBuilding_new();
		return this;
	}
	c_CEffect m_fx;
	public c_CBuildingWaterfall(){
		m_fx=null;
	}
	public final int p_Create(){
		p_SetPosition2(889,173);
		p_SetAnchor2(64,58);
		m_cost=9400;
		m_id=15;
		m_info=bb_gametext.g_GameText.p_Find("WATERFALL");
		m_image=bb_resmgr.g_ResMgr.p_GetImage("WATERFALL");
		m_fx=bb_resmgr.g_ResMgr.p_GetEffect("FX_MAP_WATERFALL");
		return 0;
	}
	public final int p_OnLanguageChange(){
		m_info=bb_gametext.g_GameText.p_Find("WATERFALL");
		return 0;
	}
	public final int p_Build(){
		super.p_Build();
		m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/waterfall_mask.mask"));
		m_StarsFx.p_SetPosition2(m_x,m_y);
		m_StarsFx.m_emmMaxParticle=110;
		m_SalutFx.p_SetPosition(m_x+70,m_y-20);
		m_SalutFx.p_SetScale(.75f,.75f);
		return 0;
	}
	public final int p_Update(float t){
		if(m_active!=0){
			super.p_Update(t);
			m_fx.p_Update(t);
		}
		return 0;
	}
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		// The effect is drawn even while inactive, so it stays visible but frozen.
		m_fx.p_Draw();
		return 0;
	}
}
