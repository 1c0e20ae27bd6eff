/*
 * Holds c_CParticle objects in a circular doubly linked list around the sentinel m__head, whose
 * m__succ is the first entry and m__pred the last.
 */
package com.brinomex.aq2free;

class c_List3 {
	c_Node9 m__head=(new c_HeadNode3().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node9 p_AddLast3(c_CParticle t_data){
		return new c_Node9().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Enumerator4 p_ObjectEnumerator(){
		return new c_Enumerator4().m_Enumerator_new(this);
	}
	public final c_List3 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List3 m_List_new2(c_CParticle[] t_data){
		c_CParticle[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CParticle t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast3(t_t);
		}
		return this;
	}
	/**
	 * Points the sentinel back at itself, so p_IsEmpty is true afterwards; the detached nodes keep
	 * their old links.
	 */
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
}
