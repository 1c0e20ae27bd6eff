/*
 * Holds one particle's position, velocity, gravity, life, rotation, scale, colour, alpha and
 * image, plus a list node. m_CParticle_new must run before p_Set10, because p_Set10 writes into
 * the position vector that m_CParticle_new creates.
 */
package com.brinomex.aq2free;

class c_CParticle{
	c_Vec2 m_pos;
	c_Vec2 m_vel;
	c_Vec2 m_gravity;
	float m_maxLife;
	int m_frame;
	float m_angle;
	float m_angleDelta;
	float m_scaleDelta;
	float m_scale;
	int m_r;
	int m_g;
	int m_b;
	float m_alpha;
	c_Image m_image;
	c_Node9 m_link;
	float m_life;
	public c_CParticle() {
		super();
		m_pos=null;
		m_vel=null;
		m_gravity=null;
		m_maxLife=0.0f;
		m_frame=0;
		m_angle=0.0f;
		m_angleDelta=0.0f;
		m_scaleDelta=0.0f;
		m_scale=1.0f;
		m_r=0;
		m_g=0;
		m_b=0;
		m_alpha=1.0f;
		m_image=null;
		m_link=null;
		m_life=0.0f;
	}
	public final c_CParticle m_CParticle_new(){
		this.m_pos=(new c_Vec2()).m_Vec2_new2();
		this.m_vel=(new c_Vec2()).m_Vec2_new2();
		this.m_gravity=(new c_Vec2()).m_Vec2_new2();
		return this;
	}
	/**
	 * Sets only the image and a whole-number position; the other fields keep their values.
	 */
	public final int p_Set10(c_Image t_image,int t_x,int t_y){
		this.m_image=t_image;
		this.m_pos.m_x=(float)(t_x);
		this.m_pos.m_y=(float)(t_y);
		return 0;
	}
}
