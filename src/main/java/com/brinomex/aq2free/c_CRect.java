/*
 * Stores a rectangle as x1, x2, y1, y2 bounds; the parameterless constructor leaves all four at
 * zero.
 */
package com.brinomex.aq2free;

class c_CRect{
	float m_x1=0.0f;
	float m_x2=0.0f;
	float m_y1=0.0f;
	float m_y2=0.0f;
	public final c_CRect m_CRect_new(float t_x1,float t_x2,float t_y1,float t_y2){
		this.p_Set9(t_x1,t_x2,t_y1,t_y2);
		return this;
	}
	public final c_CRect m_CRect_new2(){
		return this;
	}
	public final int p_Set9(float t_x1,float t_x2,float t_y1,float t_y2){
		this.m_x1=t_x1;
		this.m_x2=t_x2;
		this.m_y1=t_y1;
		this.m_y2=t_y2;
		return 0;
	}
}
