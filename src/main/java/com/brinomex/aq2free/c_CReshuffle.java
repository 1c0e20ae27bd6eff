/*
 * Animates a reshuffle of the match-3 board. Start hides every active, unfrozen gem of type 0 and
 * gives each one the position and cell of a gem picked by GetRndObject from that same set. Update
 * moves the hidden gems along their paths using one shared timer. When the timer reaches 1, Stop
 * snaps them into their new cells and turns match scanning back on. Draw renders the moving gems
 * only while a shuffle is active.
 */
package com.brinomex.aq2free;

class c_CReshuffle {
	c_CMatch3Field m_board=null;
	int m_active=0;
	float m_timer=.0f;
	c_List29 m_shuffles=new c_List29().m_List_new();
	public final int p_Stop(){
		c_Enumerator25 it=m_shuffles.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_CReshuffleGem s=it.p_NextObject();
			s.p_Stop();
		}
		// Match scanning is turned on so the board checks the new arrangement for matches.
		m_board.m_scanForMatches=1;
		m_shuffles.p_Clear();
		m_active=0;
		return 0;
	}
	public final int p_Update(float dt){
		if(m_active==0){
			return 0;
		}
		// The timer grows by half of dt, so a shuffle takes 2 units of dt: with dt=0.1 it ends on
		// the 20th update.
		m_timer+=.5f*dt;
		if(m_timer<1.0f){
			c_Enumerator25 it=m_shuffles.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_CReshuffleGem s=it.p_NextObject();
				s.p_Update(m_timer);
			}
		}else{
			p_Stop();
		}
		return 1;
	}
	public final int p_Start(){
		// A Start while a shuffle runs is ignored, so gems are never queued twice.
		if(m_active!=0){
			return 0;
		}
		c_MyList2 gems=new c_MyList2().m_MyList_new();
		for(int i=0;i<m_board.m_WIDTH;i=i+1){
			for(int j=0;j<m_board.m_HEIGHT;j=j+1){
				c_CGem g=m_board.m_gems[i][j];
				// Animation is stopped on every gem, including those left out of the shuffle.
				g.p_StopAnim();
				if(g.p_IsActive()!=0 && g.m_gemType==0 && g.m_frozen==0){
					c_CReshuffleGem s=new c_CReshuffleGem().m_CReshuffleGem_new();
					s.m_gem=m_board.m_gems[i][j];
					s.m_gem.m_visible=0;
					m_shuffles.p_AddLast29(s);
					gems.p_AddLast7(s.m_gem);
				}
			}
		}
		c_Enumerator25 it=m_shuffles.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_CReshuffleGem s=it.p_NextObject();
			// The pick comes from the same set being shuffled, so gems only swap places among
			// themselves.
			c_CGem g=gems.p_GetRndObject(1);
			if(g!=null){
				s.m_x=g.m_x;
				s.m_y=g.m_y;
				s.m_i=g.m_i;
				s.m_j=g.m_j;
				s.p_Calculate();
			}
		}
		bb_audio2.g_SoundMgr.p_Play2("SOUND_RESHUFFLE",1.0f);
		// The hint is stopped because it would point at cells whose gems are about to move.
		m_board.m_hint.p_Stop();
		c_CBonus.m_Clear();
		m_active=1;
		m_timer=.0f;
		return 0;
	}
	public final int p_Draw(){
		if(m_active==1){
			c_Enumerator25 it=m_shuffles.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_CReshuffleGem s=it.p_NextObject();
				s.p_Draw();
			}
		}
		return 0;
	}
	public final c_CReshuffle m_CReshuffle_new(){
		return this;
	}
}
