/*
 * Provides a villager's speech bubble on top of the generic speech dialog: it wraps its text,
 * sizes itself around the result, stays shown for a text-dependent time in state 2 and then hides
 * itself.
 */
package com.brinomex.aq2free;

class c_CVillagerDialog extends c_CSpeechDialog{
	float m_timer;
	public c_CVillagerDialog(){
		super();
		m_timer=.0f;
	}
	public c_CVillagerDialog m_CVillagerDialog_new(){
		super.m_CSpeechDialog_new();
		return this;
	}
	/**
	 * Drops straight to state 0 and clears the animation time, with no hide animation.
	 */
	public int p_Stop(){
		if(m_state!=0){
			m_state=0;
			m_t=.0f;
		}
		return 0;
	}
	public int p_Init12(c_Image image,int x,int y){
		p_SetImage(image);
		p_SetGuides(28,64,10,18);
		p_SetSize(30.0f,64.0f);
		p_SetAnchor(.0f,1.0f);
		p_SetPosition(x,y);
		m_text=(new c_CText().m_CText_new2());
		m_text.m_font=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		m_text.p_SetPosition2(8,6);
		m_text.p_SetFontSize(23.0f);
		return 0;
	}
	public int p_SetText(String text){
		// The wrap width is 200 divided by the text's x scale, so a scale of 0.5 wraps at 400; the
		// bubble is then padded by 16 across and 23 down.
		text=bb_functions.g_SplitText(m_text.m_font,text,(int)(200.0f/m_text.m_scaleX));
		m_text.p_SetText4(text,0,0);
		p_SetSize((int)((float)m_text.p_GetRealWidth()+16.0f),(int)((float)m_text.p_GetRealHeight()+23.0f));
		return 0;
	}
	// Display time grows with the text length
	public int p_CalckTime(){
		// For example, a text length of 50 gives 2 + 3.5 = 5.5.
		m_timer=2.0f+(float)m_text.m_length*0.07f;
		return 0;
	}
	public int p_Show(){
		// Calling this in state 2 does not restart the display timer; otherwise the bubble starts
		// transparent in state 1.
		if(m_state!=2){
			m_state=1;
			p_SetOpacity(.0f);
			p_UpdateAnim(.0f);
			p_CalckTime();
		}
		return 0;
	}
	public int p_OnUpdate2(float t){
		// Scale is compensated by the island zoom so the dialog keeps its screen size
		if(m_state==2){
			m_timer-=t;
			if(m_timer<=.0f){
				p_Hide();
			}
			p_SetScale(1.0f/bb_map2.g_MapScreen.m_island.p_GetScaleX(),1.0f/bb_map2.g_MapScreen.m_island.p_GetScaleY());
		}else{
			// State 0 skips the base animation entirely.
			if(m_state!=0){
				super.p_OnUpdate2(t);
				p_SetScale(p_GetScaleX()/bb_map2.g_MapScreen.m_island.p_GetScaleX(),p_GetScaleY()/bb_map2.g_MapScreen.m_island.p_GetScaleY());
			}
		}
		return 0;
	}
}
