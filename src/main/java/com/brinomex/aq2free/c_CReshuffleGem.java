/*
 * Moves one match-3 gem during a reshuffle. Calculate must run before Update: it builds two spline
 * tracks from the gem's current x and y to the target (m_x, m_y). Update samples these tracks at a
 * time between 0 and 1. Stop puts the gem into cell (m_i, m_j), resets its position and makes it
 * visible again.
 */
package com.brinomex.aq2free;

class c_CReshuffleGem {
	c_CSplineVar m_tr_x=null;
	c_CGem m_gem=null;
	c_CSplineVar m_tr_y=null;
	int m_i=0;
	int m_j=0;
	float m_x=.0f;
	float m_y=.0f;
	public final int p_Update(float t){
		m_gem.m_x=m_tr_x.p_GetPoint(t);
		m_gem.m_y=m_tr_y.p_GetPoint(t);
		return 0;
	}
	public final int p_Stop(){
		m_gem.p_SetToMap(m_i,m_j);
		m_gem.p_ResetPosition();
		m_gem.m_visible=1;
		return 0;
	}
	public final int p_Calculate(){
		float t1=bb_random.g_Rnd2(0.1f,0.35f);
		float t2=bb_random.g_Rnd2(0.8f,0.9f);
		// The two 0.0 x keys are placeholders that are overwritten just below.
		m_tr_x=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,t1,t2,1.0f},new float[]{m_gem.m_x,0.0f,0.0f,m_x},bb_std_lang.emptyFloatArray,1.0f);
		m_tr_y=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f},new float[]{m_gem.m_y,m_y},bb_std_lang.emptyFloatArray,1.0f);
		// The x path first swings back against the direction of travel by 10–20% of dx, then goes
		// 0–5% past the target before settling. For example, from 100 to 300, dx is 200, so key 1
		// lands in 60..80 and key 2 in 300..310. The y path is a straight two-key track. dx is
		// truncated to an int.
		int dx=(int)(m_x-m_gem.m_x);
		m_tr_x.m_keys[1]=m_gem.m_x-(float)dx * bb_random.g_Rnd2(0.1f,0.2f);
		m_tr_x.m_keys[2]=m_gem.m_x+(float)dx * bb_random.g_Rnd2(1.0f,1.05f);
		return 0;
	}
	public final int p_Draw(){
		bb_graphics.g_DrawImage(m_gem.m_image,m_gem.m_x,m_gem.m_y,0);
		return 0;
	}
	public final c_CReshuffleGem m_CReshuffleGem_new(){
		return this;
	}
}
