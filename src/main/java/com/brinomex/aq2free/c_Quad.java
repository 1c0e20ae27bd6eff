package com.brinomex.aq2free;

// Easing: t time, b start, c change, d duration.
class c_Quad extends Object
{
	public static float m_EaseOut(float t_t,float t_b,float t_c,float t_d)
	{
		float t_u=t_t/t_d;
		return t_b+t_c*t_u*(2.0f-t_u);
	}
	
	public static float m_EaseInOut(float t_t,float t_b,float t_c,float t_d)
	{
		float t_u=2.0f*t_t/t_d;
		if(t_u<1.0f){
			return t_b+t_c*0.5f*t_u*t_u;
		}
		t_u=2.0f-t_u;
		return t_b+t_c-t_c*0.5f*t_u*t_u;
	}
	
}
