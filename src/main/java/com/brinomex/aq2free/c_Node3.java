/*
 * Doubly linked list node for a c_CWidget, offering value access, backward stepping and unlinking.
 * m_Node_new inserts it between a non-null t_succ and t_pred.
 */
package com.brinomex.aq2free;

class c_Node3 {
	c_Node3 m__succ;
	c_Node3 m__pred;
	c_CWidget m__data;
	public c_Node3() {
		super();
		m__succ = null;
		m__pred = null;
		m__data = null;
	}
	public final c_Node3 m_Node_new(c_Node3 t_succ,c_Node3 t_pred,c_CWidget t_data) {
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}
	public final c_CWidget p_Value() {
		return m__data;
	}
	/**
	 * Asks the predecessor for its p_GetNode, which is not final, so the predecessor's class
	 * decides the result.
	 */
	public final c_Node3 p_PrevNode() {
		return m__pred.p_GetNode();
	}
	public final int p_Remove2() {
		m__succ.m__pred = m__pred;
		m__pred.m__succ = m__succ;
		return 0;
	}
	public final c_Node3 m_Node_new2() {
		return this;
	}
	public c_Node3 p_GetNode() {
		return this;
	}
}
