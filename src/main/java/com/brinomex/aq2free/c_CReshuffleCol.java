/*
 * Animates a reshuffle of the collapse board. Start hides every unfrozen gem with a color above 0
 * and gives each one the position and cell of a gem picked by GetRndObject from that same set.
 * Update advances one shared timer and moves the gems along their paths. When the timer reaches 1,
 * Stop places them into their new cells. Unlike the match-3 shuffle, Stop does not request a match
 * scan, and Start does not stop a hint.
 */
package com.brinomex.aq2free;

class c_CReshuffleCol {
	int m_active=0;
	float m_timer=.0f;
	c_List20 m_shuffle=new c_List20().m_List_new();
	c_CCollapseBoard m_board=null;
	public final int p_Stop(){
		c_Enumerator12 it=m_shuffle.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_CReshuffleItem s=it.p_NextObject();
			s.p_Stop();
		}
		m_shuffle.p_Clear();
		m_active=0;
		return 0;
	}
	public final int p_Update(float dt){
		if(m_active==0){
			return 0;
		}
		// At half of dt per update, the shuffle runs for 2 units of dt before Stop is called.
		m_timer+=.5f*dt;
		if(m_timer<1.0f){
			c_Enumerator12 it=m_shuffle.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_CReshuffleItem s=it.p_NextObject();
				s.p_Update(m_timer);
			}
		}else{
			p_Stop();
		}
		return 1;
	}
	public final int p_Start(){
		// A repeated Start during an active shuffle does nothing.
		if(m_active!=0){
			return 0;
		}
		c_MyList gems=new c_MyList().m_MyList_new();
		for(int i=0;i<m_board.m_WIDTH;i=i+1){
			for(int j=0;j<m_board.m_HEIGHT;j=j+1){
				c_CGemCol g=m_board.m_gems[i][j];
				g.p_StopAnim();
				// Gems with color 0 or below and frozen gems stay in place and visible.
				if(m_board.m_gems[i][j].m_color>0 && m_board.m_gems[i][j].m_frozen==0){
					c_CReshuffleItem s=new c_CReshuffleItem().m_CReshuffleItem_new();
					s.m_gem=m_board.m_gems[i][j];
					s.m_gem.m_visible=0;
					m_shuffle.p_AddLast20(s);
					gems.p_AddLast14(s.m_gem);
				}
			}
		}
		c_Enumerator12 it=m_shuffle.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_CReshuffleItem s=it.p_NextObject();
			c_CGemCol g=gems.p_GetRndObject(1);
			if(g!=null){
				s.m_x=g.m_x;
				s.m_y=g.m_y;
				s.m_i=g.m_i;
				s.m_j=g.m_j;
				s.p_Calculate();
			}
		}
		bb_audio2.g_SoundMgr.p_Play2("SOUND_RESHUFFLE",1.0f);
		c_CBonus.m_Clear();
		m_timer=.0f;
		m_active=1;
		return 0;
	}
	public final int p_Draw(){
		if(m_active==1){
			c_Enumerator12 it=m_shuffle.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_CReshuffleItem s=it.p_NextObject();
				s.p_Draw();
			}
		}
		return 0;
	}
	public final c_CReshuffleCol m_CReshuffleCol_new(){
		return this;
	}
}
