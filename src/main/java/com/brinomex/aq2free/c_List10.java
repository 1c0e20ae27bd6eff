/*
 * Keeps c_CBonus items in a circular doubly linked list around a sentinel head; p_AddLast10 links
 * new nodes before the head, and p_RemoveEach2 unlinks every node holding the given item by
 * identity.
 */
package com.brinomex.aq2free;

class c_List10 {
	c_Node16 m__head=(new c_HeadNode10().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node16 p_AddLast10(c_CBonus t_data){
		return new c_Node16().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List10 m_List_new(){
		return this;
	}
	public final int p_Clear(){
		// Pointing the head at itself empties the list in one step; the old nodes are left with
		// their own links.
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Enumerator23 p_ObjectEnumerator(){
		return new c_Enumerator23().m_Enumerator_new(this);
	}
	public final int p_RemoveEach2(c_CBonus t_value){
		c_Node16 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node16 t_succ=t_node.m__succ;
			if(this.p_Equals6(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove4(@SuppressWarnings("hiding") c_CBonus t_value){
		this.p_RemoveEach2(t_value);
	}
	public final boolean p_Equals6(c_CBonus t_lhs,c_CBonus t_rhs){
		return t_lhs==t_rhs;
	}
}
