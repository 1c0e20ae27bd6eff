/*
 * Holds c_CLeaf items in a circular doubly linked list around a sentinel head: p_AddLast31 appends
 * at the tail, p_Count walks the nodes to count them, c_Enumerator31 iterates, and p_Remove12
 * drops every node holding the given leaf.
 */
package com.brinomex.aq2free;

class c_List31 {
	c_Node38 m__head=(new c_HeadNode31().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node38 p_AddLast31(c_CLeaf t_data){
		return new c_Node38().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List31 m_List_new(){
		return this;
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	public final int p_Count(){
		int t_n=0;
		c_Node38 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Enumerator31 p_ObjectEnumerator(){
		return new c_Enumerator31().m_Enumerator_new(this);
	}
	public final int p_RemoveEach10(c_CLeaf t_value){
		c_Node38 t_node=this.m__head.m__succ;
		// Stops when it returns to the head, which closes the circle; e.g. a list holding one leaf
		// twice loses both nodes in one call.
		while(t_node!=this.m__head){
			c_Node38 t_succ=t_node.m__succ;
			if(this.p_Equals19(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove12(@SuppressWarnings("hiding") c_CLeaf t_value){
		this.p_RemoveEach10(t_value);
	}
	public final boolean p_Equals19(c_CLeaf t_lhs,c_CLeaf t_rhs){
		return t_lhs==t_rhs;
	}
}
