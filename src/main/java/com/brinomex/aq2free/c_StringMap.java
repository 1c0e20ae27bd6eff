/*
 * A string-keyed map over c_Map3 that orders keys with String.compareTo, so order follows char
 * codes.
 */
package com.brinomex.aq2free;

class c_StringMap extends c_Map3 {
	public final c_StringMap m_StringMap_new() {
		super.m_Map_new();
		return this;
	}
	
	public final int p_Compare5(String t_lhs, String t_rhs) {
		return t_lhs.compareTo(t_rhs);
	}
}
