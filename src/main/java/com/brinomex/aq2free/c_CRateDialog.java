/*
 * A yes/no dialog asking the player to rate the game. Its text is wrapped to fit, and the buttons
 * are checked on each update while the dialog is in state 2.
 */
package com.brinomex.aq2free;

/**
 * Yes opens the store page and marks the game rated; No or a tap outside just closes.
 */
class c_CRateDialog extends c_CDialog{
	public final c_CRateDialog m_CRateDialog_new(){
		super.m_CDialog_new();
		this.p_InitDialog(bb_gametext.g_GameText.p_Find("BTN_YES"),bb_gametext.g_GameText.p_Find("BTN_NO"));
		c_CBitmapFont t_font=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		c_CLabel t_label=c_CLabel.m_Create(t_font,"",260,107,0.5f,0.5f,1,this);
		t_label.p_SetFontSize(bb_app2.g_DIALOG_FONT_SIZE);
		// The wrap width is in unscaled font units: 418 divided by the label's x scale. For
		// example, a scale of 0.5 gives 836.
		int t_w=(int)(418.0f/t_label.m_text.m_scaleX);
		t_label.p_SetText3(bb_functions.g_SplitText(t_font,bb_gametext.g_GameText.p_Find("RATE_DIALOG"),t_w),0);
		return this;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		super.p_OnUpdate2(t_dt);
		if(this.m_state==2){
			if(this.m_btnOk.p_GetPressed()){
				this.m_btnOk.p_Reset();
				// The game is marked rated before the store is opened, so the dialog is not
				// offered again even when no store app can show the page.
				c_GameInfo.m_GameIsRated=1;
				Extra.OpenMarket("com.brinomex.aq2free");
				this.p_Hide();
			}else{
				if(this.m_btnCancel.p_GetPressed() || this.p_TouchOutsideTable()){
					this.m_btnCancel.p_Reset();
					this.p_Hide();
				}
			}
		}
		return 0;
	}
}
