/*
 * Holds c_CLevelPoint objects in a circular doubly linked list around the sentinel m__head, walked
 * by c_Enumerator16 and emptied by p_Clear.
 */
package com.brinomex.aq2free;

class c_List24 {
	c_Node30 m__head=(new c_HeadNode24().m_HeadNode_new());
	public final c_Enumerator16 p_ObjectEnumerator(){
		return new c_Enumerator16().m_Enumerator_new(this);
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	@SuppressWarnings("hiding")
	public final c_Node30 p_AddLast24(c_CLevelPoint t_data){
		return new c_Node30().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List24 m_List_new(){
		return this;
	}
	/**
	 * Adds each array element in index order at the tail, after anything already in the list, and
	 * returns this.
	 */
	@SuppressWarnings("hiding")
	public final c_List24 m_List_new2(c_CLevelPoint[] t_data){
		c_CLevelPoint[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CLevelPoint t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast24(t_t);
		}
		return this;
	}
}
