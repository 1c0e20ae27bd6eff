/*
 * Holds c_CGlowFx_Coll objects in a circular doubly linked list around the sentinel m__head, whose
 * m__succ is the first entry and m__pred the last; an empty list is the sentinel pointing at
 * itself.
 */
package com.brinomex.aq2free;

class c_List15 {
	c_Node21 m__head=(new c_HeadNode15().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node21 p_AddLast15(c_CGlowFx_Coll t_data){
		return new c_Node21().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List15 m_List_new(){
		return this;
	}
	/**
	 * Appends each array element in index order after whatever the list already holds and returns
	 * this.
	 */
	@SuppressWarnings("hiding")
	public final c_List15 m_List_new2(c_CGlowFx_Coll[] t_data){
		c_CGlowFx_Coll[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CGlowFx_Coll t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast15(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Enumerator27 p_ObjectEnumerator(){
		return new c_Enumerator27().m_Enumerator_new(this);
	}
}
