/*
 * Holds c_CTrophySlot objects in a circular doubly linked list around the sentinel m__head, filled
 * at the tail and walked by c_Enumerator30.
 */
package com.brinomex.aq2free;

class c_List27 {
	c_Node34 m__head=(new c_HeadNode27().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node34 p_AddLast27(c_CTrophySlot t_data){
		return new c_Node34().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List27 m_List_new(){
		return this;
	}
	/**
	 * Copies the array into the list in index order and returns this.
	 */
	@SuppressWarnings("hiding")
	public final c_List27 m_List_new2(c_CTrophySlot[] t_data){
		c_CTrophySlot[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CTrophySlot t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast27(t_t);
		}
		return this;
	}
	public final c_Enumerator30 p_ObjectEnumerator(){
		return new c_Enumerator30().m_Enumerator_new(this);
	}
}
