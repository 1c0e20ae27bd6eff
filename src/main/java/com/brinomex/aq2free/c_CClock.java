/*
 * Collects real elapsed milliseconds in Update2 and hands them out as seconds in Tick, which
 * returns all time gathered since the previous Tick.
 */
package com.brinomex.aq2free;

class c_CClock{
	int m_lastUpdateTime=0;
	int m_destTime=0;
	int m_scrTime=0;
	public final c_CClock m_CClock_new(){
		// -1 means no update has run yet, so the first Update2 adds 0 ms.
		this.m_lastUpdateTime=-1;
		return this;
	}
	public final int p_Update2(){
		int t_curTime=bb_app.g_Millisecs();
		if(this.m_lastUpdateTime==-1){
			this.m_lastUpdateTime=t_curTime;
		}
		int t_dt=t_curTime-this.m_lastUpdateTime;
		// clamp a single step to at most 100 ms
		if(t_dt>100){
			t_dt=100;
		}
		this.m_destTime+=t_dt;
		this.m_lastUpdateTime=t_curTime;
		return 0;
	}
	public final float p_Tick(){
		if(this.m_scrTime>this.m_destTime){
			return 0.0f;
		}
		// For example, steps of 16 ms and 250 ms (capped to 100) make the next Tick return 0.116.
		int t_dt=this.m_destTime-this.m_scrTime;
		this.m_scrTime=this.m_destTime;
		return (float)(t_dt)/1000.0f;
	}
}
