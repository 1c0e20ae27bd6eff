/*
 * Fisherman's house: id 7, costs 5200, and its completion pushes scene 4. Besides a palm and a
 * fisherman villager, it shows two floats. One of them dips for half a second at random intervals,
 * with a ripple particle each time. All decorations update only while the building is active and
 * are drawn under the building's transform.
 */
package com.brinomex.aq2free;

class c_CBuildingFisher extends c_CBuilding{
    c_CFonAnim m_palm=null;
    c_Image m_floatImage=null;
    c_CEffect m_floatFx=null;
    c_CVillager m_fisherman=null;
    /**
     * Countdown to the next dip. m_frame is the image frame of the second float, where 1 means
     * dipped.
     */
    float m_timer=.0f;
    int m_frame=0;
    public final c_CBuildingFisher m_CBuildingFisher_new(){
        super.m_CBuilding_new();
        return this;
    }
    public final int p_Create(){
        this.p_SetPosition2(597,233);
        this.p_SetAnchor2(147,57);
        this.m_cost=5200;
        this.m_id=7;
        this.m_info=bb_gametext.g_GameText.p_Find("FISHER");
        this.m_image=bb_resmgr.g_ResMgr.p_GetImage("FISHERMAN_HOUSE");
        this.m_palm=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("PALM_4"),209,-1,0,6.0f,80.0f);
        this.m_floatImage=bb_resmgr.g_ResMgr.p_GetImage("FLOAT");
        this.m_floatFx=bb_resmgr.g_ResMgr.p_GetEffect("FX_FLOAT");
        this.m_fisherman=c_CVillager.m_Create("FISHERMAN",bb_resmgr.g_ResMgr.p_GetImage("FISHERMAN"),152,30,2.5f,1.0f,this);
        this.m_fisherman.m_dialog.p_SetPosition(this.m_x+170,this.m_y+30);
        this.m_fisherman.m_priority=10;
        return 0;
    }
    public final int p_OnLanguageChange(){
        this.m_info=bb_gametext.g_GameText.p_Find("FISHER");
        return 0;
    }
    public final int p_Build(){
        super.p_Build();
        c_CBuilding.m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/FishermanHouse_mask.mask"));
        c_CBuilding.m_StarsFx.p_SetPosition2(this.m_x,this.m_y);
        c_CBuilding.m_StarsFx.m_emmMaxParticle=250;
        c_CBuilding.m_SalutFx.p_SetPosition(this.m_x+140,this.m_y-10);
        c_CBuilding.m_SalutFx.p_SetScale(0.85f,0.85f);
        return 0;
    }
    public final int p_Update(float t){
        if(this.m_active!=0){
            super.p_Update(t);
            this.m_palm.p_Update(t);
            this.m_floatFx.p_Update(t);
            this.m_timer-=t;
            // With a random timer of 7.0, the float stays at frame 0 for 6.5 s and at frame 1 for
            // the last 0.5 s, adding one ripple particle. At the first update, with the timer at
            // 0, both branches fire and the float ends at frame 0.
            if(this.m_timer<0.5f && this.m_frame!=1){
                this.m_floatFx.p_AddParticle2(0);
                this.m_frame=1;
            }
            if(this.m_timer<=.0f){
                this.m_timer=bb_random.g_Rnd2(5.0f,10.0f);
                this.m_frame=0;
            }
            this.m_fisherman.p_Update(t);
        }
        return 0;
    }
    public final int p_OnDraw(){
        bb_graphics.g_DrawImage(this.m_image,0.0f,0.0f,0);
        this.m_palm.p_Draw();
        this.m_floatFx.p_Draw();
        // The first float is always drawn with frame 0; only the second one follows m_frame.
        bb_graphics.g_DrawImage(this.m_floatImage,263.0f,99.0f,0);
        bb_graphics.g_DrawImage(this.m_floatImage,240.0f,110.0f,this.m_frame);
        this.m_fisherman.p_Draw();
        return 0;
    }
}
