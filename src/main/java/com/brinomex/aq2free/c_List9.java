/*
 * Holds c_CGlowFx_Match3 entries in a ring closed by a sentinel head node. p_Clear and p_IsEmpty
 * both rely on the head being its own successor when nothing is stored.
 */
package com.brinomex.aq2free;

class c_List9 {
	c_Node15 m__head=(new c_HeadNode9().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node15 p_AddLast9(c_CGlowFx_Match3 t_data){
		return new c_Node15().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List9 m_List_new(){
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
	public final c_Enumerator24 p_ObjectEnumerator(){
		return new c_Enumerator24().m_Enumerator_new(this);
	}
}
