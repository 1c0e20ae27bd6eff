/*
 * A horizontally scrolling image strip. Update moves an offset by speed per second and wraps it at
 * the cloud width. Draw paints the image at that offset and again one width to the left, so the
 * strip stays continuous as it scrolls.
 */
package com.brinomex.aq2free;

class c_CCloud{
	int m_width=0;
	public final int p_SetWidth(int t_width){
		this.m_width=t_width;
		return 0;
	}
	c_Image m_image=null;
	float m_speed=.0f;
	int m_x=0;
	float m_ox=.0f;
	int m_y=0;
	public static c_CCloud m_Create(c_Image t_image,int t_x,int t_y,float t_speed){
		c_CCloud t_cloud=(new c_CCloud().m_CCloud_new());
		// The wrap width is at least the screen width, so an image narrower than the screen leaves
		// a gap between its two copies.
		t_cloud.p_SetWidth(bb_math.g_Max(bb_app2.g_SCREEN_WIDTH,t_image.p_Width()));
		t_cloud.m_image=t_image;
		t_cloud.m_speed=t_speed;
		t_cloud.m_x=t_x;
		// g_Rnd3 of the width sets the starting offset.
		t_cloud.m_ox=(float)(bb_random.g_Rnd3(t_cloud.m_width));
		t_cloud.m_y=t_y;
		return t_cloud;
	}
	public final int p_Update(float t_dt){
		this.m_ox+=this.m_speed*t_dt;
		// Only one width is subtracted per update. For example, width 800, offset 790, speed 30
		// and dt 0.5 give 805, which wraps to 5.
		if(this.m_ox>(double)(this.m_width)){
			this.m_ox-=(float)(this.m_width);
		}
		return 0;
	}
	public final int p_Free(){
		if(this.m_image!=null){
			this.m_image=null;
		}
		return 0;
	}
	float m_sx=1.0f;
	float m_sy=1.0f;
	public final int p_Draw(){
		bb_graphics.g_DrawImage2(this.m_image,(float)(this.m_x)+this.m_ox,(float)(this.m_y),0.0f,this.m_sx,this.m_sy,0);
		bb_graphics.g_DrawImage2(this.m_image,(float)(this.m_x)+this.m_ox-(float)(this.m_width),(float)(this.m_y),0.0f,this.m_sx,this.m_sy,0);
		return 0;
	}
	public final int p_SetScale(float t_sx,float t_sy){
		this.m_sx=t_sx;
		this.m_sy=t_sy;
		return 0;
	}
	public final c_CCloud m_CCloud_new(){
		return this;
	}
}
