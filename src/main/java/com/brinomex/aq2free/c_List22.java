/*
 * Holds c_CCollHintInfo objects in a circular doubly linked list around the sentinel m__head,
 * appended at the tail.
 */
package com.brinomex.aq2free;

class c_List22 {
	c_Node28 m__head=(new c_HeadNode22().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node28 p_AddLast22(c_CCollHintInfo t_data){
		return new c_Node28().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List22 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List22 m_List_new2(c_CCollHintInfo[] t_data){
		c_CCollHintInfo[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CCollHintInfo t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast22(t_t);
		}
		return this;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	/**
	 * Returns the first entry's data with no emptiness check, so on an empty list it reads the
	 * sentinel's own m__data; p_IsEmpty tells the cases apart.
	 */
	public final c_CCollHintInfo p_First(){
		return this.m__head.m__succ.m__data;
	}
	public final c_Enumerator14 p_ObjectEnumerator(){
		return new c_Enumerator14().m_Enumerator_new(this);
	}
}
