/*
 * A title letter highlight, hidden until p_Play3 starts it. It waits its stagger delay, raises
 * opacity at 1.5 per second to the peak m_a, lowers it at the same rate, and hides and pauses
 * itself when it reaches 0.
 */
package com.brinomex.aq2free;

//${TRANSCODE_BEGIN}

class c_CAqLetter extends c_CSprite {
	float m_timer = 0.0f;
	/**
	 * Peak opacity. At 1.5 per second, 0.525 is reached in 0.35 s.
	 */
	float m_a = 0.525f;
	int m_state = 0;
	float m_t = .0f;
	c_CAqLetter() {
	}
	public final c_CAqLetter m_CAqLetter_new() {
		super.m_CSprite_new();
		return this;
	}
	public static c_CAqLetter m_Init(c_Image p_ptr,int p_x,int p_y,float p_timer,c_CWidget p_parent) {
		c_CAqLetter t_al=(new c_CAqLetter()).m_CAqLetter_new();
		t_al.p_SetImage(p_ptr);
		t_al.p_SetPosition(p_x,p_y);
		t_al.m_timer=p_timer;
		t_al.m_blend=1;
		t_al.m_visible=false;
		t_al.p_AttachTo(p_parent);
		return t_al;
	}
	public final int p_Play3() {
		this.m_opacity=0.0f;
		this.m_state=0;
		this.m_t=this.m_timer;
		this.m_visible=true;
		this.m_paused=false;
		return 0;
	}
	public final int p_Stop() {
		this.m_visible=false;
		this.m_paused=true;
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float p_dt) {
		// m_t is the delay copied from m_timer on each play, so a letter can be replayed with the
		// same delay.
		if(this.m_t>0.0f){
			this.m_t-=p_dt;
		}else{
			if(this.m_state==0){
				this.m_opacity+=p_dt*1.5f;
				if(this.m_opacity>=this.m_a){
					this.m_state=1;
				}
			}else{
				if(this.m_state==1){
					this.m_opacity-=p_dt*1.5f;
					if(this.m_opacity<=0.0f){
						this.p_Stop();
					}
				}
			}
		}
		return 0;
	}
}
//${TRANSCODE_END}
