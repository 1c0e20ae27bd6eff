/*
 * Holds a value that can overshoot its min/max band with growing resistance and later springs
 * back. SetValue passes in-band values through and eases any overshoot so the excess never exceeds
 * m_range. Update pulls the value back each frame and returns whether it moved.
 */
package com.brinomex.aq2free;

class c_CSmoothVar{
	float m_max=.0f;
	float m_min=.0f;
	float m_range=.0f;
	float m_SMOOTH=5.0f;
	float m_value=.0f;
	float m_SPEED=15.0f;
	public c_CSmoothVar(){
	}
	public final float p_SetValue(float t_value){
		if(t_value>this.m_max){
			this.m_value=c_Quad.m_EaseOut(bb_math.g_Min2(t_value-this.m_max,this.m_range*this.m_SMOOTH),this.m_max,this.m_range,this.m_range*this.m_SMOOTH);
		}else if(t_value<this.m_min){
			this.m_value=c_Quad.m_EaseOut(bb_math.g_Min2(this.m_min-t_value,this.m_range*this.m_SMOOTH),this.m_min,-this.m_range,this.m_range*this.m_SMOOTH);
		}else{
			this.m_value=t_value;
		}
		return this.m_value;
	}
	public final boolean p_Update(float t_dt){
		if(this.m_value>this.m_max){
			// The +1 keeps each step at least SPEED*dt, so the value reaches max instead of
			// slowing forever; Max2 stops it from passing below max.
			this.m_value-=(this.m_value-this.m_max+1.0f)*this.m_SPEED*t_dt;
			this.m_value=bb_math.g_Max2(this.m_value,this.m_max);
			return true;
		}
		if(this.m_value<this.m_min){
			this.m_value+=(this.m_min-this.m_value+1.0f)*this.m_SPEED*t_dt;
			this.m_value=bb_math.g_Min2(this.m_value,this.m_min);
			return true;
		}
		return false;
	}
	public final int p_SetBorder3(float t_min,float t_max){
		this.m_min=t_min;
		this.m_max=t_max;
		return 0;
	}
	public final int p_Init21(float t_min,float t_max,float t_range){
		this.p_SetBorder3(t_min,t_max);
		this.m_range=t_range;
		return 0;
	}
	public final c_CSmoothVar m_CSmoothVar_new(){
		return this;
	}
}
