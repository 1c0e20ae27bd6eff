package com.brinomex.aq2free;

/**
 * Walks a c_Stack7 from index 0 up to its current length.
 */
class c_Enumerator3 {
	c_Stack7 m_stack;
	int m_index = 0;
	
	public final c_Enumerator3 m_Enumerator_new(c_Stack7 t_stack) {
		this.m_stack = t_stack;
		return this;
	}
	
	public final boolean p_HasNext() {
		return this.m_index < this.m_stack.p_Length2();
	}
	
	public final c_XMLElement p_NextObject() {
		this.m_index = this.m_index + 1;
		return this.m_stack.m_data[this.m_index - 1];
	}
}
