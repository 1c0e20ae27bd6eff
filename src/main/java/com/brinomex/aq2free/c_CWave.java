/*
 * Animates a wave sprite that slides out and back along a direction while fading in and out.
 * p_Update advances a phase angle by speed times elapsed time and derives opacity and a
 * sine-shaped offset from it. p_Draw draws the image at that offset from its position.
 */
package com.brinomex.aq2free;

class c_CWave{
	c_Image m_image;
	int m_x;
	int m_y;
	int m_dir;
	int m_dist;
	int m_speed;
	float m_s;
	float m_alpha;
	float m_vx;
	float m_vy;
	public c_CWave(){
		m_image=null;
		m_x=0;
		m_y=0;
		m_dir=0;
		m_dist=100;
		m_speed=0;
		m_s=.0f;
		m_alpha=.0f;
		m_vx=.0f;
		m_vy=.0f;
	}
	public c_CWave m_CWave_new(){
		return this;
	}
	public int p_Free(){
		m_image=null;
		return 0;
	}
	public static c_CWave m_Create(c_Image image,int x,int y,int dir,int dist,int speed){
		c_CWave t_obj=(new c_CWave().m_CWave_new());
		t_obj.m_image=image;
		t_obj.m_x=x;
		t_obj.m_y=y;
		t_obj.m_dir=dir;
		t_obj.m_dist=dist;
		t_obj.m_speed=speed;
		return t_obj;
	}
	public int p_SetPosition2(int x,int y){
		m_x=x;
		m_y=y;
		return 0;
	}
	public int p_Update(float t){
		// Phase runs from 0 to 110 degrees: fade in until 70, then fade out
		if(m_s<110.0f){
			m_s+=(float)m_speed*t;
		}else{
			// The phase can overshoot before this reset; for example, 108 plus 5 gives 113, whose
			// alpha of 1-43/40 clamps to 0.
			m_s=.0f;
		}
		if(m_s<70.0f){
			m_alpha=m_s/70.0f;
		}else{
			m_alpha=1.0f-(m_s-70.0f)/40.0f;
		}
		m_alpha=bb_math.g_Clamp2(m_alpha,.0f,1.0f);
		// The offset peaks at m_dist at a phase of 90. A nonzero m_dir rotates it off the x axis,
		// so a dir of 90 moves the wave along y; with dir 0, m_vy keeps its prior value.
		m_vx=(float)Math.sin((double)(m_s*bb_std_lang.D2R))*(float)m_dist;
		if(m_dir!=0){
			m_vy=(float)Math.sin((double)((float)m_dir*bb_std_lang.D2R))*m_vx;
			m_vx=(float)Math.cos((double)((float)m_dir*bb_std_lang.D2R))*m_vx;
		}
		return 0;
	}
	public int p_Draw(){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate((float)m_x,(float)m_y);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_DrawImage(m_image,m_vx,m_vy,0);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_PopMatrix();
		return 0;
	}
}
