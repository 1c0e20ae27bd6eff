/*
 * Runs the main menu screen: an animated background and a title are built at once but stay paused
 * behind a loading modal. OnLoadingComplete then loads the level map and sets up the HUD, the map
 * screen and the three mini-game screens. It also adds a version label, unpauses the visuals and
 * builds buttons for the purchase state. Each update routes button presses to a dialog, the intro,
 * the map or the paywall. A one-shot flag, m_stopFree, lets the paywall switch skip the teardown
 * in OnLeave, so the background and title survive.
 */
package com.brinomex.aq2free;

class c_CMenu extends c_CScreen {
    c_CFonMenu m_fon = null;
    c_CWidget m_title = null;
    boolean m_inited = false;
    c_CMenuButton m_btnUnlock = null;
    c_CMenuButton m_btnPlay = null;
    boolean m_stopFree = false;
    c_CLabel m_version = null;

    /**
     * The resource group is loaded only while the two child widgets are built and is unloaded
     * right after. The group is chosen by the game's language code.
     */
    public final c_CWidget p_CreateAQ2Title() {
        c_CWidget t_title = new c_CWidget().m_CWidget_new();
        if (bb_app2.g_Game.m_language.compareTo("ja") == 0) {
            bb_resmgr.g_ResMgr.p_LoadGroup("MENU_JP");
            t_title.p_AddChild(new c_CAqRays().m_CAqRays_new());
            t_title.p_AddChild(new c_CAqTitle_Jp().m_CAqTitle_Jp_new());
            bb_resmgr.g_ResMgr.p_UnloadGroup("MENU_JP", false);
        } else {
            bb_resmgr.g_ResMgr.p_LoadGroup("MENU");
            t_title.p_AddChild(new c_CAqRays().m_CAqRays_new());
            t_title.p_AddChild(new c_CAqTitle().m_CAqTitle_new());
            bb_resmgr.g_ResMgr.p_UnloadGroup("MENU", false);
        }
        return t_title;
    }

    /**
     * Both visuals start paused and are unpaused only in OnLoadingComplete, once the Loading
     * modal's work is done.
     */
    public final int p_Init() {
        this.m_fon = (new c_CFonMenu()).m_CFonMenu_new();
        this.m_fon.p_SetPaused(true);
        this.m_title = p_CreateAQ2Title();
        this.m_title.p_SetPosition((float) (bb_app2.g_SCREEN_WIDTH2), 0.0f);
        this.m_title.p_SetPaused(true);
        bb_app2.g_Game.p_PushModalWidget((new c_CLoading()).m_CLoading_new());
        return 0;
    }

    public final c_CMenu m_CMenu_new() {
        super.m_CScreen_new();
        // Acts as a singleton guard through the global g_Menu: a second construction reports an
        // error before Init runs.
        if (bb_menu.g_Menu != null) {
            bb_std_lang.error("Cannot create multiple instances of this type");
        }
        p_Init();
        return this;
    }

    /**
     * Frees existing buttons first, so it can be called again to rebuild the layout. Unpurchased:
     * Unlock at screen centre with the particle effect, Play 130 px lower; purchased: a single
     * Play 30 px below centre. The delays 0.5 and 0.7 make the buttons appear one after the other.
     */
    public final int p_RefreshButtons(boolean f_purchased) {
        if (this.m_btnPlay != null) {
            this.m_btnPlay.p_Free();
            this.m_btnPlay = null;
        }
        if (this.m_btnUnlock != null) {
            this.m_btnUnlock.p_Free();
            this.m_btnUnlock = null;
        }
        if (!f_purchased) {
            c_Image t_btnImg = bb_resmgr.g_ResMgr.p_GetImage("BTN_MENU_1");
            String t_btnText = bb_gametext.g_GameText.p_Find("BTN_UNLOCK");
            this.m_btnUnlock = new c_CMenuButton().m_CMenuButton_new(t_btnImg, t_btnText, (float) (bb_app2.g_SCREEN_WIDTH2), (float) (bb_app2.g_SCREEN_HEIGHT2), -9);
            this.m_btnUnlock.p_AttachTo(this);
            this.m_btnUnlock.p_Show2(0.5f);
            this.m_btnUnlock.p_AddChild(bb_particles.g_CopyEffect(bb_resmgr.g_ResMgr.p_GetEffect("FX_BTN_MENU")));
            this.m_btnUnlock.m_text.p_SetFontSize(45.0f);
            t_btnImg = bb_resmgr.g_ResMgr.p_GetImage("BTN_MENU_2");
            t_btnText = bb_gametext.g_GameText.p_Find("BTN_MENU_PLAY");
            this.m_btnPlay = new c_CMenuButton().m_CMenuButton_new(t_btnImg, t_btnText, (float) (bb_app2.g_SCREEN_WIDTH2), (float) (bb_app2.g_SCREEN_HEIGHT2 + 130), 0);
            this.m_btnPlay.m_text.p_SetFontSize(43.0f);
            this.m_btnPlay.p_AttachTo(this);
            this.m_btnPlay.p_Show2(0.7f);
        } else {
            c_Image t_btnImg2 = bb_resmgr.g_ResMgr.p_GetImage("BTN_MENU_1");
            String t_btnText2 = bb_gametext.g_GameText.p_Find("BTN_MENU_PLAY");
            this.m_btnPlay = new c_CMenuButton().m_CMenuButton_new(t_btnImg2, t_btnText2, (float) (bb_app2.g_SCREEN_WIDTH2), (float) (bb_app2.g_SCREEN_HEIGHT2 + 30), 0);
            this.m_btnPlay.p_AttachTo(this);
            this.m_btnPlay.p_Show2(0.5f);
            this.m_btnPlay.p_AddChild(bb_particles.g_CopyEffect(bb_resmgr.g_ResMgr.p_GetEffect("FX_BTN_MENU")));
            this.m_btnPlay.m_text.p_SetFontSize(44.0f);
        }
        return 0;
    }

    @Override
    public final int p_OnBackPressed() {
        if (bb_app2.g_Game.p_HasModal()) {
            // Back closes the topmost modal child only when it is a c_CTable; any other kind of
            // top child is left open.
            c_CTable t_top = bb_std_lang.as(c_CTable.class, bb_app2.g_Game.m_modal.m_children.p_Last());
            if (t_top != null) {
                t_top.p_Hide();
            }
        } else {
            // With no modal open, Back closes the game.
            bb_app2.g_Game.p_OnClose();
        }
        return 0;
    }

    @Override
    public final int p_OnEnter() {
        this.m_fon.p_Load2();
        // OnLeave may have freed the title, so it is rebuilt on re-entry. This rebuilt title is
        // not paused, unlike the one made in Init.
        if (this.m_title == null) {
            this.m_title = p_CreateAQ2Title();
            this.m_title.p_SetPosition((float) (bb_app2.g_SCREEN_WIDTH2), 0.0f);
        }
        bb_app2.g_Game.p_SetFade(1, 400.0f);
        // Fades the menu music in over 750 ms; MusicMgr does not restart a track that is already
        // current.
        bb_audio2.g_MusicMgr.p_Play("Music/" + "menu" + ".ogg", 750, 1);
        return 0;
    }

    @Override
    public final int p_OnLeave() {
        // Set only by the Unlock press below. Freeing is skipped once so the background and title
        // survive the paywall, and clearing the flag makes the next leave free them as normal.
        if (this.m_stopFree) {
            this.m_stopFree = false;
            return 0;
        }
        this.m_fon.p_Free();
        if (this.m_title != null) {
            this.m_title.p_Free();
            this.m_title = null;
        }
        return 0;
    }

    @Override
    public final int p_OnScreenSizeChanged() {
        if (this.m_fon != null) {
            this.m_fon.p_FitToScreen();
        }
        if (this.m_title != null) {
            this.m_title.p_SetX((float) (bb_app2.g_SCREEN_WIDTH2));
        }
        // A non-null Unlock button means the unpurchased layout. These offsets mirror
        // RefreshButtons and must be kept in step with it.
        if (this.m_btnUnlock != null) {
            this.m_btnUnlock.p_SetPosition((float) (bb_app2.g_SCREEN_WIDTH2), (float) (bb_app2.g_SCREEN_HEIGHT2));
            this.m_btnPlay.p_SetPosition((float) (bb_app2.g_SCREEN_WIDTH2), (float) (bb_app2.g_SCREEN_HEIGHT2 + 130));
        } else {
            this.m_btnPlay.p_SetPosition((float) (bb_app2.g_SCREEN_WIDTH2), (float) (bb_app2.g_SCREEN_HEIGHT2 + 30));
        }
        return 0;
    }

    @Override
    public final int p_OnUpdate2(float f_dt) {
        this.m_fon.p_Update(f_dt);
        this.m_title.p_Update(f_dt);
        if (!bb_app2.g_Game.p_HasModal()) {
            // Presses are ignored while a modal is open or a fade is running.
            if (bb_app2.g_Game.m_fade.m_active != 0) {
                return 0;
            }
            if (this.m_btnPlay.p_GetPressed()) {
                // A negative m_Relaxed sends the press to the relaxed dialog instead of starting
                // play. Otherwise the intro runs when m_NeedShow is set, and the map screen when
                // it is not.
                if (c_GameInfo.m_Relaxed < 0) {
                    bb_app2.g_Game.p_PushModalWidget((new c_CRelaxedDialog()).m_CRelaxedDialog_new());
                } else if (c_CIntro.m_NeedShow != 0) {
                    bb_app2.g_Game.p_SetScreen((new c_CIntro()).m_CIntro_new(), true);
                } else {
                    bb_app2.g_Game.p_SetScreen(bb_map2.g_MapScreen, true);
                }
                // Clears the press so the next frame does not fire it again.
                this.m_btnPlay.p_Reset();
            }
            if (this.m_btnUnlock != null && this.m_btnUnlock.p_GetPressed()) {
                bb_flurry.g_LogEvent3("Click Unlock Button");
                bb_app2.g_Game.p_SetScreen((new c_CPaywall()).m_CPaywall_new(false), true);
                // OnLeave reads this flag so that leaving for the paywall keeps the menu's visuals
                // loaded.
                this.m_stopFree = true;
                this.m_btnUnlock.p_Reset();
            }
        }
        return 0;
    }

    @Override
    public final int p_OnDraw() {
        this.m_fon.p_Draw();
        this.m_title.p_Draw();
        return 0;
    }

    @Override
    public final int p_OnLoadingComplete() {
        // Level data and the HUD are set up before the map and mini-game screens are initialised.
        c_LevelManager.m_Load("Levels/" + "LevelMap" + ".xml");
        c_CGameHUD.m_GetInstance().p_Init();
        // An empty sale date gets the current date plus one day; a date already set is left
        // unchanged.
        if (c_CSale.m_Date.p_IsEmpty()) {
            c_CSale.m_Date.p_Set5(bb_app.g_GetDate2());
            c_CSale.m_Date.p_AddTimeInDays(1);
        }
        bb_map2.g_MapScreen.p_Init();
        bb_match3.g_Match3.p_Init();
        bb_collapse.g_Collapse.p_Init();
        bb_puzzle.g_Puzzle.p_Init();
        // The version label sits 20 px from the left and 45 px above the bottom; on device type 2
        // it moves a further 10 px right.
        this.m_version = c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"), bb_app2.g_VERSION_NAME, 20, bb_app2.g_SCREEN_HEIGHT - 45, 0.0f, 0.0f, 0, null);
        this.m_version.p_SetFontSize(28.0f);
        this.m_version.p_SetOpacity(0.7f);
        this.m_version.p_AttachTo(this);
        if (bb_app2.g_Game.m_device == 2) {
            this.m_version.p_Move(10.0f, 0.0f);
        }
        this.m_fon.p_SetPaused(false);
        this.m_title.p_SetPaused(false);
        p_RefreshButtons(bb_purchase.g_isPurchased());
        // m_inited is set only after every step above has run.
        this.m_inited = true;
        return 0;
    }
}
