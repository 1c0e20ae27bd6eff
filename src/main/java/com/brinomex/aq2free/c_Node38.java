/*
 * Holds one c_CLeaf; m_Node_new splices it between two nodes, and p_Remove2 unlinks it.
 */
package com.brinomex.aq2free;

/**
 * Doubly linked list node for c_CLeaf.
 */
class c_Node38 {
	c_Node38 m__succ;
	c_Node38 m__pred;
	c_CLeaf m__data;
	public c_Node38() {
		super();
		m__succ = null;
		m__pred = null;
		m__data = null;
	}
	public final c_Node38 m_Node_new(c_Node38 t_succ,c_Node38 t_pred,c_CLeaf t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}
	public final int p_Remove2() {
		// Joins the neighbours to each other; this node's own links are left as they were.
		m__succ.m__pred = m__pred;
		m__pred.m__succ = m__succ;
		return 0;
	}
	public final c_Node38 m_Node_new2() {
		return this;
	}
}
