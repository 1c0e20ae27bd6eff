/*
 * Holds c_CLevel entries in a ring closed by a sentinel head node. p_Clear empties it in one step
 * by pointing the head's successor and predecessor back at the head; the old nodes are not
 * visited.
 */
package com.brinomex.aq2free;

class c_List6 {
	c_Node12 m__head=(new c_HeadNode6().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node12 p_AddLast6(c_CLevel t_data){
		return new c_Node12().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List6 m_List_new(){
		return this;
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	public final c_Enumerator6 p_ObjectEnumerator(){
		return new c_Enumerator6().m_Enumerator_new(this);
	}
}
