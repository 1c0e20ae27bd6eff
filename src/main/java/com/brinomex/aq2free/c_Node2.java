/*
 * Tree node mapping an int key to a c_DisplayMode, with parent, child and colour fields.
 * m_Node_new fills every field except the children, which construction leaves null.
 */
package com.brinomex.aq2free;

class c_Node2 {
	int m_key;
	c_Node2 m_right;
	c_Node2 m_left;
	c_DisplayMode m_value;
	int m_color;
	c_Node2 m_parent;
	public c_Node2() {
		super();
		m_key = 0;
		m_right = null;
		m_left = null;
		m_value = null;
		m_color = 0;
		m_parent = null;
	}
	public final c_Node2 m_Node_new(int t_key,c_DisplayMode t_value,int t_color,c_Node2 t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}
	public final c_Node2 m_Node_new2() {
		return this;
	}
}
