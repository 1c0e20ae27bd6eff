package com.brinomex.aq2free;

/**
 * Steps through c_Map6 values in key order; the map must not change while it runs.
 */
class c_ValueEnumerator2 {
	c_Node8 m_node;
	public final c_ValueEnumerator2 m_ValueEnumerator_new(c_Node8 t_node) {
		m_node = t_node;
		return this;
	}
	public final boolean p_HasNext() {
		return m_node != null;
	}
	public final c_CResource p_NextObject() {
		c_Node8 t_t = m_node;
		m_node = m_node.p_NextNode();
		return t_t.m_value;
	}
}
