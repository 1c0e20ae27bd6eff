/*
 * Runs the purchasable map buildings: each one waits for a delay, plays an appear animation with
 * stars and fireworks, and then triggers a story event. m_Init must run after m_list is filled,
 * because it calls p_Create on every listed building. It also builds the shared spline curves and
 * effects. Each frame, m_UpdateAll steps every building and both shared effects, and m_DrawAll
 * draws them in the same list order. p_StartBuilding begins the sequence, p_Update moves it
 * through states 1 to 3, and it ends in p_OnBuildComplete. Subclasses override p_Create, p_Build
 * and p_OnDraw to supply their layout, star mask and extra decorations.
 */
package com.brinomex.aq2free;

class c_CBuilding extends Object{
    /**
     * Set to 1 by p_StartBuilding. While it is 0 the building is neither updated nor drawn, and
     * only then can it be purchased.
     */
    int m_active = 0;
    int m_playing = 0;
    int m_cost = 0;
    String m_info = "";
    /**
     * Seconds spent in the current m_playing state; it is reset to 0 on every state change.
     */
    float m_time = .0f;
    float m_buildDelay = .0f;
    /**
     * Opacity of the normal draw pass while appearing. m_alpha is the opacity of the blended flash
     * pass, and m_size is the uniform scale.
     */
    float m_alphaBase = .0f;
    float m_size = .0f;
    float m_alpha = .0f;
    int m_id = 0;
    int m_x = 0;
    /**
     * Scale pivot (m_hx, m_hy), measured from the building origin (m_x, m_y).
     */
    int m_hx = 0;
    int m_y = 0;
    int m_hy = 0;
    c_Image m_image=null;
    /**
     * Shared by every building. Each p_Build clears and repositions them, so a later build takes
     * them over from an earlier one.
     */
    static c_CEmitter m_StarsFx;
    static c_CEffect m_SalutFx;
    static c_List2 m_list;
    static c_CSplineVar m_tr_Alpha;
    static c_CSplineVar m_tr_Scale;
    public static int m_Init(){
        // Flash opacity curve: values 0, 0.75 and 0 at keys 0, 0.5 and 1.
        c_CBuilding.m_tr_Alpha=(new c_CSplineVar()).m_CSplineVar_new(new float[]{0.0f,0.5f,1.0f},new float[]{0.0f,0.75f,0.0f},bb_std_lang.emptyFloatArray,0.8f);
        // Scale curve: starts at 0.7, overshoots to 1.08, then settles at 1.0.
        c_CBuilding.m_tr_Scale=(new c_CSplineVar()).m_CSplineVar_new(new float[]{0.0f,0.55f,1.0f},new float[]{0.7f,1.08f,1.0f},bb_std_lang.emptyFloatArray,0.8f);
        c_CBuilding.m_StarsFx=bb_resmgr.g_ResMgr.p_GetEmitter("FX_BUILDING_STARS",0);
        c_CBuilding.m_SalutFx=bb_resmgr.g_ResMgr.p_GetEffect("FX_BUILDING_SALUT");
        c_Enumerator17 l_enumerator=c_CBuilding.m_list.p_ObjectEnumerator();
        while(l_enumerator.p_HasNext()){
            c_CBuilding l_building=l_enumerator.p_NextObject();
            l_building.p_Create();
        }
        return 0;
    }
    /**
     * Stops every build sequence in place while leaving m_active unchanged. Interrupted buildings
     * then draw unscaled through the state-0 path in p_Draw and never reach p_OnBuildComplete.
     */
    public static int m_StopAnim(){
        c_CBuilding.m_SalutFx.p_Clear();
        c_CBuilding.m_StarsFx.p_Clear();
        c_Enumerator17 l_enumerator=c_CBuilding.m_list.p_ObjectEnumerator();
        while(l_enumerator.p_HasNext()){
            c_CBuilding l_building=l_enumerator.p_NextObject();
            l_building.m_playing=0;
        }
        return 0;
    }
    /**
     * Only checks the price; it does not deduct coins. For example, cost 3000 with 2999 coins
     * returns 0.
     */
    public final int p_CanBePurchased(){
        return this.m_active==0 && this.m_cost<=c_GameInfo.m_Coins ? 1 : 0;
    }
    /**
     * Called once when the build delay runs out. Resetting m_alphaBase to 0 makes the normal pass
     * fade in from transparent, and clearing both effects drops leftovers from a previous build.
     */
    public int p_Build(){
        this.m_alphaBase=0.0f;
        c_CBuilding.m_SalutFx.p_Clear();
        c_CBuilding.m_StarsFx.p_Clear();
        bb_audio2.g_SoundMgr.p_Play2("SOUND_BUILD",1.0f);
        c_CBuilding.m_StarsFx.p_Play3();
        return 0;
    }
    /**
     * Maps m_id to a speech event or a modal scene. Event numbers do not always equal the id; for
     * example, id 6 raises event 11 and id 8 raises event 7.
     */
    public final int p_OnBuildComplete(){
        if(this.m_id==1){
            bb_app2.g_Game.p_PushModalWidget((c_CShopTutorial2)((new c_CShopTutorial2()).m_CShopTutorial2_new()));
        }else{
            if(this.m_id==2){
                bb_villagers.g_SpeechMgr.p_AddEvent(2);
            }else{
                if(this.m_id==3){
                    bb_villagers.g_SpeechMgr.p_AddEvent(3);
                    bb_app2.g_Game.p_PushModalWidget((c_CScene3)((new c_CScene3()).m_CScene3_new()));
                }else{
                    if(this.m_id==4){
                        // Event 4 is raised only while the building in slot 5 is still inactive;
                        // id 11 applies the same check to slot 15.
                        if(bb_buildings.g_BuildArr[5].m_active==0){
                            bb_villagers.g_SpeechMgr.p_AddEvent(4);
                        }
                    }else{
                        if(this.m_id==5){
                            bb_villagers.g_SpeechMgr.p_AddEvent(5);
                        }else{
                            if(this.m_id==6){
                                bb_villagers.g_SpeechMgr.p_AddEvent(11);
                            }else{
                                if(this.m_id==7){
                                    bb_app2.g_Game.p_PushModalWidget((c_CScene4)((new c_CScene4()).m_CScene4_new()));
                                }else{
                                    if(this.m_id==8){
                                        bb_villagers.g_SpeechMgr.p_AddEvent(7);
                                    }else{
                                        if(this.m_id==9){
                                            bb_villagers.g_SpeechMgr.p_AddEvent(8);
                                        }else{
                                            if(this.m_id==10){
                                                bb_villagers.g_SpeechMgr.p_AddEvent(9);
                                            }else{
                                                if(this.m_id==11){
                                                    if(bb_buildings.g_BuildArr[15].m_active==0){
                                                        bb_villagers.g_SpeechMgr.p_AddEvent(13);
                                                    }
                                                }else{
                                                    if(this.m_id==12){
                                                        bb_villagers.g_SpeechMgr.p_AddEvent(6);
                                                    }else{
                                                        if(this.m_id==13){
                                                            bb_app2.g_Game.p_PushModalWidget((c_CScene5)((new c_CScene5()).m_CScene5_new()));
                                                        }else{
                                                            if(this.m_id==14){
                                                                bb_villagers.g_SpeechMgr.p_AddEvent(10);
                                                            }else{
                                                                if(this.m_id==15){
                                                                    bb_villagers.g_SpeechMgr.p_AddEvent(12);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after the per-id branch, so the last building can push two modals. For example, id
        // 13 pushes scene 5 and then scene 6 or the final scene.
        if(bb_buildings.g_IsAllBuidingsActive()!=0){
            if(bb_levelmanager.g_GameComplete()!=0){
                bb_app2.g_Game.p_PushModalWidget((c_CFinalScene)((new c_CFinalScene()).m_CFinalScene_new()));
            }else{
                bb_app2.g_Game.p_PushModalWidget((c_CScene6)((new c_CScene6()).m_CScene6_new()));
            }
        }
        return 0;
    }
    public int p_OnLanguageChange(){
        return 0;
    }
    // m_playing: 1 = waiting for the build delay, 2 = appearing, 3 = fireworks
    public int p_Update(float t){
        if(this.m_active==0){
            return 0;
        }
        if(this.m_playing!=0){
            if(this.m_playing==1){
                this.m_time+=t;
                // With a delay of 0.5, once the frame times add up to 0.5 s the state switches to
                // 2 and p_Build runs. Any time beyond the threshold is discarded because m_time
                // restarts at 0.
                if(this.m_time>=this.m_buildDelay){
                    this.m_playing=2;
                    this.m_time=0.0f;
                    this.p_Build();
                }
            }else{
                if(this.m_playing==2){
                    this.m_time+=t;
                    // The curves are sampled only during the first 0.8 s; after that, m_size and
                    // m_alpha keep their last sampled values.
                    if(this.m_time<0.8f){
                        this.m_size=c_CBuilding.m_tr_Scale.p_GetPoint(this.m_time);
                        this.m_alpha=c_CBuilding.m_tr_Alpha.p_GetPoint(this.m_time);
                        // The max keeps m_alphaBase from ever decreasing. At t=0.3 it is 0.6, and
                        // it reaches 1 at t=0.5.
                        this.m_alphaBase=bb_math.g_Max2(this.m_alphaBase,bb_math.g_Min2(this.m_time*2.0f,1.0f));
                    }
                    if(this.m_time>1.6f){
                        c_CBuilding.m_SalutFx.p_Play3();
                        this.m_playing=3;
                        this.m_time=0.0f;
                    }
                }else{
                    if(this.m_playing==3){
                        this.m_time+=t;
                        // m_playing is cleared before p_OnBuildComplete, so the completion runs
                        // once. The whole sequence takes the delay plus about 4.1 s.
                        if(this.m_time>2.5f){
                            this.m_playing=0;
                            this.p_OnBuildComplete();
                            if(bb_map2.g_MapScreen.m_shop!=null){
                                bb_map2.g_MapScreen.m_shop.p_Show();
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    public static int m_UpdateAll(float t){
        c_Enumerator17 l_enumerator=c_CBuilding.m_list.p_ObjectEnumerator();
        while(l_enumerator.p_HasNext()){
            c_CBuilding l_building=l_enumerator.p_NextObject();
            l_building.p_Update(t);
        }
        c_CBuilding.m_StarsFx.p_Update(t);
        // While an emitter's m_playing is true, its m_emmTimer counts down as a launch delay. When
        // the timer goes negative, the emitter bursts its particles at once with a sound. After
        // that, only its particles are updated.
        for(int l_i=0;l_i<c_CBuilding.m_SalutFx.m_count;l_i=l_i+1){
            c_CEmitter l_emitter=c_CBuilding.m_SalutFx.m_emitter[l_i];
            if(l_emitter.m_playing){
                l_emitter.m_emmTimer-=t;
                if(l_emitter.m_emmTimer<0.0f){
                    l_emitter.m_playing=false;
                    l_emitter.p_CreateParticles(0.0f);
                    bb_audio2.g_SoundMgr.p_Play2("SOUND_FIREWORK_MAP",1.0f);
                }
            }else{
                l_emitter.p_Update(t);
            }
        }
        return 0;
    }
    public int p_OnDraw(){
        bb_graphics.g_DrawImage(this.m_image,0.0f,0.0f,0);
        return 0;
    }
    /**
     * A waiting building (state 1) is invisible. In states 2 and 3 the image is drawn twice: a
     * normal pass at m_alphaBase, then a blend-mode-1 flash at m_alpha.
     */
    public final int p_Draw(){
        if(this.m_active==0){
            return 0;
        }
        if(this.m_playing==1){
            return 0;
        }
        if(this.m_playing>1){
            bb_graphics.g_PushMatrix();
            // Translating to the anchor, scaling, and translating back makes the scale pivot on
            // (m_hx, m_hy) instead of the image corner.
            bb_graphics.g_Translate((float)(this.m_x+this.m_hx),(float)(this.m_y+this.m_hy));
            bb_graphics.g_Scale(this.m_size,this.m_size);
            bb_graphics.g_Translate((float)(-this.m_hx),(float)(-this.m_hy));
            bb_graphics.g_SetAlpha(this.m_alphaBase);
            this.p_OnDraw();
            bb_graphics.g_SetAlpha(this.m_alpha);
            bb_graphics.g_SetBlend(1);
            this.p_OnDraw();
            bb_graphics.g_SetBlend(0);
            // Restores alpha and blend so that later draws are unaffected.
            bb_graphics.g_SetAlpha(1.0f);
            bb_graphics.g_PopMatrix();
        }else{
            bb_graphics.g_PushMatrix();
            bb_graphics.g_Translate((float)(this.m_x),(float)(this.m_y));
            this.p_OnDraw();
            bb_graphics.g_PopMatrix();
        }
        return 0;
    }
    /**
     * Effects are drawn after all buildings, with stars last, so both appear on top.
     */
    public static int m_DrawAll(){
        c_Enumerator17 l_enumerator=c_CBuilding.m_list.p_ObjectEnumerator();
        while(l_enumerator.p_HasNext()){
            c_CBuilding l_building=l_enumerator.p_NextObject();
            l_building.p_Draw();
        }
        c_CBuilding.m_SalutFx.p_Draw();
        c_CBuilding.m_StarsFx.p_Draw();
        return 0;
    }
    public int p_Create(){
        return 0;
    }
    /**
     * Does not check p_CanBePurchased and does not spend coins. It also raises g_SpeechMgr.m_t to
     * at least 15.
     */
    public int p_StartBuilding(float delay){
        this.m_buildDelay=delay;
        this.m_active=1;
        this.m_playing=1;
        this.m_time=0.0f;
        if(bb_villagers.g_SpeechMgr.m_t<15.0f){
            bb_villagers.g_SpeechMgr.m_t=15.0f;
        }
        return 0;
    }
    /**
     * Adds a fixed offset: for example, the altar's (809, 160) becomes (912, 175).
     */
    public final int p_SetPosition2(int x,int y){
        this.m_x=x+103;
        this.m_y=y+15;
        return 0;
    }
    public final int p_SetAnchor2(int x,int y){
        this.m_hx=x;
        this.m_hy=y;
        return 0;
    }
    public final c_CBuilding m_CBuilding_new(){
        return this;
    }
}
