/*
 * Holds c_CCellCol objects in a circular doubly linked list around the sentinel m__head, appended
 * at the tail and walked by c_Enumerator26.
 */
package com.brinomex.aq2free;

class c_List30 {
	c_Node37 m__head=(new c_HeadNode30().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node37 p_AddLast30(c_CCellCol t_data){
		return new c_Node37().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List30 m_List_new(){
		return this;
	}
	/**
	 * Appends the array's elements in index order without clearing first, so calling it on a
	 * filled list extends it.
	 */
	@SuppressWarnings("hiding")
	public final c_List30 m_List_new2(c_CCellCol[] t_data){
		c_CCellCol[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CCellCol t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast30(t_t);
		}
		return this;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Enumerator26 p_ObjectEnumerator(){
		return new c_Enumerator26().m_Enumerator_new(this);
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
}
