package com.brinomex.aq2free;

/**
 * Growable stack of c_XMLElement (an element's children). m_length counts used slots; m_data may
 * be larger.
 */
class c_Stack7 {
	static c_XMLElement m_NIL;
	c_XMLElement[] m_data = new c_XMLElement[0];
	int m_length = 0;
	
	public final c_Stack7 m_Stack_new() {
		return this;
	}
	
	public final c_Stack7 m_Stack_new2(c_XMLElement[] t_data) {
		this.m_data = (c_XMLElement[])bb_std_lang.sliceArray(t_data, 0);
		this.m_length = bb_std_lang.length(t_data);
		return this;
	}
	
	/**
	 * When full, capacity grows to length*2+10.
	 */
	public final void p_Push19(c_XMLElement t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_XMLElement[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_XMLElement.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length = this.m_length + 1;
	}
	
	public final void p_Push20(c_XMLElement[] t_values, int t_offset, int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			this.p_Push19(t_values[t_offset + t_i]);
		}
	}
	
	public final void p_Push21(c_XMLElement[] t_values, int t_offset) {
		this.p_Push20(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
	}
	
	public final int p_Length2() {
		return this.m_length;
	}
	
	public final c_Enumerator3 p_ObjectEnumerator() {
		return (new c_Enumerator3()).m_Enumerator_new(this);
	}
}
