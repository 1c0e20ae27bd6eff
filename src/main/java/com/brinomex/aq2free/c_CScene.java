/*
 * Base for the cutscene widgets below. It builds a shared click-to-continue prompt, attached to
 * this widget near the bottom centre, and keeps it centred when the screen size changes.
 * Subclasses advance m_state and m_t from their own update methods.
 */
package com.brinomex.aq2free;

class c_CScene extends c_CWidget{
	c_CClickToContinue m_click=null;
	int m_state=0;
	float m_t=.0f;
	public final c_CScene m_CScene_new(){
		super.m_CWidget_new();
		m_click=new c_CClickToContinue().m_CClickToContinue_new(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"),bb_gametext.g_GameText.p_Find("CLICK_TO_CONTINUE"),bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT-40);
		m_click.p_SetFontSize((float)(40));
		m_click.p_AttachTo(this);
		m_click.p_SetScale(.9f,.9f);
		if(bb_app2.g_Game.p_iPhoneX()){
			m_click.p_SetY(bb_app2.g_SCREEN_HEIGHT-50);
		}
		return this;
	}
	public int p_OnScreenSizeChanged(){
		super.p_OnScreenSizeChanged();
		if(m_click!=null){
			m_click.p_SetX(bb_app2.g_SCREEN_WIDTH2);
			if(bb_app2.g_Game.p_iPhoneX()){
				m_click.p_SetY(bb_app2.g_SCREEN_HEIGHT-50);
			}
		}
		return 0;
	}
}
