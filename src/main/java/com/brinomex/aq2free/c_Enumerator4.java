package com.brinomex.aq2free;

/**
 * Walks a c_List3 from first to last. Nodes unlinked while walking are stepped over, so the
 * loop body may remove the current item.
 */
class c_Enumerator4 {
	c_List3 m__list;
	c_Node9 m__curr;
	public final c_Enumerator4 m_Enumerator_new(c_List3 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// An unlinked node is no longer its successor's predecessor; its own links still lead on.
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_CParticle p_NextObject(){
		c_CParticle t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
