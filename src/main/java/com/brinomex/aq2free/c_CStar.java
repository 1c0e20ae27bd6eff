/*
 * Animates a reward star: it waits out a delay, then flies in along shared spline paths while
 * fading in and turning from 120 degrees to 0. It then plays a particle effect and a sound and
 * loops a shine. The four static curves must be assigned before any star updates, and the copied
 * effect takes the star image on its second emitter.
 */
package com.brinomex.aq2free;

class c_CStar extends c_CSprite{
	static c_CSplineVar m_tr_alpha;
	static c_CSplineVar m_tr_shine;
	static c_CSplineVar m_tr_x;
	static c_CSplineVar m_tr_y;
	c_CEffect m_fx=null;
	float m_t=.0f;
	float m_x=.0f;
	float m_y=.0f;
	int m_state=0;
	public final c_CStar m_CStar_new(c_Image t_image,float t_x,float t_y,float t_t){
		super.m_CSprite_new();
		this.m_fx=bb_particles.g_CopyEffect(bb_resmgr.g_ResMgr.p_GetEffect("FX_ST_STAR"));
		this.m_fx.m_emitter[1].p_SetImage(t_image);
		this.m_image=t_image;
		this.p_SetAnchor(0.5f,0.5f);
		this.p_SetOpacity(.0f);
		this.p_SetVisible(false);
		this.m_t=t_t;
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
	public final c_CStar m_CStar_new2(){
		super.m_CSprite_new();
		return this;
	}
	public final int p_OnUpdate2(float t){
		if(this.m_state==0){
			this.m_t-=t;
			if(this.m_t<=.0f){
				this.m_visible=true;
				this.m_t=.0f;
				this.m_state=1;
			}
		}else if(this.m_state==1){
			this.m_t+=t*1.5f;
			this.p_SetX(this.m_x+m_tr_x.p_GetPoint(this.m_t));
			this.p_SetY(this.m_y+m_tr_y.p_GetPoint(this.m_t));
			this.p_SetOpacity(m_tr_alpha.p_GetPoint(this.m_t));
			this.p_SetAngle(120.0f-this.p_GetOpacity()*120.0f);
			if(this.m_t>=1.0f){
				// Time restarts at 1.5 and loops from 4.5 back to 0, so the shine drawn while m_t
				// < 1 shows once per loop: first after about 2.6 seconds, then about every 3.9
				// seconds.
				this.m_t=1.5f;
				this.m_fx.p_Play3();
				this.m_state=2;
				bb_audio2.g_SoundMgr.p_Play2("SOUND_STAR",1.0f);
			}
		}else if(this.m_state==2){
			this.m_t+=t*1.15f;
			this.m_fx.p_Update(t);
			if(this.m_t>=4.5f){
				this.m_t=.0f;
			}
		}
		return 0;
	}
	public final int p_OnDraw(){
		super.p_OnDraw();
		if(this.m_state==2){
			if(this.m_t<1.0f){
				bb_graphics.g_SetBlend(1);
				bb_graphics.g_SetAlpha(m_tr_shine.p_GetPoint(this.m_t));
				bb_graphics.g_DrawImage(this.m_image,.0f,.0f,0);
				bb_graphics.g_SetBlend(0);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}
		this.m_fx.p_Draw();
		return 0;
	}
}
