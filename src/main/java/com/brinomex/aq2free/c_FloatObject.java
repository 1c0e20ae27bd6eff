package com.brinomex.aq2free;

/**
 * Holds a single float, 0 by default.
 */
class c_FloatObject {
	float m_value;
	
	public c_FloatObject() {
		m_value = 0.0f;
	}
	
	public final c_FloatObject m_FloatObject_new2(float t_value) {
		this.m_value = t_value;
		return this;
	}
}
