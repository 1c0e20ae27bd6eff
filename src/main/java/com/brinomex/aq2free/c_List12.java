/*
 * Holds c_CBonusCoin items in a circular doubly linked list around a sentinel head node:
 * p_AddLast12 appends before the head, p_ObjectEnumerator hands the list to c_Enumerator22, and
 * p_Remove6 removes by identity.
 */
package com.brinomex.aq2free;

class c_List12 {
	c_Node18 m__head=(new c_HeadNode12().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node18 p_AddLast12(c_CBonusCoin t_data){
		// The new node's successor is the head and its predecessor the old last node, so it
		// becomes the new last; on an empty list both are the head.
		return new c_Node18().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List12 m_List_new(){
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
	public final c_Enumerator22 p_ObjectEnumerator(){
		return new c_Enumerator22().m_Enumerator_new(this);
	}
	public final int p_RemoveEach4(c_CBonusCoin t_value){
		c_Node18 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node18 t_succ=t_node.m__succ;
			if(this.p_Equals8(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove6(@SuppressWarnings("hiding") c_CBonusCoin t_value){
		this.p_RemoveEach4(t_value);
	}
	public final boolean p_Equals8(c_CBonusCoin t_lhs,c_CBonusCoin t_rhs){
		return t_lhs==t_rhs;
	}
}
