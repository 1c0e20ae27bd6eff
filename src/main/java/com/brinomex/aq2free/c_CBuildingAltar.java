/*
 * Altar building: id 13, costs 8900, and its completion pushes scene 5. p_Build gives the shared
 * stars the altar mask and 90 particles, and places the fireworks at 0.8 scale, 40 px right of and
 * 10 px above its origin.
 */
package com.brinomex.aq2free;

class c_CBuildingAltar extends c_CBuilding{
    public final c_CBuildingAltar m_CBuildingAltar_new(){
        super.m_CBuilding_new();
        return this;
    }
    public final int p_Create(){
        this.p_SetPosition2(809,160);
        this.p_SetAnchor2(48,55);
        this.m_cost=8900;
        this.m_id=13;
        this.m_info=bb_gametext.g_GameText.p_Find("ALTAR");
        this.m_image=bb_resmgr.g_ResMgr.p_GetImage("ALTAR");
        return 0;
    }
    public final int p_OnLanguageChange(){
        this.m_info=bb_gametext.g_GameText.p_Find("ALTAR");
        return 0;
    }
    public final int p_Build(){
        super.p_Build();
        c_CBuilding.m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/altar_mask.mask"));
        c_CBuilding.m_StarsFx.p_SetPosition2(this.m_x,this.m_y);
        c_CBuilding.m_StarsFx.m_emmMaxParticle=90;
        c_CBuilding.m_SalutFx.p_SetPosition(this.m_x+40,this.m_y-10);
        c_CBuilding.m_SalutFx.p_SetScale(0.8f,0.8f);
        return 0;
    }
}
