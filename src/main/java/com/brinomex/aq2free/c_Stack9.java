/*
 * A growable stack of c_DataBuffer values built on a backing array with spare capacity, with the
 * same growth rules for pushes and p_Length. c_Stream.p_ReadAll2 uses it to collect full read
 * blocks, then walks them in push order through a c_Enumerator2.
 */
package com.brinomex.aq2free;

class c_Stack9 {
	static c_DataBuffer m_NIL;
	c_DataBuffer[] m_data = new c_DataBuffer[0];
	int m_length = 0;
	
	public final c_Stack9 m_Stack_new2(c_DataBuffer[] t_data) {
		this.m_data = (c_DataBuffer[])bb_std_lang.sliceArray(t_data, 0);
		this.m_length = bb_std_lang.length(t_data);
		return this;
	}
	
	public final void p_Push25(c_DataBuffer t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			// A full array grows to length*2+10, so capacity goes 0, 10, 30 with successive
			// pushes.
			this.m_data = (c_DataBuffer[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_DataBuffer.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length = this.m_length + 1;
	}
	
	public final void p_Push26(c_DataBuffer[] t_values, int t_offset, int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			// Delegates each element to p_Push25 so growth happens per push.
			this.p_Push25(t_values[t_offset + t_i]);
		}
	}
	
	public final void p_Push27(c_DataBuffer[] t_values, int t_offset) {
		// The count is the array length minus t_offset, so the whole tail from t_offset is pushed.
		this.p_Push26(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
	}
	
	public final c_Enumerator2 p_ObjectEnumerator() {
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}
	
	public final void p_Length(int t_newlength) {
		// Shrinking keeps the capacity and resets only the dropped slots to m_NIL.
		if (t_newlength < this.m_length) {
			for (int t_i = t_newlength; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(this.m_data)) {
				// The new capacity is at least t_newlength, and at least twice the current length
				// plus ten.
				this.m_data = (c_DataBuffer[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_DataBuffer.class);
			}
		}
		this.m_length = t_newlength;
	}
	
	public final int p_Length2() {
		return this.m_length;
	}
	
	public final c_Stack9 m_Stack_new() {
		return this;
	}
}
