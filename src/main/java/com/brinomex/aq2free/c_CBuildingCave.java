/*
 * Cave building: id 14, costs 7700, and its completion raises speech event 10. p_Build gives the
 * shared stars the cave mask and 110 particles, and places the fireworks at 0.75 scale, 50 px
 * right of and 10 px above the origin.
 */
package com.brinomex.aq2free;

class c_CBuildingCave extends c_CBuilding{
    public final c_CBuildingCave m_CBuildingCave_new(){
        super.m_CBuilding_new();
        return this;
    }
    public final int p_Create(){
        this.p_SetPosition2(478,224);
        this.p_SetAnchor2(90,55);
        this.m_cost=7700;
        this.m_id=14;
        this.m_info=bb_gametext.g_GameText.p_Find("CAVE");
        this.m_image=bb_resmgr.g_ResMgr.p_GetImage("CAVE");
        return 0;
    }
    public final int p_OnLanguageChange(){
        this.m_info=bb_gametext.g_GameText.p_Find("CAVE");
        return 0;
    }
    public final int p_Build(){
        super.p_Build();
        c_CBuilding.m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/cave_mask.mask"));
        c_CBuilding.m_StarsFx.p_SetPosition2(this.m_x,this.m_y);
        c_CBuilding.m_StarsFx.m_emmMaxParticle=110;
        c_CBuilding.m_SalutFx.p_SetPosition(this.m_x+50,this.m_y-10);
        c_CBuilding.m_SalutFx.p_SetScale(0.75f,0.75f);
        return 0;
    }
}
