/*
 * Holds c_CCoin_fx objects in a circular doubly linked list around the sentinel m__head;
 * p_Remove11 hands off to p_RemoveEach9, and p_Equals16 makes matching a reference test, so only
 * the very same object is removed.
 */
package com.brinomex.aq2free;

class c_List28 {
	c_Node35 m__head=(new c_HeadNode28().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node35 p_AddLast28(c_CCoin_fx t_data){
		return new c_Node35().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List28 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List28 m_List_new2(c_CCoin_fx[] t_data){
		c_CCoin_fx[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CCoin_fx t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast28(t_t);
		}
		return this;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Enumerator29 p_ObjectEnumerator(){
		return new c_Enumerator29().m_Enumerator_new(this);
	}
	/**
	 * Each successor is read before p_Remove2 runs, so the walk continues and every occurrence
	 * goes in one pass.
	 */
	public final int p_RemoveEach9(c_CCoin_fx t_value){
		c_Node35 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node35 t_succ=t_node.m__succ;
			if(this.p_Equals16(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove11(@SuppressWarnings("hiding") c_CCoin_fx t_value){
		this.p_RemoveEach9(t_value);
	}
	public final boolean p_Equals16(c_CCoin_fx t_lhs,c_CCoin_fx t_rhs){
		return t_lhs==t_rhs;
	}
}
