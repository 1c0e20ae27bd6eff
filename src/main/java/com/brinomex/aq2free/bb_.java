/*
 * Provides the two entry points that start the program. bbInit puts every static global of the
 * game modules back to its starting value, including nulls, zeros, empty arrays, new lists and
 * managers, tile geometry, and curve objects built from paired float arrays. bbMain then
 * constructs the c_AQ2 object. Some later assignments read values set earlier in bbInit, such as
 * the level count, the random seed and the board scale, so the order of its statements matters.
 */
package com.brinomex.aq2free;

class bb_ {
    /**
     * Constructs c_AQ2 and discards the reference; the constant 0 is the only result.
     */
    public static int bbMain() {
        new c_AQ2().m_AQ2_new();
        return 0;
    }
    public static int bbInit() {
        // The reflection arrays and class slots are reset first, and g__init is computed from
        // g___init only after that.
        bb_reflection.g__classes = new c_ClassInfo[0];
        bb_reflection.g__boolClass = null;
        bb_reflection.g__intClass = null;
        bb_reflection.g__floatClass = null;
        bb_reflection.g__stringClass = null;
        bb_reflection.g__functions = new c_FunctionInfo[0];
        bb_reflection.g__getClass = null;
        bb_reflection.g__init = bb_reflection.g___init();
        bb_app.g__app = null;
        bb_app.g__delegate = null;
        // Unlike the other app globals, the game reference is taken from BBGame.Game() instead of
        // being left null.
        bb_app.g__game = BBGame.Game();
        bb_app2.g_Game = null;
        bb_graphics.g_device = null;
        bb_graphics.g_context = new c_GraphicsContext().m_GraphicsContext_new();
        c_Image.m_DefaultFlags = 0;
        bb_audio.g_device = null;
        bb_input.g_device = null;
        bb_app.g__devWidth = 0;
        bb_app.g__devHeight = 0;
        bb_app.g__devWinWidth = 0;
        bb_app.g__devWinHeight = 0;
        bb_app.g__displayModes = new c_DisplayMode[0];
        bb_app.g__desktopMode = null;
        bb_graphics.g_renderDevice = null;
        bb_app2.g_SCREEN_HEIGHT = 0;
        bb_app2.g_SCREEN_WIDTH = 0;
        bb_app2.g_SCREEN_WIDTH2 = 0;
        bb_app2.g_SCREEN_HEIGHT2 = 0;
        bb_audio2.g_MusicMgr = new c_CMusicMgr().m_CMusicMgr_new();
        bb_audio2.g_SoundMgr = new c_CSoundMgr().m_CSoundMgr_new();
        // The seed is fixed at 1234 here, before the g_Rnd2 calls further down, so the glow timers
        // set later come from the generator in this seeded state and depend on the order of those
        // calls.
        bb_random.g_Seed = 1234;
        bb_app.g__updateRate = 0;
        // Sixteen slots are allocated, and each slot starts out null.
        bb_buildings.g_BuildArr = new c_CBuilding[16];
        c_CBuilding.m_list = new c_List2().m_List_new();
        bb_reflection.g__classesMap = null;
        c_Stack8.m_NIL = null;
        c_Stack7.m_NIL = null;
        c_Stack9.m_NIL = null;
        c_GameData.m_Player = null;
        c_GameInfo.m_ActiveLevel = 1;
        c_GameInfo.m_Coins = 0;
        c_GameInfo.m_TrophyData = "";
        c_GameInfo.m_Relaxed = 0;
        c_GameInfo.m_ShowTips = 0;
        c_GameInfo.m_AutoSaveInCloud = 0;
        c_CIntro.m_NeedShow = 0;
        c_TipReplay.m_NeedShow = 0;
        c_LevelManager.m_MAX_LEVEL = 150;
        // The stars array is sized from m_MAX_LEVEL, which has to be assigned just before this;
        // with 150 levels the valid indices are 0 to 149.
        c_LevelManager.m_Stars = new int[c_LevelManager.m_MAX_LEVEL];
        c_TipGameplay_Match3.m_NeedShow = 0;
        c_TipTile_Match3.m_NeedShow = 0;
        c_TipTile2_Match3.m_NeedShow = 0;
        c_TipBox_Match3.m_NeedShow = 0;
        c_TipIce_Match3.m_NeedShow = 0;
        c_TipBonus_Match3.m_NeedShow = 0;
        c_TipBomb_Match3.m_NeedShow = 0;
        c_TipLightning_Match3.m_NeedShow = 0;
        c_TipDynamite_Match3.m_NeedShow = 0;
        c_TipHammer_Match3.m_NeedShow = 0;
        c_TipGameplay_Coll.m_NeedShow = 0;
        c_TipIce_Coll.m_NeedShow = 0;
        c_TipTile_Coll.m_NeedShow = 0;
        c_TipTile2_Coll.m_NeedShow = 0;
        c_TipBoard_Coll.m_NeedShow = 0;
        c_TipDynamite_Coll.m_NeedShow = 0;
        c_TipRoket_Coll.m_NeedShow = 0;
        c_TipLightning_Coll.m_NeedShow = 0;
        c_TipGameplay_Puzzle.m_NeedShow = 0;
        c_TipBin_Puzzle.m_NeedShow = 0;
        c_TipBinButton_Puzzle.m_NeedShow = 0;
        c_TipBoard_Puzzle.m_NeedShow = 0;
        c_TipTile_Puzzle.m_NeedShow = 0;
        c_TipLock_Puzzle.m_NeedShow = 0;
        c_TipBlueTile_Puzzle.m_NeedShow = 0;
        c_TipBonus_Puzzle.m_NeedShowMagic = 0;
        c_TipBonus_Puzzle.m_NeedShowRoket = 0;
        c_TipBonus_Puzzle.m_NeedShowLightning = 0;
        c_TipPapirus_Puzzle.m_NeedShow = 0;
        c_TipTimer.m_NeedShow = 0;
        c_TipStars.m_NeedShow = 0;
        // Most tip flags start at 0, but the shop tutorial, final scene and trophy scene flags
        // start at 1.
        c_CShopTutorial.m_NeedShow = 1;
        c_CFinalScene.m_NeedShow = 1;
        c_CTrophyScene.m_NeedShow = 1;
        c_Loot.m_Gold = 0;
        c_Loot.m_Pouch = 0;
        c_Loot.m_Crystal = 0;
        c_Loot.m_Coin = 0;
        c_Loot.m_Pearl = 0;
        // The scroll position starts at -1 instead of 0, which sets it apart from every valid
        // position at or above 0.
        c_CSelectLevel.m_ScrollPos = -1.0f;
        c_GameInfo.m_PreferredLanguage = "";
        c_CSale.m_Date = new c_CDate().m_CDate_new2();
        c_GameInfo.m_GameIsRated = 0;
        bb_purchase.g_FullGame = false;
		
        c_GameInfo.m_PlayTime = 0;
        bb_app2.g_DIALOG_FONT_SIZE = 0.0f;
        bb_app2.g_BUTTON_FONT_SIZE = 0.0f;
        bb_app2.g_CAPTION_FONT_SIZE = 0;
        bb_gametext.g_GameText = new c_CGameText().m_CGameText_new();
        // The resource manager instance is cleared just before m_GetInstance is asked for
        // g_ResMgr, so keep these two lines in this order.
        c_CResManager.m_Instance = null;
        bb_resmgr.g_ResMgr = c_CResManager.m_GetInstance();
        bb_app2.g_VERSION_NAME = "";
        bb_googleplaywidget.g_GooglePlayWidget = null;
        bb_menu.g_Menu = null;
        bb_xml.g_xmlsb = new c_StringBuilder().m_StringBuilder_new();
        bb_cloudsave.g_ShowCloudSaveResult = false;
        bb_map2.g_MapScreen = new c_CMapScreen().m_CMapScreen_new();
        c_GameInfo.m_ReplayMode = 0;
        c_GameInfo.m_CurrLevel = 0;
        c_LevelManager.m_LevelList = new c_List6().m_List_new();
        bb_match3.g_Match3 = new c_CMatch3().m_CMatch3_new();
        bb_stars.g_Stars = new c_CStarsBar().m_CStarsBar_new();
        bb_coin.g_Coins = new c_CCoinLabel().m_CCoinLabel_new();
        bb_gametask.g_GameTask = new c_CGameTask().m_CGameTask_new();
        c_Glow_Match3.m_TimerIce = 0.0f;
        c_Glow_Match3.m_TimerTile = 0.0f;
        c_Glow_Match3.m_TileGlow = 0;
        c_Glow_Match3.m_IceGlow = 0;
        c_Glow_Match3.m_list = new c_List9().m_List_new();
        c_CBonus.m_list = new c_List10().m_List_new();
        c_CAnimText.m_list = new c_List11().m_List_new();
        c_CBonusCoin.m_list = new c_List12().m_List_new();
        c_CBonusCoin.m_fx = null;
        c_TutorialMgr.m_t = null;
        c_CTutorial.m_Instance = null;
        c_TutorialMgr.m_timer = 0.0f;
        bb_collapse.g_Collapse = new c_CCollapse().m_CCollapse_new();
        bb_puzzle.g_Puzzle = new c_CPuzzle().m_CPuzzle_new();
        // The two collapse-mode timers draw from the seeded generator, one between 800 and 1700
        // and the other between 1300 and 2300.
        c_Glow_Coll.m_TimerIce = bb_random.g_Rnd2(800.0f, 1700.0f);
        c_Glow_Coll.m_TimerTile = bb_random.g_Rnd2(1300.0f, 2300.0f);
        c_Glow_Coll.m_TileGlow = 0;
        c_Glow_Coll.m_IceGlow = 0;
        c_Glow_Coll.m_list = new c_List15().m_List_new();
        c_CTile.m_Counter = 0;
        c_CTile.m_OpenCounter = 0;
        c_CTile.m_BoardCounter = 0;
        c_CPiece.m_Counter = 0;
        c_CPiece.m_BonusCounter = 0;
        // The puzzle glow timer is the third seeded draw, taken between 16 and 24.
        c_Glow_Puzzle.m_Timer = bb_random.g_Rnd2(16.0f, 24.0f);
        c_Glow_Puzzle.m_Glow = 0;
        c_Glow_Puzzle.m_list = new c_List16().m_List_new();
        c_CTile.m_list = new c_List17().m_List_new();
        c_CPiece.m_list = new c_PieceList().m_PieceList_new();
        // Every board size below is derived from this scale, so it must be set first; for example,
        // tile width is 86 × 0.87 = 74.82 and tile height is 98 × 0.87 = 85.26.
        c_CPuzzleBoard.m_SCALE = 0.87f;
        c_CPuzzleBoard.m_TileWidth = (float)(86) * c_CPuzzleBoard.m_SCALE;
        c_CPuzzleBoard.m_TileHeight = (float)(98) * c_CPuzzleBoard.m_SCALE;
        c_CPuzzleBoard.m_PieceBarLimitX = 810;
        c_CPuzzleBoard.m_PieceBarLimitY = 725;
        // The cast to int truncates the scaled size, so 85 × 0.87 = 73.95 becomes 73.
        c_CPuzzleBoard.m_PieceSize = (int)((float)(85) * c_CPuzzleBoard.m_SCALE);
        bb_fx.g_Shake = new c_CShake().m_CShake_new();
        c_CGameHUD.m_Instance = null;
        c_ScoreFX.m_font = null;
        c_ScoreFX.m_list = new c_List19().m_List_new();
        // The first array holds four points from 0 to 1 and the second holds four matching values,
        // 0, 5, -5, 0; the third argument is empty and the last is 1.
        c_CGemCol.m_tr_shiver = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,
            0.25f,0.75f,1.0f}, new float[]{0.0f,5.0f,-5.0f,0.0f},
                bb_std_lang.emptyFloatArray,
            1.0f);
        c_CGemCol.m_AnimFrame = 0.0f;
        c_CGemCol.m_SelectTime = 0.0f;
        c_CGemCol.m_SelectAlpha = 0.0f;
        c_CTimer.m_Instance = null;
        // The scaled size is truncated to int, so 100 × 0.87 gives 87.
        c_CPuzzleBoard.m_PieceCollSize = (int)((float)(100) * c_CPuzzleBoard.m_SCALE);
        c_CLock.m_s = new c_CSplineVar().m_CSplineVar_new(new float[]{
            0.0f,
            0.3f,
            0.7f,
            1.0f}, new float[]{
            0.0f,
            7.0f,
            -5.0f,
            0.0f},
                bb_std_lang.emptyFloatArray,
            1.0f);
        // The scaled distance is truncated to int, so 120 × 0.87 = 104.4 gives 104.
        c_CPuzzleBoard.m_BoardDistance = (int)((float)(120) * c_CPuzzleBoard.m_SCALE);
        c_CLevelPoint.m_starsImage = null;
        c_CLevelPoint.m_pointImage = null;
        c_CLevelPoint.m_font = null;
        c_CSale.m_Instance = null;
        c_CSale.m_Time = 0;
        c_CEmitter.m_Images = new c_StringMap5().m_StringMap_new();
        bb_googleplaywidget.g_NeedRefreshAchievements = false;
        bb_purchase.g_GamePrice = "";
        bb_purchase.g_SalePrice = "";
        c_CBuilding.m_tr_Alpha = null;
        c_CBuilding.m_tr_Scale = null;
        c_CBuilding.m_StarsFx = null;
        c_CBuilding.m_SalutFx = null;
        c_CVillager.m_UpLayer = null;
        bb_villagers.g_SpeechMgr = new c_CSpeechManager().m_CSpeechManager_new();
        c_CShopItem.m_ClosedImage = null;
        c_CShopItem.m_shiver = new c_CSplineVar().m_CSplineVar_new(new float[]{
            0.0f,
            0.25f,
            0.75f,
            1.0f}, new float[]{
            0.0f,
            5.0f,
            -5.0f,
            0.0f},
                bb_std_lang.emptyFloatArray,
            1.0f);
        c_CShopItem.m_Dialog = null;
        c_CShopItem.m_Fx = null;
        c_Glow_Match3.m_image = null;
        c_CGem.m_AnimFrame = 0.0f;
        c_Glow_Coll.m_image = null;
        c_Glow_Puzzle.m_image = null;
        c_CStar.m_tr_x = new c_CSplineVar().m_CSplineVar_new(new float[]{
            0.0f,
            1.0f}, new float[]{
            -200.0f,
            0.0f},
                bb_std_lang.emptyFloatArray,
            1.0f);
        // Three points at 0, 0.5 and 1 are paired with values 30, 70 and 0, so the middle value is
        // the largest of the three.
        c_CStar.m_tr_y = new c_CSplineVar().m_CSplineVar_new(
                new float[]{0.0f,0.5f,1.0f}, new float[]{30.0f,70.0f,
            0.0f},
                bb_std_lang.emptyFloatArray,
            1.0f);
        c_CStar.m_tr_alpha = new c_CSplineVar().m_CSplineVar_new(
                new float[]{0.0f,1.0f}, new float[]{0.0f,
            1.0f},
                bb_std_lang.emptyFloatArray,
            1.0f);
        c_CStar.m_tr_shine = new c_CSplineVar().m_CSplineVar_new(
                new float[]{0.0f,0.5f,1.0f}, new float[]{0.0f,
            0.35f,0.0f},
                bb_std_lang.emptyFloatArray,
            1.0f);
        // The values 110, -35 and 0 cross below zero before ending at 0.
        c_CShopItem.m_tr = new c_CSplineVar().m_CSplineVar_new(
                new float[]{0.0f,0.55f,1.0f}, new float[]{110.0f,
            -35.0f,0.0f},
                bb_std_lang.emptyFloatArray,
            1.0f);
        c_CTrophySlot.m_s = new c_CSplineVar().m_CSplineVar_new(new float[]{
            0.0f,
            0.3f,
            0.7f,
            1.0f}, new float[]{
            0.0f,
            3.0f,
            -3.0f,
            0.0f},
                bb_std_lang.emptyFloatArray,
            1.0f);
        bb_reflection.g__unknownClass = new c_UnknownClass().m_UnknownClass_new();
        c_CLeaf.m_list = new c_List31().m_List_new();
        return 0;
    }
}
