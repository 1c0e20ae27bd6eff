/*
 * Idol building: id 12, costs 5900, and its completion raises speech event 6. It adds a fire
 * effect and three animated palms, two of which share the same image. All of these update only
 * while the building is active. p_Build gives the shared stars the idol mask and 90 particles, and
 * places the fireworks at 0.85 scale, 40 px right of the origin.
 */
package com.brinomex.aq2free;

class c_CBuildingIdol extends c_CBuilding{
    c_CEffect m_fire=null;
    c_CFonAnim m_palm1=null;
    c_CFonAnim m_palm2=null;
    c_CFonAnim m_palm3=null;
    public final c_CBuildingIdol m_CBuildingIdol_new(){
        super.m_CBuilding_new();
        return this;
    }
    public final int p_Create(){
        this.p_SetPosition2(176,258);
        this.p_SetAnchor2(74,60);
        this.m_cost=5900;
        this.m_id=12;
        this.m_info=bb_gametext.g_GameText.p_Find("IDOL");
        this.m_image=bb_resmgr.g_ResMgr.p_GetImage("IDOL");
        this.m_fire=bb_resmgr.g_ResMgr.p_GetEffect("FX_IDOL_FIRE");
        this.m_palm1=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("IDOL_PALM_1"),6,43,5,7.0f,57.0f);
        this.m_palm2=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("IDOL_PALM_1"),27,50,0,5.0f,55.0f);
        this.m_palm3=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("IDOL_PALM_3"),92,22,0,4.0f,50.0f);
        return 0;
    }
    public final int p_OnLanguageChange(){
        this.m_info=bb_gametext.g_GameText.p_Find("IDOL");
        return 0;
    }
    public final int p_Build(){
        super.p_Build();
        c_CBuilding.m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/idol_mask.mask"));
        c_CBuilding.m_StarsFx.p_SetPosition2(this.m_x,this.m_y);
        c_CBuilding.m_StarsFx.m_emmMaxParticle=90;
        c_CBuilding.m_SalutFx.p_SetPosition(this.m_x+40,this.m_y);
        c_CBuilding.m_SalutFx.p_SetScale(0.85f,0.85f);
        return 0;
    }
    public final int p_Update(float t){
        if(this.m_active!=0){
            super.p_Update(t);
            this.m_palm1.p_Update(t);
            this.m_palm2.p_Update(t);
            this.m_palm3.p_Update(t);
            this.m_fire.p_Update(t);
        }
        return 0;
    }
    public final int p_OnDraw(){
        // The third palm is drawn before the image so that it sits behind the idol, while the
        // other two palms and the fire are drawn in front.
        this.m_palm3.p_Draw();
        bb_graphics.g_DrawImage(this.m_image,0.0f,0.0f,0);
        this.m_palm2.p_Draw();
        this.m_palm1.p_Draw();
        this.m_fire.p_Draw();
        return 0;
    }
}
