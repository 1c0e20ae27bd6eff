/*
 * Keeps c_CWidget items in a circular doubly linked list around a sentinel head, whose succ is the
 * first node and pred the last; new nodes are linked in before the head, at the end. Removal is by
 * identity, and p_Remove unlinks every node holding that item.
 */
package com.brinomex.aq2free;

class c_List {
	c_Node3 m__head=(new c_HeadNode().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node3 p_AddLast(c_CWidget t_data){
		return new c_Node3().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List m_List_new(){
		return this;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return new c_Enumerator().m_Enumerator_new(this);
	}
	public final int p_RemoveEach(c_CWidget t_value){
		c_Node3 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			// The successor is saved before unlinking, so the walk continues after the current
			// node is removed.
			c_Node3 t_succ=t_node.m__succ;
			if(this.p_Equals5(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove(@SuppressWarnings("hiding") c_CWidget t_value){
		this.p_RemoveEach(t_value);
	}
	public final boolean p_Equals5(c_CWidget t_lhs,c_CWidget t_rhs){
		return t_lhs==t_rhs;
	}
	public final c_CWidget p_First(){
		// On an empty list this reads the head sentinel's data, which is null.
		return this.m__head.m__succ.m__data;
	}
	public final c_CWidget p_Last(){
		return this.m__head.m__pred.m__data;
	}
	public final c_Node3 p_LastNode(){
		if(this.m__head.m__pred!=this.m__head){
			return this.m__head.m__pred;
		}else{
			return null;
		}
	}
}
