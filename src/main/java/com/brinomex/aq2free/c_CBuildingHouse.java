/*
 * House building: id 4, costs 3000, and its completion raises speech event 4 only while the
 * building in slot 5 is inactive. It adds an idle citizen villager and a sleep emitter, both
 * updated only while the building is active and drawn inside p_OnDraw.
 */
package com.brinomex.aq2free;

class c_CBuildingHouse extends c_CBuilding{
    c_CVillager m_man=null;
    c_CEmitter m_fx=null;
    public final c_CBuildingHouse m_CBuildingHouse_new(){
        super.m_CBuilding_new();
        return this;
    }
    public final int p_Create(){
        this.p_SetPosition2(468,307);
        this.p_SetAnchor2(140,170);
        this.m_cost=3000;
        this.m_id=4;
        this.m_info=bb_gametext.g_GameText.p_Find("HOUSE");
        this.m_image=bb_resmgr.g_ResMgr.p_GetImage("HOUSE");
        this.m_man=c_CVillager.m_Create("IDLER",bb_resmgr.g_ResMgr.p_GetImage("CITIZEN"),240,87,1.2f,1.2f,this);
        // The dialog is placed in map coordinates using the offset m_x and m_y, whereas the
        // villager and emitter positions are given relative to the building.
        this.m_man.m_dialog.p_SetPosition(this.m_x+261,this.m_y+77);
        this.m_man.m_priority=3;
        this.m_fx=bb_resmgr.g_ResMgr.p_GetEmitter("FX_SLEEP",0);
        // Relative to the building origin, because p_OnDraw draws the emitter under the building's
        // translation.
        this.m_fx.p_SetPosition2(265,83);
        return 0;
    }
    public final int p_OnLanguageChange(){
        this.m_info=bb_gametext.g_GameText.p_Find("HOUSE");
        return 0;
    }
    public final int p_Build(){
        super.p_Build();
        c_CBuilding.m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/house_mask.mask"));
        c_CBuilding.m_StarsFx.p_SetPosition2(this.m_x,this.m_y);
        c_CBuilding.m_StarsFx.m_emmMaxParticle=270;
        c_CBuilding.m_SalutFx.p_SetPosition(this.m_x+140,this.m_y+10);
        c_CBuilding.m_SalutFx.p_SetScale(1.0f,1.0f);
        return 0;
    }
    public final int p_Update(float t){
        if(this.m_active!=0){
            super.p_Update(t);
            this.m_man.p_Update(t);
            this.m_fx.p_Update(t);
        }
        return 0;
    }
    public final int p_OnDraw(){
        bb_graphics.g_DrawImage(this.m_image,0.0f,0.0f,0);
        this.m_man.p_Draw();
        this.m_fx.p_Draw();
        return 0;
    }
}
