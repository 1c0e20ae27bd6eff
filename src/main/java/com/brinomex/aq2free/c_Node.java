/*
 * Tree node mapping an int key to a c_Glyph, with child, parent and colour fields. m_Node_new sets
 * everything except the two child links, which construction leaves null.
 */
package com.brinomex.aq2free;

class c_Node {
	int m_key;
	c_Node m_right;
	c_Node m_left;
	c_Glyph m_value;
	int m_color;
	c_Node m_parent;
	public c_Node() {
		super();
		m_key = 0;
		m_right = null;
		m_left = null;
		m_value = null;
		m_color = 0;
		m_parent = null;
	}
	public final c_Node m_Node_new(int t_key,c_Glyph t_value,int t_color,c_Node t_parent) {
		m_key = t_key;
		m_value = t_value;
		m_color = t_color;
		m_parent = t_parent;
		return this;
	}
	public final c_Node m_Node_new2() {
		return this;
	}
}
