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
	
	public final int p_Length2() {
		return this.m_length;
	}
	
	public final c_Enumerator3 p_ObjectEnumerator() {
		return (new c_Enumerator3()).m_Enumerator_new(this);
	}
}
