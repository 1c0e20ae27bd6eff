/*
 * Wraps a String that can be built from an int, a float or text, and compares wrappers by
 * String.compareTo. Equality and ordering therefore follow char codes and are case-sensitive.
 */
package com.brinomex.aq2free;

class c_StringObject {
	String m_value;
	
	public final c_StringObject m_StringObject_new(int t_value) {
		this.m_value = String.valueOf(t_value);
		return this;
	}
	
	public final c_StringObject m_StringObject_new2(float t_value) {
		this.m_value = String.valueOf(t_value);
		return this;
	}
	
	public final c_StringObject m_StringObject_new3(String t_value) {
		this.m_value = t_value;
		return this;
	}
	
	public c_StringObject() {
		m_value = "";
	}
	
	public final String p_ToString() {
		return this.m_value;
	}
	
	public final boolean p_Equals4(c_StringObject t_val) {
		// Equal means a compareTo result of zero, which matches exact string equality.
		return this.m_value.compareTo(t_val.m_value) == 0;
	}
	
	public final int p_Compare3(c_StringObject t_val) {
		return this.m_value.compareTo(t_val.m_value);
	}
	
	public final c_StringObject m_StringObject_new4() {
		return this;
	}
}
