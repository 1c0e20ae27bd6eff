/*
 * A number label that counts up toward a new total. Plus adds to the value at once, but Update
 * eases the shown text from the old value to the new one over the given time; Set12 and Clear
 * change the text immediately. Init8 creates the text object, so it must run before the label is
 * used.
 */
package com.brinomex.aq2free;

class c_CCoinLabel extends c_CLabel{
	int m_dist;
	int m_value;
	float m_timer;
	float m_t;
	public final int p_Set12(int t_v){
		this.m_dist=0;
		this.m_value=t_v;
		this.p_SetText3(String.valueOf(t_v),0);
		return 0;
	}
	public final c_CCoinLabel m_CCoinLabel_new(){
		super.m_CLabel_new();
		this.m_dist=0;
		this.m_value=0;
		this.m_timer=0.0f;
		this.m_t=0.0f;
		return this;
	}
	public final int p_Clear(){
		this.m_dist=0;
		this.m_value=0;
		this.p_SetText3("0",0);
		return 0;
	}
	/**
	 * m_dist holds the latest increment and stays nonzero until the easing ends. A second Plus
	 * mid-animation restarts the easing from the new value minus only that increment.
	 */
	public final int p_Plus(int t_v,float t_t){
		this.m_value+=t_v;
		this.m_dist=t_v;
		this.m_timer=0.0f;
		this.m_t=t_t;
		return 0;
	}
	public final int p_Get3(){
		return this.m_value;
	}
	public final int p_Init8(c_CBitmapFont t_font,int t_x,int t_y,float t_size){
		this.m_text=new c_CText().m_CText_new2();
		this.m_text.m_font=t_font;
		this.p_SetPosition(t_x,t_y);
		this.p_SetFontSize(t_size);
		this.p_SetAnchor(0.5f,0.5f);
		this.p_SetText3("0",0);
		return 0;
	}
	public final int p_Update(float t_dt){
		if(this.m_dist!=0){
			this.m_timer+=t_dt;
			if(this.m_timer<this.m_t){
				// Example: after Plus(50, 1.0) on 100, the text eases from 100 toward 150 and
				// shows exactly 150 once the timer reaches 1.0.
				this.p_SetText3(String.valueOf((int)(c_Sine.m_EaseOut(this.m_timer,(float)(this.m_value-this.m_dist),(float)(this.m_dist),this.m_t))),0);
			}else{
				this.p_SetText3(String.valueOf(this.m_value),0);
				this.m_dist=0;
			}
		}
		return 0;
	}
}
