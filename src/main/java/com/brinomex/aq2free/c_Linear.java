package com.brinomex.aq2free;

// Easing: t time, b start, c change, d duration.
class c_Linear extends Object
{
	public static float m_Ease(float t_t,float t_b,float t_c,float t_d)
	{
		return t_c*t_t/t_d+t_b;
	}
	
}
