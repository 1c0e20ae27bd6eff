/*
 * Shows level progress as a bar with three star markers. p_AddScore turns the running score into a
 * target fill fraction, p_OnUpdate2 eases the bar toward it each frame, and p_SetValue reveals
 * stars with particle bursts as thresholds are met. p_Init14 must run first, since it creates the
 * bar, stars and emitters that the other methods dereference.
 */
package com.brinomex.aq2free;

class c_CStarsBar extends c_CWidget{
	float m_value;
	int m_score;
	c_CProgressBar m_bar;
	c_CSprite m_star1;
	c_CSprite m_star2;
	c_CSprite m_star3;
	int m_target1;
	int m_target2;
	int m_target3;
	c_Image m_border;
	c_CEmitter m_fx1;
	c_CEmitter m_fx2;
	public c_CStarsBar(){
		m_value=0.0f;
		m_score=0;
		m_bar=null;
		m_star1=null;
		m_star2=null;
		m_star3=null;
		m_target1=0;
		m_target2=0;
		m_target3=0;
		m_border=null;
		m_fx1=null;
		m_fx2=null;
	}
	public final c_CStarsBar m_CStarsBar_new(){
		super.m_CWidget_new();
		return this;
	}
	public final int p_Reset(){
		m_value=0.0f;
		m_score=0;
		m_bar.p_SetValue(0.0f);
		m_star1.p_SetVisible(false);
		m_star2.p_SetVisible(false);
		m_star3.p_SetVisible(false);
		return 0;
	}
	public final int p_SetTargets(int t1,int t2,int t3){
		m_target1=t1;
		m_target2=t2;
		m_target3=t3;
		return 0;
	}
	/**
	 * Maps the score piecewise so that target1, target2 and target3 land at 0.27, 0.7 and 1.0,
	 * interpolating linearly between them; e.g. targets 100, 200, 300 and a score of 150 give
	 * 0.27+0.43*0.5 = 0.485.
	 */
	public final int p_AddScore(int score){
		m_score+=score;
		if(m_score>=m_target3){
			m_value=1.0f;
		}else{
			if(m_score>=m_target2){
				m_value=0.7f+0.3f*((float)(m_score-m_target2)/(float)(m_target3-m_target2));
			}else{
				if(m_score>=m_target1){
					m_value=0.27f+0.43f*((float)(m_score-m_target1)/(float)(m_target2-m_target1));
				}else{
					m_value=0.27f*((float)(m_score)/(float)(m_target1));
				}
			}
		}
		return 0;
	}
	public final int p_GetStarCount(){
		if(m_star3.p_IsVisible()){
			return 3;
		}
		if(m_star2.p_IsVisible()){
			return 2;
		}
		if(m_star1.p_IsVisible()){
			return 1;
		}
		return 0;
	}
	public final int p_Init14(int x,int y){
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("COMMON");
		m_bar=c_CProgressBar.m_Create(bb_resmgr.g_ResMgr.p_GetImage("TIMER_GREY"),bb_resmgr.g_ResMgr.p_GetImage("TIMER_GREEN"),30,39,2,0);
		m_border=bb_resmgr.g_ResMgr.p_GetImage("TIMER_BORDER");
		m_fx1=bb_resmgr.g_ResMgr.p_GetEmitter("FX_STAR_1",0);
		m_fx2=bb_resmgr.g_ResMgr.p_GetEmitter("FX_STAR_2",0);
		m_star1=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("STAR_1"),65,23,this);
		m_star2=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("STAR_2"),130,22,this);
		m_star3=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("STAR_3"),200,20,this);
		p_SetPosition(x,y);
		p_Reset();
		return 0;
	}
	public final int p_DrawBar(){
		m_bar.p_Draw();
		if(m_bar.p_GetValue()>0.0f){
			bb_graphics.g_DrawImage(m_border,m_bar.p_GetX()+(float)(m_bar.m_barX)+(float)(m_bar.m_barW),m_bar.p_GetY()+(float)(m_bar.m_barY),0);
		}
		return 0;
	}
	/**
	 * Both emitters burst at the star's position, but only fx1 takes the star's image.
	 */
	public final int p_CreateStarFx(c_CSprite star){
		m_fx1.p_SetPosition2((int)star.p_GetX(),(int)star.p_GetY());
		m_fx2.p_SetPosition2((int)star.p_GetX(),(int)star.p_GetY());
		m_fx1.p_SetImage(star.m_image);
		m_fx1.p_CreateParticles(0.0f);
		m_fx2.p_CreateParticles(0.0f);
		return 0;
	}
	/**
	 * Stars follow the target m_value, not the eased value passed in, so each one appears as soon
	 * as its threshold is crossed; the visibility test keeps it to one burst per reveal.
	 */
	public final int p_SetValue(float value){
		m_bar.p_SetValue(value);
		if(m_value>=1.0f && !m_star3.p_IsVisible()){
			m_star3.p_SetVisible(true);
			p_CreateStarFx(m_star3);
		}
		if(m_value>=0.7f && !m_star2.p_IsVisible()){
			m_star2.p_SetVisible(true);
			p_CreateStarFx(m_star2);
		}
		if(m_value>=0.27f && !m_star1.p_IsVisible()){
			m_star1.p_SetVisible(true);
			p_CreateStarFx(m_star1);
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float delta){
		// Rises 0.3 per unit of delta and is clamped at the target, so the bar never overshoots.
		if(m_bar.m_value<m_value){
			p_SetValue(bb_math.g_Min2(m_bar.m_value+0.3f*delta,m_value));
		}
		m_fx1.p_Update(delta);
		m_fx2.p_Update(delta);
		return 0;
	}
	@Override
	public final int p_PostDraw(){
		m_fx1.p_Draw();
		m_fx2.p_Draw();
		return 0;
	}
}
