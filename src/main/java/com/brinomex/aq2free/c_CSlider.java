/*
 * Builds a horizontal slider from a track sprite and a centred dot sprite, and keeps a value
 * clamped to 0..1. The dot's x is always border plus length times value, so both SetValue and
 * dragging go through UpdateScrollPos. Dragging starts only when a click lands over the widget,
 * and it lasts while the button stays down.
 */
package com.brinomex.aq2free;

class c_CSlider extends c_CWidget{
	c_CSprite m_scroll=null;
	c_CSprite m_dot=null;
	int m_lenght=0;
	int m_border=0;
	float m_value=.0f;
	boolean m_active=false;
	public final c_CSlider m_CSlider_new(){
		super.m_CWidget_new();
		return this;
	}
	public final int p_UpdateScrollPos(){
		this.m_dot.p_SetX((float)(this.m_border)+(float)(this.m_lenght)*this.m_value);
		return 0;
	}
	public static c_CSlider m_Create(c_Image t_scrollImg,c_Image t_dotImg,int t_x,int t_y,int t_borderL,int t_borderR){
		c_CSlider t_slider=(new c_CSlider().m_CSlider_new());
		t_slider.m_scroll=c_CSprite.m_Create(t_scrollImg,0,0,(c_CWidget)(((c_CWidget)(t_slider))));
		t_slider.m_dot=c_CSprite.m_Create(t_dotImg,0,t_scrollImg.p_Height()/2,(c_CWidget)(((c_CWidget)(t_slider))));
		t_slider.m_dot.p_SetAnchor(0.5f,0.5f);
		// The usable track length leaves out both borders. For example, a 200 px image with
		// borders 10 and 10 gives 180, so value 0.5 puts the dot at x 100.
		t_slider.m_lenght=t_scrollImg.p_Width()-t_borderL-t_borderR;
		t_slider.m_border=t_borderL;
		t_slider.p_UpdateScrollPos();
		t_slider.p_SetPosition(t_x,t_y);
		t_slider.p_SetSize((float)(t_scrollImg.p_Width()),(float)(t_scrollImg.p_Height()));
		return t_slider;
	}
	public final int p_SetValue(float t_value){
		if(t_value<.0f){
			t_value=.0f;
		}
		this.m_value=t_value>1.0f ? 1.0f : t_value;
		this.p_UpdateScrollPos();
		return 0;
	}
	public final float p_GetValue(){
		return this.m_value;
	}
	public final int p_OnUpdate2(float t){
		if(this.m_active){
			if(bb_app2.g_Game.p_GetMouseDown(1)!=0){
				this.m_value=(this.p_GetLocalPos().m_x-(float)(this.m_border))/(float)(this.m_lenght);
				if(this.m_value<.0f){
					this.m_value=.0f;
				}
				if(this.m_value>1.0f){
					this.m_value=1.0f;
				}
				this.p_UpdateScrollPos();
			}else{
				this.m_active=false;
			}
		}else if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
			if(this.p_GetOvered()){
				this.m_active=true;
			}
		}
		return 0;
	}
}
