/*
 * Draws a lock sprite between two chain images over a tile. While m_anim is nonzero, the lock's
 * angle swings along the shared static spline m_s.
 */
package com.brinomex.aq2free;

class c_CLock{
	c_CTile m_tile=null;
	c_CSprite m_lock=null;
	c_Image m_chain1=null;
	c_Image m_chain2=null;
	int m_anim=0;
	float m_t=.0f;
	static c_CSplineVar m_s;
	public final int p_Free(){
		m_tile=null;
		if(m_lock!=null){
			m_lock.p_Free();
			m_lock=null;
		}
		return 0;
	}
	public final int p_Init5(c_CTile t_tile){
		m_tile=t_tile;
		m_lock=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LOCK"),30,23,null);
		m_lock.p_SetAnchor(0.4f,0.25f);
		m_chain1=bb_resmgr.g_ResMgr.p_GetImage("CHAIN_1");
		m_chain2=bb_resmgr.g_ResMgr.p_GetImage("CHAIN_2");
		return 0;
	}
	public final int p_Update(float t_dt){
		if(m_anim!=0){
			// At twice the frame time the swing lasts half a second, after which m_anim and m_t
			// reset for the next trigger.
			m_t+=2.0f*t_dt;
			m_lock.p_SetAngle(m_s.p_GetPoint(m_t));
			if(m_t>=1.0f){
				m_anim=0;
				m_t=0.0f;
			}
		}
		return 0;
	}
	/**
	 * CHAIN_2 is drawn behind the lock and CHAIN_1 in front.
	 */
	public final int p_Draw(){
		bb_graphics.g_DrawImage(m_chain2,0.0f,-1.0f,0);
		m_lock.p_Draw();
		bb_graphics.g_DrawImage(m_chain1,0.0f,-1.0f,0);
		return 0;
	}
	public final c_CLock m_CLock_new(){
		return this;
	}
}
