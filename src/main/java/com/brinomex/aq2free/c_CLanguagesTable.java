/*
 * Shows a table of ten language checkboxes, marks the one matching the current game language, and
 * switches the language when one is pressed. The constructor builds the checkboxes, the caption
 * and the close button. p_OnUpdate2 polls them each frame. p_SetLanguage2 maps the pressed index
 * to a code and keeps the marks exclusive. p_ChangeLanguage reloads text and pushes new strings
 * and fonts into the menu, map, villagers, shop, buildings, HUD, level screens and timer. The
 * index order must match in the constructor and in p_SetLanguage2.
 */
package com.brinomex.aq2free;

class c_CLanguagesTable extends c_CTable{
	/**
	 * Each index stands for one language code; index 0 is the fallback when the current code
	 * matches none of the others.
	 */
	c_CCheckBox[] m_lang=new c_CCheckBox[10];
	c_CButton m_btnCancel=null;
	public final c_CLanguagesTable m_CLanguagesTable_new(){
		super.m_CTable_new();
		p_SetImage(bb_graphics.g_LoadImage("Gui/table_language.png",1,c_Image.m_DefaultFlags));
		p_Show();
		c_Image t_img=bb_resmgr.g_ResMgr.p_GetImage("CHECKBOX");
		c_Image t_mark=bb_resmgr.g_ResMgr.p_GetImage("MARK");
		bb_functions.g_SetImageHandle(t_mark,0,7);
		//Two columns of five checkboxes
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			int t_lx=110;
			int t_ly=85+10;
			int t_row=t_i;
			// Indices 5 to 9 move 260 pixels right into a second column and restart at row 0;
			// index 7 lands at x 370, y 95+2*63=221.
			if(t_i>4){
				t_lx=t_lx+260;
				t_row=t_i-5;
			}
			t_ly=t_ly+t_row*63;
			m_lang[t_i]=c_CCheckBox.m_Create(t_img,t_mark,t_lx,t_ly);
			m_lang[t_i].p_SetExtendedIsOn(10.0f);
			m_lang[t_i].p_SetMarked(0);
			p_AddChild(m_lang[t_i]);
		}{
			// Marks the box for the current code; any unlisted code, en included, falls back to
			// index 0.
			String t_countryCode=bb_app2.g_Game.m_language;
			if(t_countryCode.compareTo("de")==0){
				m_lang[1].p_SetMarked(1);
			}else if(t_countryCode.compareTo("es")==0){
				m_lang[2].p_SetMarked(1);
			}else if(t_countryCode.compareTo("fr")==0){
				m_lang[3].p_SetMarked(1);
			}else if(t_countryCode.compareTo("it")==0){
				m_lang[4].p_SetMarked(1);
			}else if(t_countryCode.compareTo("nl")==0){
				m_lang[5].p_SetMarked(1);
			}else if(t_countryCode.compareTo("pt")==0){
				m_lang[6].p_SetMarked(1);
			}else if(t_countryCode.compareTo("ru")==0){
				m_lang[7].p_SetMarked(1);
			}else if(t_countryCode.compareTo("uk")==0){
				m_lang[8].p_SetMarked(1);
			}else if(t_countryCode.compareTo("ja")==0){
				m_lang[9].p_SetMarked(1);
			}else{
				m_lang[0].p_SetMarked(1);
			}
		}
		c_CLabel t_label=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("CAPTION_FONT"),bb_gametext.g_GameText.p_Find("SELECT_LANGUAGE").toUpperCase(),425,(int)(51-20),0.5f,0.5f,0,null);
		t_label.p_SetFontSize(bb_app2.g_CAPTION_FONT_SIZE);
		p_AddChild(t_label);
		int t_x=(int)(p_GetWidth()-45.0f);
		int t_y=35;
		m_btnCancel=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_X"),t_x,t_y,0,0);
		m_btnCancel.p_SetExtendedIsOn(10.0f);
		m_btnCancel.p_SetAnchor(0.5f,0.5f);
		m_btnCancel.p_SetScale2(0.85f);
		m_btnCancel.p_AttachTo(this);
		return this;
	}
	public final int p_OnComplete(){
		p_Free();
		return 0;
	}
	public final int p_ChangeLanguage(String t_oldLang){

		//Load new language text
		bb_gametext.g_GameText.m_map.p_Clear();
		bb_gametext.g_GameText.p_Load(bb_app2.g_Game.m_localPath+"text.xml");
		//Reload japan characters
		if(t_oldLang.compareTo("ja")==0 || bb_app2.g_Game.m_language.compareTo("ja")==0){
			c_ValueEnumerator2 t_=bb_resmgr.g_ResMgr.p_GetGroup("COMMON").m_map.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_CResource t_res=t_.p_NextObject();
				if(t_res!=null && t_res.p_GetType()==4 && t_res.p_IsLoaded()){
					t_res.p_Unload(true);
					t_res.p_Load2();
				}
			}
		}
		//@@@ Buttons and Texts
		c_CBitmapFont t_buttonFont=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		c_CBitmapFont t_textFont=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		//@@@Menu
			bb_menu.g_Menu.p_RefreshButtons(bb_purchase.g_isPurchased());
			bb_menu.g_Menu.m_version.m_text.p_SetFont(t_buttonFont);
			bb_menu.g_Menu.m_version.p_SetFontSize(28.0f);
		//@@@Map
			bb_map2.g_MapScreen.m_btnPlay.p_SetText2(t_buttonFont,bb_gametext.g_GameText.p_Find("BTN_MAP_PLAY"),45.0f);
			bb_map2.g_MapScreen.m_hud.m_btnStar.m_text.p_SetFont(t_buttonFont);
			bb_map2.g_MapScreen.m_hud.m_btnStar.m_text.p_SetFontSize(35.0f);
			bb_map2.g_MapScreen.m_hud.m_coinText.m_text.p_SetFont(t_buttonFont);
			bb_map2.g_MapScreen.m_hud.m_coinText.p_SetFontSize(35.0f);
			bb_map2.g_MapScreen.m_hud.m_sticker.m_label.m_text.p_SetFont(t_buttonFont);
			bb_map2.g_MapScreen.m_hud.m_sticker.m_label.p_SetFontSize(23.0f);
		//Book
			bb_map2.g_MapScreen.m_book.p_OnLanguageChange();
		// Speech is stopped and each villager's queue cleared before villagers.xml is reloaded, so
		// no old-language line is spoken afterwards.
		bb_villagers.g_SpeechMgr.p_Stop();
		c_Enumerator18 t_2=bb_villagers.g_SpeechMgr.m_villagers.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_CVillager t_v=t_2.p_NextObject();
			t_v.m_speechList.p_Clear();
			t_v.m_dialog.m_text.p_SetFont(t_textFont);
			t_v.m_dialog.m_text.p_SetFontSize(23.0f);
		}
		bb_villagers.g_SpeechMgr.p_LoadSpeeches(bb_app2.g_Game.m_localPath+"villagers.xml");
		c_CShopItem.m_Dialog.p_OnLanguageChange();
		//Sale window may not exist yet
		if(c_CSale.m_Instance!=null){
			c_CSale.m_Instance.p_OnLanguageChange();
		}
		//Buildings
		for(int t_i=0;t_i<=15;t_i=t_i+1){
			bb_buildings.g_BuildArr[t_i].p_OnLanguageChange();
		}
		c_CGameHUD.m_GetInstance().p_OnLanguageChange();
		//Levels - Only change Paused button text
		c_CBitmapFont t_guiFont=bb_resmgr.g_ResMgr.p_GetFont("GUI_FONT");
		bb_match3.g_Match3.m_btnMenu.p_SetText2(t_guiFont,bb_gametext.g_GameText.p_Find("BTN_PAUSED"),40.0f);
		bb_collapse.g_Collapse.m_btnMenu.p_SetText2(t_guiFont,bb_gametext.g_GameText.p_Find("BTN_PAUSED"),40.0f);
		bb_puzzle.g_Puzzle.m_btnMenu.p_SetText2(t_guiFont,bb_gametext.g_GameText.p_Find("BTN_PAUSED"),40.0f);
		//Timer
		c_CTimer.m_GetInstance().m_text.m_text.p_SetFont(t_buttonFont);

		//Save current language
		c_GameInfo.m_PreferredLanguage=bb_app2.g_Game.m_language;

		//Log Flurry
		bb_flurry.g_LogEvent2("Language Change",new String[]{"from",t_oldLang,"to",bb_app2.g_Game.m_language});

		//Close Options window
		c_COptions t_opts=(c_COptions)bb_std_lang.as(c_COptions.class,bb_app2.g_Game.m_modal.m_children.p_First());
		if(t_opts!=null){
			t_opts.p_Hide();
		}
		return 0;
	}
	public final int p_SetLanguage2(int t_n){
		String t_oldLang=bb_app2.g_Game.m_language;
		if(t_n==0){
			bb_app2.g_Game.p_SetLanguage("en");
		}else if(t_n==1){
			bb_app2.g_Game.p_SetLanguage("de");
		}else if(t_n==2){
			bb_app2.g_Game.p_SetLanguage("es");
		}else if(t_n==3){
			bb_app2.g_Game.p_SetLanguage("fr");
		}else if(t_n==4){
			bb_app2.g_Game.p_SetLanguage("it");
		}else if(t_n==5){
			bb_app2.g_Game.p_SetLanguage("nl");
		}else if(t_n==6){
			bb_app2.g_Game.p_SetLanguage("pt");
		}else if(t_n==7){
			bb_app2.g_Game.p_SetLanguage("ru");
		}else if(t_n==8){
			bb_app2.g_Game.p_SetLanguage("uk");
		}else if(t_n==9){
			bb_app2.g_Game.p_SetLanguage("ja");
		}
		// The chosen box is marked first and every other marked one is cleared, so exactly one
		// stays marked.
		m_lang[t_n].p_SetMarked(1);
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(t_i!=t_n){
				if(m_lang[t_i].p_GetMarked()!=0){
					m_lang[t_i].p_SetMarked(0);
				}
			}
		}
		// The refresh runs only if the code actually changed; pressing the already marked language
		// just re-marks it.
		if(bb_app2.g_Game.m_language.compareTo(t_oldLang)!=0){
			p_ChangeLanguage(t_oldLang);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		super.p_OnUpdate2(t_dt);
		// Input is read only while the inherited table state is 2.
		if(super.m_state!=2){
			return 0;
		}
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			// The first pressed box wins; the table then hides and the scan stops.
			if(m_lang[t_i].p_GetPressed()){
				p_SetLanguage2(t_i);
				p_Hide();
				break;
			}
		}
		// Close button or a touch outside hides the table without changing language.
		if(m_btnCancel.p_GetPressed() || p_TouchOutsideTable()){
			p_Hide();
			return 0;
		}
		return 0;
	}
}
