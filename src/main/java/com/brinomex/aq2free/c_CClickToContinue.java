/*
 * A label that fades in on Show, fades out on Hide, and each update pulses its scale and a glow
 * alpha from a sine wave. It is drawn twice, the second time as a glow layer. The first
 * constructor starts it hidden and paused, so Show must be called before it appears.
 */
package com.brinomex.aq2free;

class c_CClickToContinue extends c_CLabel{
	public final c_CClickToContinue m_CClickToContinue_new(c_CBitmapFont t_font,String t_text,int t_x,int t_y){
		super.m_CLabel_new();
		this.m_text=new c_CText().m_CText_new(t_font,t_text,0,0,0,0);
		this.p_SetSize(this.m_text.p_GetWidth(),this.m_text.p_GetHeight());
		this.p_SetAnchor(0.5f,0.5f);
		this.p_SetPosition(t_x,t_y);
		this.p_SetVisible(false);
		this.p_SetPaused(true);
		return this;
	}
	public final c_CClickToContinue m_CClickToContinue_new2(){
		super.m_CLabel_new();
		return this;
	}
	float m_sx=1.0f;
	float m_sy=1.0f;
	public final int p_SetScale(float t_sx,float t_sy){
		this.m_sx=t_sx;
		this.m_sy=t_sy;
		return 0;
	}
	int m_state;
	float m_count;
	float m_alpha;
	/**
	 * Show resets opacity to 0 and starts the fade-in, unless a fade-in is already running.
	 */
	public final int p_Show(){
		if(this.m_state!=1){
			this.p_SetOpacity(0.0f);
			this.m_visible=true;
			this.m_paused=false;
			this.m_state=1;
		}
		return 0;
	}
	/**
	 * Hide only starts the fade-out; OnUpdate2 pauses the label once opacity reaches 0.
	 */
	public final int p_Hide(){
		this.m_state=2;
		return 0;
	}
	/**
	 * State 1 raises opacity by 3.5 per second and switches to state 0 at 1, so a full fade-in
	 * takes about 0.29 s; state 2 lowers it by 4.5 per second.
	 */
	public final int p_OnUpdate2(float t_dt){
		if(this.m_state==1){
			this.m_opacity+=3.5f*t_dt;
			if(this.m_opacity>=1.0f){
				this.m_opacity=1.0f;
				this.m_state=0;
			}
		}else{
			if(this.m_state==2){
				this.m_opacity-=4.5f*t_dt;
				if(this.m_opacity<=0.0f){
					this.m_opacity=0.0f;
					this.m_paused=true;
				}
			}
		}
		// m_count is a degree angle that wraps within 0..180, so the sine stays in 0..1 and pulses
		// once per second: the scale factor runs from 0.97 to about 1.003 and the glow alpha from
		// 0 to about 0.29.
		this.m_count+=180.0f*t_dt;
		if(this.m_count>180.0f){
			this.m_count-=180.0f;
		}
		float t_shift=(float)(Math.sin(this.m_count*bb_std_lang.D2R));
		float t_sc=0.97f+t_shift/30.0f;
		this.m_alpha=t_shift/3.5f;
		this.m_scale.m_x=this.m_sx*t_sc;
		this.m_scale.m_y=this.m_sy*t_sc;
		this.m_transformDirty=true;
		return 0;
	}
	public final int p_OnDraw(){
		super.p_OnDraw();
		// The second pass uses blend mode 1 at glow alpha times opacity, so the glow fades
		// together with the label.
		bb_graphics.g_SetAlpha(this.m_alpha*this.p_GetOpacity());
		bb_graphics.g_SetBlend(1);
		super.p_OnDraw();
		bb_graphics.g_SetBlend(0);
		return 0;
	}
}
