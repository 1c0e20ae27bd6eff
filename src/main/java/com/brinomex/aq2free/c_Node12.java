/*
 * List node for a c_CLevel. m_Node_new points it at t_succ and t_pred and points them back at it,
 * so it needs both to be non-null.
 */
package com.brinomex.aq2free;

class c_Node12 {
	c_Node12 m__succ;
	c_Node12 m__pred;
	c_CLevel m__data;
	public c_Node12() {
		super();
		m__succ = null;
		m__pred = null;
		m__data = null;
	}
	public final c_Node12 m_Node_new(c_Node12 t_succ,c_Node12 t_pred,c_CLevel t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}
	public final c_Node12 m_Node_new2() {
		return this;
	}
}
