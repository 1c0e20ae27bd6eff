/*
 * Doubly linked list node for a c_CGem, with value access, forward stepping and unlinking.
 * m_Node_new inserts it between a non-null t_succ and t_pred.
 */
package com.brinomex.aq2free;

class c_Node13 {
	c_Node13 m__succ;
	c_Node13 m__pred;
	c_CGem m__data;
	public c_Node13() {
		super();
		m__succ = null;
		m__pred = null;
		m__data = null;
	}
	public final c_Node13 m_Node_new(c_Node13 t_succ,c_Node13 t_pred,c_CGem t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}
	public final c_CGem p_Value() {
		return m__data;
	}
	public final int p_Remove2() {
		m__succ.m__pred = m__pred;
		m__pred.m__succ = m__succ;
		return 0;
	}
	/**
	 * Delegates to the successor's p_GetNode, which is not final, so the successor's class decides
	 * what this returns.
	 */
	public final c_Node13 p_NextNode() {
		return m__succ.p_GetNode();
	}
	public final c_Node13 m_Node_new2() {
		return this;
	}
	public c_Node13 p_GetNode() {
		return this;
	}
}
