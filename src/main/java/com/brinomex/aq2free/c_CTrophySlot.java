/*
 * Sprite for one trophy. It is placed from a top-left position, holds a progress goal string only
 * while unearned (frame 0), and swings through the shared spline m_s when an earned trophy is
 * tapped.
 */
package com.brinomex.aq2free;

class c_CTrophySlot extends c_CSprite{
	/**
	 * Shared by all slots and sampled at m_t between 0 and 1 to get the shake angle.
	 */
	static c_CSplineVar m_s;
	String m_title="";
	String m_goal="";
	String m_text="";
	int m_shake=0;
	float m_t=0.0f;
	
	public final c_CTrophySlot m_CTrophySlot_new(){
		super.m_CSprite_new();
		return this;
	}
	public final int p_Init12(c_Image t_image,int t_x,int t_y){
		this.p_SetImage(t_image);
		// The centre anchor needs the top-left converted to a centre: a 64-wide image at x 113
		// sits at 145.
		this.p_SetPosition((float)(t_x)+this.p_GetWidth()/2.0f,(float)(t_y)+this.p_GetHeight()/2.0f);
		p_SetAnchor(0.5f,0.5f);
		return 0;
	}
	public final int p_SetGoal(String t_val1,String t_val2){
		// Earned slots keep an empty goal, so the popup shows no progress line for them.
		if(this.m_frame==0.0f){
			m_goal=bb_gametext.g_GameText.p_Find("TROPHY_PROGRESS");
			m_goal=bb_std_lang.replace(m_goal,"#value1#",t_val1);
			m_goal=bb_std_lang.replace(m_goal,"#value2#",t_val2);
		}
		return 0;
	}
	@Override public final int p_OnUpdate2(float t_tickRate){
		if(m_shake!=0 && this.m_frame==1.0f){
			// The shake covers m_t from 0 to 1 at twice the tick rate, then resets the angle and
			// the flag.
			this.m_t+=t_tickRate*2.0f;
			if(this.m_t<1.0f){
				p_SetAngle(m_s.p_GetPoint(this.m_t));
			}else{
				p_SetAngle(0.0f);
				m_shake=0;
				this.m_t=0.0f;
			}
		}
		return 0;
	}
}
