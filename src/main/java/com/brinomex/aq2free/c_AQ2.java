/*
 * Game application that hooks startup, saving and shutdown onto the base lifecycle. On create it
 * seeds randomness, loads saved data, text and resources, sets up play services, the Flurry agent
 * and purchases, then shows the menu. Suspend and close save, and resume re-queries purchases
 * while the unlock is not owned.
 */
package com.brinomex.aq2free;

class c_AQ2 extends c_CGameApp
{
    public final c_AQ2 m_AQ2_new()
    {
        super.m_CGameApp_new();
        return this;
    }
    public final int p_OnCreate()
    {
        super.p_OnCreate();
        // Seeding from the millisecond clock gives a different random sequence on each launch.
        bb_random.g_Seed = bb_app.g_Millisecs();
        bb_app.g_SetUpdateRate(60);
        bb_buildings.g_InitBuildings();
        // Extraction runs only when m_Load reports success.
        boolean b = c_GameData.m_Load();
        if (b) {
            c_GameData.m_Extract();
        }
        // The language is chosen before text.xml is loaded from m_localPath.
        this.p_SetLanguage(c_GameInfo.m_PreferredLanguage);
        bb_gametext.g_GameText.p_Load(this.m_localPath + "text.xml");
        bb_resmgr.g_ResMgr.p_LoadScript("res.xml");
        bb_app2.g_VERSION_NAME = "1.2.0";
        bb_googleplaywidget.g_GooglePlayWidget = new c_CGooglePlayWidget().m_CGooglePlayWidget_new();
        c_PlayServiceListener tservicelistner = new c_PlayServiceListener().m_PlayServiceListener_new();
        c_CloudSaveListener tcloudsavelistner = new c_CloudSaveListener().m_CloudSaveListener_new();
        GooglePlayService.getInstance().init(tservicelistner,tcloudsavelistner);
        bb_flurry.g_CreateFlurryAgent("YOUR_FLURRY_API_KEY");
        // The two product ids are registered with the purchase wrapper only while the game is not
        // yet purchased.
        if (!bb_purchase.g_isPurchased()) {
            c_PurchaseNotifications tpurchaseNotifications = new c_PurchaseNotifications().m_PurchaseNotifications_new();
            String[] skus = new String[2];
            skus[0] = "com.bestfriendgames.aq2.unlock";
            skus[1] = "com.bestfriendgames.aq2.unlock_sale";
            IAPWrapper.sharedInstance().setup(tpurchaseNotifications,skus);
        }
        bb_menu.g_Menu = new c_CMenu().m_CMenu_new();
        this.p_SetScreen(bb_menu.g_Menu, false);
        return 0;
    }
    public final int p_OnUpdate()
    {
        super.p_OnUpdate();
        return 0;
    }
    public final int p_OnRender()
    {
        super.p_OnRender();
        return 0;
    }
    public final int p_SaveGame()
    {
        // Runs m_Write before m_Save, and neither of them when no game data is loaded.
        if (c_GameData.m_IsLoaded()) {
            c_GameData.m_Write();
            c_GameData.m_Save();
        }
        return 0;
    }
    public final int p_OnSuspend()
    {
        super.p_OnSuspend();
        this.p_SaveGame();
        return 0;
    }
    public final int p_OnResume()
    {
        super.p_OnResume();
        if (!bb_purchase.g_isPurchased()) {
            IAPWrapper.sharedInstance().queryPurchases();
        }
        return 0;
    }
    public final int p_OnClose()
    {
        // The book animation is stopped only when the map screen is current and its book exists,
        // and this happens before saving.
        if (this.m_screen == bb_map2.g_MapScreen && bb_map2.g_MapScreen.m_book != null) {
            bb_map2.g_MapScreen.m_book.p_StopAnim();
        }
        this.p_SaveGame();
        // The purchase wrapper is released and the activity finished before the base close handler
        // runs.
        IAPWrapper.removeInstance();
        BBAndroidGame.AndroidGame().GetActivity().finish();
        super.p_OnClose();
        return 0;
    }
}
