/*
 * Builds and runs a modal options table in one of two layouts, chosen by the flag passed to
 * m_COptions_new: an in-game pause panel or a main options panel. m_COptions_new sets up the table
 * and then creates the shared controls: a close button, a caption, music and sound sliders, and a
 * tips checkbox. It then adds and positions the controls for the chosen layout. p_OnUpdate2 runs a
 * state machine on m_state, inherited from c_CTable. In state 2 it sends control changes straight
 * to the audio managers and c_GameInfo, reacts to buttons and closes the table; other states pop
 * the widget or restart the level after a fade.
 */
package com.brinomex.aq2free;

class c_COptions extends c_CTable{
	/**
	 * True selects the pause layout (OK, Replay, Map); false selects the options layout
	 * (Languages, Rate, Reset, relaxed checkbox). Buttons of the unused layout stay null, so code
	 * that touches them must check this flag or null first.
	 */
	boolean m_inGame;
	/**
	 * m_prevMusic, m_prevSound, m_prevRelaxed and m_prevTip are captured in m_COptions_new before
	 * the user can move any control.
	 */
	float m_prevMusic;
	float m_prevSound;
	int m_prevRelaxed;
	int m_prevTip;
	c_CButton m_btnCancel;
	c_CButton m_btnOK;
	c_CButton m_btnReplay;
	c_CButton m_btnMap;
	c_CButton m_btnLanguages;
	c_CButton m_btnRate;
	c_CButton m_btnReset;
	c_CSlider m_musicSlider;
	c_CSlider m_soundSlider;
	c_CCheckBox m_tips;
	c_CCheckBox m_relaxed;
	public c_COptions() {
		super();
		m_inGame=false;
		m_prevMusic=0.0f;
		m_prevSound=0.0f;
		m_prevRelaxed=0;
		m_prevTip=0;
		m_btnCancel=null;
		m_btnOK=null;
		m_btnReplay=null;
		m_btnMap=null;
		m_btnLanguages=null;
		m_btnRate=null;
		m_btnReset=null;
		m_musicSlider=null;
		m_soundSlider=null;
		m_tips=null;
		m_relaxed=null;
	}
	/**
	 * Call this after the no-argument constructor, which leaves every widget null. p_SetImage must
	 * run before the close button is made, because the button's x is p_GetWidth()-35: a table 530
	 * wide puts it at 495.
	 */
	public final c_COptions m_COptions_new(boolean t_inGame) {
		super.m_CTable_new();
		p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("TABLE"));
		this.m_inGame = t_inGame;
		p_Show();
		this.m_prevMusic = bb_audio2.g_MusicMgr.p_GetVolume();
		this.m_prevSound = bb_audio2.g_SoundMgr.p_GetVolume();
		this.m_prevRelaxed = c_GameInfo.m_Relaxed;
		this.m_prevTip = c_GameInfo.m_ShowTips;
		c_CBitmapFont t_font = bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		this.m_btnCancel = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_X"),(int)(p_GetWidth()-35.0f),35,0,0);
		this.m_btnCancel.p_SetExtendedIsOn(10.0f);
		this.m_btnCancel.p_SetAnchor(0.5f,0.5f);
		this.m_btnCancel.p_SetScale2(0.85f);
		this.m_btnCancel.p_AttachTo(this);
		String t_caption="";
		if(this.m_inGame) {
			t_caption=bb_gametext.g_GameText.p_Find("PAUSED");
			// OK is created at y 450 and later moved to 460. Replay and Map are created at 0,0 and
			// get their real positions in the layout block further down.
			this.m_btnOK = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE"),237,450,182,56);
			this.m_btnOK.p_SetAnchor(0.5f,0.5f);
			this.m_btnOK.p_AttachTo(this);
			this.m_btnOK.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_OK"),(float)(bb_app2.g_BUTTON_FONT_SIZE));
			this.m_btnOK.p_SetExtendedIsOn(10.0f);
			this.m_btnReplay = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE"),0,0,182,56);
			this.m_btnReplay.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_REPLAY"),(float)(bb_app2.g_BUTTON_FONT_SIZE));
			this.m_btnReplay.p_SetAnchor(0.5f,0.5f);
			this.m_btnReplay.p_AttachTo(this);
			this.m_btnMap = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE"),0,0,182,56);
			this.m_btnMap.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_MAP"),(float)(bb_app2.g_BUTTON_FONT_SIZE));
			this.m_btnMap.p_SetAnchor(0.5f,0.5f);
			this.m_btnMap.p_AttachTo(this);
		} else {
			t_caption=bb_gametext.g_GameText.p_Find("OPTIONS");
			this.m_btnLanguages = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE"),237,450,182,56);
			this.m_btnLanguages.p_SetAnchor(0.5f,0.5f);
			this.m_btnLanguages.p_AttachTo(this);
			this.m_btnLanguages.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_LANGUAGE"),(float)(bb_app2.g_BUTTON_FONT_SIZE));
			this.m_btnLanguages.p_SetExtendedIsOn(10.0f);
			this.m_btnRate = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE"),0,0,182,56);
			// The line offset is set before p_SetText2. Rate and Reset use a fixed font size of 30
			// rather than g_BUTTON_FONT_SIZE.
			this.m_btnRate.m_text.m_lineOffset = -14;
			this.m_btnRate.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_GAMES"),30.0f);
			this.m_btnRate.p_SetAnchor(0.5f,0.5f);
			this.m_btnRate.p_AttachTo(this);
			this.m_btnReset = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE"),0,0,182,56);
			this.m_btnReset.m_text.m_lineOffset = -14;
			this.m_btnReset.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_RESET"),30.0f);
			this.m_btnReset.p_SetAnchor(0.5f,0.5f);
			this.m_btnReset.p_AttachTo(this);
		}
		c_CLabel t_captionLabel = c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("CAPTION_FONT"),t_caption,265,28,0.5f,0.5f,0,null);
		t_captionLabel.p_SetFontSize((float)(bb_app2.g_CAPTION_FONT_SIZE));
		p_AddChild(t_captionLabel);
		c_CBitmapFont t_tFont = bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		c_Image t_slider = bb_resmgr.g_ResMgr.p_GetImage("SLIDER");
		c_Image t_sliderDot = bb_resmgr.g_ResMgr.p_GetImage("DOT");
		c_CSprite t_note = c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("NOTE"),90,72,null);
		p_AddChild(t_note);
		c_CLabel t_music = c_CLabel.m_Create(t_tFont,bb_gametext.g_GameText.p_Find("MUSIC"),130,72,0.0f,0.0f,0,null);
		t_music.p_SetFontSize(30.0f);
		p_AddChild(t_music);
		this.m_musicSlider = c_CSlider.m_Create(t_slider,t_sliderDot,90,114,28,28);
		// The slider starts at the current music volume, so opening the options does not change
		// what is playing.
		this.m_musicSlider.p_SetValue(bb_audio2.g_MusicMgr.p_GetVolume());
		this.m_musicSlider.p_SetExtendedIsOn(12.0f);
		this.m_musicSlider.m_dot.p_SetScale2(0.85f);
		p_AddChild(this.m_musicSlider);
		c_CSprite t_spr = c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("SPEAKER"),90,160,null);
		p_AddChild(t_spr);
		c_CLabel t_sound = c_CLabel.m_Create(t_tFont,bb_gametext.g_GameText.p_Find("SOUND"),130,162,0.0f,0.0f,0,null);
		t_sound.p_SetFontSize(30.0f);
		p_AddChild(t_sound);
		this.m_soundSlider = c_CSlider.m_Create(t_slider,t_sliderDot,90,204,28,28);
		this.m_soundSlider.p_SetValue(bb_audio2.g_SoundMgr.p_GetVolume());
		this.m_soundSlider.p_SetExtendedIsOn(12.0f);
		this.m_soundSlider.m_dot.p_SetScale2(0.85f);
		p_AddChild(this.m_soundSlider);
		c_Image t_box = bb_resmgr.g_ResMgr.p_GetImage("CHECKBOX");
		c_Image t_mark = bb_resmgr.g_ResMgr.p_GetImage("MARK");
		// The mark image is shared by the tips and relaxed checkboxes, so its handle set here
		// applies to both.
		bb_functions.g_SetImageHandle(t_mark,0, 7);
		// The label is created at 0,0 and placed by the layout block below, along with the
		// checkbox.
		c_CLabel t_txt = c_CLabel.m_Create(t_tFont,bb_gametext.g_GameText.p_Find("TIPS"),0,0,0.0f,0.0f,0,null);
		t_txt.p_SetAnchor(0.0f,0.5f);
		t_txt.p_SetFontSize(30.0f);
		p_AddChild(t_txt);
		this.m_tips = c_CCheckBox.m_Create(t_box,t_mark,0,0);
		this.m_tips.p_SetMarked(c_GameInfo.m_ShowTips);
		this.m_tips.p_SetExtendedIsOn(10.0f);
		p_AddChild(this.m_tips);
		// The pause layout puts tips at y 285 with the Replay/Map row at 388. The options layout
		// puts tips at 270, the Rate/Reset row at 401 and adds a relaxed row at 323.
		if(this.m_inGame) {
			this.m_tips.p_SetPosition(90.0f,285.0f);
			t_txt.p_SetPosition(135.0f,300.0f);
			this.m_btnReplay.p_SetPosition(142.0f,388.0f);
			this.m_btnMap.p_SetPosition(330.0f,388.0f);
			this.m_btnOK.p_SetPosition(237.0f,460.0f);
		} else {
			this.m_tips.p_SetPosition(90.0f,270.0f);
			t_txt.p_SetPosition(135.0f,285.0f);
			this.m_btnRate.p_SetPosition(142.0f,401.0f);
			this.m_btnReset.p_SetPosition(330.0f,401.0f);
			this.m_btnLanguages.p_SetPosition(237.0f,470.0f);
			// t_txt is reused for the relaxed label. The tips label is already a child of the
			// table, so replacing the local reference keeps it on screen.
			t_txt = c_CLabel.m_Create(t_tFont,"",135,338,0.0f,0.0f,0,null);
			t_txt.m_text.m_lineOffset = -8;
			t_txt.p_SetText3(bb_gametext.g_GameText.p_Find("RELAXED"),0);
			t_txt.p_SetAnchor(0.0f,0.5f);
			t_txt.p_SetFontSize(30.0f);
			p_AddChild(t_txt);
			this.m_relaxed = c_CCheckBox.m_Create(t_box,t_mark,90,323);
			this.m_relaxed.p_SetMarked(c_GameInfo.m_Relaxed);
			this.m_relaxed.p_SetExtendedIsOn(10.0f);
			p_AddChild(this.m_relaxed);
		}
		return this;
	}
	public final boolean p_TouchOutsideTable() {
		boolean t_t = super.p_TouchOutsideTable();
		// A touch while g_GooglePlayWidget reports it is hovered does not count as outside the
		// table, so touching that widget does not close the options.
		return bb_googleplaywidget.g_GooglePlayWidget.p_GetOvered()?false:t_t;
	}
	public final int p_OnUpdate2(float t_delta) {
		super.p_OnUpdate2(t_delta);
		// In state 2 the table handles input; every other state only moves the table toward
		// closing or restarting.
		if(this.m_state==2) {
			// A volume changes only while its slider is active. The manager then takes the slider
			// value frame by frame, so dragging is heard live.
			if(this.m_musicSlider.m_active) {
				bb_audio2.g_MusicMgr.p_SetVolume(this.m_musicSlider.p_GetValue());
			}
			if(this.m_soundSlider.m_active) {
				bb_audio2.g_SoundMgr.p_SetVolume(this.m_soundSlider.p_GetValue());
			}
			// c_GameInfo.m_ShowTips is copied from the checkbox only on a press.
			if(this.m_tips.p_GetPressed()) {
				c_GameInfo.m_ShowTips=this.m_tips.p_GetMarked();
			}
			if(this.m_inGame) {
				if(this.m_btnMap.p_GetPressed()) {
					bb_app2.g_Game.p_SetScreen(bb_map2.g_MapScreen,true);
					// State 10 falls into the final else branch, which does nothing in pause mode,
					// so the table stays idle once the map screen is set.
					this.m_state=10;
				}
				if(this.m_btnReplay.p_GetPressed()) {
					bb_app2.g_Game.p_SetFade(0,400.0f);
					// In state 4, once the fade is no longer active, the fade is set back with
					// mode 1, the current level restarts and the state becomes 0; on the next
					// update, state 0 pops this widget.
					this.m_state=4;
				}
			} else {
				if(this.m_relaxed.p_GetPressed()) {
					c_GameInfo.m_Relaxed=this.m_relaxed.p_GetMarked();
				}
				if(this.m_btnRate.p_GetPressed()) {
					bb_app2.g_Game.p_PushModalWidget(new c_CMoreGames().m_CMoreGames_new());
					bb_flurry.g_LogEvent3("Click More Games");
					// Each of these three buttons is reset after its modal is pushed, and this
					// table stays in state 2 underneath that modal.
					this.m_btnRate.p_Reset();
				}
				if(this.m_btnReset.p_GetPressed()) {
					bb_app2.g_Game.p_PushModalWidget(new c_CResetDialog().m_CResetDialog_new());
					this.m_btnReset.p_Reset();
				}
				if(this.m_btnLanguages.p_GetPressed()) {
					bb_app2.g_Game.p_PushModalWidget(new c_CLanguagesTable().m_CLanguagesTable_new());
					this.m_btnLanguages.p_Reset();
				}
				// The widget is updated only in the options layout, matching p_Draw, which draws
				// it only then.
				bb_googleplaywidget.g_GooglePlayWidget.p_Update(t_delta);
			}
			// m_btnOK is null in the options layout, hence the null check. Cancel and a touch
			// outside close either layout.
			if((this.m_btnOK!=null && this.m_btnOK.p_GetPressed()) || this.m_btnCancel.p_GetPressed() || p_TouchOutsideTable()) {
				if(this.m_inGame) {
					// In pause mode the tips setting takes effect on close. Tips on recreates the
					// tutorial for the current level, if there is one; tips off closes it.
					if(c_GameInfo.m_ShowTips!=0) {
						c_CLevel t_currLevel = bb_levelmanager.g_GetCurrLevel();
						if(t_currLevel!=null) {
							bb_tutorial.g_CreateTutorial(t_currLevel.m_number);
						}
					} else {
						bb_tutorial.g_CloseTutorial();
					}
				}
				p_SaveChanges();
				p_Hide();
			}
		} else if(this.m_state==0) {
			// State 0 removes this table from the game's modal stack.
			bb_app2.g_Game.p_PopModalWidget();
		} else if(this.m_state==4) {
			// The level restart waits until the fade started by Replay reports m_active as 0.
			if(bb_app2.g_Game.m_fade.m_active==0) {
				bb_app2.g_Game.p_SetFade(1,400.0f);
				bb_levelmanager.g_StartLevel(c_GameInfo.m_CurrLevel,false);
				this.m_state=0;
			}
		} else {
			if(!this.m_inGame) {
				// In states other than 2, 0 and 4, the widget's opacity follows m_time/m_d: for
				// example, 100 of 400 gives 0.25.
				bb_googleplaywidget.g_GooglePlayWidget.p_SetOpacity(this.m_time/this.m_d);
			}
		}
		return 0;
	}
	public final int p_Draw(){
		super.p_Draw();
		if(!this.m_inGame) {
			bb_googleplaywidget.g_GooglePlayWidget.p_Draw();
		}
		return 0;
	}
	public final int p_SaveChanges(){
		return 0;
	}
}
