/*
 * Shakes a widget around its saved position. Create5 stores the position and arms the shake.
 * Update then runs three short moves, each to a random 4 to 7 pixel offset on the side opposite
 * the current displacement, and snaps back at the end. Stop restores the position at once.
 */
package com.brinomex.aq2free;

class c_CShake
{
	c_CTrajectory m_tx=null;
	c_CTrajectory m_ty=null;
	int m_active=0;
	int m_wx=0;
	int m_wy=0;
	c_CWidget m_widget=null;
	float m_counter=.0f;
	float m_timer=.0f;
	public final c_CShake m_CShake_new(){
		m_tx=new c_CTrajectory().m_CTrajectory_new();
		m_ty=new c_CTrajectory().m_CTrajectory_new();
		return this;
	}
	public final int p_Stop(){
		if(m_active==1){
			m_widget.p_SetPosition((float)(m_wx),(float)(m_wy));
			m_active=0;
		}
		return 0;
	}
	public final int p_Create5(c_CWidget t_widget){
		p_Stop();
		m_wx=(int)(t_widget.p_GetX());
		m_wy=(int)(t_widget.p_GetY());
		m_widget=t_widget;
		m_counter=.0f;
		m_active=1;
		m_timer=1.0f;
		return 0;
	}
	/**
	 * The timer advances 15 per second, so each move lasts about 1/15 s; it starts at 1 so the
	 * first update plans a move immediately.
	 */
	public final int p_Update(float t_dt){
		if(m_active>0){
			m_timer+=15.0f*t_dt;
			if(m_timer<1.0f){
				int t_x=(int)(m_tx.p_GetPoint(m_timer));
				int t_y=(int)(m_ty.p_GetPoint(m_timer));
				m_widget.p_SetPosition((float)(t_x),(float)(t_y));
			}else{
				if(m_counter<3.0f){
					int t_nx;
					if(m_wx<m_widget.p_GetX()){
						t_nx=m_wx-bb_functions.g_Rand(4,7);
					}else{
						t_nx=m_wx+bb_functions.g_Rand(4,7);
					}
					int t_ny;
					if(m_wy<m_widget.p_GetY()){
						t_ny=m_wy-bb_functions.g_Rand(4,7);
					}else{
						t_ny=m_wy+bb_functions.g_Rand(4,7);
					}
					m_tx.p_Init20(m_widget.p_GetX(),t_nx);
					m_ty.p_Init20(m_widget.p_GetY(),t_ny);
					m_counter+=1.0f;
					m_timer=0.0f;
				}else{
					m_widget.p_SetPosition((float)(m_wx),(float)(m_wy));
					m_active=0;
				}
			}
		}
		return 0;
	}
}
