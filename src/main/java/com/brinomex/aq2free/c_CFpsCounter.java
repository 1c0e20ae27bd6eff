/*
 * Counts frames between p_Update2 calls and, once more than 1000 ms of g_Millisecs time has
 * passed, turns the count into a frame rate and tracks its minimum and maximum.
 */
package com.brinomex.aq2free;

class c_CFpsCounter{
	int m_timeStart;
	float m_fpsCount;
	float m_fpsMin;
	float m_fpsMax;
	float m_fps;
	public c_CFpsCounter(){
		this.m_timeStart=0;
		this.m_fpsCount=0.0f;
		this.m_fpsMin=0.0f;
		this.m_fpsMax=0.0f;
		this.m_fps=0.0f;
	}
	public final c_CFpsCounter m_CFpsCounter_new(){
		this.m_timeStart=bb_app.g_Millisecs();
		this.m_fpsCount=0.0f;
		// The minimum starts at 1000 so that the first measured rate replaces it.
		this.m_fpsMin=1.0E3f;
		this.m_fpsMax=0.0f;
		return this;
	}
	public final int p_Update2(){
		int i=bb_app.g_Millisecs();
		int i2=i-this.m_timeStart;
		this.m_fpsCount+=1.0f;
		if(i2>1000){
			// For example, 61 frames over 1017 ms give about 60.0.
			this.m_fps=(this.m_fpsCount*1.0E3f)/((float)i2);
			if(this.m_fps<this.m_fpsMin){
				this.m_fpsMin=this.m_fps;
			}
			if(this.m_fps>this.m_fpsMax){
				this.m_fpsMax=this.m_fps;
			}
			this.m_timeStart=i;
			this.m_fpsCount=0.0f;
		}
		return 0;
	}
}
