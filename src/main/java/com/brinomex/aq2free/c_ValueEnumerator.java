package com.brinomex.aq2free;

/**
 * Steps through c_Map5 values in key order; the map must not change while it runs.
 */
class c_ValueEnumerator {
	c_Node7 m_node;
	public final c_ValueEnumerator m_ValueEnumerator_new(c_Node7 t_node) {
		m_node = t_node;
		return this;
	}
	public final boolean p_HasNext() {
		return m_node != null;
	}
	public final c_CResGroup p_NextObject() {
		c_Node7 t_t = m_node;
		m_node = m_node.p_NextNode();
		return t_t.m_value;
	}
}
