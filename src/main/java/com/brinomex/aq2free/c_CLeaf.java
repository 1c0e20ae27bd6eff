/*
 * Animates falling leaves kept in one static list. m_Create adds n leaves with random position,
 * sway, delay, speed and frame. m_Update and m_Draw walk the list each frame. A leaf waits out its
 * delay, falls while swaying, fades in above y 150 and fades out below it. It removes itself from
 * the list once fully transparent.
 */
package com.brinomex.aq2free;

class c_CLeaf{
	c_Image m_image=null;
	float m_x=.0f;
	float m_y=.0f;
	float m__sin=.0f;
	int m_dist=0;
	float m_timer=.0f;
	float m_speed=.0f;
	int m_frame=0;
	float m_x2=.0f;
	float m_alpha=.0f;
	static c_List31 m_list;
	public static int m_Create(int t_n){
		while(t_n>0){
			c_CLeaf t_l=new c_CLeaf().m_CLeaf_new();
			t_l.m_image=bb_resmgr.g_ResMgr.p_GetImage("LEAF");
			t_l.m_x=bb_random.g_Rnd2(20.0f,100.0f);
			t_l.m_y=bb_random.g_Rnd2(80.0f,110.0f);
			t_l.m__sin=bb_random.g_Rnd3(360.0f);
			t_l.m_dist=(int)bb_random.g_Rnd2(10.0f,15.0f);
			t_l.m_timer=bb_random.g_Rnd3(2.0f);
			t_l.m_speed=bb_random.g_Rnd2(15.0f,27.0f);
			t_l.m_frame=(int)bb_random.g_Rnd3(2.0f);
			m_list.p_AddLast31(t_l);
			t_n-=1;
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_timer>0.0f){
			m_timer-=t_dt;
			return 0;
		}
		m_y+=m_speed*t_dt;
		m__sin+=120.0f*t_dt;
		if(m__sin>=360.0f){
			m__sin-=360.0f;
		}
		// Sideways offset is the sine of the phase times m_dist; at phase 90 with dist 12 the leaf
		// is 12 pixels right of m_x.
		m_x2=(float)Math.sin(m__sin*bb_std_lang.D2R)*m_dist;
		if(m_y<150.0f){
			if(m_alpha<1.0f){
				m_alpha+=t_dt;
				if(m_alpha>1.0f){
					m_alpha=1.0f;
				}
			}
		}else if(m_alpha>0.0f){
			// Fades three times faster than it appeared, so from full alpha it vanishes about a
			// third of a second after crossing y 150.
			m_alpha-=t_dt*3.0f;
			if(m_alpha<=0.0f){
				m_list.p_Remove12(this);
			}
		}
		return 0;
	}
	public static int m_Update(float t_dt){
		if(m_list.p_IsEmpty()){
			return 0;
		}
		c_Enumerator31 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CLeaf t_l=t_.p_NextObject();
			t_l.p_OnUpdate2(t_dt);
		}
		return 0;
	}
	public final int p_OnDraw(){
		if(m_timer<=0.0f){
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_DrawImage2(m_image,m_x+m_x2,m_y,10.0f*m_x2,1.0f,1.0f,m_frame);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	public static int m_Draw(){
		if(m_list.p_IsEmpty()){
			return 0;
		}
		c_Enumerator31 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CLeaf t_l=t_.p_NextObject();
			t_l.p_OnDraw();
		}
		return 0;
	}
	public final c_CLeaf m_CLeaf_new(){
		return this;
	}
}
