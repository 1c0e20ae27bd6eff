/*
 * Holds c_CPagePiece entries in a ring of nodes closed by a sentinel head. p_AddLast5 passes the
 * head and its current predecessor to the node constructor. p_Count walks successor links until it
 * is back at the head, so an empty ring gives 0.
 */
package com.brinomex.aq2free;

class c_List5 {
	c_Node11 m__head=(new c_HeadNode5().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node11 p_AddLast5(c_CPagePiece t_data){
		return new c_Node11().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List5 m_List_new(){
		return this;
	}
	public final c_Enumerator5 p_ObjectEnumerator(){
		return new c_Enumerator5().m_Enumerator_new(this);
	}
	public final int p_Count(){
		int t_n=0;
		c_Node11 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
}
