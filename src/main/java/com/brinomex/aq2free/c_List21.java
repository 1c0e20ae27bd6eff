/*
 * Holds c_CPage objects in a circular doubly linked list around the sentinel m__head; entries go
 * in at the tail, singly or from an array, and c_Enumerator13 walks them.
 */
package com.brinomex.aq2free;

class c_List21 {
	c_Node27 m__head=(new c_HeadNode21().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node27 p_AddLast21(c_CPage t_data){
		return new c_Node27().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List21 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List21 m_List_new2(c_CPage[] t_data){
		c_CPage[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CPage t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast21(t_t);
		}
		return this;
	}
	public final c_Enumerator13 p_ObjectEnumerator(){
		return new c_Enumerator13().m_Enumerator_new(this);
	}
}
