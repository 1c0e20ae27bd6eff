/*
 * Builds and animates the menu background scene. p_Load2 loads images and animated objects from
 * the FON_MENU and COMMON resource groups and lays them out for one of two layouts, chosen by
 * g_Game.m_device being zero or not. It then scales the widget to the screen height and centres it
 * horizontally. Each frame p_OnUpdate2 advances every object and p_OnDraw paints them back to
 * front. p_FitToScreen redoes layout and scaling only while loaded. p_Free unloads the group and
 * nulls the objects, so update and draw need a fresh p_Load2 first.
 */
package com.brinomex.aq2free;

class c_CFonMenu extends c_CWidget {
    /**
     * Guards p_Load2 so a second call returns at once; p_Free clears it.
     */
    boolean m_loaded = false;
    c_Image m_fon = null;
    c_Image m_liana = null;
    c_Image m_temple = null;
    c_Image m_palms = null;
    c_Image m_palmLeaf = null;
    c_Image m_waterBack = null;
    c_CCloud m_cloud = null;
    c_CWater m_water = null;
    c_CEmitter m_waveFx = null;
    /**
     * Entries 0 to 7 use LEAF images and are shifted together by the dy offset in p_Load2; entries
     * 8 and 9 use PALM_LEAF images and are placed by absolute positions per layout.
     */
    c_CFonAnim[] m_leaf = new c_CFonAnim[10];
    c_CButterfly[] m_b = new c_CButterfly[4];
    c_TMenuButterfly m_btf = null;
    /**
     * These starting values are the device-0 layout; p_Load2 and p_FitToScreen overwrite them with
     * the other layout when m_device is nonzero.
     */
    int m_waterBackX = 107;
    int m_waterBackY = 528;
    int m_templeX = 837;
    int m_templeY = 229;
    int m_palmLeafX = 30;
    int m_palmLeafY = 0;
    int m_palmsX = -31;
    int m_palmsY = 25;

    @Override
    public final int p_OnUpdate2(float t) {
        this.m_cloud.p_Update(t);
        this.m_water.p_Update(t);
        this.m_waveFx.p_Update(t);
        for (int i = 0; i <= 9; i = i + 1) {
            this.m_leaf[i].p_Update(t);
        }
        c_Vec2 localPos = p_GetLocalPos();
        for (int i2 = 0; i2 <= 3; i2 = i2 + 1) {
            this.m_b[i2].p_Update3(t, (int)localPos.m_x, (int)localPos.m_y);
        }
        this.m_btf.p_Update(t);
        return 0;
    }

    public final int p_Load2() {
        int i;
        if (this.m_loaded) {
            return 0;
        }
        // COMMON is made current before the wave emitter is fetched; the FON_MENU group is loaded
        // afterwards for the remaining images.
        bb_resmgr.g_ResMgr.p_SetCurrentGroup("COMMON");
        this.m_waveFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_MENU_WAVE", 0);
        this.m_waveFx.p_SetPosition2(314, 718);
        bb_resmgr.g_ResMgr.p_LoadGroup("FON_MENU");
        this.m_fon = bb_resmgr.g_ResMgr.p_GetImage("FON");
        this.m_liana = bb_resmgr.g_ResMgr.p_GetImage("LIANA");
        this.m_temple = bb_resmgr.g_ResMgr.p_GetImage("TEMPLE");
        this.m_palms = bb_resmgr.g_ResMgr.p_GetImage("PALMS");
        this.m_palmLeaf = bb_resmgr.g_ResMgr.p_GetImage("PALM_LEAF");
        this.m_waterBack = bb_resmgr.g_ResMgr.p_GetImage("WATER_BACK");
        this.m_cloud = c_CCloud.m_Create(bb_resmgr.g_ResMgr.p_GetImage("CLOUD"), 0, 35, 18.0f);
        this.m_water = c_CWater.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WATER_TEX"), 120, 558, 8.0f, 0.2f);
        this.m_water.p_SetWidth(810);
        // Horizontal shift for leaves 0 to 7: -75 on device 0, +63 otherwise, so leaf 0 sits at x
        // 325 or 463.
        int dy = -75;
        if (bb_app2.g_Game.m_device != 0) {
            dy = 63;
        }
        this.m_leaf[0] = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_1"), 400 + dy, -15, 42, 2.5f, 40.0f);
        this.m_leaf[1] = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_2"), dy + 390, -10, 28, 2.7f, 40.0f);
        this.m_leaf[2] = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_3"), dy + 347, -19, 0, 3.0f, 40.0f);
        this.m_leaf[3] = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_4"), dy + 290, -10, -16, 2.5f, 45.0f);
        this.m_leaf[4] = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_5"), dy + 265, -40, -45, 1.7f, 30.0f);
        this.m_leaf[5] = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_6"), dy + 322, -15, 0, 2.5f, 40.0f);
        this.m_leaf[6] = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_7"), dy + 152, -25, -20, 2.5f, 30.0f);
        this.m_leaf[7] = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_8"), dy + 95, -30, -30, 2.5f, 33.0f);
        this.m_leaf[8] = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("PALM_LEAF_1"), 692, 444, 12, 4.0f, 70.0f);
        this.m_leaf[9] = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("PALM_LEAF_2"), 723, 431, 5, 5.0f, 75.0f);
        this.m_b[0] = c_CButterfly.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BUTTERFLY_1"), true, 1.0f);
        this.m_b[1] = c_CButterfly.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BUTTERFLY_2"), true, 1.0f);
        this.m_b[2] = c_CButterfly.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BUTTERFLY_1"), true, 1.0f);
        this.m_b[3] = c_CButterfly.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BUTTERFLY_2"), true, 1.0f);
        this.m_btf = new c_TMenuButterfly().m_TMenuButterfly_new(159, 579);
        this.m_btf.m_image = bb_resmgr.g_ResMgr.p_GetImage("BUTTERFLY");
        // The nonzero-device branch repeats the values p_FitToScreen sets for that layout; keep
        // both places in step.
        if (bb_app2.g_Game.m_device != 0) {
            this.m_waveFx.p_SetPosition2(475, 608);
            this.m_water.p_SetPosition2(317, 480);
            this.m_leaf[8].p_SetPosition2(886, 385);
            this.m_leaf[9].p_SetPosition2(920, 370);
            this.m_btf.p_SetPosition2(323, 468);
            this.m_cloud.m_y = 13;
            this.m_waterBackX = 302;
            this.m_waterBackY = 458;
            this.m_templeX = 1067;
            this.m_templeY = 169;
            this.m_palmLeafX = 167;
            this.m_palmLeafY = 0;
            this.m_palmsX = 135;
            this.m_palmsY = -36;
        }
        // Handle at the right edge, so the x passed in p_OnDraw marks where the liana ends on the
        // right.
        this.m_liana.p_SetHandle((float)(this.m_liana.p_Width() - 1), 0.0f);
        bb_functions.g_SetImageHandle(this.m_leaf[0].m_image, 22, 0);
        bb_functions.g_SetImageHandle(this.m_leaf[1].m_image, 42, 0);
        bb_functions.g_SetImageHandle(this.m_leaf[2].m_image, 46, 0);
        bb_functions.g_SetImageHandle(this.m_leaf[3].m_image, 70, 0);
        bb_functions.g_SetImageHandle(this.m_leaf[4].m_image, 43, 0);
        bb_functions.g_SetImageHandle(this.m_leaf[5].m_image, 53, 0);
        bb_functions.g_SetImageHandle(this.m_leaf[6].m_image, 45, 0);
        bb_functions.g_SetImageHandle(this.m_leaf[7].m_image, 50, 12);
        bb_functions.g_SetImageHandle(this.m_leaf[8].m_image, 20, 8);
        bb_functions.g_SetImageHandle(this.m_leaf[9].m_image, 25, 7);
        // Design size of the scene: 1024x768 on device 0, 1404x648 otherwise.
        int SCR_W = 1024;
        int SCR_H = 768;
        if (bb_app2.g_Game.m_device != 0) {
            SCR_W = 1404;
            SCR_H = 648;
        }
        p_SetSize(SCR_W, SCR_H);
        // Scale fits the design height to the screen height; x centres the scaled width. Example:
        // device 0 on a 1280x720 screen gives scale 720/768 = 0.9375, scaled width 960, and x =
        // -(960 - 1280)/2 = 160.
        p_SetScale2(((float)bb_app2.g_SCREEN_HEIGHT) / p_GetHeight());
        p_SetX(-((p_GetWidth() * p_GetScaleX()) - ((float)bb_app2.g_SCREEN_WIDTH)) / 2.0f);
        // One update step with t = 0.016 so every object has been updated once before it is first
        // drawn.
        p_OnUpdate2(0.016f);
        // Converts the visible screen area into design coordinates. With the example above: skyX =
        // -160/0.9375 ≈ -170.7, skyW ≈ 1365.3 - 170.7 ≈ 1194.7, skyH = 768 * 0.8 = 614.4, and the
        // butterfly scale is 1/0.9375.
        float skyDelta = 1.0f / p_GetScaleX();
        float skyX = (-p_GetX()) / p_GetScaleX();
        float skyW = (((float)bb_app2.g_SCREEN_WIDTH) / p_GetScaleX()) + skyX;
        float skyH = p_GetHeight() * 0.8f;
        for (i = 0; i <= 3; i = i + 1) {
            this.m_b[i].m_rect.p_Set9(skyX, skyW, 0.0f, skyH);
            this.m_b[i].m_scale = skyDelta;
        }
        this.m_loaded = true;
        return 0;
    }

    /**
     * The constructor loads the scene straight away, so a new instance is ready to update and
     * draw.
     */
    public final c_CFonMenu m_CFonMenu_new() {
        super.m_CWidget_new();
        p_Load2();
        return this;
    }

    @Override
    public final int p_Free() {
        this.m_loaded = false;
        // Unloads the FON_MENU group; m_loaded is cleared first so a later p_Load2 will reload
        // everything.
        bb_resmgr.g_ResMgr.p_UnloadGroup("FON_MENU", true);
        this.m_fon = null;
        this.m_liana = null;
        this.m_temple = null;
        this.m_palms = null;
        this.m_palmLeaf = null;
        this.m_waterBack = null;
        // Cloud, water, leaves and butterflies have p_Free called on them before being nulled; the
        // emitter and m_btf are only nulled.
        this.m_cloud.p_Free();
        this.m_cloud = null;
        this.m_water.p_Free();
        this.m_water = null;
        this.m_waveFx = null;
        this.m_btf = null;
        for (int i = 0; i <= 9; i = i + 1) {
            this.m_leaf[i].p_Free();
            this.m_leaf[i] = null;
        }
        for (int i2 = 0; i2 <= 3; i2 = i2 + 1) {
            this.m_b[i2].p_Free();
            this.m_b[i2] = null;
        }
        return 0;
    }

    /**
     * Reapplies the layout and scaling after a change to the screen or device; it does nothing if
     * the scene is not loaded.
     */
    public final int p_FitToScreen() {
        int i;
        if (this.m_loaded) {
            if (bb_app2.g_Game.m_device != 0) {
                this.m_waveFx.p_SetPosition2(475, 608);
                this.m_water.p_SetPosition2(317, 480);
                this.m_leaf[8].p_SetPosition2(886, 385);
                this.m_leaf[9].p_SetPosition2(920, 370);
                this.m_btf.p_SetPosition2(323, 468);
                this.m_cloud.m_y = 13;
                this.m_waterBackX = 302;
                this.m_waterBackY = 458;
                this.m_templeX = 1067;
                this.m_templeY = 169;
                this.m_palmLeafX = 167;
                this.m_palmLeafY = 0;
                this.m_palmsX = 135;
                this.m_palmsY = -36;
            } else {
                this.m_waveFx.p_SetPosition2(314, 718);
                this.m_water.p_SetPosition2(120, 558);
                this.m_water.p_SetWidth(810);
                this.m_leaf[8].p_SetPosition2(692, 444);
                this.m_leaf[9].p_SetPosition2(723, 431);
                this.m_btf.p_SetPosition2(159, 579);
                this.m_cloud.m_y = 35;
                this.m_waterBackX = 107;
                this.m_waterBackY = 528;
                this.m_templeX = 837;
                this.m_templeY = 229;
                this.m_palmLeafX = 30;
                this.m_palmLeafY = 0;
                this.m_palmsX = -31;
                this.m_palmsY = 25;
            }
            // Same size, scale, centring and butterfly-area calculation as in p_Load2, but without
            // the extra update step.
            int SCR_W = 1024;
            int SCR_H = 768;
            if (bb_app2.g_Game.m_device != 0) {
                SCR_W = 1404;
                SCR_H = 648;
            }
            p_SetSize(SCR_W, SCR_H);
            p_SetScale2(((float)bb_app2.g_SCREEN_HEIGHT) / p_GetHeight());
            p_SetX(-((p_GetWidth() * p_GetScaleX()) - ((float)bb_app2.g_SCREEN_WIDTH)) / 2.0f);
            float skyDelta = 1.0f / p_GetScaleX();
            float skyX = (-p_GetX()) / p_GetScaleX();
            float skyW = (((float)bb_app2.g_SCREEN_WIDTH) / p_GetScaleX()) + skyX;
            float skyH = p_GetHeight() * 0.8f;
            for (i = 0; i <= 3; i = i + 1) {
                this.m_b[i].m_rect.p_Set9(skyX, skyW, 0.0f, skyH);
                this.m_b[i].m_scale = skyDelta;
            }
        }
        return 0;
    }

    @Override
    public final int p_OnDraw() {
        // Order is back to front: the water layers first, then the background image over them,
        // then the temple, palms, leaves and butterflies on top.
        bb_graphics.g_DrawImage2(this.m_waterBack, (float)this.m_waterBackX, (float)this.m_waterBackY, 0.0f, 2.0f, 2.0f, 0);
        this.m_water.p_Draw();
        if (bb_app2.g_Game.m_device == 0) {
            bb_graphics.g_DrawImage(this.m_fon, 0.0f, 0.0f, 0);
        } else {
            // On nonzero devices the background image is drawn at 1.37101 times its size; on
            // device 0 it is drawn unscaled.
            bb_graphics.g_DrawImage2(this.m_fon, 0.0f, 0.0f, 0.0f, 1.37101f, 1.37101f, 0);
        }
        this.m_cloud.p_Draw();
        this.m_waveFx.p_Draw();
        bb_graphics.g_DrawImage(this.m_temple, (float)this.m_templeX, (float)this.m_templeY, 0);
        // Leaf 5 is drawn before the palm layers so they cover it; the other leaves come after the
        // palms.
        this.m_leaf[5].p_Draw();
        bb_graphics.g_DrawImage(this.m_palmLeaf, (float)this.m_palmLeafX, (float)this.m_palmLeafY, 0);
        bb_graphics.g_DrawImage(this.m_palms, (float)this.m_palmsX, (float)this.m_palmsY, 0);
        this.m_leaf[7].p_Draw();
        this.m_leaf[6].p_Draw();
        this.m_leaf[0].p_Draw();
        this.m_leaf[1].p_Draw();
        this.m_leaf[2].p_Draw();
        this.m_leaf[4].p_Draw();
        this.m_leaf[3].p_Draw();
        this.m_leaf[8].p_Draw();
        this.m_leaf[9].p_Draw();
        this.m_btf.p_Draw();
        for (int i = 0; i <= 3; i = i + 1) {
            this.m_b[i].p_Draw();
        }
        // The liana is drawn only when m_device is 2. Its x is SCREEN_WIDTH minus the widget's x,
        // and that point is where the right-edge handle from p_Load2 places the image's right end.
        if (bb_app2.g_Game.m_device == 2) {
            bb_graphics.g_DrawImage(this.m_liana, ((float)bb_app2.g_SCREEN_WIDTH) - p_GetX(), 0.0f, 0);
        }
        return 0;
    }
}
