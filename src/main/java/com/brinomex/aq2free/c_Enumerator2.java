package com.brinomex.aq2free;

/**
 * Walks a c_Stack9 from index 0 up to its current length.
 */
class c_Enumerator2 {
	c_Stack9 m_stack;
	int m_index = 0;
	
	public final c_Enumerator2 m_Enumerator_new(c_Stack9 t_stack) {
		this.m_stack = t_stack;
		return this;
	}
	
	public final boolean p_HasNext() {
		return this.m_index < this.m_stack.p_Length2();
	}
	
	public final c_DataBuffer p_NextObject() {
		this.m_index = this.m_index + 1;
		return this.m_stack.m_data[this.m_index - 1];
	}
}
