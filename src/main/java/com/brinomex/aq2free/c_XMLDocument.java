package com.brinomex.aq2free;

/**
 * A parsed or built XML tree with a single root element.
 */
class c_XMLDocument {
	c_XMLElement m_root = null;
	
	public final c_XMLDocument m_XMLDocument_new2(c_XMLElement t_root) {
		this.m_root = t_root;
		return this;
	}
	
	public final c_XMLElement p_GetRootElement() {
		return this.m_root;
	}
	
	/**
	 * Declaration plus the element tree, attribute values escaped; c_XMLParser reads it back.
	 */
	public final String p_ExportString(boolean t_formatXML) {
		c_StringBuilder t_sb = (new c_StringBuilder()).m_StringBuilder_new();
		t_sb.p_Append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		if (t_formatXML) {
			t_sb.p_Append("\n");
		}
		if (this.m_root != null) {
			this.m_root.p_Export(t_sb, t_formatXML, 0);
		}
		return t_sb.p_ToString();
	}
}
