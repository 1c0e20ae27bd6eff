/*
 * Builds a Yes/No confirmation for resetting the game. Yes starts a fade and moves to state 4.
 * After the fade goes inactive, it restores the default game data, switches to the menu, logs an
 * event and moves to state 5, so the reset runs once. No, or a touch outside, hides the dialog.
 */
package com.brinomex.aq2free;

class c_CResetDialog extends c_CDialog{
	public final c_CResetDialog m_CResetDialog_new(){
		super.m_CDialog_new();
		this.p_InitDialog(bb_gametext.g_GameText.p_Find("BTN_YES"),bb_gametext.g_GameText.p_Find("BTN_NO"));
		c_CBitmapFont t_font=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		String t_str=bb_gametext.g_GameText.p_Find("RESET_GAME_DIALOG");
		c_CLabel t_label=c_CLabel.m_Create(t_font,"",260,107,0.5f,0.5f,1,this);
		t_label.p_SetFontSize(bb_app2.g_DIALOG_FONT_SIZE);
		// The wrap width is divided by the label's x scale, so the text spans 418 after scaling.
		int t_w=(int)(418.0f/t_label.m_text.m_scaleX);
		t_label.p_SetText3(bb_functions.g_SplitText(t_font,t_str,t_w),0);
		return this;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		super.p_OnUpdate2(t_dt);
		if(this.m_state==2){
			if(this.m_btnOk.p_GetPressed()){
				bb_app2.g_Game.p_SetFade(0,400.0f);
				this.m_state=4;
				this.m_btnOk.p_Reset();
			}else{
				if(this.m_btnCancel.p_GetPressed() || this.p_TouchOutsideTable()){
					this.m_btnCancel.p_Reset();
					this.p_Hide();
				}
			}
		}else{
			// Waits for the fade to finish before resetting the data and swapping screens.
			if(this.m_state==4 && bb_app2.g_Game.m_fade.m_active==0){
				c_GameData.m_SetDefault();
				bb_app2.g_Game.p_SetScreen(bb_menu.g_Menu,false);
				bb_flurry.g_LogEvent3("Reset game");
				this.m_state=5;
			}
		}
		return 0;
	}
}
