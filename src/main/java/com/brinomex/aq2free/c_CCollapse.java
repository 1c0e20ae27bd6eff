/*
 * Runs the collapse-mode game screen: it builds the board, bomb bonus, background, pause button
 * and shared HUD and timer once in p_Init. p_OnEnter loads assets, lays out the interface and
 * starts a level, and p_OnLeave releases them. Each frame, p_OnUpdate2 always advances the
 * animations, but board play, bonus, tutorial and play time only advance while no modal widget is
 * open. Layout runs in a fixed order: the HUD is placed first, because the board is centred in the
 * space to the right of the HUD's right edge.
 */
package com.brinomex.aq2free;

class c_CCollapse extends c_CScreen {
	c_CGameHUD m_hud = null;
	c_CCollapseBoard m_board = null;
	c_CBonusBomb m_bonus = null;
	c_CTimer m_timer = null;
	boolean m_initialized = false;
	c_CFonCollapse m_fon = null;
	c_CButton m_btnMenu = null;
	public final c_CCollapse m_CCollapse_new() {
		super.m_CScreen_new();
		return this;
	}
	/**
	 * Scales the board to 0.93 on wide screens other than iPhone X and to 0.9 otherwise. It then
	 * centres the board between the HUD's right edge (less 15) and the screen's right edge.
	 * Example: startX 200, stopX 1024 and scaled width 600 give x = 200 + (1024 - 600 - 200) / 2 =
	 * 312.
	 */
	public final int p_FitBoard() {
		if (bb_app2.g_Game.p_IsWide()) {
			if (bb_app2.g_Game.p_iPhoneX()) {
				m_board.p_SetScale2(0.9f);
			} else {
				m_board.p_SetScale2(0.93f);
			}
		} else {
			m_board.p_SetScale2(0.9f);
		}
		final int startX = m_hud.p_Right() - 15;
		final int stopX = bb_app2.g_SCREEN_WIDTH;
		final int bw = (int)((float)(m_board.p_GetWidth()) * m_board.m_scale.m_x);
		final int bh = (int)((float)(m_board.p_GetHeight()) * m_board.m_scale.m_y);
		m_board.p_SetX(startX + (stopX - bw - startX) / 2);
		m_board.p_SetY((bb_app2.g_SCREEN_HEIGHT - bh) / 2);
		// After vertical centring, the board is lifted 5 px on non-wide screens and 15 px on
		// iPhone X. Other wide screens keep the centred y.
		if (!(bb_app2.g_Game.p_IsWide())) {
			m_board.p_SetY(m_board.p_GetY() - 5.0f);
		} else if (bb_app2.g_Game.p_iPhoneX()) {
			m_board.p_SetY(m_board.p_GetY() - 15.0f);
		}
		return 0;
	}
	/**
	 * Resets the HUD, board and bonus, and clears the static text and coin lists, before loading
	 * the level, so nothing from a previous level stays on screen. The analytics event goes under
	 * "Replay" when c_GameInfo.m_ReplayMode is nonzero and under "Adventure" otherwise.
	 */
	public final int p_StartLevel() {
		m_hud.p_Reset();
		m_board.p_Reset();
		m_bonus.p_Reset();
		c_CAnimText.m_Clear();
		c_CBonusCoin.m_Clear();
		m_board.p_LoadLevel();
		p_FitBoard();
		bb_app2.g_Game.p_SetFade(1,400.0f);
		final c_CLevel level = bb_levelmanager.g_GetCurrLevel();
		final String msg = bb_gametext.g_GameText.p_Find("LEVEL") + " " + level.m_name;
		c_CAnimText.m_Create(bb_resmgr.g_ResMgr.p_GetFont("START_FONT"),msg,0,0);
		bb_tutorial.g_CreateTutorial(level.m_number);
		bb_audio2.g_SoundMgr.p_Play2("SOUND_START", 1.0f);
		if (c_GameInfo.m_ReplayMode == 0) {
			bb_flurry.g_LogEvent("Adventure", "Collapse Level", level.m_name);
		} else {
			bb_flurry.g_LogEvent("Replay", "Collapse Level", level.m_name);
		}
		return 0;
	}
	public final int p_Init() {
		// Stays false while the objects are built, so p_OnScreenSizeChanged does no layout until
		// every field below exists.
		m_initialized = false;
		m_fon = new c_CFonCollapse().m_CFonCollapse_new();
		m_board = new c_CCollapseBoard().m_CCollapseBoard_new();
		m_board.p_Init();
		m_bonus = new c_CBonusBomb().m_CBonusBomb_new();
		m_bonus.p_Init19(m_board,0.87f);
		m_hud = c_CGameHUD.m_GetInstance();
		m_timer = c_CTimer.m_GetInstance();
		m_btnMenu = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_PAUSED"),0,0,0,0);
		m_btnMenu.p_SetText2(bb_resmgr.g_ResMgr.p_GetFont("GUI_FONT"),bb_gametext.g_GameText.p_Find("BTN_PAUSED"),40.0f);
		m_btnMenu.p_SetAnchor(0.5f,0.5f);
		m_btnMenu.p_SetScale2(0.9f);
		m_initialized = true;
		return 0;
	}
	/**
	 * Device 0 puts the HUD at a fixed x of 30. Other devices put it 84 px right of the
	 * background, but never left of 30. In relaxed mode only the bonus is placed and the timer
	 * keeps its old position.
	 */
	public final int p_FitInterface() {
		if (bb_app2.g_Game.m_device == 0) {
			m_hud.p_SetPosition(30.0f, 0.0f);
		} else {
			m_hud.p_SetPosition(bb_math.g_Max2(m_fon.p_GetX() + 84.0f, 30.0f), 0.0f);
		}
		m_btnMenu.p_SetPosition(m_hud.p_GetX() + 135.0f,bb_app2.g_SCREEN_HEIGHT - 60);
		if (c_GameInfo.m_Relaxed != 0) {
			if (bb_app2.g_Game.m_device == 0) {
				m_bonus.p_SetPosition(m_hud.p_GetX() + 80.0f, 530.0f);
			} else {
				m_bonus.p_SetPosition(m_hud.p_GetX() + 80.0f, 500.0f);
			}
		} else if (((m_timer) != null)) {
			if (bb_app2.g_Game.m_device == 0) {
				m_timer.p_SetPosition(m_hud.p_GetX() + 80.0f,460.0f);
				m_bonus.p_SetPosition(m_hud.p_GetX() + 80.0f, 610.0f);
			} else {
				m_timer.p_SetPosition(m_hud.p_GetX() + 60.0f, 510.0f);
				m_bonus.p_SetPosition(m_hud.p_GetX() + 175.0f, 500.0f);
			}
		}
		return 0;
	}
	public final int p_OnEnter() {
		m_fon.p_Load2();
		m_board.p_Load2();
		// The layout has to run before p_StartLevel, because p_FitBoard reads the HUD's right
		// edge, which is set here.
		p_FitInterface();
		p_StartLevel();
		bb_audio2.g_MusicMgr.p_Play("Music/game2.ogg", 750, 1);
		return 0;
	}
	public final int p_OnLeave() {
		bb_tutorial.g_CloseTutorial();
		bb_app2.g_Game.p_ClearModal();
		c_CAnimText.m_Clear();
		c_CBonusCoin.m_Clear();
		m_fon.p_Unload2();
		m_board.p_Unload2();
		return 0;
	}
	/**
	 * With a modal open, back hides its last child, but only if that child is a c_CTable; any
	 * other child leaves back with no effect. With no modal open, back opens the options dialog,
	 * the same as the pause button.
	 */
	public final int p_OnBackPressed() {
		if (bb_app2.g_Game.p_HasModal()) {
			final c_CTable tb = bb_std_lang.as(c_CTable.class, bb_app2.g_Game.m_modal.m_children.p_Last());
			if (((tb) != null)) {
				tb.p_Hide();
			}
		} else {
			bb_app2.g_Game.p_PushModalWidget(new c_COptions().m_COptions_new(true));
		}
		return 0;
	}
	public final int p_OnScreenSizeChanged() {
		if (m_initialized) {
			m_fon.p_FitToScreen();
			p_FitInterface();
			p_FitBoard();
		}
		return 0;
	}
	/**
	 * Draws back to front, so coins and animated text appear above the board. The timer is drawn
	 * only when not in relaxed mode.
	 */
	public final int p_OnDraw() {
		m_fon.p_Draw();
		m_hud.p_Draw();
		m_board.p_Draw();
		m_btnMenu.p_Draw();
		if (c_GameInfo.m_Relaxed == 0) {
			m_timer.p_Draw();
		}
		m_bonus.p_Draw();
		c_CBonusCoin.m_Draw();
		c_CAnimText.m_Draw();
		return 0;
	}
	public final int p_OnUpdate2(float dt) {
		c_CAnimText.m_Update(dt);
		c_CBonusCoin.m_Update(dt);
		m_board.p_UpdateAnim(dt);
		m_fon.p_Update(dt);
		m_hud.p_Update(dt);
		if (c_GameInfo.m_Relaxed == 0) {
			m_timer.p_Update(dt);
		}
		// Gameplay, the tutorial, play-time counting and the pause button are frozen while a modal
		// is shown, but the animations above keep running.
		if (!(bb_app2.g_Game.p_HasModal())) {
			bb_tutorial.g_UpdateTutorial(dt);
			m_board.p_Update(dt);
			m_bonus.p_Update(dt);
			m_btnMenu.p_Update(dt);
			c_GameInfo.m_PlayTime += (float)dt;
			if (m_btnMenu.p_GetPressed()) {
				bb_app2.g_Game.p_PushModalWidget(new c_COptions().m_COptions_new(true));
			}
		}
		return 0;
	}
}
