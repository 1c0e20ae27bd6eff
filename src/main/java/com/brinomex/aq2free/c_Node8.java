package com.brinomex.aq2free;

/**
 * Tree node keyed by String holding a c_CResource. The key starts empty, not null.
 */
class c_Node8 {
	String m_key;
	c_Node8 m_right;
	c_Node8 m_left;
	c_CResource m_value;
	int m_color;
	c_Node8 m_parent;
	public c_Node8() {
		super();
		m_key = "";
		m_right = null;
		m_left = null;
		m_value = null;
		m_color = 0;
		m_parent = null;
	}
	/**
	 * Sets key, value, color and parent. Children stay null.
	 */
	public final c_Node8 m_Node_new(String t_key,c_CResource t_value,int t_color,c_Node8 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}
	/**
	 * In-order successor, or null after the last key.
	 */
	public final c_Node8 p_NextNode() {
		if (m_right != null) {
			c_Node8 t_node = m_right;
			while (t_node.m_left != null) {
				t_node = t_node.m_left;
			}
			return t_node;
		}
		c_Node8 t_node = this;
		c_Node8 t_parent = m_parent;
		while (t_parent != null && t_node == t_parent.m_right) {
			t_node = t_parent;
			t_parent = t_parent.m_parent;
		}
		return t_parent;
	}
}
