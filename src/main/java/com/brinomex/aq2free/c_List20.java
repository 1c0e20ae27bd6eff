/*
 * Holds c_CReshuffleItem objects in a circular doubly linked list around the sentinel m__head,
 * appended at the tail and walked by c_Enumerator12.
 */
package com.brinomex.aq2free;

class c_List20 {
	c_Node26 m__head=(new c_HeadNode20().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node26 p_AddLast20(c_CReshuffleItem t_data){
		return new c_Node26().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List20 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List20 m_List_new2(c_CReshuffleItem[] t_data){
		c_CReshuffleItem[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CReshuffleItem t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast20(t_t);
		}
		return this;
	}
	public final c_Enumerator12 p_ObjectEnumerator(){
		return new c_Enumerator12().m_Enumerator_new(this);
	}
	/**
	 * Empties the list by pointing the sentinel at itself both ways; the old nodes are left
	 * untouched.
	 */
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
}
