package com.brinomex.aq2free;

/**
 * Tree node keyed by String holding a String. The key starts empty, not null.
 */
class c_Node6 {
	String m_key;
	c_Node6 m_right;
	c_Node6 m_left;
	String m_value;
	int m_color;
	c_Node6 m_parent;
	public c_Node6() {
		super();
		m_key = "";
		m_right = null;
		m_left = null;
		m_value = "";
		m_color = 0;
		m_parent = null;
	}
	/**
	 * Sets key, value, color and parent. Children stay null.
	 */
	public final c_Node6 m_Node_new(String t_key,String t_value,int t_color,c_Node6 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}
}
