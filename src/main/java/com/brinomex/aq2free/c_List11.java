/*
 * Keeps c_CAnimText items in a circular doubly linked list whose sentinel head links to the first
 * and last nodes; additions go before the head, and c_Enumerator20 walks it front to back.
 */
package com.brinomex.aq2free;

class c_List11 {
	c_Node17 m__head=(new c_HeadNode11().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node17 p_AddLast11(c_CAnimText t_data){
		return new c_Node17().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List11 m_List_new(){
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
	public final c_Enumerator20 p_ObjectEnumerator(){
		return new c_Enumerator20().m_Enumerator_new(this);
	}
	public final int p_RemoveEach3(c_CAnimText t_value){
		c_Node17 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			// Reading the successor first keeps the loop going when this node is unlinked; every
			// match is removed, not just the first.
			c_Node17 t_succ=t_node.m__succ;
			if(this.p_Equals7(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove5(@SuppressWarnings("hiding") c_CAnimText t_value){
		this.p_RemoveEach3(t_value);
	}
	public final boolean p_Equals7(c_CAnimText t_lhs,c_CAnimText t_rhs){
		return t_lhs==t_rhs;
	}
}
