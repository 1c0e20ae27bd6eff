/*
 * Doubly linked list node carrying a c_CVillager. m_Node_new inserts it between t_succ and t_pred,
 * and both must be non-null.
 */
package com.brinomex.aq2free;

class c_Node32 {
	c_Node32 m__succ;
	c_Node32 m__pred;
	c_CVillager m__data;
	public c_Node32() {
		super();
		m__succ = null;
		m__pred = null;
		m__data = null;
	}
	public final c_Node32 m_Node_new(c_Node32 t_succ,c_Node32 t_pred,c_CVillager t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}
	public final c_Node32 m_Node_new2() {
		return this;
	}
}
