/*
 * Shows the shaman's house with a shaman villager drawn over its image. p_Create places the
 * building and then creates the shaman at offset 24,32 with scale 2 and priority 10, so p_Create
 * must run before p_Update or p_OnDraw, since the constructor leaves m_shaman null. The shaman
 * updates only while the building is active. p_Build points the inherited star and salute effects
 * at this house's mask and position.
 */
package com.brinomex.aq2free;

class c_CBuildingShamans extends c_CBuilding{
	public final c_CBuildingShamans m_CBuildingShamans_new(){
		super.m_CBuilding_new();
		return this;
	}
	c_CVillager m_shaman;
	public c_CBuildingShamans(){
		m_shaman=null;
	}
	public final int p_Create(){
		p_SetPosition2(300,371);
		p_SetAnchor2(110,55);
		m_cost=3800;
		m_id=5;
		m_info=bb_gametext.g_GameText.p_Find("SHAMAN");
		m_image=bb_resmgr.g_ResMgr.p_GetImage("SHAMANS_HOUSE");
		m_shaman=c_CVillager.m_Create("SHAMAN",bb_resmgr.g_ResMgr.p_GetImage("SHAMAN_2"),24,32,2.0f,2.0f,this);
		// This line must come after p_SetPosition2, because the dialog position is worked out from
		// the m_x and m_y set there.
		m_shaman.m_dialog.p_SetPosition(m_x+50,m_y+32);
		m_shaman.m_priority=10;
		return 0;
	}
	public final int p_OnLanguageChange(){
		m_info=bb_gametext.g_GameText.p_Find("SHAMAN");
		return 0;
	}
	public final int p_Build(){
		super.p_Build();
		m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/ShamansHouse_mask.mask"));
		m_StarsFx.p_SetPosition2(m_x,m_y);
		m_StarsFx.m_emmMaxParticle=150;
		m_SalutFx.p_SetPosition(m_x+65,m_y-10);
		m_SalutFx.p_SetScale(.9f,.9f);
		return 0;
	}
	public final int p_Update(float t){
		if(m_active!=0){
			super.p_Update(t);
			m_shaman.p_Update(t);
		}
		return 0;
	}
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		m_shaman.p_Draw();
		return 0;
	}
}
