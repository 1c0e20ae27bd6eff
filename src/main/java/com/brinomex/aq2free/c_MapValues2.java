package com.brinomex.aq2free;

/**
 * View of a c_Map6's values in key order.
 */
class c_MapValues2 {
	c_Map6 m_map;
	public final c_MapValues2 m_MapValues_new(c_Map6 t_map) {
		m_map = t_map;
		return this;
	}
	public final c_ValueEnumerator2 p_ObjectEnumerator() {
		return (new c_ValueEnumerator2()).m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
