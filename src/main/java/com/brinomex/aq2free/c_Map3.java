package com.brinomex.aq2free;

/**
 * Base of the String-keyed c_StringMap, ordered by the subclass's p_Compare5; nothing is stored in it.
 */
abstract class c_Map3 {
	public final c_Map3 m_Map_new() {
		return this;
	}
	public abstract int p_Compare5(String t_lhs, String t_rhs);
}
