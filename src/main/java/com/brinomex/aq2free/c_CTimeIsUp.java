/*
 * Shows the modal table that appears when time runs out. The constructor builds a caption, replay
 * and map buttons, a wrapped text label and a relaxed-mode checkbox, plays a sound, and starts an
 * animated title text. Until that text has no characters left, updates do nothing else. After
 * that, the table is shown and its input is handled when m_state is 2. Replay fades out and moves
 * to state 4, which restarts the current level once the fade ends. The checkbox writes the shared
 * relaxed flag.
 */
package com.brinomex.aq2free;

class c_CTimeIsUp extends c_CTable{
	c_CButton m_btnReplay=null;
	c_CButton m_btnMap=null;
	c_CCheckBox m_relaxed=null;
	c_CAnimText m_text=null;
	public final c_CTimeIsUp m_CTimeIsUp_new(String t_title){
		super.m_CTable_new();
		p_SetImage(bb_graphics.g_LoadImage("Gui/table_3.png",1,c_Image.m_DefaultFlags));
		c_CLabel t_temp=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("CAPTION_FONT"),t_title,295,25,.5f,.5f,0,null);
		t_temp.p_SetFontSize(bb_app2.g_CAPTION_FONT_SIZE);
		t_temp.p_SetBounds(295,0);
		p_AddChild(t_temp);
		c_CBitmapFont t_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		c_Image t_img=bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE");
		m_btnReplay=c_CButton.m_Create(t_img,360,200,182,56);
		m_btnReplay.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_REPLAY"),bb_app2.g_BUTTON_FONT_SIZE);
		m_btnReplay.p_SetAnchor(.5f,.5f);
		m_btnReplay.p_AttachTo(this);
		m_btnMap=c_CButton.m_Create(t_img,155,200,182,56);
		m_btnMap.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_MAP"),bb_app2.g_BUTTON_FONT_SIZE);
		m_btnMap.p_SetAnchor(.5f,.5f);
		m_btnMap.p_AttachTo(this);
		c_CBitmapFont t_fTextFont=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		c_CLabel t_lblText=c_CLabel.m_Create(t_fTextFont,"",260,82,.5f,.5f,1,this);
		t_lblText.p_SetFontSize(30);
		t_temp=t_lblText;
		// The 430 wrap width is divided by the label's x scale, so a scale of 0.5 wraps at 860
		// font units and the wrapped text still spans 430 on screen.
		t_temp.p_SetText3(bb_functions.g_SplitText(t_fTextFont,bb_gametext.g_GameText.p_Find("REPLAY"),(int)(430.0f/t_lblText.m_text.m_scaleX)),0);
		t_temp=c_CLabel.m_Create(t_fTextFont,bb_gametext.g_GameText.p_Find("RELAXED"),135,135,0,0,0,null);
		t_temp.p_SetAnchor(0.0f,0.5f);
		t_temp.p_SetFontSize(30);
		p_AddChild(t_temp);
		c_Image t_image=bb_resmgr.g_ResMgr.p_GetImage("MARK");
		t_image.p_SetHandle(0.0f,7.0f);
		m_relaxed=c_CCheckBox.m_Create(bb_resmgr.g_ResMgr.p_GetImage("CHECKBOX"),t_image,90,120);
		m_relaxed.p_SetExtendedIsOn(10.0f);
		// The checkbox mirrors the shared setting, and any positive value counts as marked.
		if(c_GameInfo.m_Relaxed>0){
			m_relaxed.p_SetMarked(1);
		}else{
			m_relaxed.p_SetMarked(0);
		}
		p_AddChild(m_relaxed);
		m_text=c_CAnimText.m_Create(bb_resmgr.g_ResMgr.p_GetFont("START_FONT"),t_title,0,0);
		bb_audio2.g_SoundMgr.p_Play2("SOUND_TIME_IS_UP",1.0f);
		// Applies the table animation at time 0 before the first draw.
		p_UpdateAnim(0);
		return this;
	}
	public final c_CTimeIsUp m_CTimeIsUp_new2(){
		super.m_CTable_new();
		return this;
	}
	public final int p_OnUpdate2(float t_dt){
		// While the title animation runs, the table's own update and button handling are skipped.
		// Clearing m_text makes p_Show run only once.
		if(m_text!=null){
			if(m_text.m_chars.p_IsEmpty()){
				m_text=null;
				p_Show();
			}
			return 0;
		}
		super.p_OnUpdate2(t_dt);
		if(m_state==2){
			if(m_btnReplay.p_GetPressed()){
				// The level is not restarted here. State 4 waits for the fade, and p_Reset clears
				// the press so it is not seen again.
				bb_app2.g_Game.p_SetFade(0,400.0f);
				m_btnReplay.p_Reset();
				m_state=4;
			}else{
				if(m_btnMap.p_GetPressed()){
					bb_app2.g_Game.p_SetScreen(bb_map2.g_MapScreen,true);
					m_btnMap.p_Reset();
				}else{
					if(m_relaxed.p_GetPressed()){
						c_GameInfo.m_Relaxed=m_relaxed.p_GetMarked();
					}
				}
			}
		}else{
			if(m_state==4){
				// Restarting only after the fade is inactive keeps the level switch hidden behind
				// the fade.
				if(bb_app2.g_Game.m_fade.m_active==0){
					bb_levelmanager.g_StartLevel(c_GameInfo.m_CurrLevel,true);
					bb_app2.g_Game.p_ClearModal();
				}
			}else if(m_state==0){
				// Hidden by Back: slide in again, as the level behind cannot go on.
				p_Show();
			}
		}
		return 0;
	}
}
