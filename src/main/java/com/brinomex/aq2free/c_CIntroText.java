/*
 * Bottom caption that cycles four localized intro texts with fades. In state 1 alpha rises by 2
 * per second to 1. In state 0 it holds for m_t seconds and then calls p_Hide. In state 2 alpha
 * falls to 0 and p_SwapText loads the next text. Since m_t starts at 1.3 with alpha 0, the first
 * 1.3 s pass silently, then state 2 ends at once and INTRO_1 fades in.
 */
package com.brinomex.aq2free;

class c_CIntroText extends c_CWidget{
	c_CText m_text=null;
	float m_t=0.0f;
	int m_state=0;
	float m_alpha=0.0f;
	/**
	 * Index of the next text: 0 to 3 pick INTRO_1 to INTRO_4, and 4 or more hides and pauses the
	 * widget.
	 */
	int m_currText=0;
	public c_CIntroText(){
	}
	
	public final c_CIntroText m_CIntroText_new(){
		super.m_CWidget_new();
		this.m_text=(new c_CText()).m_CText_new2();
		this.m_text.p_Init7(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"),"", 0, 0, 0, 0);
		this.m_text.p_SetFontSize(32.0f);
		p_SetPosition(bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT-78);
		this.m_t=1.3f;
		return this;
	}
	
	@Override
	public final int p_OnScreenSizeChanged(){
		p_SetX(bb_app2.g_SCREEN_WIDTH2);
		return 0;
	}
	
	public final int p_Show3(String txt,float d){
		// Wraps at 1000 divided by the text scale, so lines span about 1000 px on screen; at
		// scaleX 0.5 the wrap width is 2000 units.
		this.m_text.p_SetText4(bb_functions.g_SplitText(this.m_text.m_font,txt,(int)(1000/this.m_text.m_scaleX)),1,1);
		m_visible=true;
		m_paused=false;
		// d is how long the text stays fully visible after fading in before p_Hide is called.
		this.m_t=d;
		this.m_state=1;
		return 0;
	}
	
	public final int p_SwapText(){
		if(this.m_currText==0){
			p_Show3(bb_gametext.g_GameText.p_Find("INTRO_1"),6.8f);
		}else{
			if(this.m_currText==1){
				p_Show3(bb_gametext.g_GameText.p_Find("INTRO_2"),6.7f);
			}else{
				if(this.m_currText==2){
					p_Show3(bb_gametext.g_GameText.p_Find("INTRO_3"),6.0f);
				}else{
					if(this.m_currText==3){
						p_Show3(bb_gametext.g_GameText.p_Find("INTRO_4"),6.2f);
					}else{
						p_SetVisible(false);
						p_SetPaused(true);
					}
				}
			}
		}
		this.m_currText+=1;
		return 0;
	}
	
	public final int p_Hide(){
		this.m_state=2;
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2(float dt){
		if(this.m_state==1){
			// At 2 per second a full fade in or out lasts 0.5 s.
			this.m_alpha+=2.0f*dt;
			if(this.m_alpha>=1.0f){
				this.m_alpha=1.0f;
				this.m_state=0;
			}
		}else{
			if(this.m_state==2){
				this.m_alpha-=2.0f*dt;
				if(this.m_alpha<=0.0f){
					this.m_alpha=0.0f;
					p_SwapText();
				}
			}else{
				if(this.m_t>0.0f){
					this.m_t-=dt;
					if(this.m_t<=0.0f){
						p_Hide();
					}
				}
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnDraw(){
		bb_graphics.g_SetAlpha(this.m_alpha);
		this.m_text.p_Draw();
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
}
