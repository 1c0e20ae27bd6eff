/*
 * Checkbox widget built from a base image and a centred mark sprite whose visibility is the
 * checked state. A mouse hit over the box toggles the mark and sets m_pressed for one update.
 */
package com.brinomex.aq2free;

class c_CCheckBox extends c_CWidget{
	c_Image m_image;
	c_CSprite m_mark;
	boolean m_pressed;
	c_Sound m_clickSound;
	public c_CCheckBox(){
		m_image=null;
		m_mark=null;
		m_pressed=false;
		m_clickSound=null;
	}
	public final c_CCheckBox m_CCheckBox_new(){
		super.m_CWidget_new();
		return this;
	}
	public static c_CCheckBox m_Create(c_Image t_img,c_Image t_imgMark,int t_x,int t_y){
		c_CCheckBox t_b=new c_CCheckBox().m_CCheckBox_new();
		t_b.m_image=t_img;
		// The mark is created as a child of the box at the image centre, and the 0.5 anchor
		// centres it there.
		t_b.m_mark=c_CSprite.m_Create(t_imgMark,t_img.p_Width()/2,t_img.p_Height()/2,t_b);
		t_b.m_mark.p_SetAnchor(0.5f,0.5f);
		t_b.p_SetPosition((float)t_x,(float)t_y);
		t_b.p_SetSize((float)t_img.p_Width(),(float)t_img.p_Height());
		return t_b;
	}
	public final int p_SetMarked(int t_visible){
		if(t_visible>0){
			m_mark.p_SetVisible(true);
		}else{
			m_mark.p_SetVisible(false);
		}
		return 0;
	}
	public final boolean p_GetPressed(){
		return m_pressed;
	}
	public final int p_GetMarked(){
		return m_mark.m_visible ? 1 : 0;
	}
	public final int p_Free(){
		super.p_Free();
		m_image=null;
		m_mark=null;
		m_clickSound=null;
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// The flag is cleared at the start of the next update, so p_GetPressed reports a toggle
		// only once.
		if(m_pressed){
			m_pressed=false;
		}
		// Toggles on the press itself, not on release.
		if(p_GetOvered() && bb_app2.g_Game.p_GetMouseHit(1)!=0){
			if(m_clickSound!=null){
				bb_audio2.g_SoundMgr.p_PlaySample(m_clickSound,1.0f);
			}
			m_mark.m_visible=!m_mark.m_visible;
			m_pressed=true;
		}
		return 0;
	}
	public final int p_OnDraw(){
		// Draws only the base image.
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		return 0;
	}
}
