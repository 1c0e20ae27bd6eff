/*
 * Draws a scrolling water strip: one image tiled across m_width and scrolled vertically by a
 * wrapping offset, using alpha and optional rotation and scale around its position. p_Update
 * advances the offset by speed times elapsed time. p_Draw splits each tile at that offset so the
 * image wraps with no gap.
 */
package com.brinomex.aq2free;

class c_CWater{
	c_Image m_image;
	int m_x;
	int m_y;
	float m_speed;
	float m_alpha;
	float m_scaleX;
	float m_scaleY;
	int m_width;
	float m_angle;
	float m_y1;
	public c_CWater(){
		m_image=null;
		m_x=0;
		m_y=0;
		m_speed=.0f;
		m_alpha=.0f;
		m_scaleX=.0f;
		m_scaleY=.0f;
		m_width=0;
		m_y1=.0f;
		m_angle=.0f;
	}
	public c_CWater m_CWater_new(){
		return this;
	}
	public static c_CWater m_Create(c_Image img,int x,int y,float s,float a){
		c_CWater t_obj=(new c_CWater().m_CWater_new());
		t_obj.m_image=img;
		t_obj.m_x=x;
		t_obj.m_y=y;
		t_obj.m_speed=s;
		t_obj.m_alpha=a;
		t_obj.m_scaleX=1.0f;
		t_obj.m_scaleY=1.0f;
		// The width defaults to one image width, so one tile is drawn until p_SetWidth changes it.
		t_obj.m_width=t_obj.m_image.p_Width();
		return t_obj;
	}
	public int p_SetWidth(int width){
		m_width=width;
		return 0;
	}
	public int p_SetPosition2(int x,int y){
		m_x=x;
		m_y=y;
		return 0;
	}
	public int p_Update(float t){
		// Scroll offset wraps around the image height
		m_y1+=m_speed*t;
		// For example, with height 64 an offset of 60 plus a step of 10 becomes 70 and wraps to 6,
		// and a negative speed wraps up from below zero.
		if(m_y1>=(float)m_image.p_Height()){
			m_y1-=(float)m_image.p_Height();
		}else{
			if(m_y1<.0f){
				m_y1+=(float)m_image.p_Height();
			}
		}
		return 0;
	}
	public int p_Free(){
		if(m_image!=null){
			m_image=null;
		}
		return 0;
	}
	public int p_Draw(){
		// dy is the sub-pixel part, in (-1, 0]; for example, an offset of 6.3 gives ceil 7 and dy
		// -0.7.
		float t_dy=m_y1-(float)Math.ceil((double)(m_y1));
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate((float)m_x,(float)m_y);
		if(m_angle!=0.0f){
			bb_graphics.g_Rotate(m_angle);
		}
		if(m_scaleX!=1.0f || m_scaleY!=1.0f){
			bb_graphics.g_Scale(m_scaleX,m_scaleY);
		}
		float t_x=0.0f;
		// With height 64 and offset 6.3, source rows 0-56 are drawn at y 6.3 and the last 7 rows
		// at -0.7, filling the gap above.
		int t_y1=(int)((float)m_image.p_Height()-(float)Math.ceil((double)(m_y1)));
		// Tile horizontally; each tile is drawn in two parts to wrap the scrolled image vertically
		while(t_x<(float)(m_width)){
			// The last tile is cropped to the remaining width; for example, width 300 with
			// 128-wide tiles draws 128, 128 and 44.
			int t_w=bb_math.g_Min(m_image.p_Width(),m_width-(int)t_x);
			bb_graphics.g_DrawImageRect(m_image,t_x,m_y1,0,0,t_w,t_y1,0);
			bb_graphics.g_DrawImageRect(m_image,t_x,t_dy,0,t_y1,t_w,(int)((float)Math.ceil((double)(m_y1))),0);
			t_x+=(float)m_image.p_Width();
		}
		bb_graphics.g_PopMatrix();
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	public int p_SetScale2(float k){
		m_scaleX=k;
		m_scaleY=k;
		return 0;
	}
	public int p_SetScale(float kx,float ky){
		m_scaleX=kx;
		m_scaleY=ky;
		return 0;
	}
}
