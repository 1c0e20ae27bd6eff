/*
 * Draws a dotted line from one point toward another, one point image per step, revealing the
 * points over a set duration. p_Init10 places and rotates the widget at the start and works out
 * how many points fit along the distance. p_OnUpdate2 advances a fractional counter. p_OnDraw lays
 * the revealed points along the local x axis, fades in the next point by that fraction, and adds a
 * start image.
 */
package com.brinomex.aq2free;

class c_CPath extends c_CWidget{
	c_Image m_image;
	c_Image m_start;
	int m_points;
	float m_speed;
	int m_count;
	float m_t;
	public c_CPath() {
		super();
		m_image=null;
		m_start=null;
		m_points=0;
		m_speed=0.0f;
		m_count=0;
		m_t=0.0f;
	}
	public final c_CPath m_CPath_new(){
		super.m_CWidget_new();
		return this;
	}
	public final int p_Init10(int t_x1,int t_y1,int t_x2,int t_y2,float t_duration){
		float t_dist=bb_functions.g_Distance(t_x1,t_y1,t_x2,t_y2);
		this.m_image=bb_resmgr.g_ResMgr.p_GetImage("POINT");
		this.m_start=bb_resmgr.g_ResMgr.p_GetImage("START");
		p_SetAngle((float)(Math.atan2((float)(t_y2-t_y1),(float)(t_x2-t_x1))*bb_std_lang.R2D));
		p_SetPosition((float)(t_x1),(float)(t_y1));
		// For example, a distance of 200 with a 20-wide point gives 10 points, and a speed of
		// 10/t_duration points per unit of delta, so the last point appears after about
		// t_duration.
		this.m_points=(int)(t_dist/this.m_image.p_Width());
		this.m_speed=(float)(this.m_points)/t_duration;
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		if(this.m_count<this.m_points){
			this.m_t+=this.m_speed*t_delta;
			// Only one point is completed per update, even if a large delta pushes m_t past 2.
			if(this.m_t>1.0f){
				this.m_t-=1.0f;
				this.m_count+=1;
			}
		}
		return 0;
	}
	public final int p_OnDraw(){
		for(int t_i=0;t_i<this.m_count;t_i=t_i+1){
			bb_graphics.g_DrawImage(this.m_image,(float)(this.m_image.p_Width()*t_i),0.0f,0);
		}
		bb_graphics.g_SetAlpha(this.m_t);
		bb_graphics.g_DrawImage(this.m_image,(float)(this.m_image.p_Width()*this.m_count),0.0f,0);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_DrawImage(this.m_start,0.0f,-2.0f,0);
		return 0;
	}
}
