/*
 * Bridge building: id 9, costs 6500, and its completion raises speech event 8. p_Build loads the
 * bridge mask for the shared stars, allows them 150 particles, and places the fireworks at full
 * scale 130 px right of and 10 px below the origin.
 */
package com.brinomex.aq2free;

class c_CBuildingBridge extends c_CBuilding{
    public final c_CBuildingBridge m_CBuildingBridge_new(){
        super.m_CBuilding_new();
        return this;
    }
    public final int p_Create(){
        this.p_SetPosition2(1020,448);
        this.p_SetAnchor2(170,40);
        this.m_cost=6500;
        this.m_id=9;
        this.m_info=bb_gametext.g_GameText.p_Find("BRIDGE");
        this.m_image=bb_resmgr.g_ResMgr.p_GetImage("BRIDGE");
        return 0;
    }
    public final int p_OnLanguageChange(){
        this.m_info=bb_gametext.g_GameText.p_Find("BRIDGE");
        return 0;
    }
    public final int p_Build(){
        super.p_Build();
        c_CBuilding.m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/bridge_mask.mask"));
        c_CBuilding.m_StarsFx.p_SetPosition2(this.m_x,this.m_y);
        c_CBuilding.m_StarsFx.m_emmMaxParticle=150;
        c_CBuilding.m_SalutFx.p_SetPosition(this.m_x+130,this.m_y+10);
        c_CBuilding.m_SalutFx.p_SetScale(1.0f,1.0f);
        return 0;
    }
}
