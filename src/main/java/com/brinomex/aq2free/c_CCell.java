/*
 * One square board cell on an 80-pixel grid whose paint code selects its image. Positive codes are
 * the three cell kinds, and -1 and -2 are stones. A fall-delay timer counts down to pause the
 * cell.
 */
package com.brinomex.aq2free;

class c_CCell{
	int m_paint;
	c_Image m_image;
	int m_born;
	int m_i;
	int m_j;
	int m_x;
	int m_y;
	float m_fallDelay;
	public c_CCell(){
		m_paint=0;
		m_image=null;
		m_born=0;
		m_i=0;
		m_j=0;
		m_x=0;
		m_y=0;
		m_fallDelay=.0f;
	}
	/**
	 * Unknown codes only log a message and leave the previous image in place.
	 */
	public final int p_SetPaint(int t_p){
		m_paint=t_p;
		if(m_paint==1){
			m_image=bb_resmgr.g_ResMgr.p_GetImage("CELL_1");
		}else{
			if(m_paint==2){
				m_image=bb_resmgr.g_ResMgr.p_GetImage("CELL_2");
			}else{
				if(m_paint==3){
					m_image=bb_resmgr.g_ResMgr.p_GetImage("CELL_3");
				}else{
					if(m_paint==-1){
						m_image=bb_resmgr.g_ResMgr.p_GetImage("STONE_1");
					}else{
						if(m_paint==-2){
							m_image=bb_resmgr.g_ResMgr.p_GetImage("STONE_2");
						}else{
							bb_lang2.g_DebugLog("Paint "+String.valueOf(m_paint)+" not found");
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_SetActive(int t_active){
		if(t_active!=0){
			p_SetPaint(1);
		}else{
			m_paint=0;
			m_image=null;
		}
		return 0;
	}
	public final int p_IsActive(){
		// Stones have negative paint, so they report inactive, as do empty cells with paint 0.
		return m_paint>0 ? 1 : 0;
	}
	public final c_CCell p_Create3(int t_i,int t_j){
		// Cell (2,3) is drawn at pixel (160,240).
		m_x=t_i*80;
		m_y=t_j*80;
		m_i=t_i;
		m_j=t_j;
		return this;
	}
	public final int p_Update(float t_dt){
		// The delay counts down and is clamped at 0, so p_Paused turns false once it runs out.
		if(m_fallDelay>0.0f){
			m_fallDelay-=t_dt;
			if(m_fallDelay<0.0f){
				m_fallDelay=0.0f;
			}
		}
		return 0;
	}
	public final int p_Paused(){
		return m_fallDelay>0.0f ? 1 : 0;
	}
	public final int p_SetDelay(float t_t){
		m_fallDelay=t_t;
		return 0;
	}
	public final int p_Draw(){
		if(m_paint!=0 && m_image!=null){
			bb_graphics.g_DrawImage(m_image,(float)m_x,(float)m_y,0);
		}
		return 0;
	}
	public final c_CCell m_CCell_new(){
		return this;
	}
}
