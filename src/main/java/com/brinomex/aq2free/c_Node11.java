/*
 * Doubly linked list node carrying a c_CPagePiece. m_Node_new links it between t_succ and t_pred,
 * so both must be non-null or a NullPointerException follows.
 */
package com.brinomex.aq2free;

class c_Node11 {
	c_Node11 m__succ;
	c_Node11 m__pred;
	c_CPagePiece m__data;
	public c_Node11() {
		super();
		m__succ = null;
		m__pred = null;
		m__data = null;
	}
	public final c_Node11 m_Node_new(c_Node11 t_succ,c_Node11 t_pred,c_CPagePiece t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}
	public final c_Node11 m_Node_new2() {
		return this;
	}
}
