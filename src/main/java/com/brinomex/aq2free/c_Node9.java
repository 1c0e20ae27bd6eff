/*
 * Holds one c_CParticle; m_Node_new splices it between two nodes, and p_Remove2 unlinks it.
 */
package com.brinomex.aq2free;

/**
 * Doubly linked list node for c_CParticle.
 */
class c_Node9 {
	c_Node9 m__succ;
	c_Node9 m__pred;
	c_CParticle m__data;
	public c_Node9() {
		super();
		m__succ = null;
		m__pred = null;
		m__data = null;
	}
	public final c_Node9 m_Node_new(c_Node9 t_succ,c_Node9 t_pred,c_CParticle t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}
	public final int p_Remove2() {
		// Joins the neighbours to each other; the node's own m__succ and m__pred stay unchanged.
		m__succ.m__pred = m__pred;
		m__pred.m__succ = m__succ;
		return 0;
	}
	public final c_Node9 m_Node_new2() {
		return this;
	}
}
