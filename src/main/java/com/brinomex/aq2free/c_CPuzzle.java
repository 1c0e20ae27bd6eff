/*
 * Runs the screen for one puzzle level. On entry it loads the background and board resources, lays
 * out the HUD and the pause button, then resets and loads the current level with a title text, a
 * tutorial and a start sound. Each update advances the animations, but the tutorial, the board,
 * the play timer and the menu button advance only while no modal widget is open. Pressing the
 * button or back opens an options modal. p_Init must run before the screen is entered, because it
 * creates every field the other methods use.
 */
package com.brinomex.aq2free;

class c_CPuzzle extends c_CScreen{
	c_CGameHUD m_hud=null;
	c_CPuzzleBoard m_board=null;
	boolean m_initialized=false;
	c_CFonPuzzle m_fon=null;
	c_CButton m_btnMenu=null;
	public final c_CPuzzle m_CPuzzle_new(){
		super.m_CScreen_new();
		return this;
	}
	/**
	 * Centers the board horizontally between the HUD's right edge (less 15) and the screen's right
	 * edge, and vertically in the area above the piece bar minus 50. With HUD right 315 and width
	 * 1024, rx=300 and cx=300+724/2=662. With a bar limit of 750, cy=350.
	 */
	public final int p_FitBoard(){
		// The board updates its own sizing before it is positioned.
		this.m_board.p_OnScreenSizeChanged();
		int t_rx=this.m_hud.p_Right()-15;
		int t_cx=t_rx+(bb_app2.g_SCREEN_WIDTH-t_rx)/2;
		int t_cy=(c_CPuzzleBoard.m_PieceBarLimitY-50)/2;
		this.m_board.p_SetCenterPosition(t_cx,t_cy);
		return 0;
	}
	/**
	 * Resets the HUD and board and empties the shared anim-text and bonus-coin lists before
	 * loading, so nothing from a previous level survives. The board is positioned only after the
	 * level is loaded.
	 */
	public final int p_StartLevel(){
		this.m_hud.p_Reset();
		this.m_board.p_Reset();
		c_CAnimText.m_Clear();
		c_CBonusCoin.m_Clear();
		this.m_board.p_LoadLevel();
		this.p_FitBoard();
		bb_app2.g_Game.p_SetFade(1,400.0f);
		c_CLevel t_level=bb_levelmanager.g_GetCurrLevel();
		String t_title=bb_gametext.g_GameText.p_Find("LEVEL")+" "+t_level.m_name;
		c_CAnimText.m_Create(bb_resmgr.g_ResMgr.p_GetFont("START_FONT"),t_title,0,0);
		bb_tutorial.g_CreateTutorial(t_level.m_number);
		bb_audio2.g_SoundMgr.p_Play2("SOUND_START",1.0f);
		// A replay mode of 0 logs the event under the adventure category, and any other value logs
		// it as a replay.
		if(c_GameInfo.m_ReplayMode==0){
			bb_flurry.g_LogEvent("Adventure","Puzzle Level",t_level.m_name);
		}else{
			bb_flurry.g_LogEvent("Replay","Puzzle Level",t_level.m_name);
		}
		return 0;
	}
	public final int p_Init(){
		// Stays false until every field below is built, so a resize during construction does not
		// reach null members.
		this.m_initialized=false;
		this.m_fon=(new c_CFonPuzzle()).m_CFonPuzzle_new();
		this.m_board=(new c_CPuzzleBoard()).m_CPuzzleBoard_new();
		this.m_board.p_Init();
		this.m_hud=c_CGameHUD.m_GetInstance();
		this.m_btnMenu=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_PAUSED"),0,0,0,0);
		this.m_btnMenu.p_SetText2(bb_resmgr.g_ResMgr.p_GetFont("GUI_FONT"),bb_gametext.g_GameText.p_Find("BTN_PAUSED"),40.0f);
		this.m_btnMenu.p_SetAnchor(0.5f,0.5f);
		this.m_btnMenu.p_SetScale2(0.9f);
		this.m_initialized=true;
		return 0;
	}
	public final int p_FitInterface(){
		// Device 0 uses a fixed HUD x of 30. Other devices follow the background's x plus 84, but
		// never go below 20.
		if(bb_app2.g_Game.m_device==0){
			this.m_hud.p_SetPosition(30.0f,0.0f);
		}else{
			this.m_hud.p_SetPosition(bb_math.g_Max2(this.m_fon.p_GetX()+84.0f,20.0f),0.0f);
		}
		// The button sits 135 right of the HUD and 60 above the screen bottom, so it must be
		// placed after the HUD.
		this.m_btnMenu.p_SetPosition(this.m_hud.p_GetX()+135.0f,(float)(bb_app2.g_SCREEN_HEIGHT-60));
		return 0;
	}
	@Override
	public final int p_OnEnter(){
		this.m_fon.p_Load2();
		this.m_board.p_Load2();
		this.p_FitInterface();
		this.p_StartLevel();
		bb_audio2.g_MusicMgr.p_Play("Music/game3.ogg",750,1);
		return 0;
	}
	@Override
	public final int p_OnLeave(){
		bb_app2.g_Game.p_ClearModal();
		c_CAnimText.m_Clear();
		c_CBonusCoin.m_Clear();
		this.m_board.p_Reset();
		this.m_board.p_Unload2();
		this.m_fon.p_Unload2();
		bb_tutorial.g_CloseTutorial();
		return 0;
	}
	@Override
	public final int p_OnBackPressed(){
		if(bb_app2.g_Game.p_HasModal()){
			c_CTable t_currTable=bb_std_lang.as(c_CTable.class,bb_app2.g_Game.m_modal.m_children.p_Last());
			if(t_currTable!=null){
				t_currTable.p_Hide();
			}
		}else{
			bb_app2.g_Game.p_PushModalWidget((new c_COptions().m_COptions_new(true)));
		}
		return 0;
	}
	@Override
	public final int p_OnScreenSizeChanged(){
		if(this.m_initialized){
			this.m_fon.p_FitToScreen();
			this.p_FitInterface();
			this.p_FitBoard();
		}
		return 0;
	}
	@Override
	public final int p_Draw(){
		super.p_Draw();
		this.m_fon.p_Draw();
		this.m_hud.p_Draw();
		this.m_board.p_Draw();
		this.m_btnMenu.p_Draw();
		c_CBonusCoin.m_Draw();
		c_CAnimText.m_Draw();
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		c_CAnimText.m_Update(t_dt);
		c_CBonusCoin.m_Update(t_dt);
		this.m_board.p_UpdateAnim(t_dt);
		this.m_fon.p_Update(t_dt);
		this.m_hud.p_Update(t_dt);
		if(!bb_app2.g_Game.p_HasModal()){
			bb_tutorial.g_UpdateTutorial(t_dt);
			this.m_board.p_Update(t_dt);
			this.m_btnMenu.p_Update(t_dt);
			c_GameInfo.m_PlayTime+=t_dt;
			if(this.m_btnMenu.p_GetPressed()){
				bb_app2.g_Game.p_PushModalWidget((new c_COptions().m_COptions_new(true)));
			}
		}
		return 0;
	}
}
