/*
 * Doubly linked list node for a c_CGemCol that supports value access, forward stepping and
 * unlinking. c_MyList uses it to walk to and remove a randomly chosen element.
 */
package com.brinomex.aq2free;

class c_Node20 {
	c_Node20 m__succ;
	c_Node20 m__pred;
	c_CGemCol m__data;
	public c_Node20() {
		super();
		m__succ = null;
		m__pred = null;
		m__data = null;
	}
	public final c_Node20 m_Node_new(c_Node20 t_succ,c_Node20 t_pred,c_CGemCol t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}
	public final c_CGemCol p_Value() {
		return m__data;
	}
	/**
	 * Returns whatever the successor's overridable p_GetNode reports, so a successor subclass can
	 * change the result of stepping forward.
	 */
	public final c_Node20 p_NextNode() {
		return m__succ.p_GetNode();
	}
	public final int p_Remove2() {
		m__succ.m__pred = m__pred;
		m__pred.m__succ = m__succ;
		return 0;
	}
	public final c_Node20 m_Node_new2() {
		return this;
	}
	public c_Node20 p_GetNode() {
		return this;
	}
}
