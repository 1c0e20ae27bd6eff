/*
 * Builds a game-mode popup with timed, relaxed and close buttons, a caption and wrapped info text,
 * then shows itself. While the table is in state 2, its update watches for a choice, stores it in
 * c_GameInfo.m_Relaxed and hides. Once the state reaches 0, it switches to a new intro screen only
 * if m_Relaxed is not negative, then detaches and frees itself.
 */
package com.brinomex.aq2free;

class c_CRelaxedDialog extends c_CTable{
	c_CButton m_timed=null;
	c_CButton m_relaxed=null;
	c_CButton m_close=null;
	public final c_CRelaxedDialog m_CRelaxedDialog_new(){
		super.m_CTable_new();
		this.p_SetImage(bb_graphics.g_LoadImage("Gui/game_mode.png",1,c_Image.m_DefaultFlags));
		c_CBitmapFont t_font0=bb_resmgr.g_ResMgr.p_GetFont("CAPTION_FONT");
		String t_str=bb_gametext.g_GameText.p_Find("GAME_MODE_CAPTION");
		c_CLabel t_label0=c_CLabel.m_Create(t_font0,t_str,300,25,0.5f,0.5f,0,null);
		t_label0.p_SetFontSize(bb_app2.g_CAPTION_FONT_SIZE);
		this.p_AddChild(t_label0);
		c_CBitmapFont t_font1=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		c_Image t_img=bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE");
		this.m_timed=c_CButton.m_Create(t_img,153,272,182,56);
		this.m_timed.p_SetText2(t_font1,bb_gametext.g_GameText.p_Find("BTN_TIMED"),bb_app2.g_BUTTON_FONT_SIZE);
		this.m_timed.p_SetAnchor(0.5f,0.5f);
		this.m_timed.p_AttachTo(this);
		this.m_relaxed=c_CButton.m_Create(t_img,387,272,182,56);
		this.m_relaxed.p_SetText2(t_font1,bb_gametext.g_GameText.p_Find("BTN_RELAXED"),bb_app2.g_BUTTON_FONT_SIZE);
		this.m_relaxed.p_SetAnchor(0.5f,0.5f);
		this.m_relaxed.p_AttachTo(this);
		// The close button sits 35 in from the right edge, measured from the image width, so the
		// image is set first.
		this.m_close=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_X"),(int)(this.p_GetWidth()-35.0f),35,0,0);
		this.m_close.p_SetExtendedIsOn(10.0f);
		this.m_close.p_SetAnchor(0.5f,0.5f);
		this.m_close.p_SetScale2(0.85f);
		this.m_close.p_AttachTo(this);
		c_CBitmapFont t_font2=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		// Scales the text so the font renders at 27 units. The wrap width is divided by that
		// scale, so wrapped lines span 450 after scaling. For example, a font size of 54 gives a
		// scale of 0.5 and wraps at 900 unscaled units.
		float t_scale=27.0f/(float)t_font2.m_size;
		int t_w=(int)(450.0f/t_scale);
		String t_str2=bb_gametext.g_GameText.p_Find("GAME_MODE_INFO");
		t_str2=bb_functions.g_SplitText(t_font2,t_str2,t_w);
		c_CLabel t_label1=c_CLabel.m_Create(t_font2,"",268,95,0.5f,0.5f,1,null);
		t_label1.p_SetScale(t_scale,t_scale);
		t_label1.p_AttachTo(this);
		t_label1.p_SetText3(t_str2,0);
		this.p_SetScale2(1.1f);
		this.p_SetAnchor(0.5f,0.55f);
		this.p_Show();
		return this;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		super.p_OnUpdate2(t_dt);
		// Buttons are checked only in state 2. Relaxed wins if both buttons report a press in the
		// same update.
		if(this.m_state==2){
			if(this.m_relaxed.p_GetPressed()){
				c_GameInfo.m_Relaxed=1;
				this.m_relaxed.p_Reset();
				bb_flurry.g_LogEvent("Select game mode","game mode","relaxed");
				this.p_Hide();
			}else{
				if(this.m_timed.p_GetPressed()){
					c_GameInfo.m_Relaxed=0;
					this.m_timed.p_Reset();
					bb_flurry.g_LogEvent("Select game mode","game mode","timed");
					this.p_Hide();
				}else{
					if(this.m_close.p_GetPressed() || this.p_TouchOutsideTable()){
						this.p_Hide();
					}
				}
			}
		}else{
			// The mode is stored before hiding, so this branch can tell whether a choice was made.
			if(this.m_state==0){
				if(c_GameInfo.m_Relaxed>=0){
					bb_app2.g_Game.p_SetScreen((new c_CIntro().m_CIntro_new()),true);
				}
				this.p_Detach();
				this.p_Free();
			}
		}
		return 0;
	}
}
