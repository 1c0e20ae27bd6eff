package com.brinomex.aq2free;

/**
 * Growable stack of c_DisplayMode. m_length counts used slots; m_data may be larger.
 */
class c_Stack6 {
	c_DisplayMode[] m_data = new c_DisplayMode[0];
	int m_length = 0;
	
	public final c_Stack6 m_Stack_new() {
		return this;
	}
	
	/**
	 * When full, capacity grows to length*2+10.
	 */
	public final void p_Push16(c_DisplayMode t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_DisplayMode[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_DisplayMode.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length = this.m_length + 1;
	}
	
	/**
	 * A new array holding exactly the used slots.
	 */
	public final c_DisplayMode[] p_ToArray() {
		c_DisplayMode[] t_t = new c_DisplayMode[this.m_length];
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			t_t[t_i] = this.m_data[t_i];
		}
		return t_t;
	}
}
