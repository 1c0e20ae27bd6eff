/*
 * Plain holder of two ints, m_second and m_amount, with no logic.
 */
package com.brinomex.aq2free;

class c_CKerning{
	int m_second=0;
	int m_amount=0;
	public c_CKerning(){
	}
	
	public final c_CKerning m_CKerning_new(){
		return this;
	}
}
