/*
 * Moves one collapse-board gem during a reshuffle. Calculate builds the x and y spline tracks from
 * the gem's current position to the target (m_x, m_y). Update samples these tracks at a time t
 * between 0 and 1. Stop places the gem into cell (m_i, m_j) and shows it again.
 */
package com.brinomex.aq2free;

class c_CReshuffleItem {
	c_CSplineVar m_tr_x=null;
	c_CGemCol m_gem=null;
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
		// The second x key time here falls between 0.7 and 0.9.
		float t2=bb_random.g_Rnd2(0.7f,0.9f);
		m_tr_x=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,t1,t2,1.0f},new float[]{m_gem.m_x,0.0f,0.0f,m_x},bb_std_lang.emptyFloatArray,1.0f);
		m_tr_y=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f},new float[]{m_gem.m_y,m_y},bb_std_lang.emptyFloatArray,1.0f);
		// Key 1 backs off by 10–20% of dx and key 2 overshoots by up to 5%. For a move from 50 to
		// 150, dx is 100, so key 1 is in 30..40 and key 2 in 150..155.
		int dx=(int)(m_x-m_gem.m_x);
		m_tr_x.m_keys[1]=m_gem.m_x-(float)dx * bb_random.g_Rnd2(0.1f,0.2f);
		m_tr_x.m_keys[2]=m_gem.m_x+(float)dx * bb_random.g_Rnd2(1.0f,1.05f);
		return 0;
	}
	public final int p_Draw(){
		bb_graphics.g_DrawImage(m_gem.m_image,m_gem.m_x,m_gem.m_y,0);
		return 0;
	}
	public final c_CReshuffleItem m_CReshuffleItem_new(){
		return this;
	}
}
