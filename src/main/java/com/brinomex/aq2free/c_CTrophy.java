/*
 * Builds the modal trophy table. Construction loads the trophy images and places fourteen slots at
 * fixed spots; each slot shows frame 1 when its condition on level progress, loot counts or
 * collected stars holds, and frame 0 with a progress goal otherwise. The slots are kept in m_list,
 * which the update loop scans to find the slot under a held pointer and pass it to one shared info
 * popup. Pending new-trophy hashes in c_GameInfo.m_TrophyData get "new" labels once and are then
 * cleared. The table closes through the X button or a touch outside, and pops the modal widget
 * once its state returns to 0.
 */
package com.brinomex.aq2free;

class c_CTrophy extends c_CTable{
	c_CButton m_btnOk=null;
	/**
	 * Holds every slot in creation order, so p_GetOveredTrophy returns the first slot in that
	 * order that reports being overed.
	 */
	c_List27 m_list=new c_List27().m_List_new();
	c_CTrophyInfo m_info=null;
	/**
	 * Slot whose details m_info currently shows, or null while the popup is hidden; it lets the
	 * update loop skip re-laying out the popup on every frame.
	 */
	c_CTrophySlot m_overed=null;
	
	/**
	 * The slot is attached as a child for drawing and updating, and is also added to m_list so the
	 * hover scan can find it.
	 */
	public final c_CTrophySlot p_AddTrophy(c_Image t_image,int t_x,int t_y,int t_frame){
		var t_trophy=new c_CTrophySlot().m_CTrophySlot_new();
		t_trophy.p_Init12(t_image,t_x,t_y);
		t_trophy.p_SetFrame(t_frame);
		t_trophy.p_AttachTo(this);
		m_list.p_AddLast27(t_trophy);
		return t_trophy;
	}
	// Progress of an artefact trophy comes from the book page at the given index
	public final int p_SetArtefactGoal(c_CTrophySlot t_trophy,int t_index){
		var t_page=(c_CPage)null;
		var t_enum=bb_map2.g_MapScreen.m_book.m_pageList.p_ObjectEnumerator();
		var t_idx=0;
		while(t_enum.p_HasNext()){
			var t_p=t_enum.p_NextObject();
			if(t_idx==t_index){
				t_page=t_p;
				break;
			}
			t_idx+=1;
		}
		if(t_page!=null){
			if(!t_page.p_IsComplete()){
				t_trophy.p_SetGoal(String.valueOf(t_page.p_GetOpenPieceCount()),String.valueOf(t_page.m_pieceList.p_Count()));
			}
		}
		return 0;
	}
	/**
	 * Adds a label only when the pending data is non-empty and contains t_hash as a substring.
	 */
	public final int p_TryAddNewMark(c_CBitmapFont t_font,String t_hash,int t_x,int t_y){
		if(c_GameInfo.m_TrophyData.compareTo("")!=0){
			if(c_GameInfo.m_TrophyData.indexOf(t_hash)!=-1){
				c_CNewTrophyLabel.m_CreateLabel(t_font,bb_gametext.g_GameText.p_Find("TROPHY_NEW"),t_x,t_y,this);
			}
		}
		return 0;
	}
	public final int p_Init(){
		bb_resmgr.g_ResMgr.p_LoadGroup("TROPHY");
		this.p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_TABLE"));
		c_CLabel t_label=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("CAPTION_FONT"),bb_gametext.g_GameText.p_Find("TROPHIES"),660,28,0.5f,0.5f,0,null);
		t_label.p_SetFontSize(bb_app2.g_CAPTION_FONT_SIZE);
		p_AddChild(t_label);
		if(bb_app2.g_Game.p_IsWide()){
			// m_ty is keyed at times 0, 0.6 and 1; wide screens use a middle key of 380 instead of
			// 440 and end exactly at SCREEN_HEIGHT2 instead of 10 above it.
			this.m_ty=(new c_CSplineVar()).m_CSplineVar_new(new float[]{0.0f,0.6f,1.0f},new float[]{100.0f,380.0f,(float)(bb_app2.g_SCREEN_HEIGHT2)},bb_std_lang.emptyFloatArray,1.0f);
		}else{
			this.m_ty=(new c_CSplineVar()).m_CSplineVar_new(new float[]{0.0f,0.6f,1.0f},new float[]{100.0f,440.0f,(float)(bb_app2.g_SCREEN_HEIGHT2-10)},bb_std_lang.emptyFloatArray,1.0f);
		}
		this.m_d=0.5f;
		var t_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		// p_GetWidth is valid here only because the table image was set above; the button sits 35
		// units in from the right edge and the top.
		this.m_btnOk=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_X"),(int)(p_GetWidth()-35.0f),35,0,0);
		this.m_btnOk.p_SetExtendedIsOn(10.0f);
		this.m_btnOk.p_SetAnchor(0.5f,0.5f);
		this.m_btnOk.p_SetScale2(0.85f);
		this.m_btnOk.p_AttachTo(this);
		// The first seven trophies are earned once the active level passes 12, 30, 48, 72, 96, 120
		// and 150; at active level 31, for example, trophies 1 and 2 show frame 1.
		var t_a1=c_GameInfo.m_ActiveLevel;
		var t_sc=bb_levelmanager.g_GetCollectedStarsCount();
		// Highest reachable star total, three per level; trophy 13 needs all of them.
		var t_sm=c_LevelManager.m_MAX_LEVEL*3;
		var t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_1"),113,290,t_a1>12 ? 1 : 0);
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_1");
		this.p_SetArtefactGoal(t_p,0);
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_2"),304,75,t_a1>30 ? 1 : 0);
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_2");
		this.p_SetArtefactGoal(t_p,1);
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_3"),94,109,t_a1>48 ? 1 : 0);
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_3");
		this.p_SetArtefactGoal(t_p,2);
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_4"),497,83,t_a1>72 ? 1 : 0);
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_4");
		this.p_SetArtefactGoal(t_p,3);
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_5"),662,106,t_a1>96 ? 1 : 0);
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_5");
		this.p_SetArtefactGoal(t_p,4);
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_6"),593,308,t_a1>120 ? 1 : 0);
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_6");
		this.p_SetArtefactGoal(t_p,5);
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_7"),348,255,t_a1>150 ? 1 : 0);
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_7");
		this.p_SetArtefactGoal(t_p,6);
		// Loot trophies are earned when a count reaches its threshold; with 12 gold, trophy 8
		// stays at frame 0 and gets text plus a goal of 12 out of 30.
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_8"),87,508,c_Loot.m_Gold>=30 ? 1 : 0);
		if(t_p.m_frame==0.0f){
			t_p.m_text=bb_gametext.g_GameText.p_Find("TROPHY_TEXT_8");
			t_p.p_SetGoal(String.valueOf(c_Loot.m_Gold),"30");
		}
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_8");
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_9"),208,473,c_Loot.m_Pouch>=35 ? 1 : 0);
		if(t_p.m_frame==0.0f){
			t_p.m_text=bb_gametext.g_GameText.p_Find("TROPHY_TEXT_9");
			t_p.p_SetGoal(String.valueOf(c_Loot.m_Pouch),"35");
		}
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_9");
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_10"),317,474,c_Loot.m_Crystal>=30 ? 1 : 0);
		if(t_p.m_frame==0.0f){
			t_p.m_text=bb_gametext.g_GameText.p_Find("TROPHY_TEXT_10");
			t_p.p_SetGoal(String.valueOf(c_Loot.m_Crystal),"30");
		}
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_10");
		// Earned only after the active level passes MAX_LEVEL; the goal shows the active level
		// minus one, so active level 40 reads as 39.
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_11"),413,474,t_a1>c_LevelManager.m_MAX_LEVEL ? 1 : 0);
		if(t_p.m_frame==0.0f){
			t_p.m_text=bb_gametext.g_GameText.p_Find("TROPHY_TEXT_11");
			t_p.p_SetGoal(String.valueOf(t_a1-1),String.valueOf(c_LevelManager.m_MAX_LEVEL));
		}
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_11");
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_12"),530,487,c_Loot.m_Coin>=20 ? 1 : 0);
		if(t_p.m_frame==0.0f){
			t_p.m_text=bb_gametext.g_GameText.p_Find("TROPHY_TEXT_12");
			t_p.p_SetGoal(String.valueOf(c_Loot.m_Coin),"20");
		}
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_12");
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_13"),627,483,t_sc>=t_sm ? 1 : 0);
		if(t_p.m_frame==0.0f){
			t_p.m_text=bb_gametext.g_GameText.p_Find("TROPHY_TEXT_13");
			t_p.p_SetGoal(String.valueOf(t_sc),String.valueOf(t_sm));
		}
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_13");
		t_p=p_AddTrophy(bb_resmgr.g_ResMgr.p_GetImage("TROPHY_14"),727,505,c_Loot.m_Pearl>=10 ? 1 : 0);
		if(t_p.m_frame==0.0f){
			t_p.m_text=bb_gametext.g_GameText.p_Find("TROPHY_TEXT_14");
			t_p.p_SetGoal(String.valueOf(c_Loot.m_Pearl),"10");
		}
		t_p.m_title=bb_gametext.g_GameText.p_Find("TROPHY_TITLE_14");
		// Mark newly earned trophies, then clear the pending list
		if(c_GameInfo.m_TrophyData.length()!=0){
			p_TryAddNewMark(t_font,"1",180,465);
			p_TryAddNewMark(t_font,"2",350,235);
			p_TryAddNewMark(t_font,"3",155,255);
			p_TryAddNewMark(t_font,"4",540,238);
			p_TryAddNewMark(t_font,"5",707,270);
			p_TryAddNewMark(t_font,"6",670,455);
			p_TryAddNewMark(t_font,"7",430,440);
			p_TryAddNewMark(t_font,"a",130,560);
			p_TryAddNewMark(t_font,"b",240,555);
			p_TryAddNewMark(t_font,"c",347,555);
			p_TryAddNewMark(t_font,"d",455,555);
			p_TryAddNewMark(t_font,"e",565,565);
			p_TryAddNewMark(t_font,"f",660,559);
			p_TryAddNewMark(t_font,"g",770,570);
			c_GameInfo.m_TrophyData="";
			bb_map2.g_MapScreen.m_hud.p_RefreshSticker();
		}
		// Created after all slots and labels, so its child order follows theirs.
		this.m_info=(new c_CTrophyInfo()).m_CTrophyInfo_new();
		this.m_info.p_AttachTo(this);
		// Called after every TROPHY image has been fetched into the sprites above.
		bb_resmgr.g_ResMgr.p_UnloadGroup("TROPHY",false);
		p_Show();
		return 0;
	}
	/**
	 * Construction runs the whole p_Init, so creating the object also loads and shows the table.
	 */
	public final c_CTrophy m_CTrophy_new(){
		super.m_CTable_new();
		p_Init();
		return this;
	}
	public final c_CTrophySlot p_GetOveredTrophy(){
		var t_enum=this.m_list.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			var t_p=t_enum.p_NextObject();
			if(t_p.p_GetOvered()){
				return t_p;
			}
		}
		return null;
	}
	@Override public final int p_OnUpdate2(float t_tickRate){
		super.p_OnUpdate2(t_tickRate);
		// State 2 is the interactive state; state 0, reached after p_Hide, removes the table from
		// the modal stack.
		if(m_state==2){
			if(bb_app2.g_Game.p_GetMouseDown(1)!=0){
				// The popup is refreshed only on frames where the held pointer moved or was just
				// pressed.
				if(bb_app2.g_Game.m_mouse.p_Moved(0)!=0 || bb_app2.g_Game.p_GetMouseHit(1)!=0){
					var t_p=p_GetOveredTrophy();
					if(t_p!=null){
						// p_Show7 resets opacity to 0, so calling it only for a new slot keeps the
						// popup from restarting its fade-in on every frame.
						if(t_p!=m_overed){
							m_info.p_Show7(t_p);
							m_overed=t_p;
						}
						var t_v=p_GetLocalPos();
						// Mapping the screen origin through the inverted absolute transform gives
						// the screen top in table space. The popup aims 50 units plus its own
						// height above t_v, clamped to that top: with t_v.m_y 300 and height 120
						// it targets 130, and if the top maps to 140 it uses 140.
						var t_matr=(new c_CMatrix()).m_CMatrix_new2(this.p_GetAbsTransform()).p_Invert();
						var t_mpos=t_matr.p_Transform(0.0f,0.0f);
						m_info.p_SetPosition(t_v.m_x,(float)(bb_math.g_Max2(t_mpos.m_y,t_v.m_y-m_info.p_GetHeight()-50.0f)));
						if(m_overed!=null && bb_app2.g_Game.p_GetMouseHit(1)!=0){
							// A tap on an earned slot that is not already shaking plays the wrong
							// sound and starts the shake that c_CTrophySlot plays out and resets.
							if(m_overed.m_shake==0 && m_overed.m_frame==1.0f){
								bb_audio2.g_SoundMgr.p_Play2("SOUND_WRONG",1.0f);
								m_overed.m_shake=1;
							}
						}
					}else{
						if(m_overed!=null){
							m_info.p_Hide();
							m_overed=null;
						}
					}
				}
			}else{
				// Releasing the pointer hides the popup and forgets the slot, so the next press
				// shows it again.
				if(m_overed!=null){
					m_info.p_Hide();
					m_overed=null;
				}
			}
			if(m_btnOk.p_GetPressed() || p_TouchOutsideTable()){
				p_Hide();
			}
		}else{
			if(m_state==0){
				bb_app2.g_Game.p_PopModalWidget();
			}
		}
		return 0;
	}
}
