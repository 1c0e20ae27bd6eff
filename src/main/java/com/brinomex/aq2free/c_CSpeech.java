/*
 * Holds one speech line and tells whether it fits a level event. The event must match; condition 1
 * also needs GameComplete() to return 0, condition 2 needs it to return 1, and any other condition
 * passes.
 */
package com.brinomex.aq2free;

class c_CSpeech{
	String m_text="";
	int m_condition=0;
	float m_timer=.0f;
	int m_event=0;
	float m_t=.0f;
	public final int p_CanBeShownAtEvent(int t_level_type){
		if(this.m_event==t_level_type){
			if(this.m_condition==1){
				if(bb_levelmanager.g_GameComplete()!=0){
					return 0;
				}
				return 1;
			}else if(this.m_condition==2){
				if(bb_levelmanager.g_GameComplete()!=1){
					return 0;
				}
				return 1;
			}
			return 1;
		}
		return 0;
	}
	public c_CSpeech(){
	}
	public final c_CSpeech m_CSpeech_new(){
		return this;
	}
}
