/*
 * Holds c_CTile objects in a circular doubly linked list around the sentinel m__head, with a node
 * count and access to the first node.
 */
package com.brinomex.aq2free;

class c_List17 {
	c_Node23 m__head=(new c_HeadNode17().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node23 p_AddLast17(c_CTile t_data){
		return new c_Node23().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List17 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List17 m_List_new2(c_CTile[] t_data){
		c_CTile[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CTile t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast17(t_t);
		}
		return this;
	}
	public final c_Enumerator9 p_ObjectEnumerator(){
		return new c_Enumerator9().m_Enumerator_new(this);
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	/**
	 * Counts by walking from the sentinel's successor back round to the sentinel, so it costs one
	 * step per entry and gives 0 when empty.
	 */
	public final int p_Count(){
		int t_n=0;
		c_Node23 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Returns null for an empty list rather than the sentinel.
	 */
	public final c_Node23 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}else{
			return null;
		}
	}
}
