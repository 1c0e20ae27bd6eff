package com.brinomex.aq2free;

/**
 * Holds a single int, 0 by default.
 */
class c_IntObject {
	int m_value;
	
	public c_IntObject() {
		m_value = 0;
	}
	
	public final c_IntObject m_IntObject_new(int t_value) {
		this.m_value = t_value;
		return this;
	}
}
