package com.brinomex.aq2free;

/**
 * View of a c_Map5's values in key order.
 */
class c_MapValues {
	c_Map5 m_map;
	public final c_MapValues m_MapValues_new(c_Map5 t_map) {
		m_map = t_map;
		return this;
	}
	public final c_ValueEnumerator p_ObjectEnumerator() {
		return (new c_ValueEnumerator()).m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
