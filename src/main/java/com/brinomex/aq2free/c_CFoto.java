/*
 * A sprite that tweens from its current position, scale, opacity and angle to target values after
 * an optional delay. p_Init9 sets the starting state, and p_MoveTo records start and end values
 * and resets progress. p_OnUpdate2 first counts the delay down, then advances progress along an
 * ease-out curve and snaps to the exact targets at the end.
 */
package com.brinomex.aq2free;

class c_CFoto extends c_CSprite{
	c_Vec2 m_sPos;
	c_Vec2 m_ePos;
	float m_alphaStart;
	float m_alphaEnd;
	float m_scaleStart;
	float m_scaleEnd;
	float m_angleStart;
	float m_angleEnd;
	float m_timer;
	float m_speed;
	float m_t;
	c_Sound m_snd;
	public c_CFoto(){
		super();
		this.m_sPos=(new c_Vec2()).m_Vec2_new2();
		this.m_ePos=(new c_Vec2()).m_Vec2_new2();
		this.m_alphaStart=0.0f;
		this.m_alphaEnd=0.0f;
		this.m_scaleStart=0.0f;
		this.m_scaleEnd=0.0f;
		this.m_angleStart=0.0f;
		this.m_angleEnd=0.0f;
		this.m_timer=0.0f;
		this.m_speed=0.0f;
		this.m_t=0.0f;
		this.m_snd=null;
	}
	public final c_CFoto m_CFoto_new(){
		super.m_CSprite_new();
		return this;
	}
	/**
	 * f is the opacity, f2 a uniform scale and f3 the angle; the anchor is the image centre.
	 */
	public final int p_Init9(c_Image image,int i,int i2,float f,float f2,float f3){
		this.p_SetImage(image);
		this.p_SetPosition(i,i2);
		this.p_SetScale(f2,f2);
		this.p_SetOpacity(f);
		this.p_SetAngle(f3);
		this.p_SetAnchor(0.5f,0.5f);
		return 0;
	}
	/**
	 * f and f2 are the target position, f3 the opacity, f4 the scale, f5 the angle, f6 the
	 * duration and f7 the delay. Speed is 1/f6, so a zero duration makes progress infinite on the
	 * first step and the sprite jumps straight to the targets.
	 */
	public final int p_MoveTo(float f,float f2,float f3,float f4,float f5,float f6,float f7){
		this.m_sPos.p_Set(this.p_GetX(),this.p_GetY());
		this.m_ePos.p_Set(f,f2);
		this.m_alphaStart=this.p_GetOpacity();
		this.m_alphaEnd=f3;
		// Only the X scale is taken as the start value, and the scale is tweened uniformly.
		this.m_scaleStart=this.p_GetScaleX();
		this.m_scaleEnd=f4;
		this.m_angleStart=this.p_GetAngle();
		this.m_angleEnd=f5;
		this.m_timer=f7;
		this.m_speed=1.0f/f6;
		this.m_t=0.0f;
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float f){
		if(this.m_timer>0.0f){
			this.m_timer-=f;
			// m_snd, if set, plays once when the delay runs out and is then cleared; the tween
			// itself starts on the next update.
			if(this.m_timer<=0.0f && this.m_snd!=null){
				bb_audio2.g_SoundMgr.p_PlaySample(this.m_snd,1.0f);
				this.m_snd=null;
			}
		}else{
			if(this.m_t<1.0f){
				this.m_t+=this.m_speed*f;
				// sin(t*90°) eases out: at t = 0.5 the sprite is about 70.7 percent of the way
				// there.
				float f2=(float)Math.sin((double)(this.m_t*90.0f*bb_std_lang.D2R));
				if(this.m_sPos.m_x!=this.m_ePos.m_x || this.m_sPos.m_y!=this.m_ePos.m_y){
					this.p_SetPosition(this.m_sPos.m_x+((this.m_ePos.m_x-this.m_sPos.m_x)*f2),this.m_sPos.m_y+((this.m_ePos.m_y-this.m_sPos.m_y)*f2));
				}
				if(this.m_scaleStart!=this.m_scaleEnd){
					float f3=this.m_scaleStart+((this.m_scaleEnd-this.m_scaleStart)*f2);
					this.p_SetScale(f3,f3);
				}
				if(this.m_alphaStart!=this.m_alphaEnd){
					this.p_SetOpacity(this.m_alphaStart+((this.m_alphaEnd-this.m_alphaStart)*f2));
				}
				if(this.m_angleStart!=this.m_angleEnd){
					this.p_SetAngle(this.m_angleStart+((this.m_angleEnd-this.m_angleStart)*f2));
				}
				// m_t usually overshoots 1 on its last step, e.g. 1.05 gives sin 94.5° ≈ 0.997, so
				// the exact end values are set here.
				if(this.m_t>=1.0f){
					this.p_SetPosition(this.m_ePos.m_x,this.m_ePos.m_y);
					this.p_SetScale(this.m_scaleEnd,this.m_scaleEnd);
					this.p_SetOpacity(this.m_alphaEnd);
					this.p_SetAngle(this.m_angleEnd);
				}
			}
		}
		return 0;
	}
}
