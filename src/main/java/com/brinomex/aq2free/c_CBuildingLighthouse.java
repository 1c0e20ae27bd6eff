/*
 * Shows the lighthouse as a map building: its image with a looping effect drawn over it. p_Create
 * loads the image and the effect, so it must run before p_Update or p_OnDraw, since the
 * constructor leaves m_fx null. p_Build first does the base build, then points the inherited star
 * and salute effects at this building's mask and position.
 */
package com.brinomex.aq2free;

class c_CBuildingLighthouse extends c_CBuilding{
	public final c_CBuildingLighthouse m_CBuildingLighthouse_new(){
		super.m_CBuilding_new();
		return this;
	}
	c_CEffect m_fx;
	public c_CBuildingLighthouse(){
		m_fx=null;
	}
	public final int p_Create(){
		p_SetPosition2(491,83);
		p_SetAnchor2(80,120);
		m_cost=10500;
		m_id=11;
		m_info=bb_gametext.g_GameText.p_Find("LIGHTHOUSE");
		m_image=bb_resmgr.g_ResMgr.p_GetImage("LIGHTHOUSE");
		m_fx=bb_resmgr.g_ResMgr.p_GetEffect("FX_LIGHTHOUSE");
		return 0;
	}
	public final int p_OnLanguageChange(){
		m_info=bb_gametext.g_GameText.p_Find("LIGHTHOUSE");
		return 0;
	}
	public final int p_Build(){
		super.p_Build();
		m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/lighthouse_mask.mask"));
		m_StarsFx.p_SetPosition2(m_x,m_y);
		m_StarsFx.m_emmMaxParticle=90;
		m_SalutFx.p_SetPosition(m_x+80,m_y+10);
		m_SalutFx.p_SetScale(.8f,.8f);
		return 0;
	}
	public final int p_Update(float t){
		// While m_active is zero, both the base update and the effect update are skipped, so the
		// effect pauses where it is rather than restarting.
		if(m_active!=0){
			super.p_Update(t);
			m_fx.p_Update(t);
		}
		return 0;
	}
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		// The effect is drawn even while inactive, so it still shows, just without advancing.
		m_fx.p_Draw();
		return 0;
	}
}
