/*
 * Builds and runs the level-complete table shown after a level ends. Construction calls p_Init,
 * which records the stars held by bb_stars.g_Stars, unlocks achievements, pays the coin bonus,
 * rolls a found object and lays out labels, buttons and effects while the table stays hidden.
 * p_Update first plays the animated complete text and shows the table only once that text has
 * emptied. After that, p_OnUpdate2 drives m_state: in state 2 the buttons, popup, star shine and
 * fireworks run, and state 4 waits for the fade before restarting the level or saving and moving
 * on.
 */
package com.brinomex.aq2free;

class c_CStatistics extends c_CTable{
	c_CAnimText m_wellDone;
	int m_starsCount;
	c_CFoundInfo m_info;
	c_CButton m_btnContinue;
	c_CButton m_btnReplay;
	c_CWidget m_starsBox;
	c_CEmitter m_starsFx;
	c_CEmitter m_firework1;
	c_CEmitter m_firework2;
	c_Sound m_fwsound;
	/**
	 * 1 when Replay was pressed, 0 for Continue; read once the state-4 fade ends.
	 */
	int m_replay;
	public c_CStatistics(){
		m_wellDone=null;
		m_starsCount=0;
		m_info=null;
		m_btnContinue=null;
		m_btnReplay=null;
		m_starsBox=null;
		m_starsFx=null;
		m_firework1=null;
		m_firework2=null;
		m_fwsound=null;
		m_replay=0;
	}
	/**
	 * In normal play, the current level's book piece is shown as an artefact image. In replay
	 * mode, when the piece id is empty, or when the image fails to load, a random loot item is
	 * awarded instead.
	 */
	public final int p_SetFoundObject(c_CBonusSprite bonus){
		c_Image t_img=null;
		String t_type="";
		if(c_GameInfo.m_ReplayMode==0){
			t_type=bb_map2.g_MapScreen.m_book.p_GetPieceId(c_GameInfo.m_CurrLevel);
		}
		if(c_GameInfo.m_ReplayMode!=0 || (t_type).length()==0 || t_type.compareTo("")==0){
			t_img=null;
		}else{
			t_img=bb_graphics.g_LoadImage("Gui/Artefacts/art"+t_type+".png",1,c_Image.m_DefaultFlags);
			if(t_img!=null){
				bb_functions.g_MidHandleImage(t_img);
			}
		}
		if(t_img==null){
			// Bands of the roll: under 40 is a pouch, under 70 gold, under 105 crystal, under 125
			// an ancient coin, otherwise a pearl. Each band bumps its loot counter. The equality
			// test adds the trophy letter and unlocks the achievement only on the call that
			// reaches the goal (35, 30, 30, 20 or 10). The info popup then shows count against
			// goal.
			int t_type2=bb_functions.g_Rand(135,1);
			if(t_type2<40){
				t_img=bb_resmgr.g_ResMgr.p_GetImage("POUCH");
				c_Loot.m_Pouch+=1;
				if(c_Loot.m_Pouch==35){
					c_GameInfo.m_TrophyData=c_GameInfo.m_TrophyData+"b";
					bb_googleplayservice.g_UnlockAchievement("CggIw8X08RgQAhAJ");
				}
				m_info.p_SetTitle(bb_gametext.g_GameText.p_Find("TROPHY_TITLE_9"));
				m_info.p_SetGoal(String.valueOf(c_Loot.m_Pouch),"35");
			}else{
				if(t_type2<70){
					t_img=bb_resmgr.g_ResMgr.p_GetImage("GOLD");
					c_Loot.m_Gold+=1;
					if(c_Loot.m_Gold==30){
						c_GameInfo.m_TrophyData=c_GameInfo.m_TrophyData+"a";
						bb_googleplayservice.g_UnlockAchievement("CggIw8X08RgQAhAI");
					}
					m_info.p_SetTitle(bb_gametext.g_GameText.p_Find("TROPHY_TITLE_8"));
					m_info.p_SetGoal(String.valueOf(c_Loot.m_Gold),"30");
				}else{
					if(t_type2<105){
						t_img=bb_resmgr.g_ResMgr.p_GetImage("CRYSTAL");
						c_Loot.m_Crystal+=1;
						if(c_Loot.m_Crystal==30){
							c_GameInfo.m_TrophyData=c_GameInfo.m_TrophyData+"c";
							bb_googleplayservice.g_UnlockAchievement("CggIw8X08RgQAhAK");
						}
						m_info.p_SetTitle(bb_gametext.g_GameText.p_Find("TROPHY_TITLE_10"));
						m_info.p_SetGoal(String.valueOf(c_Loot.m_Crystal),"30");
					}else{
						if(t_type2<125){
							t_img=bb_resmgr.g_ResMgr.p_GetImage("ANCIENT_COIN");
							c_Loot.m_Coin+=1;
							if(c_Loot.m_Coin==20){
								c_GameInfo.m_TrophyData=c_GameInfo.m_TrophyData+"e";
								bb_googleplayservice.g_UnlockAchievement("CggIw8X08RgQAhAL");
							}
							m_info.p_SetTitle(bb_gametext.g_GameText.p_Find("TROPHY_TITLE_12"));
							m_info.p_SetGoal(String.valueOf(c_Loot.m_Coin),"20");
						}else{
							t_img=bb_resmgr.g_ResMgr.p_GetImage("PEARL");
							c_Loot.m_Pearl+=1;
							if(c_Loot.m_Pearl==10){
								c_GameInfo.m_TrophyData=c_GameInfo.m_TrophyData+"g";
								bb_googleplayservice.g_UnlockAchievement("CggIw8X08RgQAhAM");
							}
							m_info.p_SetTitle(bb_gametext.g_GameText.p_Find("TROPHY_TITLE_14"));
							m_info.p_SetGoal(String.valueOf(c_Loot.m_Pearl),"10");
						}
					}
				}
			}
		}
		bonus.p_SetImage(t_img);
		return 0;
	}
	/**
	 * p_Init runs inside construction, so bb_stars.g_Stars must already hold the level's final
	 * stars.
	 */
	public final c_CStatistics m_CStatistics_new(){
		super.m_CTable_new();
		p_Init();
		return this;
	}
	public final int p_Init(){
		int t_levelStars=0;
		// The animated text is kept in m_wellDone and the table stays hidden until p_Update sees
		// the text finish.
		m_wellDone=c_CAnimText.m_Create(bb_resmgr.g_ResMgr.p_GetFont("START_FONT"),bb_gametext.g_GameText.p_Find("LEVEL_COMPLETE"),0,0);
		p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("ST_TABLE"));
		m_starsCount=bb_stars.g_Stars.p_GetStarCount();
		p_SetVisible(false);
		p_SetScale2(1.1f);
		m_info=new c_CFoundInfo().m_CFoundInfo_new();
		bb_audio2.g_SoundMgr.p_Play2("SOUND_COMPLETE",1.0f);
		t_levelStars=c_GameInfo.m_CurrLevel;
		// Only a better result is saved. The all-stars achievement needs the total to reach three
		// stars per level on this call with the earlier total below it, so it fires only on the
		// crossing.
		if(bb_levelmanager.g_GetLevelStars(t_levelStars)<m_starsCount){
			int t_allStars=3*c_LevelManager.m_MAX_LEVEL;
			int t_old=bb_levelmanager.g_GetCollectedStarsCount();
			bb_levelmanager.g_SetLevelStars(t_levelStars,m_starsCount);
			if(bb_levelmanager.g_GetCollectedStarsCount()==t_allStars && t_old<t_allStars){
				c_GameInfo.m_TrophyData=c_GameInfo.m_TrophyData+"f";
				bb_googleplayservice.g_UnlockAchievement("CggIw8X08RgQAhAO");
			}
		}
		if(c_GameInfo.m_ReplayMode==0 && t_levelStars==c_LevelManager.m_MAX_LEVEL){
			c_GameInfo.m_TrophyData=c_GameInfo.m_TrophyData+"d";
			bb_googleplayservice.g_UnlockAchievement("CggIw8X08RgQAhAN");
		}
		c_CBitmapFont t_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		int t_cx=(int)(p_GetWidth()/2.0f+48.0f);
		m_btnContinue=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_CONTINUE"),t_cx,435,240,75);
		m_btnContinue.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_CONTINUE"),bb_app2.g_BUTTON_FONT_SIZE);
		m_btnContinue.p_AddChild(bb_particles.g_CopyEffect(bb_resmgr.g_ResMgr.p_GetEffect("FX_ST_BTN")));
		m_btnContinue.p_SetExtendedIsOn(10.0f);
		m_btnContinue.p_SetAnchor(0.5f,0.5f);
		m_btnContinue.p_AttachTo(this);
		m_btnReplay=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_REPLAY"),107,435,0,0);
		m_btnReplay.p_SetAnchor(0.5f,0.5f);
		m_btnReplay.p_AttachTo(this);
		c_CLabel t_capt=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("CAPTION_FONT"),bb_gametext.g_GameText.p_Find("STATISTICS"),290,28,0.5f,0.5f,0,null);
		t_capt.p_SetFontSize(bb_app2.g_CAPTION_FONT_SIZE);
		p_AddChild(t_capt);
		// The coin count shown is captured before this level's bonus is added below.
		String t_crd=String.valueOf(bb_coin.g_Coins.p_Get3());
		String t_bonus=null;
		// Relaxed mode pays no bonus. On the puzzle screen, the bonus is 10 minus the piece
		// counter, times 5 outside replay, so a counter of 4 pays 30; zero or less pays nothing
		// and shows 0. Otherwise, half the timer value is paid clamped to 1..50, or in replay a
		// fifth of that clamped to 1..10, so 60 pays 30 normally and 6 in replay.
		if(c_GameInfo.m_Relaxed==0){
			if(bb_app2.g_Game.m_screen==bb_puzzle.g_Puzzle){
				int t_add=10-c_CPiece.m_Counter;
				if(c_GameInfo.m_ReplayMode==0){
					t_add*=5;
				}
				if(t_add<=0){
					t_bonus="0";
				}else{
					t_bonus=String.valueOf(t_add);
					bb_coin.g_Coins.m_value+=t_add;
				}
			}else{
				int t_value=(int)((float)(c_CTimer.m_GetInstance().m_time)*0.5f);
				int t_satouri=0;
				if(c_GameInfo.m_ReplayMode!=0){
					t_satouri=bb_math.g_Clamp(t_value/5,1,10);
				}else{
					t_satouri=bb_math.g_Clamp(t_value,1,50);
				}
				bb_coin.g_Coins.m_value+=t_satouri;
				t_bonus=String.valueOf(t_satouri);
			}
		}else{
			t_bonus="0";
		}
		c_CWidget t_box=bb_statistics.g_CreateStatisticItem(238,252,this);
		c_CLabel t_label=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("ST_COINS"),0,18,0.0f,0.5f,0,t_box);
		t_label.p_SetFontSize(30.0f);
		t_label=c_CLabel.m_Create(t_font,t_crd,272,18,1.0f,0.5f,0,t_box);
		t_label.p_SetFontSize(33.0f);
		c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("SHOP_COINS"),(int)(235.0f-t_label.p_GetWidth()),0,t_box);
		t_box=bb_statistics.g_CreateStatisticItem(238,303,this);
		t_label=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("ST_BONUS"),0,18,0.0f,0.5f,0,t_box);
		t_label.p_SetFontSize(30.0f);
		// Long captions are squeezed horizontally to 230 wide; e.g. a width of 276 at scale 1
		// becomes scale 230/276, about 0.83. The found caption below uses a 200 limit.
		if(t_label.p_GetWidth()>230.0f){
			t_label.p_SetScale(230.0f/(t_label.p_GetWidth())*t_label.p_GetScaleX(),t_label.p_GetScaleY());
		}
		t_label=c_CLabel.m_Create(t_font,t_bonus,272,18,1.0f,0.5f,0,t_box);
		t_label.p_SetFontSize(33.0f);
		c_CWidget t_widget=bb_statistics.g_CreateStatisticItem(238,362,this);
		t_label=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("ST_FOUND"),0,18,0.0f,0.5f,0,t_widget);
		t_label.p_SetFontSize(30.0f);
		if(t_label.p_GetWidth()>200.0f){
			t_label.p_SetScale(200.0f/(t_label.p_GetWidth())*t_label.p_GetScaleX(),t_label.p_GetScaleY());
		}
		c_CBonusSprite t_spr=new c_CBonusSprite().m_CBonusSprite_new(250,18,t_widget);
		p_SetFoundObject(t_spr);
		c_CEffect t_fx=bb_particles.g_CopyEffect(bb_resmgr.g_ResMgr.p_GetEffect("FX_ST_BONUS"));
		// The bonus effect reuses the found object's image, so p_SetFoundObject must have set it
		// first.
		t_fx.m_emitter[0].m_emmImage=t_spr.m_image;
		t_fx.m_emitter[0].m_emmTimer=0.7f;
		t_spr.p_AddChild(t_fx);
		t_label=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("ST_LEVEL")+" "+bb_levelmanager.g_GetCurrLevel().m_name,237,190,0.5f,0.5f,0,null);
		t_label.p_SetFontSize(33.0f);
		t_label.p_SetColor(255,235,145);
		p_AddChild(t_label);
		m_starsBox=new c_CWidget().m_CWidget_new();
		// Kept paused until p_OnUpdate2 first reaches state 2, so the stars animate only once the
		// table is interactive.
		m_starsBox.p_SetPaused(true);
		m_starsBox.p_AttachTo(this);
		p_AddChild(m_info);
		m_starsFx=bb_resmgr.g_ResMgr.p_GetEmitter("FX_STAR_SHINE",0);
		// More stars make the shine emit more often: 3 stars give a range of 0.5 to about 0.83,
		// and 1 star gives 1.5 to 2.5. The guard also avoids dividing when no star was earned.
		if(m_starsCount>0){
			m_starsFx.m_emmTimerMin=1.5f/(float)(m_starsCount);
			m_starsFx.m_emmTimerMax=2.5f/(float)(m_starsCount);
			m_starsFx.m_emmTimer=1.8f;
		}
		// Each later check replaces the shine positions with a longer array that repeats the
		// earlier points (5, then 11, then 18 x,y pairs), so the highest visible star decides
		// where sparkles appear.
		if(bb_stars.g_Stars.m_star1.p_IsVisible()){
			m_starsBox.p_AddChild(new c_CStar().m_CStar_new(bb_resmgr.g_ResMgr.p_GetImage("ST_STAR_1"),136.0f,130.0f,0.2f));
			m_starsFx.m_emmPosArr=new float[]{95.0f,126.0f,124.0f,110.0f,131.0f,95.0f,143.0f,110.0f,115.0f,165.0f};
		}
		if(bb_stars.g_Stars.m_star2.p_IsVisible()){
			m_starsBox.p_AddChild(new c_CStar().m_CStar_new(bb_resmgr.g_ResMgr.p_GetImage("ST_STAR_2"),238.0f,107.0f,0.65f));
			m_starsFx.m_emmPosArr=new float[]{95.0f,126.0f,124.0f,110.0f,131.0f,95.0f,143.0f,110.0f,115.0f,165.0f,207.0f,96.0f,253.0f,95.0f,229.0f,82.0f,213.0f,145.0f,258.0f,125.0f,211.0f,124.0f};
		}
		if(bb_stars.g_Stars.m_star3.p_IsVisible()){
			m_starsBox.p_AddChild(new c_CStar().m_CStar_new(bb_resmgr.g_ResMgr.p_GetImage("ST_STAR_3"),339.0f,129.0f,1.1f));
			m_starsFx.m_emmPosArr=new float[]{95.0f,126.0f,124.0f,110.0f,131.0f,95.0f,143.0f,110.0f,115.0f,165.0f,207.0f,96.0f,253.0f,95.0f,229.0f,82.0f,213.0f,145.0f,258.0f,125.0f,211.0f,124.0f,299.0f,119.0f,322.0f,114.0f,312.0f,163.0f,346.0f,104.0f,352.0f,116.0f,376.0f,125.0f,355.0f,165.0f};
		}
		m_firework1=bb_resmgr.g_ResMgr.p_GetEmitter("FX_FIREWORK",0);
		m_firework2=bb_resmgr.g_ResMgr.p_GetEmitter("FX_FIREWORK",1);
		m_fwsound=bb_resmgr.g_ResMgr.p_GetSound("SOUND_FIREWORKS");
		return 0;
	}
	@Override
	public final int p_OnDraw(){
		m_firework1.p_Draw();
		m_firework2.p_Draw();
		super.p_OnDraw();
		return 0;
	}
	@Override
	public final int p_PostDraw(){
		m_starsFx.p_Draw();
		return 0;
	}
	@Override
	public final int p_Update(float delta){
		// While the text animation runs, base updating is skipped. A tap starts destroying the
		// text only if it is not already doing so, and once its characters are gone the table is
		// shown.
		if(m_wellDone!=null){
			if(m_wellDone.m_chars.p_IsEmpty()){
				m_wellDone=null;
				p_SetVisible(true);
				p_Show();
			}else{
				if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
					boolean t_canDestroy=m_wellDone.p_IsDestroing()==0;
					if(t_canDestroy){
						m_wellDone.p_StartDestroing();
					}
				}
			}
		}else{
			super.p_Update(delta);
		}
		return 0;
	}
	/**
	 * Adds the coin count to c_GameInfo.m_Coins before writing and saving. Only the Continue path
	 * calls this; Replay does not.
	 */
	public final int p_SaveProgress(){
		c_GameInfo.m_Coins+=bb_coin.g_Coins.p_Get3();
		c_GameData.m_Write();
		c_GameData.m_Save();
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float delta){
		super.p_OnUpdate2(delta);
		if(m_state==2){
			if(m_starsBox.m_paused){
				m_starsBox.p_SetPaused(false);
				m_starsBox.m_visible=true;
			}
			// Both buttons start a fade and move to state 4; the choice is acted on only after the
			// fade ends.
			if(m_btnContinue.p_GetPressed()){
				bb_app2.g_Game.p_SetFade(0,400.0f);
				m_replay=0;
				m_state=4;
			}
			if(m_btnReplay.p_GetPressed()){
				bb_app2.g_Game.p_SetFade(0,400.0f);
				m_replay=1;
				m_state=4;
			}
			// While the pointer is held and moving or just pressed, the popup follows it 50 units
			// above inside the box given to g_BoxColl and hides outside that box. Releasing the
			// pointer hides the popup.
			if(bb_app2.g_Game.p_GetMouseDown(1)!=0){
				if(bb_app2.g_Game.m_mouse.p_Moved(0)!=0 || bb_app2.g_Game.p_GetMouseHit(1)!=0){
					c_Vec2 t_localPos=p_GetLocalPos();
					if(bb_functions.g_BoxColl(330,340,50,50,(int)t_localPos.m_x,(int)t_localPos.m_y,1,1,0)!=0){
						if(!m_info.m_visible){
							m_info.p_Show();
						}
						m_info.p_SetPosition(t_localPos.m_x,t_localPos.m_y-50.0f);
					}else{
						if(m_info.m_visible){
							m_info.p_Hide();
						}
					}
				}
			}else{
				if(m_info.m_visible){
					m_info.p_Hide();
				}
			}
			// firework1's timer is the shared countdown for both emitters. t_i1 is 2*r-1, giving
			// -1 or +1 for a roll of 0 or 1, which puts the burst 250 to 500 left or right of the
			// table's centre. The next burst waits t_delay units of delta.
			if(m_firework1.m_emmTimer<=0.0f){
				int t_i1=2*bb_functions.g_Rand(0,1)-1;
				int t_x=(int)((float)(bb_functions.g_Rand(250*t_i1,500*t_i1))+p_GetWidth()/2.0f);
				int t_y=bb_functions.g_Rand(-50,200);
				int t_delay=bb_functions.g_Rand(1,2);
				m_firework1.p_SetPosition2(t_x,t_y);
				m_firework2.p_SetPosition2(t_x,t_y);
				m_firework1.p_CreateParticles(0.0f);
				m_firework2.p_CreateParticles(0.0f);
				m_firework1.m_emmTimer=(float)(t_delay);
				bb_audio2.g_SoundMgr.p_PlaySample(m_fwsound,1.0f);
			}else{
				m_firework1.m_emmTimer-=delta;
			}
			m_firework1.p_Update(delta);
			m_firework2.p_Update(delta);
			if(m_starsCount>0){
				m_starsFx.p_Update(delta);
			}
		}
		// Hidden by Back: slide in again, as the finished level behind cannot go on.
		if(m_state==0){
			p_Show();
		}
		// The modal is cleared only once the fade has finished. Replay restarts the current level,
		// while Continue tries the adventure achievement, saves and switches level.
		if(m_state==4 && bb_app2.g_Game.m_fade.m_active==0){
			bb_app2.g_Game.p_ClearModal();
			if(m_replay==1){
				bb_levelmanager.g_StartLevel(c_GameInfo.m_CurrLevel,false);
			}else{
				bb_googleplayservice.g_TryUnlockAdventureAchievement();
				p_SaveProgress();
				bb_levelmanager.g_SwitchLevel();
			}
		}
		return 0;
	}
	@Override
	public final int p_Free(){
		super.p_Free();
		m_starsFx.p_Clear();
		m_firework1.p_Clear();
		m_firework2.p_Clear();
		return 0;
	}
}
