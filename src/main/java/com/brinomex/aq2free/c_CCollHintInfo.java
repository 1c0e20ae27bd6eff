/*
 * A hint candidate: a gem list plus the count and block values that c_CCollHint ranks; Free clears
 * and drops the list.
 */
package com.brinomex.aq2free;

class c_CCollHintInfo{
	c_List14 m_list;
	int m_count;
	int m_bloks;
	public final c_CCollHintInfo m_CCollHintInfo_new(){
		this.m_list=null;
		this.m_count=0;
		this.m_bloks=0;
		return this;
	}
	public final int p_Free(){
		this.m_list.p_Clear();
		this.m_list=null;
		return 0;
	}
}
