/*
 * A sprite badge with a text label that animates in. Show makes it visible at zero opacity. Each
 * update then advances a clock at twice the frame time, easing opacity up and scaling along a
 * spline. When the clock reaches 1, StopAnim snaps it to full opacity and unit scale. Hide also
 * cancels any running animation.
 */
package com.brinomex.aq2free;

class c_CSticker extends c_CSprite{
	c_CLabel m_label;
	c_CSplineVar m_s;
	int m_anim;
	float m_t;
	public c_CSticker() {
		super();
		m_label = null;
		m_s = null;
		m_anim = 0;
		m_t = .0f;
	}
	public final c_CSticker m_CSticker_new() {
		super.m_CSprite_new();
		p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("STICKER"));
		p_SetPosition(9.0f,10.0f);
		p_SetVisible(false);
		p_SetAnchor(0.45f,0.45f);
		m_label=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"),"",11,10,0.5f,0.5f,0,this);
		m_label.p_SetFontSize(23.0f);
		// The scale spline overshoots: it starts at 0.5, peaks at 1.15 at 0.65, then settles at
		// 1.0.
		m_s=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.65f,1.0f},new float[]{0.5f,1.15f,1.0f},bb_std_lang.emptyFloatArray,1.0f);
		return this;
	}
	public final int p_Show() {
		if(!m_visible){
			m_anim=1;
			m_visible=true;
			p_SetOpacity(0.0f);
		}
		return 0;
	}
	public final int p_SetText(String t) {
		m_label.p_SetText3(t,0);
		return 0;
	}
	public final int p_StopAnim() {
		if(m_anim!=0){
			p_SetOpacity(1.0f);
			p_SetScale(1.0f,1.0f);
			m_anim=0;
			m_t=0.0f;
		}
		return 0;
	}
	public final int p_Hide() {
		m_visible=false;
		p_StopAnim();
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t) {
		if(m_anim!=0){
			// Doubling the frame time makes the whole animation span 0.5 units of update time.
			m_t+=t*2.0f;
			if(m_t<1.0f){
				m_opacity=c_Sine.m_EaseOut(m_t,0.0f,1.0f,1.0f);
				float s=m_s.p_GetPoint(m_t);
				if(m_anim==2){
					s=1.0f-s;
				}
				p_SetScale(s,s);
			}else{
				p_StopAnim();
			}
		}
		return 0;
	}
}
