/*
 * Holds c_CAnimChar objects in a circular doubly linked list around the sentinel m__head;
 * p_Remove9 goes through p_RemoveEach7, so removal means every node holding that exact object,
 * compared by reference in p_Equals14.
 */
package com.brinomex.aq2free;

class c_List23 {
	c_Node29 m__head=(new c_HeadNode23().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node29 p_AddLast23(c_CAnimChar t_data){
		return new c_Node29().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List23 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List23 m_List_new2(c_CAnimChar[] t_data){
		c_CAnimChar[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CAnimChar t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast23(t_t);
		}
		return this;
	}
	public final c_Enumerator15 p_ObjectEnumerator(){
		return new c_Enumerator15().m_Enumerator_new(this);
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	/**
	 * Reads m__succ before p_Remove2 so iteration continues past a removed node; an empty list or
	 * an absent value changes nothing.
	 */
	public final int p_RemoveEach7(c_CAnimChar t_value){
		c_Node29 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node29 t_succ=t_node.m__succ;
			if(this.p_Equals14(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove9(@SuppressWarnings("hiding") c_CAnimChar t_value){
		this.p_RemoveEach7(t_value);
	}
	public final boolean p_Equals14(c_CAnimChar t_lhs,c_CAnimChar t_rhs){
		return t_lhs==t_rhs;
	}
}
