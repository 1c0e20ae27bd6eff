/*
 * Evaluates a piecewise cubic Hermite curve over time, where m_times holds normalized section
 * starts in 0..1, m_keys the values and m_controls the tangents. Create2 stores the arrays, fills
 * the tangents with zeros when none are given and precomputes each section's reciprocal width.
 * GetPoint divides time by m_time, finds the section and maps the time into local 0..1 for
 * SplineInterpolation. CalculateControls can derive tangents from the keys.
 */
package com.brinomex.aq2free;

class c_CSplineVar{
	float m_time=.0f;
	float[] m_keys=new float[0];
	int m_length=0;
	float[] m_times=new float[0];
	float[] m_timeStep=new float[0];
	float[] m_controls=new float[0];
	public final float p_GetLocalPoint(int t_section,float t_t){
		return this.p_SplineInterpolation(this.m_keys[t_section],this.m_keys[t_section+1],this.m_controls[t_section],this.m_controls[t_section+1],t_t);
	}
	public final float p_GetPoint(float t_t){
		float t_=t_t/this.m_time;
		if(t_>=1.0f){
			return this.m_keys[this.m_length-1];
		}
		if(t_<=.0f){
			return this.m_keys[0];
		}
		// Walks back from the last key to the section whose start lies below the time. For
		// example, times {0, 0.6, 1} and time 0.3 stop at section 0, with local time 0.3 × (1/0.6)
		// = 0.5.
		int t_section=this.m_length-1;
		do{
			if(t_<=this.m_times[t_section]){
				t_section-=1;
			}else{
				break;
			}
		}while(!(false));
		float t_time=(t_-this.m_times[t_section])*this.m_timeStep[t_section];
		return this.p_GetLocalPoint(t_section,t_time);
	}
	public final int p_Create2(float[] t_times,float[] t_keys,float[] t_controls,float t_time){
		this.m_times=t_times;
		this.m_keys=t_keys;
		this.m_time=t_time;
		this.m_controls=t_controls;
		this.m_length=bb_std_lang.length(this.m_times);
		this.m_timeStep=new float[this.m_length-1];
		if(this.m_length!=bb_std_lang.length(this.m_keys)){
			bb_lang2.g_DebugLog("Wrong SplineVar parameters");
		}
		if(bb_std_lang.length(this.m_controls)==0){
			this.m_controls=new float[this.m_length];
		}
		for(int t_=0;t_<this.m_length-1;t_=t_+1){
			this.m_timeStep[t_]=1.0f/(this.m_times[t_+1]-this.m_times[t_]);
		}
		return 0;
	}
	public c_CSplineVar(){
	}
	public final c_CSplineVar m_CSplineVar_new(float[] t_times,float[] t_keys,float[] t_controls,float t_time){
		this.p_Create2(t_times,t_keys,t_controls,t_time);
		return this;
	}
	public final int p_CalculateControls(){
		// A curve whose last key equals its first is treated as closed, and its end tangents are
		// built from the neighbours across the seam so both ends match.
		boolean t_periodic=this.m_keys[this.m_length-1]==this.m_keys[0];
		if(t_periodic){
			this.m_keys[this.m_length-1]=this.m_keys[0];
			float t_diff=(this.m_keys[0]-this.m_keys[this.m_length-2]);
			float t_diffNext=(this.m_keys[1]-this.m_keys[0]-t_diff);
			this.m_controls[0]=t_diff+t_diffNext*0.5f;
			this.m_controls[this.m_length-1]=this.m_controls[0];
		}else{
			this.m_controls[0]=(this.m_keys[1]-this.m_keys[0]);
			this.m_controls[this.m_length-1]=(this.m_keys[this.m_length-1]-this.m_keys[this.m_length-2]);
		}
		// Each inner tangent is the average of the incoming and outgoing key differences.
		for(int t_i=1;t_i<this.m_length-1;t_i=t_i+1){
			float t_diff2=(this.m_keys[t_i]-this.m_keys[t_i-1]);
			float t_diffNext2=(this.m_keys[t_i+1]-this.m_keys[t_i]-t_diff2);
			this.m_controls[t_i]=t_diff2+t_diffNext2*0.5f;
		}
		return 0;
	}
	public final c_CSplineVar m_CSplineVar_new2(){
		return this;
	}
	// Cubic Hermite interpolation between two keys with their tangents
	public final float p_SplineInterpolation(float t_t0,float t_t1,float t_d0,float t_d1,float t_t){
		float t_t2=t_t*t_t;
		float t_t3=t_t2*t_t;
		float t_3t2=3.0f*t_t2;
		return t_t0*(2.0f*t_t3-t_3t2+1.0f)+t_d0*(t_t3-2.0f*t_t2+t_t)+t_t1*(-2.0f*t_t3+t_3t2)+t_d1*(t_t3-t_t2);
	}
}
