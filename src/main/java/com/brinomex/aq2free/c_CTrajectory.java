/*
 * Linear interpolation: p_Init20 stores start and span, so p_GetPoint(0.5) from 2 to 6 returns 4.
 */
package com.brinomex.aq2free;

class c_CTrajectory{
	float m_s=0.0f;
	float m_d=0.0f;
	public final float p_GetPoint(float t_k){
		return m_s+m_d*t_k;
	}
	public final int p_Init20(float t_s,float t_e){
		m_s=t_s;
		m_d=t_e-t_s;
		return 0;
	}
	public final c_CTrajectory m_CTrajectory_new(){
		return this;
	}
}
