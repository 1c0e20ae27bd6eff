/*
 * Holds c_CReshuffleGem objects in a circular doubly linked list around the sentinel m__head,
 * appended at the tail and walked by c_Enumerator25.
 */
package com.brinomex.aq2free;

class c_List29 {
	c_Node36 m__head=(new c_HeadNode29().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node36 p_AddLast29(c_CReshuffleGem t_data){
		return new c_Node36().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List29 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List29 m_List_new2(c_CReshuffleGem[] t_data){
		c_CReshuffleGem[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CReshuffleGem t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast29(t_t);
		}
		return this;
	}
	public final c_Enumerator25 p_ObjectEnumerator(){
		return new c_Enumerator25().m_Enumerator_new(this);
	}
	/**
	 * Relinks the sentinel to itself in both directions, which empties the list in one step
	 * regardless of length.
	 */
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
}
