/*
 * Holds c_CGem entries in a ring closed by a sentinel head node, where a head that is its own
 * successor means the ring is empty.
 */
package com.brinomex.aq2free;

class c_List7 {
	c_Node13 m__head=(new c_HeadNode7().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node13 p_AddLast7(c_CGem t_data){
		return new c_Node13().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List7 m_List_new(){
		return this;
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	public final c_Enumerator11 p_ObjectEnumerator(){
		return new c_Enumerator11().m_Enumerator_new(this);
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	/**
	 * Walks successor links from the head until it comes back, so the cost grows with the number
	 * of entries; p_IsEmpty answers the empty case at once.
	 */
	public final int p_Count(){
		int t_n=0;
		c_Node13 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Returns null for an empty ring, so the sentinel head is never handed out as an entry.
	 */
	public final c_Node13 p_FirstNode(){
		if(this.m__head.m__succ!=this.m__head){
			return this.m__head.m__succ;
		}else{
			return null;
		}
	}
}
