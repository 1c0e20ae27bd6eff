package com.brinomex.aq2free;

/**
 * Red-black tree from String keys to c_ClassInfo values, ordered by the subclass's p_Compare5.
 * Colours: -1 red, 1 black.
 */
abstract class c_Map3 {
	c_Node5 m_root;
	public c_Map3() {
		m_root = null;
	}
	public final c_Map3 m_Map_new() {
		return this;
	}
	public abstract int p_Compare5(String t_lhs, String t_rhs);
}
