/*
 * Keeps c_CGlowFx_Puzzle objects in a circular doubly linked list built on the sentinel m__head;
 * p_IsEmpty and p_Clear work only on the sentinel's two links.
 */
package com.brinomex.aq2free;

class c_List16 {
	c_Node22 m__head=(new c_HeadNode16().m_HeadNode_new());
	/**
	 * The new node gets the sentinel and the sentinel's m__pred, which is the last node or the
	 * sentinel itself when empty, so it lands at the tail.
	 */
	@SuppressWarnings("hiding")
	public final c_Node22 p_AddLast16(c_CGlowFx_Puzzle t_data){
		return new c_Node22().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List16 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List16 m_List_new2(c_CGlowFx_Puzzle[] t_data){
		c_CGlowFx_Puzzle[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CGlowFx_Puzzle t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast16(t_t);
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
	public final c_Enumerator28 p_ObjectEnumerator(){
		return new c_Enumerator28().m_Enumerator_new(this);
	}
}
