/*
 * Holds c_CSpeech objects in a circular doubly linked list around the sentinel m__head, which
 * points to itself when empty; p_Remove10 forwards to p_RemoveEach8, which compares entries by
 * reference via p_Equals15.
 */
package com.brinomex.aq2free;

class c_List26 {
	c_Node33 m__head=(new c_HeadNode26().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node33 p_AddLast26(c_CSpeech t_data){
		return new c_Node33().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List26 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List26 m_List_new2(c_CSpeech[] t_data){
		c_CSpeech[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CSpeech t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast26(t_t);
		}
		return this;
	}
	public final c_Enumerator21 p_ObjectEnumerator(){
		return new c_Enumerator21().m_Enumerator_new(this);
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	/**
	 * Resets only the sentinel's links, which is all p_IsEmpty checks; it always returns 0.
	 */
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	/**
	 * Holds the successor before unlinking so the loop keeps going; duplicates of the same object
	 * are all removed.
	 */
	public final int p_RemoveEach8(c_CSpeech t_value){
		c_Node33 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node33 t_succ=t_node.m__succ;
			if(this.p_Equals15(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove10(@SuppressWarnings("hiding") c_CSpeech t_value){
		this.p_RemoveEach8(t_value);
	}
	public final boolean p_Equals15(c_CSpeech t_lhs,c_CSpeech t_rhs){
		return t_lhs==t_rhs;
	}
}
