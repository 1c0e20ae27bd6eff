/*
 * Sprite that slides horizontally along a spline. After a delay m_d, state 1 advances m_t and sets
 * x from m_trX until 0.9; state 2 runs m_t back to 0. Spline keys at 0, 0.65 and 1 give x of -350,
 * 25+dev and dev, where dev is 90 on device 2, else 50.
 */
package com.brinomex.aq2free;

class c_CJess extends c_CSprite{
	c_CSplineVar m_trX=null;
	float m_d=0.0f;
	int m_state=0;
	float m_t=0.0f;
	public c_CJess(){
	}
	
	public final c_CJess m_CJess_new(){
		super.m_CSprite_new();
		float tmpDev;
		
		if(bb_app2.g_Game.m_device==2){
			tmpDev=90.0f;
		}else{
			tmpDev=50.0f;
		}
		
		m_trX=(new c_CSplineVar()).m_CSplineVar_new(new float[]{0.0f, 0.65f, 1.0f},new float[]{-350.0f, 25.0f+tmpDev, tmpDev},bb_std_lang.emptyFloatArray,0.9f);
		p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("JESS"));
		return this;
	}
	
	public final int p_Show2(float d){
		this.m_d=d;
		this.m_state=1;
		return 0;
	}
	
	public final int p_Hide(){
		this.m_state=2;
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2(float dt){
		if(this.m_d>0.0f){
			this.m_d-=dt;
		}else{
			if(this.m_state==1){
				this.m_t+=dt;
				p_SetX(this.m_trX.p_GetPoint(this.m_t));
				// m_t is not clamped, so it may pass 0.9, or drop below 0 when hiding, by up to
				// one frame's dt.
				if(this.m_t>=0.9f){
					this.m_state=0;
				}
			}else{
				if(this.m_state==2){
					this.m_t-=dt;
					p_SetX(this.m_trX.p_GetPoint(this.m_t));
					if(this.m_t<=0.0f){
						this.m_state=0;
					}
				}
			}
		}
		return 0;
	}
}
