/*
 * List of c_CGemCol values that can return one element picked at random, and unlinks that element
 * first when t_bRemove is nonzero.
 */
package com.brinomex.aq2free;

class c_MyList extends c_List14 {
	public c_MyList() {
		super();
	}
	public final c_MyList m_MyList_new() {
		super.m_List_new();
		return this;
	}
	public final c_CGemCol p_GetRndObject(int t_bRemove) {
		if(p_IsEmpty()) {
			return null;
		}
		// The float draw is truncated to an int and counted down once per node; if the walk runs
		// out of nodes before reaching zero, null is returned.
		int t_index=(int)bb_random.g_Rnd2(0.0f,(float)p_Count());
		c_Node20 t_node=p_FirstNode();
		while(t_node!=null) {
			if(t_index==0) {
				c_CGemCol t_data=t_node.p_Value();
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
