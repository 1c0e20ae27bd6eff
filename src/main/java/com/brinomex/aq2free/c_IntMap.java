package com.brinomex.aq2free;

/**
 * Int-keyed map in ascending key order.
 */
class c_IntMap extends c_Map {
	public final c_IntMap m_IntMap_new() {
		super.m_Map_new();
		return this;
	}
	
	public final int p_Compare4(int t_lhs, int t_rhs) {
		return t_lhs - t_rhs;
	}
}
