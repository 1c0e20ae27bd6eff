/*
 * Queues c_CTip items in a circular doubly linked list around a sentinel head: p_AddLast13 appends
 * at the tail and p_RemoveFirst takes from the front, returning the head's own data when empty.
 */
package com.brinomex.aq2free;

class c_List13 {
	c_Node19 m__head=(new c_HeadNode13().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node19 p_AddLast13(c_CTip t_data){
		return new c_Node19().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List13 m_List_new(){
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
	public final c_CTip p_RemoveFirst(){
		c_CTip t_data=this.m__head.m__succ.m__data;
		// Guarded so an empty list does not unlink its own head.
		if(this.m__head.m__succ!=this.m__head){
			this.m__head.m__succ.p_Remove2();
		}
		return t_data;
	}
}
