/*
 * Holds c_CVillager objects in a circular doubly linked list around the sentinel m__head.
 */
package com.brinomex.aq2free;

class c_List25 {
	c_Node32 m__head=(new c_HeadNode25().m_HeadNode_new());
	/**
	 * The new node gets the sentinel and its m__pred, the last node or the sentinel itself when
	 * empty, so it lands at the tail.
	 */
	@SuppressWarnings("hiding")
	public final c_Node32 p_AddLast25(c_CVillager t_data){
		return new c_Node32().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List25 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List25 m_List_new2(c_CVillager[] t_data){
		c_CVillager[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CVillager t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast25(t_t);
		}
		return this;
	}
	public final c_Enumerator18 p_ObjectEnumerator(){
		return new c_Enumerator18().m_Enumerator_new(this);
	}
}
