package com.brinomex.aq2free;

/**
 * Keeps c_ScoreFX objects in a circular doubly linked list whose sentinel m__head links to itself
 * when empty; p_Remove8 drops entries by delegating to p_RemoveEach6, which matches by reference
 * through p_Equals13.
 */
class c_List19 {
	c_Node25 m__head=(new c_HeadNode19().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node25 p_AddLast19(c_ScoreFX t_data){
		return new c_Node25().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List19 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List19 m_List_new2(c_ScoreFX[] t_data){
		c_ScoreFX[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_ScoreFX t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast19(t_t);
		}
		return this;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Enumerator19 p_ObjectEnumerator(){
		return new c_Enumerator19().m_Enumerator_new(this);
	}
	/**
	 * Captures each successor before p_Remove2 unlinks the node, so the walk survives removals and
	 * deletes every copy of the same object.
	 */
	public final int p_RemoveEach6(c_ScoreFX t_value){
		c_Node25 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			c_Node25 t_succ=t_node.m__succ;
			if(this.p_Equals13(t_node.m__data,t_value)){
				t_node.p_Remove2();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove8(@SuppressWarnings("hiding") c_ScoreFX t_value){
		this.p_RemoveEach6(t_value);
	}
	public final boolean p_Equals13(c_ScoreFX t_lhs,c_ScoreFX t_rhs){
		return t_lhs==t_rhs;
	}
}
