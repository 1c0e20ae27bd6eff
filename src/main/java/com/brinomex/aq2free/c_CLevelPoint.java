/*
 * A 50 by 50 level marker centred on its position, drawn with images and a font shared by all
 * markers, a star frame from the level's stars and a text label.
 */
package com.brinomex.aq2free;

class c_CLevelPoint extends c_CWidget{
	int m_level=0;
	int m_overed=0;
	int m_frame=0;
	c_CText m_text=null;
	static c_CBitmapFont m_font;
	static c_Image m_pointImage;
	static c_Image m_starsImage;
	public final boolean p_GetOvered(){
		int t_y=(int)(m_parent.p_GetY()+p_GetY());
		// Hover is suppressed when the absolute y is 35 or less or 530 or more.
		if(t_y<=35 || t_y>=530){
			return false;
		}else{
			return super.p_GetOvered();
		}
	}
	public final c_CLevelPoint m_CLevelPoint_new(){
		super.m_CWidget_new();
		return this;
	}
	public final int p_Init13(int t_x,int t_y,int t_level,String t_txt){
		p_SetPosition(t_x,t_y);
		p_SetExtendedIsOn(10.0f);
		m_level=t_level;
		// Zero stars gives frame -1, which p_OnDraw treats as no star image.
		m_frame=bb_levelmanager.g_GetLevelStars(t_level)-1;
		p_SetSize(50.0f,50.0f);
		p_SetAnchor(0.5f,0.5f);
		m_text=new c_CText().m_CText_new(m_font,t_txt,24,19,1,1);
		m_text.p_SetFontSize(30.0f);
		return 0;
	}
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage(m_pointImage,0.0f,3.0f,m_overed);
		if(m_frame>=0){
			bb_graphics.g_DrawImage(m_starsImage,-11.0f,-20.0f,m_frame);
		}
		m_text.p_Draw();
		return 0;
	}
}
