/*
 * Holds one c_CCellCol between two neighbour nodes, linked both ways.
 */
package com.brinomex.aq2free;

/**
 * Doubly linked list node for c_CCellCol.
 */
class c_Node37 {
	c_Node37 m__succ;
	c_Node37 m__pred;
	c_CCellCol m__data;
	public c_Node37() {
		super();
		m__succ = null;
		m__pred = null;
		m__data = null;
	}
	public final c_Node37 m_Node_new(c_Node37 t_succ,c_Node37 t_pred,c_CCellCol t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		// Both neighbours must be non-null: these two writes splice the node in between them.
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}
	public final c_Node37 m_Node_new2() {
		return this;
	}
}
