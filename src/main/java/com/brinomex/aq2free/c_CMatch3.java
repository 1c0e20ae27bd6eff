package com.brinomex.aq2free;

//Class CMatch3																						##
//the main match 3 screen game.
class c_CMatch3 extends c_CScreen{
	c_CGameHUD m_hud=null;
	c_CMatch3Field m_board=null;
	c_CBonusHammer m_bonus=null;
	c_CTimer m_timer=null;
	//special. if all objects created, then this mark must be true, for screen resize events.
	boolean m_initialized=false;
	//widgets. 
	c_CFonMatch3 m_fon=null;
	//button menu.
	c_CButton m_btnMenu=null;
	//---------------------------------------------------------------------------------------------------
	public final c_CMatch3 m_CMatch3_new(){
		super.m_CScreen_new();
		return this;
	}
	//---------------------------------------------------------------------------------------------------
	//fit and align board to center of screen.
	public final int p_FitBoard(){
		//if wide screen.
		if(bb_app2.g_Game.p_IsWide()){
			if(bb_app2.g_Game.p_iPhoneX()){
				m_board.p_SetScale2(0.9f);
			}else{
				m_board.p_SetScale2(0.93f);
			}
		}else{
			m_board.p_SetScale2(0.9f);
		}
		//-- x aligned.
		//calculate size of grid with scale.
		int t_width=(int)((float)m_board.p_GetWidth()*m_board.m_scale.m_x);
		// Scaled sizes are truncated to int. The board is centred between the hud's right edge
		// (overlapped by 15 px) and the screen's right edge. Example: SCREEN_WIDTH 1136, scaled
		// width 700, hud right 315 gives free 1136-700-300 = 136 and x = 300+68 = 368.
		int t_height=(int)((float)m_board.p_GetHeight()*m_board.m_scale.m_y);
		//invert it.
		t_width=(bb_app2.g_SCREEN_WIDTH-t_width)-m_hud.p_Right()+15;
		//set position of board to the middle between hud-right_side and screen_width.
		m_board.p_SetX(m_hud.p_Right()-15+t_width/2);
		//-- y aligned.
		//offset to calculate center.
		m_board.p_SetY((bb_app2.g_SCREEN_HEIGHT-t_height)/2);
		// The vertical centre uses integer division, then is nudged up 5 px on non-wide screens or
		// 15 px on wide iPhone X.
		if(!bb_app2.g_Game.p_IsWide()){
			m_board.p_SetY(m_board.p_GetY()-5.0f);
		}else{
			if(bb_app2.g_Game.p_iPhoneX()){
				m_board.p_SetY(m_board.p_GetY()-15.0f);
			}
		}
		return 0;
	}
	/**
	 * Resets hud, board and bonus before loading, and fits the board after LoadLevel so it
	 * measures the board as loaded. p_FitInterface must already have placed the hud, because
	 * p_FitBoard reads m_hud.p_Right().
	 */
	public final int p_StartLevel(){
		//reset hud.
		m_hud.p_Reset();
		m_board.p_Reset();
		m_bonus.p_Reset();
		//clear all effects.
		c_CAnimText.m_Clear();
		c_CBonusCoin.m_Clear();
		//load new level.
		m_board.p_LoadLevel();
		//make fade.
		bb_app2.g_Game.p_SetFade(1,400.0f);
		//fix position of board.
		p_FitBoard();
		//get current level and show title.
		c_CLevel t_level=bb_levelmanager.g_GetCurrLevel();
		//display level.
		String t_s=bb_gametext.g_GameText.p_Find("LEVEL")+" "+t_level.m_name;
		//show name.
		c_CAnimText.m_Create(bb_resmgr.g_ResMgr.p_GetFont("START_FONT"),t_s,0,0);
		//show tutorial for level.
		bb_tutorial.g_CreateTutorial(t_level.m_number);
		//play sound of start level.
		bb_audio2.g_SoundMgr.p_Play2("SOUND_START",1.0f);
		//log data from game scene.
		if(c_GameInfo.m_ReplayMode==0){
			// Replays are logged under a separate event name from adventure play.
			bb_flurry.g_LogEvent("Adventure","Match3 Level",t_level.m_name);
		}else{
			bb_flurry.g_LogEvent("Replay","Match3 Level",t_level.m_name);
		}
		return 0;
	}
	/**
	 * m_initialized stays false while parts are created, so a resize event in between skips
	 * fitting on half-built objects.
	 */
	public final int p_Init(){
		//not initialized.
		m_initialized=false;
		//create parts of screen fon.
		m_fon=new c_CFonMatch3().m_CFonMatch3_new();
		//create board object.
		m_board=new c_CMatch3Field().m_CMatch3Field_new();
		m_board.p_Init();
		//creating bonus hammer.
		m_bonus=new c_CBonusHammer().m_CBonusHammer_new();
		m_bonus.p_Init18(m_board,0.87f);
		//create timer and bonus.
		m_timer=c_CTimer.m_GetInstance();
		//get instance of game hud.
		m_hud=c_CGameHUD.m_GetInstance();
		//added pause button 
		m_btnMenu=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_PAUSED"),0,0,0,0);
		m_btnMenu.p_SetText2(bb_resmgr.g_ResMgr.p_GetFont("GUI_FONT"),bb_gametext.g_GameText.p_Find("BTN_PAUSED"),40.0f);
		m_btnMenu.p_SetAnchor(0.5f,0.5f);
		m_btnMenu.p_SetScale2(0.9f);
		//-- initialized.
		m_initialized=true;
		return 0;
	}
	//-----------------------------------------------------------------------------------------------------------
	//fit all gui elements to current screen on resize.
	public final int p_FitInterface(){
		//desktop align.
		if(bb_app2.g_Game.m_device==0){
			//left align.
			m_hud.p_SetPosition(30.0f,0.0f);
		}else{
			// On non-desktop devices, the hud follows the background's left edge plus 84 px but
			// never sits left of x = 30.
			m_hud.p_SetPosition(bb_math.g_Max2(m_fon.p_GetX()+84.0f,30.0f),0.0f);
		}
		//menu button under hud.
		m_btnMenu.p_SetPosition(m_hud.p_GetX()+135.0f,(float)(bb_app2.g_SCREEN_HEIGHT-60));
		//move bonus under hud.
		if(c_GameInfo.m_Relaxed!=0){
			if(bb_app2.g_Game.m_device==0){
				m_bonus.p_SetPosition(m_hud.p_GetX()+80.0f,530.0f);
			}else{
				m_bonus.p_SetPosition(m_hud.p_GetX()+80.0f,500.0f);
			}
		}else{
			// In timed mode the timer takes the slot under the hud and the bonus moves below it
			// (desktop) or beside it (other devices).
			if(m_timer!=null){
				if(bb_app2.g_Game.m_device==0){
					m_timer.p_SetPosition(m_hud.p_GetX()+80.0f,460.0f);
					m_bonus.p_SetPosition(m_hud.p_GetX()+80.0f,610.0f);
				}else{
					m_timer.p_SetPosition(m_hud.p_GetX()+60.0f,510.0f);
					m_bonus.p_SetPosition(m_hud.p_GetX()+175.0f,500.0f);
				}
			}
		}
		return 0;
	}
	public final int p_OnEnter(){
		//--images.
		m_fon.p_Load2();
		// Images are loaded here and unloaded in p_OnLeave. p_FitInterface runs before
		// p_StartLevel because p_FitBoard depends on the hud position.
		m_board.p_Load2();
		//fit all to current screen size. 
		p_FitInterface();
		//--------------------------------------------------------------------------------------------------
		p_StartLevel();
		//--sound.
		//swap music.
		bb_audio2.g_MusicMgr.p_Play("Music/game1.ogg",750,1);
		return 0;
	}
	public final int p_OnLeave(){
		//close tutorial if exists.
		bb_tutorial.g_CloseTutorial();
		bb_app2.g_Game.p_ClearModal();
		//clear and destroy animated text elements.
		c_CAnimText.m_Clear();
		c_CBonusCoin.m_Clear();
		//--images.
		m_fon.p_Unload2();
		m_board.p_Unload2();
		return 0;
	}
	//on back button pressed.
	public final int p_OnBackPressed(){
		//if has modal? then hide topside modal table.
		if(bb_app2.g_Game.p_HasModal()){
			// As on the map, only a topmost CTable is hidden. Otherwise back opens the pause
			// options.
			c_CTable t_table=bb_std_lang.as(c_CTable.class,bb_app2.g_Game.m_modal.m_children.p_Last());
			if(t_table!=null){
				t_table.p_Hide();
			}
		}else{
			//pause.
			bb_app2.g_Game.p_PushModalWidget(new c_COptions().m_COptions_new(true));
		}
		return 0;
	}
	//on screen size changed.
	public final int p_OnScreenSizeChanged(){
		//be sure that all objects was initialized. 
		if(m_initialized){
			//fon?
			m_fon.p_FitToScreen();
			//fit interface.
			p_FitInterface();
			//center board.
			p_FitBoard();
		}
		return 0;
	}
	//Draw of level stuff.
	public final int p_OnDraw(){
		m_fon.p_Draw();
		//draw hud.
		m_hud.p_Draw();
		m_board.p_Draw();
		//draw menu button.
		m_btnMenu.p_Draw();
		//draw bonus and timer.
		//if not a relaxed mode.
		if(c_GameInfo.m_Relaxed==0){
			// The timer is drawn and updated only in timed mode (Relaxed == 0).
			m_timer.p_Draw();
		}
		m_bonus.p_Draw();
		//*effects.
		c_CBonusCoin.m_Draw();
		c_CAnimText.m_Draw();
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		c_CAnimText.m_Update(t_delta);
		//*effects.
		c_CBonusCoin.m_Update(t_delta);
		//always update it, to prevent issues with tutorial. close tutorial - board is block.
		m_board.p_UpdateAnim(t_delta);
		//---------------------------------------------------------------------------------------------------
		//Background particles>
		m_fon.p_Update(t_delta);
		m_hud.p_Update(t_delta);
		//if not a relaxed mode.
		if(c_GameInfo.m_Relaxed==0){
			m_timer.p_Update(t_delta);
		}
		//---------------------------------------------------------------------------------------------------
		//if not has modal.
		if(!bb_app2.g_Game.p_HasModal()){
			//update tutorial.
			bb_tutorial.g_UpdateTutorial(t_delta);
			//scene game. update.
			m_board.p_Update(t_delta);
			//update bonus panel.
			m_bonus.p_Update(t_delta);
			// Board, bonus and menu button freeze under a modal, so PlayTime counts only time
			// without a modal open.
			m_btnMenu.p_Update(t_delta);
			//total playtime.
			c_GameInfo.m_PlayTime+=t_delta;
			//get button response.
			//pause.
			if(m_btnMenu.p_GetPressed()){
				bb_app2.g_Game.p_PushModalWidget(new c_COptions().m_COptions_new(true));
			}
		}
		return 0;
	}
}
