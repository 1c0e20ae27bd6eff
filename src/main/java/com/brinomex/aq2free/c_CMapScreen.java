package com.brinomex.aq2free;

//####################################################################################################
//Class CMapScreen																					###
//####################################################################################################
class c_CMapScreen extends c_CScreen{
	//-------------------------------------------------------------------------------------------------
	//-- variables ----------------------------------------------------------------------------------
	//-------------------------------------------------------------------------------------------------
	//--data.
	c_CBook m_book=null;
	//--graphics.
	c_CMapHud m_hud=null;
	c_CSelectLevel m_selectLevel=null;
	c_CShop m_shop=null;
	c_CIsland m_island=null;
	//--gui.
	c_CButton m_btnPlay=null;
	//--effects.
	c_CCoinFx m_coinFx=null;
	c_CEffect m_playFx=null;
	//--other.
	float m_ambient=0.0f;
	/**
	 * Children are created in p_Init, not here. p_OnScreenSizeChanged needs p_Init to have run
	 * first.
	 */
	public final c_CMapScreen m_CMapScreen_new(){
		super.m_CScreen_new();
		return this;
	}
	//-- events.
	//on screen size changed.
	public final int p_OnScreenSizeChanged(){
		m_island.p_FitSize();
		m_hud.p_OnScreenSizeChanged();
		m_book.p_SetPosition(0.0f,(float)(bb_app2.g_SCREEN_HEIGHT-315));
		m_btnPlay.p_SetPosition((float)(bb_app2.g_SCREEN_WIDTH-243),(float)(bb_app2.g_SCREEN_HEIGHT-113));
		// The shop is placed at SCREEN_WIDTH2, 95 px above the bottom edge.
		m_shop.p_SetPosition((float)(bb_app2.g_SCREEN_WIDTH2),(float)(bb_app2.g_SCREEN_HEIGHT-95));
		if(bb_app2.g_Game.m_device==2){
			if(bb_app2.g_Game.p_iPhoneX()){
				m_btnPlay.p_Move(-50.0f,0.0f);
				m_book.p_Move(45.0f,0.0f);
				m_shop.p_Move(0.0f,-20.0f);
			}else{
				m_btnPlay.p_Move(-20.0f,0.0f);
				m_book.p_Move(20.0f,0.0f);
			}
		}
		return 0;
	}
	//-------------------------------------------------------------------------------------------------
	//-- methods ------------------------------------------------------------------------------------
	//-------------------------------------------------------------------------------------------------
	//init all map elements. 
	public final int p_Init(){
		c_CBuilding.m_Init();
		//--data.
		m_island=new c_CIsland().m_CIsland_new();
		m_island.p_Init();
		m_book=new c_CBook().m_CBook_new();
		m_book.p_LoadFromXml2("Map/book.xml");
		m_book.p_RefreshPage(0);
		//--gui.
		m_shop=new c_CShop().m_CShop_new();
		m_shop.p_Init();
		//get button font.
		c_CBitmapFont t_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		//added play button.
		m_btnPlay=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_PAUSED"),0,612,0,0);
		m_btnPlay.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_MAP_PLAY"),45.0f);
		m_btnPlay.p_SetExtendedIsOn(10.0f);
		m_btnPlay.p_AttachTo(this);
		//create hud.
		m_hud=new c_CMapHud().m_CMapHud_new(this);
		m_hud.p_AttachTo(this);
		// This must come after the hud is created, since it positions the island, hud, book, play
		// button and shop. The hud already fitted itself in its constructor, so this repeats that
		// step harmlessly.
		p_OnScreenSizeChanged();
		//create screen coin object.
		m_coinFx=new c_CCoinFx().m_CCoinFx_new();
		m_coinFx.p_AttachTo(this);
		//create every effect container and attach into widget.
		m_playFx=bb_resmgr.g_ResMgr.p_GetEffect("FX_MAP_BUTTON");
		// Attaching to the play button makes the effect move with it on resize.
		m_playFx.p_AttachTo(m_btnPlay);
		return 0;
	}
	//-------------------------------------------------------------------------------------------------
	//-- internal methods ---------------------------------------------------------------------------
	//-------------------------------------------------------------------------------------------------
	//-- overrided methods.
	//on back button pressed.
	public final int p_OnBackPressed(){
		//if has modal? then hide topside modal table.
		if(bb_app2.g_Game.p_HasModal()){
			// Only the topmost modal child is hidden, and only if it is a CTable. Otherwise as()
			// yields null and back does nothing.
			c_CTable t_table=bb_std_lang.as(c_CTable.class,bb_app2.g_Game.m_modal.m_children.p_Last());
			if(t_table!=null){
				t_table.p_Hide();
			}
		}else{
			//get back to main menu.
			bb_app2.g_Game.p_SetScreen(bb_menu.g_Menu,true);
		}
		return 0;
	}
	//on enter screen.
	public final int p_OnEnter(){	
		//--images.
		m_island.m_fon.p_Load2();
		// The background is loaded on every enter and unloaded in p_OnLeave, so it is refitted
		// after each load.
		m_island.p_FitSize();
		//--fade.
		bb_app2.g_Game.p_SetFade(1,400.0f);
		//--gui.
		m_hud.p_SetStarsText();
		//show shop.
		m_shop.p_Show();
		m_hud.p_RefreshSticker();
		m_hud.m_coinText.p_Set12(c_GameInfo.m_Coins);
		//--dialogues.
		//reset dialogues manager.
		bb_villagers.g_SpeechMgr.p_Reset();
		bb_villagers.g_SpeechMgr.p_Stop();
		//animate book.
		if(m_book.p_IsAnim()==0){
			// The page is refreshed only while the book is not animating, so a running animation
			// is not cut off.
			m_book.p_RefreshPage(0);
		}
		//show trophy scene.
		if(c_CTrophyScene.m_NeedShow!=0){
			if(c_Loot.m_IsComplete()!=0){
				if(bb_levelmanager.g_IsAllStarsCollected()!=0){
					//* create and show popup.
					bb_app2.g_Game.p_PushModalWidget(new c_CTrophyScene().m_CTrophyScene_new());
					// Drops the saved select-level dialogue so the check below does not push it
					// over the trophy scene.
					bb_map2.g_MapScreen.m_selectLevel=null;
				}
			}
		}
		//select level dialogue.
		if(m_selectLevel!=null){
			// m_selectLevel survives p_OnLeave (detached, not nulled), so the same dialogue
			// reopens and is reinitialised on return.
			bb_app2.g_Game.p_PushModalWidget(m_selectLevel);
			//if select is still exists...
			m_selectLevel.p_Reinit();
		}
		//--sound.
		//ambient sounds.
		m_ambient=bb_random.g_Rnd2(15.0f,23.0f);
		//switch on music.
		bb_audio2.g_MusicMgr.p_Play("Music/menu.ogg",750,1);
		return 0;
	}
	//on leaving screen.
	public final int p_OnLeave(){
		if(m_selectLevel!=null){
			// Detached before ClearModal so the kept instance can be pushed again in p_OnEnter.
			m_selectLevel.p_Detach();
		}
		bb_app2.g_Game.p_ClearModal();
		//clear and destroy animated text elements.
		c_CAnimText.m_Clear();
		c_CBuilding.m_StopAnim();
		m_island.m_fon.p_Unload2();
		//--data.
		m_book.p_StopAnim();
		return 0;
	}
	//on play button and others.
	public final int p_OnUpdate2(float t_delta){
		m_island.p_Update(t_delta);
		m_book.p_Update(t_delta);
		c_ScoreFX.m_UpdateAll(t_delta);
		c_CAnimText.m_Update(t_delta);
		// While a modal is open, only the play button, shop, speech and hud buttons freeze. The
		// island, book, effects and ambient timer keep running.
		if(!bb_app2.g_Game.p_HasModal()){
			//play game button.
			if(m_btnPlay.p_GetPressed()){
				//if complete all levels.
				if(bb_levelmanager.g_GameComplete()!=0){
					// Once the game is complete, play opens level selection instead of starting a
					// level.
					m_selectLevel=new c_CSelectLevel().m_CSelectLevel_new();
					bb_app2.g_Game.p_PushModalWidget(m_selectLevel);
				}else{
					//if fade is not active then start level.
					if(bb_app2.g_Game.m_fade.m_active==0){
						//if not purchased and level number greater than limit of demo levels.
						if(!bb_purchase.g_isPurchased() && c_GameInfo.m_ActiveLevel>12){
							//show paywall screen.
							bb_app2.g_Game.p_SetScreen(new c_CPaywall().m_CPaywall_new(true),true);
						}else{
							//not a replay.
							c_GameInfo.m_ReplayMode=0;
							//if relaxed is negative then make it zero.
							if(c_GameInfo.m_Relaxed<0){
								// Match3 treats any nonzero Relaxed as relaxed mode, so a negative
								// value is forced to 0 (timed) before starting.
								c_GameInfo.m_Relaxed=0;
							}
							//-------------------------------------------------------------------
							//start level.
							bb_levelmanager.g_StartLevel(c_GameInfo.m_ActiveLevel,true);
							//hide island shop object.
							m_shop.p_Hide();
						}
					}
				}
			}
			//-------------------------------------------------------------------------------------
			//if no artefact animation is playing.
			if(m_book.m_artefactAnim==null){
				//update touch shop.
				m_shop.p_Update(t_delta);
				//--dialogues.
				bb_villagers.g_SpeechMgr.p_Update(t_delta);
				//-- update other.
				//update main buttons.
				m_hud.p_UpdateButtons(t_delta);
			}
		}
		//--ambient sounds.
		m_ambient-=t_delta;
		//if need change it?
		if(m_ambient<=0.0f){
			//play birds.
			bb_audio2.g_SoundMgr.p_Play2("SOUND_BIRDS_"+String.valueOf(bb_functions.g_Rand(1,3)),1.0f);
			//init new birds time.
			m_ambient=bb_random.g_Rnd2(15.0f,20.0f);
		}
		//-------------------------------------------------------------------------------------
		return 0;
	}
	//on draw screen.
	public final int p_OnDraw(){
		// Draw order sets layering: island, then grass, shop, book, and score or text effects on
		// top.
		m_island.p_Draw();
		//grasses.
		bb_graphics.g_DrawImage(m_island.m_fon.m_grass1,0.0f,(float)(bb_app2.g_SCREEN_HEIGHT)-m_island.m_fon.m_grass1.p_Height(),0);
		bb_graphics.g_DrawImage(m_island.m_fon.m_grass2,(float)(bb_app2.g_SCREEN_WIDTH)-p_GetX(),(float)(bb_app2.g_SCREEN_HEIGHT)-m_island.m_fon.m_grass2.p_Height(),0);
		//shop.
		m_shop.p_Draw();
		m_book.p_Draw();
		m_book.p_DrawAnim();
		//-------------------------------------------------------------------------------------
		c_ScoreFX.m_DrawAll();
		c_CAnimText.m_Draw();
		//-------------------------------------------------------------------------------------
		return 0;
	}
	//check is over any interface element.
	public final boolean p_IsOverInterface(){
		//shop item dialog counts only while it is visible.
		boolean t_dialog=false;
		if(c_CShopItem.m_Dialog.p_IsVisible()){
			 t_dialog=c_CShopItem.m_Dialog.p_GetOvered();
		}
		return (t_dialog
				||m_btnPlay.p_GetOvered()
				|| m_book.p_GetOvered()
				|| m_hud.p_GetOvered()
				||m_shop.p_GetOvered()
				|| m_shop.m_btnLeft.p_GetOvered()
				|| m_shop.m_btnRight.p_GetOvered()
				);
	}
}
