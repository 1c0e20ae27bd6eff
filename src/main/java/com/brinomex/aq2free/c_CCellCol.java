/*
 * One tile of a collapse-style board on a 74-pixel grid, holding a hit count and an optional ice
 * (1) or box (2) cover. p_React wears the cover away first and then lowers the count, swapping
 * images through the resource manager. A cell can hold a gem only with a positive count and no
 * cover.
 */
package com.brinomex.aq2free;

class c_CCellCol{
	int m_count;
	int m_blok;
	int m_blokFrame;
	c_Image m_image;
	c_Image m_blokImage;
	float m_fallDelay;
	int m_x;
	int m_y;
	int m_i;
	int m_j;
	public c_CCellCol(){
		m_count=0;
		m_blok=0;
		m_blokFrame=0;
		m_image=null;
		m_blokImage=null;
		m_fallDelay=.0f;
		m_x=0;
		m_y=0;
		m_i=0;
		m_j=0;
	}
	public final int p_SetActive(int t_count){
		m_count=t_count;
		return 0;
	}
	public final int p_IsActive(){
		return m_count>0 ? 1 : 0;
	}
	public final int p_RefreshImage(){
		if(p_IsActive()==0){
			return 0;
		}
		// Switches the resource manager's current group, which stays in effect for later lookups.
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("COLLAPSE");
		// The tile image name comes from the count, e.g. count 3 loads TILE_3.
		m_image=bb_resmgr.g_ResMgr.p_GetImage("TILE_"+String.valueOf(m_count));
		if(m_blok==1){
			m_blokImage=bb_resmgr.g_ResMgr.p_GetImage("ICE");
		}
		if(m_blok==2){
			m_blokImage=bb_resmgr.g_ResMgr.p_GetImage("BOX");
		}
		return 0;
	}
	public final int p_Reinit3(int t_count,int t_blok){
		if(t_count>0){
			m_blok=t_blok;
			m_count=t_count;
			// Ice starts at frame 0 and breaks on the first p_React; a box starts at frame 1,
			// shows frame 0 after one p_React and breaks on the second.
			if(m_blok==1){
				m_blokFrame=0;
			}else{
				m_blokFrame=1;
			}
			p_RefreshImage();
		}
		return 0;
	}
	/**
	 * Returns 1 when something changed. With no cover, each call lowers the count until it reaches
	 * 1, after which the call returns 0 and the count never drops to 0 here.
	 */
	public final int p_React(){
		if(m_blok!=0){
			m_blokFrame-=1;
			if(m_blokFrame<0){
				m_blok=0;
				p_RefreshImage();
			}
			return 1;
		}
		if(m_count>1){
			m_count-=1;
			p_RefreshImage();
			return 1;
		}
		return 0;
	}
	public final int p_IsBloked(){
		return m_blok>0 ? 1 : 0;
	}
	public final int p_Update(float t_dt){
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
	public final int p_CanContaintGem(){
		return m_count>0 && m_blok==0 ? 1 : 0;
	}
	public final c_CCellCol p_Create3(int t_i,int t_j){
		m_x=t_i*74;
		m_y=t_j*74;
		m_i=t_i;
		m_j=t_j;
		return this;
	}
	public final int p_Draw(){
		if(p_IsActive()!=0){
			// Ice is drawn instead of the tile image, while a box is drawn on top of it.
			if(m_blok!=1){
				bb_graphics.g_DrawImage(m_image,(float)m_x,(float)m_y,0);
			}
			if(m_blok!=0){
				bb_graphics.g_DrawImage(m_blokImage,(float)m_x,(float)m_y,m_blokFrame);
			}
		}
		return 0;
	}
	public final c_CCellCol m_CCellCol_new(){
		return this;
	}
}
