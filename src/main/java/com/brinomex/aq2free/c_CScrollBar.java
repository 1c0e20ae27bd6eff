/*
 * Vertical scroll bar: this sprite is the track and a child thumb sprite moves along it. m_value,
 * clamped to 0..1, maps to the thumb's y across m_height, which is the track height minus the
 * thumb height. Dragging the thumb sets m_value, and p_SetValue moves the thumb to a given value.
 */
package com.brinomex.aq2free;

class c_CScrollBar extends c_CSprite{
	int m_mPressed=0;
	float m_value=.0f;
	int m_height=0;
	c_CSprite m_scroll=null;
	int m_mPos=0;
	public final float p_GetValue(){
		return m_value;
	}
	public final int p_SetValue(float t_value){
		m_value=bb_math.g_Clamp2(t_value,0.0f,1.0f);
		m_scroll.p_SetY((float)(m_height)*m_value);
		return 0;
	}
	public final int p_AddValue(float t_amount){
		p_SetValue(m_value+t_amount);
		return 0;
	}
	public final c_CScrollBar m_CScrollBar_new(){
		super.m_CSprite_new();
		m_scroll=new c_CSprite().m_CSprite_new();
		m_scroll.p_AttachTo(this);
		m_scroll.p_SetAnchor(.5f,.0f);
		return this;
	}
	public final int p_CalculateHeight(){
		// Example: a track 300 high with a thumb 40 high gives m_height 260, so a value of 0.5
		// puts the thumb's top edge at y 130.
		m_height=(int)((float)(p_GetHeight())-m_scroll.p_GetHeight());
		return 0;
	}
	public static c_CScrollBar m_CreateScroll(c_Image t_img,c_Image t_scroll,int t_x,int t_y,c_CWidget t_parent){
		c_CScrollBar t_s=new c_CScrollBar().m_CScrollBar_new();
		t_s.m_scroll.p_SetImage(t_scroll);
		t_s.m_scroll.p_SetX((float)(t_img.p_Width())*0.5f);
		t_s.p_SetImage(t_img);
		t_s.p_SetPosition(t_x,t_y);
		t_s.p_AttachTo(t_parent);
		t_s.p_CalculateHeight();
		return t_s;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_mPressed==0){
			if(m_scroll.p_GetPressed()){
				m_mPos=(int)(m_scroll.p_GetY()-p_GetLocalPos().m_y);
				m_mPressed=1;
			}
		}else{
			if(bb_app2.g_Game.m_mouse.p_Moved(0)!=0){
				int t_y=(int)(p_GetLocalPos().m_y+(float)(m_mPos));
				m_scroll.p_SetY((float)(bb_math.g_Clamp(t_y,0,m_height)));
				m_value=m_scroll.p_GetY()/(float)(m_height);
			}
			// The drag ends only when button 1 is released; until then, movement keeps moving the
			// thumb even away from it.
			if(bb_app2.g_Game.p_GetMouseDown(1)==0){
				m_mPressed=0;
			}
		}
		return 0;
	}
}
