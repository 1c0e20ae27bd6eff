/*
 * One flying coin. It waits out its start delay, then follows the shared splines for one second
 * while animating frames, pulsing its scale and trailing particles. On arrival it plays a sound,
 * bursts particles and returns true, so its owner removes it.
 */
package com.brinomex.aq2free;

class c_CCoin_fx{
	c_CSplineVar m_tx;
	c_CSplineVar m_ty;
	c_CEmitter m_fx;
	c_Image m_image;
	float m_timer;
	int m_state;
	float m_x;
	float m_y;
	float m_sc;
	float m_frame;
	public final c_CCoin_fx m_CCoin_fx_new(){
		this.m_tx=null;
		this.m_ty=null;
		this.m_fx=null;
		this.m_image=null;
		this.m_timer=0.0f;
		this.m_state=0;
		this.m_x=0.0f;
		this.m_y=0.0f;
		this.m_sc=0.0f;
		this.m_frame=0.0f;
		return this;
	}
	public final boolean p_Update(float t_dt){
		if(this.m_state==0){
			this.m_timer-=t_dt;
			// Any leftover delay is dropped, so the flight time starts at 0.
			if(this.m_timer<=0.0f){
				this.m_timer=0.0f;
				this.m_state=1;
			}
			return false;
		}else{
			this.m_timer+=t_dt;
			this.m_x=this.m_tx.p_GetPoint(this.m_timer);
			this.m_y=this.m_ty.p_GetPoint(this.m_timer);
			// The scale rises from 0.7 to 1.8 at 0.5 s (sin 90 = 1) and falls back to 0.7 at 1 s.
			this.m_sc=0.7f+((float)(Math.sin(180.0f*this.m_timer*bb_std_lang.D2R))*1.1f);
			// Frames advance at 60 per second and wrap at the image's frame count.
			this.m_frame+=60.0f*t_dt;
			if(this.m_frame>=(float)(this.m_image.p_Frames())){
				this.m_frame-=(float)(this.m_image.p_Frames());
			}
			this.m_fx.p_SetPosition2((int)(this.m_x),(int)(this.m_y));
			this.m_fx.p_CreateParticles(0.2f);
			if(this.m_timer>=1.0f){
				bb_audio2.g_SoundMgr.p_Play2("SOUND_COIN",1.0f);
				this.m_fx.p_CreateParticles(3.0f);
				return true;
			}
			return false;
		}
	}
	public final int p_Draw(){
		// The coin stays invisible while waiting for its start.
		if(this.m_state>0){
			bb_graphics.g_DrawImage2(this.m_image,this.m_x,this.m_y,0.0f,this.m_sc,this.m_sc,(int)(this.m_frame));
		}
		return 0;
	}
}
