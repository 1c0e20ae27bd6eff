/*
 * A mutable 2D float vector whose setters and in-place add return this, so calls can be chained.
 */
package com.brinomex.aq2free;

class c_Vec2 extends Object
{
	float m_x = .0f;
	float m_y = .0f;
	
	public final c_Vec2 m_Vec2_new(float t_x,float t_y)
	{
		m_x = t_x;
		m_y = t_y;
		return this;
	}
	
	/**
	 * Leaves both components at 0.
	 */
	public final c_Vec2 m_Vec2_new2()
	{
		return this;
	}
	
	public final c_Vec2 p_Set(float t_x,float t_y)
	{
		m_x = t_x;
		m_y = t_y;
		return this;
	}
	
	// Adds in place.
	public final c_Vec2 p_Add(c_Vec2 t_v)
	{
		m_x += t_v.m_x;
		m_y += t_v.m_y;
		return this;
	}
	
}
