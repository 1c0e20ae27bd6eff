/*
 * A growable stack of c_XMLAttribute values kept in a backing array whose capacity can exceed
 * m_length. Pushes and p_Length both grow the array on demand, and p_Length also sets slots
 * dropped by shrinking to m_NIL. Only indexes below m_length hold pushed values.
 */
package com.brinomex.aq2free;

class c_Stack8 {
	static c_XMLAttribute m_NIL;
	c_XMLAttribute[] m_data = new c_XMLAttribute[0];
	int m_length = 0;
	
	public final c_Stack8 m_Stack_new2(c_XMLAttribute[] t_data) {
		// Takes the slice of t_data from index 0 as the backing array and treats every element as
		// pushed.
		this.m_data = (c_XMLAttribute[])bb_std_lang.sliceArray(t_data, 0);
		this.m_length = bb_std_lang.length(t_data);
		return this;
	}
	
	public final void p_Length(int t_newlength) {
		// Shrinking keeps the capacity and resets only the slots from t_newlength up to the old
		// length.
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(this.m_data)) {
				// Grows to the larger of twice the length plus ten and the requested length: for
				// length 5 and a request of 30, that is max(20, 30) = 30.
				this.m_data = (c_XMLAttribute[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_XMLAttribute.class);
			}
		}
		this.m_length = t_newlength;
	}
	
	public final int p_Length2() {
		return this.m_length;
	}
	
	/**
	 * Reads the backing array directly, so valid indexes run from 0 to p_Length2() minus one.
	 */
	public final c_XMLAttribute p_Get(int t_index) {
		return this.m_data[t_index];
	}
	
	public final void p_Push22(c_XMLAttribute t_value) {
		// When the array is full, capacity becomes length*2+10, so it goes 0, 10, 30, 70 as pushes
		// go on.
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_XMLAttribute[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_XMLAttribute.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length = this.m_length + 1;
	}
	
	public final void p_Push23(c_XMLAttribute[] t_values, int t_offset, int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			// Each element goes through p_Push22, so capacity grows as needed partway through the
			// loop.
			this.p_Push22(t_values[t_offset + t_i]);
		}
	}
	
	public final void p_Push24(c_XMLAttribute[] t_values, int t_offset) {
		// Pushes everything from t_offset to the end: an 8-element array with offset 3 pushes 5
		// values.
		this.p_Push23(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
	}
	
	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}
	
	public final c_Stack8 m_Stack_new() {
		return this;
	}
}
