/*
 * Stores c_CBuilding objects in a circular doubly linked list around the sentinel m__head, filled
 * by p_AddLast2 or from an array and walked through c_Enumerator17.
 */
package com.brinomex.aq2free;

class c_List2 {
	c_Node4 m__head=(new c_HeadNode2().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node4 p_AddLast2(c_CBuilding t_data){
		return new c_Node4().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List2 m_List_new(){
		return this;
	}
	/**
	 * Appends in array order after any existing entries.
	 */
	@SuppressWarnings("hiding")
	public final c_List2 m_List_new2(c_CBuilding[] t_data){
		c_CBuilding[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CBuilding t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast2(t_t);
		}
		return this;
	}
	public final c_Enumerator17 p_ObjectEnumerator(){
		return new c_Enumerator17().m_Enumerator_new(this);
	}
}
