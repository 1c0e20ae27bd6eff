/*
 * Popup box for one trophy slot, showing its title, wrapped description and progress goal. p_Show7
 * lays out the three texts, sizes the nine-slice box around them and starts a fade-in, while
 * p_Hide only switches the state so that p_OnUpdate2 fades the box out and makes it invisible at
 * zero opacity.
 */
package com.brinomex.aq2free;

class c_CTrophyInfo extends c_CBox9Sprite{
	c_CText m_text=new c_CText().m_CText_new2();
	c_CText m_title=new c_CText().m_CText_new2();
	c_CText m_goal=new c_CText().m_CText_new2();
	/**
	 * 1 fades in, 0 fades out.
	 */
	int m_state=0;
	
	public final c_CTrophyInfo m_CTrophyInfo_new(){
		super.m_CBox9Sprite_new();
		this.p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("BOX9"));
		this.p_SetGuides(30,125,22,40);
		this.m_text.m_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		this.m_title.m_font=this.m_text.m_font;
		this.m_goal.m_font=this.m_text.m_font;
		this.m_title.p_SetFontSize(30.0f);
		this.m_text.p_SetFontSize(27.0f);
		this.m_goal.p_SetFontSize(27.0f);
		this.p_SetAnchor(0.5f,0.0f);
		return this;
	}
	public final int p_Show7(c_CTrophySlot t_slot){
		var t_w=0;
		var t_h=0;
		m_title.p_SetText4(t_slot.m_title,1,0);
		// The wrap width is 400 divided by the text scale, so wrapped lines stay about 400 units
		// wide on screen.
		m_text.p_SetText4(bb_functions.g_SplitText(m_text.m_font,t_slot.m_text,(int)(400.0f/m_text.m_scaleX)),0,0);
		m_goal.p_SetText4(t_slot.m_goal,1,0);
		// A title-only box is at least as wide as the box image; a 100-wide title gives 144 unless
		// the image is wider.
		if(t_slot.m_text.length()==0 && t_slot.m_goal.length()==0){
			t_w=bb_math.g_Max((int)(m_title.p_GetRealWidth()+44.0f),this.m_image.p_Width());
			t_h=(int)(m_title.p_GetRealHeight()+40.0f);
			m_title.p_SetPosition2((int)((float)(t_w)*0.5f-2.0f),15);
		}else{
			// Otherwise the box width is the widest text plus 44, and its height stacks the title
			// plus 20, the text plus 5 and the goal plus 27, each only when present.
			t_w=bb_math.g_Max(bb_math.g_Max((int)m_title.p_GetRealWidth(),(int)m_text.p_GetRealWidth()),(int)m_goal.p_GetRealWidth())+44;
			m_title.p_SetPosition2((int)((float)(t_w)*0.5f-2.0f),15);
			t_h=(int)(m_title.p_GetRealHeight()+20.0f);
			if(t_slot.m_text.length()!=0){
				m_text.p_SetPosition2(19,t_h);
				t_h+=(int)(m_text.p_GetRealHeight()+5.0f);
			}
			if(m_goal.m_text.length()!=0){
				m_goal.p_SetPosition2((int)((float)(t_w)*0.5f-2.0f),t_h);
				t_h+=(int)(m_goal.p_GetRealHeight()+27.0f);
			}
		}
		this.p_SetSize(t_w,t_h);
		m_visible=true;
		// Starting from 0 makes every show fade in from transparent.
		this.m_opacity=0.0f;
		this.m_state=1;
		return 0;
	}
	public final int p_Hide(){
		this.m_state=0;
		return 0;
	}
	@Override public final int p_OnUpdate2(float t_tickRate){
		if(this.m_state==1){
			if(this.m_opacity<1.0f){
				// Fade-in adds 10 × tickRate and clamps at 1; fade-out is slower at 7 × tickRate.
				this.m_opacity+=t_tickRate*10.0f;
				if(this.m_opacity>1.0f){
					this.m_opacity=1.0f;
				}
			}
		}else{
			if(this.m_state==0){
				if(this.m_opacity>0.0f){
					this.m_opacity-=t_tickRate*7.0f;
					// Opacity may drop below zero here; being invisible is what ends the fade-out.
					if(this.m_opacity<=0.0f){
						m_visible=false;
					}
				}
			}
		}
		return 0;
	}
	@Override public final int p_OnDraw(){
		super.p_OnDraw();
		m_title.p_Draw();
		m_text.p_Draw();
		m_goal.p_Draw();
		return 0;
	}
}
