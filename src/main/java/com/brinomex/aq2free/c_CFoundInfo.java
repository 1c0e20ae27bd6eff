/*
 * A box sprite holding a title and an optional goal line, fading in and out. The setters only mark
 * it dirty; p_Show rebuilds the layout through p_Reinit when dirty, and shows nothing until
 * p_Reinit has run at least once. p_Show and p_Hide set m_state, which p_OnUpdate2 uses to raise
 * or lower opacity each frame.
 */
package com.brinomex.aq2free;

class c_CFoundInfo extends c_CBox9Sprite{
	c_CText m_title;
	c_CText m_goal;
	int m_dirty;
	int m_inited;
	int m_state;
	public c_CFoundInfo(){
		super();
		this.m_title=(new c_CText()).m_CText_new2();
		this.m_goal=(new c_CText()).m_CText_new2();
		this.m_dirty=0;
		this.m_inited=0;
		this.m_state=0;
	}
	public final c_CFoundInfo m_CFoundInfo_new(){
		super.m_CBox9Sprite_new();
		this.p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("BOX9"));
		this.p_SetGuides(30,125,22,40);
		this.m_title.m_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		this.m_title.p_SetFontSize(30.0f);
		this.m_goal.m_font=this.m_title.m_font;
		this.m_goal.p_SetFontSize(27.0f);
		this.p_SetAnchor(0.5f,1.0f);
		return this;
	}
	public final int p_SetTitle(String s){
		this.m_title.p_SetText4(s,1,0);
		this.m_dirty=1;
		return 0;
	}
	public final int p_SetGoal(String s,String s2){
		// The TROPHY_PROGRESS text has #value1# replaced by s and #value2# by s2.
		String s3=bb_gametext.g_GameText.p_Find("TROPHY_PROGRESS");
		String s4=bb_std_lang.replace(s3,"#value1#",s);
		String s5=bb_std_lang.replace(s4,"#value2#",s2);
		this.m_goal.p_SetText4(s5,1,0);
		this.m_dirty=1;
		return 0;
	}
	/**
	 * Width is the wider text plus 44, with both texts at half that width less 2. Height is the
	 * title height plus 20, plus the goal height and 27 more when a goal is set. Text widths 200
	 * and 150 give width 244 and x 120.
	 */
	public final int p_Reinit(){
		float f=this.m_title.p_GetRealWidth();
		float f2=this.m_goal.p_GetRealWidth();
		float f3=bb_math.g_Max2(f,f2);
		int i=(int)(f3+44.0f);
		this.m_title.p_SetPosition2((int)((0.5f*((float)i))-2.0f),15);
		int i2=(int)(this.m_title.p_GetRealHeight()+20.0f);
		if(this.m_goal.m_text.length()!=0){
			this.m_goal.p_SetPosition2((int)((0.5f*((float)i))-2.0f),i2);
			i2=(int)(((float)i2)+(this.m_goal.p_GetRealHeight()+27.0f));
		}
		this.p_SetSize((float)i,(float)i2);
		this.m_dirty=0;
		this.m_inited=1;
		return 0;
	}
	public final int p_Show(){
		if(this.m_dirty!=0){
			this.p_Reinit();
		}
		if(this.m_inited!=0){
			this.m_opacity=0.0f;
			this.m_visible=true;
			this.m_state=1;
		}
		return 0;
	}
	public final int p_Hide(){
		this.m_state=0;
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float f){
		// Opacity rises at 10 and falls at 7 per unit of f. It is clamped at 1 when rising but may
		// drop below 0, at which point the box is hidden.
		if(this.m_state==1 && this.m_opacity < 1.0f){
			this.m_opacity+=10.0f*f;
			if(this.m_opacity>1.0f){
				this.m_opacity=1.0f;
			}
		}else{
			if(this.m_state==0 && this.m_opacity>0.0f){
				this.m_opacity-=7.0f*f;
				if(this.m_opacity<=0.0f){
					this.m_visible=false;
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnDraw(){
		super.p_OnDraw();
		this.m_title.p_Draw();
		this.m_goal.p_Draw();
		return 0;
	}
}
