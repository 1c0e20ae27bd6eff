package com.brinomex.aq2free;

//Class CMapHUD																						##
class c_CMapHud extends c_CWidget{
	c_CCoinLabel m_coinText=null;
	c_CSprite m_coin=null;
	c_CMapScreen m_map=null;
	c_CButton m_btnCup=null;
	c_CButton m_btnOptions=null;
	c_CButton m_btnStar=null;
	//Sticker for trophy.
	c_CSticker m_sticker=null;
	/**
	 * Positions are set absolutely before the device offsets are applied, so repeated calls never
	 * add up the Move offsets. Device 2 insets the coin and buttons from the screen edges, more on
	 * iPhone X.
	 */
	public final int p_OnScreenSizeChanged(){
		m_coin.p_SetPosition(15.0f,2.0f);
		m_btnStar.p_SetPosition((float)(bb_app2.g_SCREEN_WIDTH-212),4.0f);
		m_btnCup.p_SetPosition((float)(bb_app2.g_SCREEN_WIDTH-90),70.0f);
		m_btnOptions.p_SetPosition((float)(bb_app2.g_SCREEN_WIDTH-90),145.0f);
		if(bb_app2.g_Game.m_device==2){
			if(bb_app2.g_Game.p_iPhoneX()){
				m_coin.p_Move(40.0f,0.0f);
				m_btnStar.p_Move(-50.0f,0.0f);
				m_btnCup.p_Move(-50.0f,0.0f);
				m_btnOptions.p_Move(-50.0f,0.0f);
			}else{
				m_coin.p_Move(20.0f,0.0f);
				m_btnStar.p_Move(-20.0f,0.0f);
				m_btnCup.p_Move(-20.0f,0.0f);
				m_btnOptions.p_Move(-20.0f,0.0f);
			}
		}
		return 0;
	}
	public final c_CMapHud m_CMapHud_new(c_CMapScreen t_map){
		super.m_CWidget_new();
		//get screen>
		m_map=t_map;
		//get text font for buttons.
		c_CBitmapFont t_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		//create main buttons.
		m_btnCup=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_CUP"),0,0,0,0);
		// The cup and options buttons get their positions in p_OnScreenSizeChanged, called below.
		m_btnOptions=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_OPTIONS"),0,0,0,0);
		m_btnCup.p_AttachTo(this);
		m_btnOptions.p_AttachTo(this);
		//create star button.
		m_btnStar=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_STAR"),0,0,0,0);
		m_btnStar.p_SetText2(t_font,"0",35.0f);
		m_btnStar.m_text.p_SetPosition2(120,31);
		m_btnStar.p_AttachTo(this);
		//create gold icon.
		m_coin=new c_CSprite().m_CSprite_new();
		m_coin.p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("HUD_COIN"));
		m_coin.p_AttachTo(this);
		//create label object. 
		m_coinText=new c_CCoinLabel().m_CCoinLabel_new();
		// The label is attached to the coin rather than the hud, so it follows the coin when the
		// coin is moved.
		m_coinText.p_Init8(t_font,132,29,35.0f);
		//attach label to coin.
		m_coinText.p_AttachTo(m_coin);
		//fit hud to current screen size.
		p_OnScreenSizeChanged();
		//create sticker for trophy button.
		m_sticker=new c_CSticker().m_CSticker_new();
		//add it.
		m_sticker.p_AttachTo(m_btnCup);
		//create sale button if no purchase.
		if(!bb_purchase.g_isPurchased()){
			//----------------------------------------------------------
			//check valid date.
			c_CDate t_Date=new c_CDate().m_CDate_new(bb_app.g_GetDate2());
			//calculate time.
			c_CSale.m_Time=c_CDate.m_Sub(c_CSale.m_Date,t_Date);
			//validate time if more than 1 day.
			if(c_CSale.m_Time>86400000){
				// The gap between sale end and now is in milliseconds; 86400000 is one day. A sale
				// ending more than a day ahead is logged with both dates and then reset to end one
				// day from now.
				String[] t_params=new String[6];
				t_params[0]="time now";
				t_params[1]=t_Date.p_ToString();
				t_params[2]="sale end";
				t_params[3]=c_CSale.m_Date.p_ToString();
				t_params[4]="diff";
				t_params[5]=String.valueOf(c_CSale.m_Time);
				bb_flurry.g_LogEvent2("Time error",t_params);
				//reset time.
				c_CSale.m_Date=new c_CDate().m_CDate_new(bb_app.g_GetDate2());
				c_CSale.m_Date.p_AddTimeInDays(1);
				c_CSale.m_Time=86400000;
			}
			//----------------------------------------------------------
			//sale ready?
			if(c_CSale.m_IsActive()){
				c_CSale t_sale=new c_CSale().m_CSale_new();
				// The sale badge is centred 37 px right of the cup button's x.
				t_sale.p_SetPosition(m_btnCup.p_GetX()+37.0f,300.0f);
				t_sale.p_SetAnchor(0.5f,0.5f);
				t_sale.p_AttachTo(this);
			}
		}
		return this;
	}
	public final c_CMapHud m_CMapHud_new2(){
		super.m_CWidget_new();
		return this;
	}
	//refresh stars value.
	public final int p_SetStarsText(){
		//set star for previous level.
		int t_const=c_GameInfo.m_ActiveLevel-1;
		// This counts only levels before the active one, clamped to 0..MAX_LEVEL. Active level 1
		// shows "0/0"; active level 5 sums levels 1..4 against 4*3 = 12 possible stars.
		t_const=bb_math.g_Clamp(t_const,0,c_LevelManager.m_MAX_LEVEL);
		//init total stars counter.
		int t_stars=0;
		//calculate stars.
		for(int t_i=1;t_i<=t_const;t_i+=1){
			t_stars+=bb_levelmanager.g_GetLevelStars(t_i);
		}
		//convert integer to string.
		String t_value=String.valueOf(t_stars)+"/"+String.valueOf((t_const*3));
		//set regular text. 
		m_btnStar.m_text.p_SetText4(t_value,1,1);
		return 0;
	}
	//show/hide sticker depending on current trophy data.
	public final int p_RefreshSticker(){
		// The sticker number is the length of the trophy data string. Hide is only called while
		// the sticker is visible.
		if(c_GameInfo.m_TrophyData.compareTo("")!=0){
			m_sticker.p_Show();
			m_sticker.p_SetText(String.valueOf(c_GameInfo.m_TrophyData.length()));
		}else{
			if(m_sticker.m_visible){
				m_sticker.p_Hide();
			}
		}
		return 0;
	}
	/**
	 * The else-if chain handles at most one button per frame. Reset clears the pressed state so
	 * the same press does not open the dialogue again next frame.
	 */
	public final int p_UpdateButtons(float t_delta){
		//star results.
		if(m_btnStar.p_GetPressed()){
			// Kept on the map screen so p_OnEnter can push this dialogue again after returning
			// from a level.
			m_map.m_selectLevel=new c_CSelectLevel().m_CSelectLevel_new();
			bb_app2.g_Game.p_PushModalWidget(m_map.m_selectLevel);
			m_btnStar.p_Reset();
		}else
		//trophy results.
		if(m_btnCup.p_GetPressed()){
			bb_app2.g_Game.p_PushModalWidget(new c_CTrophy().m_CTrophy_new());
			m_btnCup.p_Reset();
		}else
		//options.
		if(m_btnOptions.p_GetPressed()){
			bb_app2.g_Game.p_PushModalWidget(new c_COptions().m_COptions_new(false));
			m_btnOptions.p_Reset();
		}
		return 0;
	}
	public final boolean p_GetOvered(){
		return m_coin.p_GetOvered() || m_btnCup.p_GetOvered() || m_btnStar.p_GetOvered() || m_btnOptions.p_GetOvered();
	}
}
