/*
 * Drives one decorative butterfly that drifts horizontally across a screen-sized rectangle, whose
 * bottom is 150 pixels above the screen bottom, and steers by easing its heading toward a randomly
 * refreshed target angle. m_Create picks a random size, speed and side, then scatters the
 * butterfly on screen. Each p_Update3 call eases the heading, moves the butterfly, cycles its
 * animation frame and keeps it between the rectangle's top and bottom. When m_run is set, a touch
 * near it also sends it fleeing with a decaying speed boost. Once it leaves past the far edge,
 * p_RefreshButterfly respawns it off the opposite side.
 */
package com.brinomex.aq2free;

class c_CButterfly{
	boolean m_run;
	c_Image m_image;
	float m_scale;
	c_CRect m_rect;
	float m_zoom;
	float m_speed;
	float m_boost;
	int m_dir;
	float m_y;
	float m_x;
	int m_target;
	float m_anim;
	float m_counter;
	int m_angle;
	float m_speedx;
	float m_speedy;
	public c_CButterfly(){
		m_run=false;
		m_image=null;
		m_scale=0.0f;
		m_rect=null;
		m_zoom=.0f;
		m_speed=.0f;
		m_boost=.0f;
		m_dir=0;
		m_y=.0f;
		m_x=.0f;
		m_target=0;
		m_anim=.0f;
		m_counter=.0f;
		m_angle=0;
		m_speedx=.0f;
		m_speedy=.0f;
	}
	/**
	 * Angles are in degrees with y pointing up. dir 0 flies left, so it aims at 150..210; dir 1
	 * flies right, aiming at -30..30, and negative picks are wrapped to 330..359.
	 */
	public final int p_RefreshTarget(){
		if(m_dir==0){
			m_target=(int)bb_random.g_Rnd2(150.0f,210.0f);
		}else{
			m_target=(int)bb_random.g_Rnd2(-30.0f,30.0f);
		}
		if(m_target<0){
			m_target+=360;
		}
		return 0;
	}
	public final int p_RefreshButterfly(){
		m_zoom=bb_random.g_Rnd2(0.6f,0.9f)*m_scale;
		m_speed=bb_random.g_Rnd2(50.0f,70.0f)*m_zoom;
		m_boost=0.0f;
		if(bb_random.g_Rnd()<=0.5f){
			m_dir=0;
		}else{
			m_dir=1;
		}
		// Stays 50 pixels inside the vertical bounds; dir 1 spawns one scaled image width left of
		// the rectangle and dir 0 the same distance right of it.
		m_y=bb_random.g_Rnd2(m_rect.m_y1+50.0f,m_rect.m_y2-50.0f);
		if(m_dir==1){
			m_x=m_rect.m_x1-(float)m_image.p_Width()*m_zoom;
		}
		if(m_dir==0){
			m_x=m_rect.m_x2+(float)m_image.p_Width()*m_zoom;
		}
		p_RefreshTarget();
		return 0;
	}
	public static c_CButterfly m_Create(c_Image t_image,boolean t_run,float t_scale){
		c_CButterfly t_b=new c_CButterfly().m_CButterfly_new();
		t_b.m_run=t_run;
		t_b.m_image=t_image;
		t_b.m_scale=t_scale;
		t_b.m_rect=new c_CRect().m_CRect_new(0.0f,(float)(bb_app2.g_SCREEN_WIDTH),0.0f,(float)(bb_app2.g_SCREEN_HEIGHT-150));
		t_b.p_RefreshButterfly();
		t_b.m_anim=bb_random.g_Rnd2(0.0f,(float)(t_image.p_Frames()-1));
		// Overrides the off-screen spawn position so the first butterflies appear spread across
		// the screen, not all entering from the edges.
		t_b.m_x=bb_random.g_Rnd3((float)(bb_app2.g_SCREEN_WIDTH));
		t_b.m_y=bb_random.g_Rnd3((float)(bb_app2.g_SCREEN_HEIGHT-150));
		return t_b;
	}
	/**
	 * Returns the angle a-b wrapped into -180..180, so turns take the short way, scaled by t, or
	 * only its sign when t is 0. Example: a=0, b=350 gives -350, wrapped to 10.
	 */
	public final float p_Point(float t_a,float t_b,float t_t){
		float t_d=t_a-t_b;
		if(t_d>180.0f){
			t_d-=360.0f;
		}else{
			if(t_d<-180.0f){
				t_d+=360.0f;
			}
		}
		if(t_t==0.0f){
			return bb_math.g_Sgn2(t_d);
		}
		return t_d*t_t;
	}
	public final int p_Update3(float t_dt,int t_mx,int t_my){
		if(m_boost>0.0f){
			m_boost-=100.0f*t_dt;
			if(m_boost<0.0f){
				m_boost=0.0f;
			}
		}
		if(m_counter>0.0f){
			m_counter-=t_dt;
		}else{
			p_RefreshTarget();
			m_counter=bb_random.g_Rnd2(1.7f,3.2f);
		}
		float t_speed=m_speed+m_boost;
		// Moves 10% of the remaining turn per update, with the result truncated to int. From 0
		// toward 350: 0-(10*0.1)=-1. Gaps under 10 degrees shift by less than 1 and truncate to no
		// change.
		m_angle=(int)((float)m_angle-p_Point((float)m_angle,(float)m_target,0.1f));
		m_speedx=(float)Math.cos((float)m_angle*bb_std_lang.D2R)*t_speed;
		m_speedy=(float)Math.sin((float)m_angle*bb_std_lang.D2R)*t_speed;
		m_x+=m_speedx*t_dt;
		// Screen y grows downward, so a positive sine must lower y to move the butterfly up.
		m_y-=m_speedy*t_dt;
		if(m_x<m_rect.m_x1-(float)m_image.p_Width()*m_zoom && m_dir==0){
			p_RefreshButterfly();
		}else{
			if(m_x>m_rect.m_x2+(float)m_image.p_Width()*m_zoom && m_dir==1){
				p_RefreshButterfly();
			}
		}
		m_anim+=30.0f*t_dt;
		if(m_anim>=(float)m_image.p_Frames()){
			m_anim=0.0f;
		}
		if(m_run){
			// A touch inside the 70x70 box at the butterfly sends it diagonally away from the
			// touch while keeping its horizontal direction, e.g. dir 1 touched from below aims at
			// 50 (up-right). The boost adds 120*zoom to the speed and decays at 100 per second.
			if(bb_functions.g_BoxColl2((int)m_x,(int)m_y,70,70,t_mx,t_my,1,1,0)!=0){
				if(bb_app2.g_Game.p_GetTouchDown(0)!=0){
					if(m_dir==1){
						if((float)t_my>m_y){
							m_target=50;
						}else{
							m_target=310;
						}
					}else{
						if((float)t_my>m_y){
							m_target=130;
						}else{
							m_target=230;
						}
					}
					m_boost=120.0f*m_zoom;
				}
			}
		}
		// Past the bottom it aims up-diagonally, past the top down-diagonally, without changing
		// its horizontal direction.
		if(m_y>m_rect.m_y2){
			if(m_dir==0){
				m_target=130;
			}else{
				m_target=50;
			}
		}else{
			if(m_y<m_rect.m_y1){
				if(m_dir==0){
					m_target=230;
				}else{
					m_target=310;
				}
			}
		}
		return 0;
	}
	public final int p_Free(){
		m_image=null;
		return 0;
	}
	public final int p_Draw(){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_x,m_y);
		float t_zoomName=m_zoom;
		// The image is flipped horizontally for left-flying butterflies.
		if(m_dir==0){
			bb_graphics.g_Scale(-t_zoomName,t_zoomName);
		}else{
			bb_graphics.g_Scale(t_zoomName,t_zoomName);
		}
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,(int)m_anim);
		bb_graphics.g_PopMatrix();
		return 0;
	}
	public final c_CButterfly m_CButterfly_new(){
		return this;
	}
}
