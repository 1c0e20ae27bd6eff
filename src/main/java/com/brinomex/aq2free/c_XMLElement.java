package com.brinomex.aq2free;

/**
 * An element: name as written, attributes in order, child elements in document order and its
 * (trimmed, unescaped) text. Attribute names are matched exactly, case included.
 */
class c_XMLElement {
	String m_name = "";
	String m_value = "";
	c_XMLElement m_parent = null;
	c_Stack8 m_attributes = (new c_Stack8()).m_Stack_new();
	c_Stack7 m_children = (new c_Stack7()).m_Stack_new();
	
	/**
	 * A non-null parent gets this element appended as its last child.
	 */
	public final c_XMLElement m_XMLElement_new2(String t_name, c_XMLElement t_parent) {
		this.m_name = t_name;
		this.m_parent = t_parent;
		if (t_parent != null) {
			t_parent.m_children.p_Push19(this);
		}
		return this;
	}
	
	public final String p_GetName() {
		return this.m_name;
	}
	
	/**
	 * Never null; an element without children gives an empty stack.
	 */
	public final c_Stack7 p_GetChildren() {
		return this.m_children;
	}
	
	public final c_XMLAttribute p_FindAttribute(String t_name) {
		for (int t_i = 0; t_i < this.m_attributes.p_Length2(); t_i = t_i + 1) {
			c_XMLAttribute t_a = this.m_attributes.p_Get(t_i);
			if (t_a.m_name.compareTo(t_name) == 0) {
				return t_a;
			}
		}
		return null;
	}
	
	public final boolean p_HasAttribute(String t_name) {
		return this.p_FindAttribute(t_name) != null;
	}
	
	public final String p_GetAttribute(String t_name, String t_default) {
		c_XMLAttribute t_a = this.p_FindAttribute(t_name);
		if (t_a != null) {
			return t_a.m_value;
		}
		return t_default;
	}
	
	/**
	 * Lenient: "123.5" gives 123 (saved float values are read back this way); text that is no
	 * number gives 0.
	 */
	public final int p_GetAttributeInt(String t_name, String t_default) {
		String t_s = this.p_GetAttribute(t_name, t_default).trim();
		try {
			return Integer.parseInt(t_s);
		} catch (NumberFormatException t_e) {
		}
		try {
			return (int)Double.parseDouble(t_s);
		} catch (NumberFormatException t_e) {
			return 0;
		}
	}
	
	/**
	 * Text that is no number gives 0.
	 */
	public final float p_GetAttributeFloat(String t_name, String t_default) {
		try {
			return Float.parseFloat(this.p_GetAttribute(t_name, t_default).trim());
		} catch (NumberFormatException t_e) {
			return 0.0f;
		}
	}
	
	/**
	 * Replaces the value of an existing attribute, else appends a new one.
	 */
	public final void p_SetAttribute(String t_name, String t_value) {
		c_XMLAttribute t_a = this.p_FindAttribute(t_name);
		if (t_a != null) {
			t_a.m_value = t_value;
		} else {
			this.m_attributes.p_Push22((new c_XMLAttribute()).m_XMLAttribute_new(t_name, t_value));
		}
	}
	
	/**
	 * Writes this element and its subtree; t_format puts each element on its own line, indented
	 * by one tab per level.
	 */
	public final void p_Export(c_StringBuilder t_sb, boolean t_format, int t_depth) {
		if (t_format) {
			for (int t_i = 0; t_i < t_depth; t_i = t_i + 1) {
				t_sb.p_Append("\t");
			}
		}
		t_sb.p_Append("<" + this.m_name);
		for (int t_i = 0; t_i < this.m_attributes.p_Length2(); t_i = t_i + 1) {
			c_XMLAttribute t_a = this.m_attributes.p_Get(t_i);
			t_sb.p_Append(" " + t_a.m_name + "=\"" + bb_xml.g_EscapeXMLString(t_a.m_value) + "\"");
		}
		if (this.m_children.p_Length2() == 0 && this.m_value.length() == 0) {
			t_sb.p_Append("/>");
		} else {
			t_sb.p_Append(">" + bb_xml.g_EscapeXMLString(this.m_value));
			if (this.m_children.p_Length2() > 0) {
				if (t_format) {
					t_sb.p_Append("\n");
				}
				c_Enumerator3 t_ = this.m_children.p_ObjectEnumerator();
				while (t_.p_HasNext()) {
					t_.p_NextObject().p_Export(t_sb, t_format, t_depth + 1);
				}
				if (t_format) {
					for (int t_i = 0; t_i < t_depth; t_i = t_i + 1) {
						t_sb.p_Append("\t");
					}
				}
			}
			t_sb.p_Append("</" + this.m_name + ">");
		}
		if (t_format) {
			t_sb.p_Append("\n");
		}
	}
}
