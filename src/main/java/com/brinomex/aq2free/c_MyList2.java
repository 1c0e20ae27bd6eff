/*
 * List of c_CGem values that can return one element picked at random, and unlinks it first when
 * t_bRemove is nonzero.
 */
package com.brinomex.aq2free;

class c_MyList2 extends c_List7 {
	public c_MyList2() {
		super();
	}
	public final c_MyList2 m_MyList_new() {
		super.m_List_new();
		return this;
	}
	public final c_CGem p_GetRndObject(int t_bRemove) {
		if(p_IsEmpty()) {
			return null;
		}
		// The drawn float is truncated, then decremented per node visited; if the nodes run out
		// before it hits zero, the method returns null.
		int t_index=(int)bb_random.g_Rnd2(0.0f,(float)p_Count());
		c_Node13 t_node=p_FirstNode();
		while(t_node!=null) {
			if(t_index==0) {
				c_CGem t_data=t_node.p_Value();
				if(t_bRemove!=0) {
					t_node.p_Remove2();
				}
				return t_data;
			}
			t_node=t_node.p_NextNode();
			t_index-=1;
		}
		return null;
	}
}
