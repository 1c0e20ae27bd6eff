/*
 * Sine-shaped easing curves: each maps time t in 0..d to a value moving from b to b+c.
 */
package com.brinomex.aq2free;

// Easing: t time, b start, c change, d duration.
class c_Sine extends Object
{
	public static float m_EaseIn(float t_t,float t_b,float t_c,float t_d)
	{
		return t_b+t_c*(1.0f-(float)Math.cos(t_t/t_d*Math.PI/2.0));
	}
	
	public static float m_EaseOut(float t_t,float t_b,float t_c,float t_d)
	{
		return t_b+t_c*(float)Math.sin(t_t/t_d*Math.PI/2.0);
	}
	
	public static float m_EaseInOut(float t_t,float t_b,float t_c,float t_d)
	{
		// At t=d/2 this gives b+c/2.
		return t_b+t_c*0.5f*(1.0f-(float)Math.cos(t_t/t_d*Math.PI));
	}
	
}
