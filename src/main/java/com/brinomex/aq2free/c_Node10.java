/*
 * Doubly linked list node carrying a c_CResource, which m_Node_new splices between a non-null
 * t_succ and t_pred.
 */
package com.brinomex.aq2free;

class c_Node10 {
	c_Node10 m__succ;
	c_Node10 m__pred;
	c_CResource m__data;
	public c_Node10() {
		super();
		m__succ = null;
		m__pred = null;
		m__data = null;
	}
	public final c_Node10 m_Node_new(c_Node10 t_succ,c_Node10 t_pred,c_CResource t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}
	/**
	 * Rejoins the neighbours around this node but leaves its own m__succ and m__pred unchanged.
	 */
	public final int p_Remove2() {
		m__succ.m__pred = m__pred;
		m__pred.m__succ = m__succ;
		return 0;
	}
	public final c_Node10 m_Node_new2() {
		return this;
	}
}
