package com.brinomex.aq2free;

/**
 * One name="value" pair of an element; the value is kept unescaped.
 */
class c_XMLAttribute {
	String m_name = "";
	String m_value = "";
	
	public final c_XMLAttribute m_XMLAttribute_new(String t_name, String t_value) {
		this.m_name = t_name;
		this.m_value = t_value;
		return this;
	}
}
