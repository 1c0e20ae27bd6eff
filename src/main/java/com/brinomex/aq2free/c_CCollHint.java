/*
 * Highlights one group of gems as a hint. Show5 picks the best c_CCollHintInfo from a list, clears
 * its gems' m_visible flags and starts a one-second animation of angle, scale and glow alpha read
 * from three splines. Draw repaints each gem with that transform. Hide switches to a decaying
 * fade-out. Stop restores the gems' flags and frees the chosen info; it runs when the animation
 * ends, when any gem turns inactive, or before a new hint is shown. m_coof multiplies the glow
 * alpha and starts at 0.
 */
package com.brinomex.aq2free;

class c_CCollHint{
	int m_active;
	c_CCollHintInfo m_info;
	int m_hiden;
	float m_t;
	c_CSplineVar m_tr_blend;
	float m_alpha;
	c_CSplineVar m_tr_angle;
	float m_angle;
	c_CSplineVar m_tr_scale;
	float m_sc;
	public final c_CCollHint m_CCollHint_new(){
		this.m_active=0;
		this.m_info=null;
		this.m_hiden=0;
		this.m_t=0.0f;
		// The glow reaches 0.2 by 0.3 s, holds until 0.75 s and ends at 0. The angle swings to -10
		// at 0.25 and +10 at 0.75, and the scale holds 1.07 between 0.3 and 0.75.
		this.m_tr_blend=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.3f,0.75f,1.0f},new float[]{0.0f,0.2f,0.2f,0.0f},bb_std_lang.emptyFloatArray,1.0f);
		this.m_alpha=0.0f;
		this.m_tr_angle=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.25f,0.75f,1.0f},new float[]{0.0f,-10.0f,10.0f,0.0f},bb_std_lang.emptyFloatArray,1.0f);
		this.m_angle=0.0f;
		this.m_tr_scale=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.3f,0.75f,1.0f},new float[]{1.0f,1.07f,1.07f,1.0f},bb_std_lang.emptyFloatArray,1.0f);
		this.m_sc=0.0f;
		this.m_coof=0.0f;
		return this;
	}
	float m_coof;
	public final int p_Stop(){
		if(this.m_active!=0){
			if(this.m_info!=null){
				c_Enumerator8 t_enum=this.m_info.m_list.p_ObjectEnumerator();
				while(t_enum.p_HasNext()){
					c_CGemCol t_col=t_enum.p_NextObject();
					t_col.m_visible=1;
				}
				this.m_info.p_Free();
				this.m_info=null;
			}
			this.m_active=0;
		}
		return 0;
	}
	public final int p_Hide(){
		if(this.m_active!=0){
			this.m_hiden=1;
		}
		return 0;
	}
	public final int p_Update(float t_dt){
		if(this.m_active!=0){
			if(this.m_hiden==0){
				this.m_t+=t_dt;
				// After Stop, the splines are still sampled once at a time just past 1.
				if(this.m_t>1.0f){
					this.p_Stop();
				}
				this.m_alpha=this.m_tr_blend.p_GetPoint(this.m_t);
				this.m_angle=this.m_tr_angle.p_GetPoint(this.m_t);
				this.m_sc=this.m_tr_scale.p_GetPoint(this.m_t);
			}else{
				// When hidden, alpha falls by 1 per second, scale by 0.25 per second, and angle
				// moves 50 per second toward 0. For example, alpha 0.2 and scale 1.07 stop after
				// about 0.28 s; the angle is not part of the stop test.
				if(this.m_alpha>0.0f){
					this.m_alpha-=t_dt;
				}
				if(this.m_sc>1.0f){
					this.m_sc-=0.25f*t_dt;
				}
				if(this.m_angle>0.0f){
					this.m_angle-=t_dt*50.0f;
				}else{
					this.m_angle+=t_dt*50.0f;
				}
				if(this.m_alpha<=0.0f && this.m_sc<=1.0f){
					this.p_Stop();
				}
			}
		}
		return 0;
	}
	public final int p_Show5(c_List22 t_list){
		// Stopping first restores the previous hint's gems and frees its info before a new one is
		// chosen.
		this.p_Stop();
		if(t_list.p_IsEmpty()){
			return 0;
		}
		this.m_info=t_list.p_First();
		c_Enumerator14 t_enum=t_list.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_CCollHintInfo t_i=t_enum.p_NextObject();
			// While both the current pick and the candidate have no blocks, the higher count wins;
			// otherwise the higher m_bloks wins. So an info with positive blocks beats those
			// without, and ties keep the earlier entry.
			if(this.m_info.m_bloks<=0 && t_i.m_bloks<=0){
				if(t_i.m_count>this.m_info.m_count){
					this.m_info=t_i;
				}
			}else{
				if(t_i.m_bloks>this.m_info.m_bloks){
					this.m_info=t_i;
				}
			}
		}
		this.m_active=1;
		this.m_hiden=0;
		this.m_alpha=0.0f;
		this.m_angle=0.0f;
		this.m_sc=1.0f;
		this.m_t=0.0f;
		c_Enumerator8 t_enum2=this.m_info.m_list.p_ObjectEnumerator();
		while(t_enum2.p_HasNext()){
			c_CGemCol t_col=t_enum2.p_NextObject();
			t_col.m_visible=0;
		}
		return 0;
	}
	public final int p_Draw(){
		if(this.m_active!=0 && this.m_info!=null){
			c_Enumerator8 t_enum=this.m_info.m_list.p_ObjectEnumerator();
			while(t_enum.p_HasNext()){
				c_CGemCol t_col=t_enum.p_NextObject();
				// One inactive gem ends the whole hint, and Stop makes its gems visible again.
				if(t_col.p_IsActive()==0){
					this.p_Stop();
					break;
				}
				bb_graphics.g_PushMatrix();
				bb_graphics.g_Translate((float)(t_col.m_x),(float)(t_col.m_y));
				bb_graphics.g_Scale(this.m_sc,this.m_sc);
				bb_graphics.g_Rotate(this.m_angle);
				// Each gem is drawn plainly, then again with blend mode 1 at alpha times m_coof
				// under the same transform; alpha and blend are reset afterward.
				bb_graphics.g_DrawImage(t_col.m_image,0.0f,0.0f,t_col.m_frame);
				bb_graphics.g_SetAlpha(this.m_alpha*this.m_coof);
				bb_graphics.g_SetBlend(1);
				bb_graphics.g_DrawImage(t_col.m_image,0.0f,0.0f,t_col.m_frame);
				bb_graphics.g_SetBlend(0);
				bb_graphics.g_SetAlpha(1.0f);
				bb_graphics.g_PopMatrix();
			}
		}
		return 0;
	}
}
