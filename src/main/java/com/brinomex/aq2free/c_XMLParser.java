/*
 * Parses a whole string into a c_XMLDocument in one forward pass, with t_cur as the element
 * currently open. Each loop round first gives the text up to the next '<' to t_cur, then handles
 * one construct at that '<' and moves t_pos past it. Start tags create elements under t_cur and
 * open them unless they are self-closing. End tags must match t_cur and step back to its parent.
 * Any failure returns null rather than a partial tree.
 */
package com.brinomex.aq2free;

/**
 * Reads plain XML: declaration, comments and DOCTYPE skipped, CDATA kept as text; null if malformed.
 */
class c_XMLParser {
	public final c_XMLParser m_XMLParser_new() {
		return this;
	}
	
	public final c_XMLDocument p_ParseString(String t_str) {
		int t_len = t_str.length();
		int t_pos = 0;
		// A leading byte order mark is not text.
		if (t_len > 0 && t_str.charAt(0) == 0xfeff) {
			t_pos = 1;
		}
		c_XMLElement t_root = null;
		c_XMLElement t_cur = null;
		while (t_pos < t_len) {
			int t_lt = t_str.indexOf('<', t_pos);
			if (t_lt < 0) {
				t_lt = t_len;
			}
			// Whitespace-only text between tags is dropped; other text is trimmed when its element
			// closes.
			if (t_cur != null && t_str.substring(t_pos, t_lt).trim().length() > 0) {
				this.p_AddText(t_cur, bb_xml.g_UnescapeXMLString(t_str.substring(t_pos, t_lt)));
			}
			// The end of input stops the loop here; whether the tree is complete is checked after
			// the loop.
			if (t_lt >= t_len) {
				break;
			}
			int t_end;
			if (t_str.startsWith("<!--", t_lt)) {
				t_end = t_str.indexOf("-->", t_lt + 4);
				if (t_end < 0) {
					return null;
				}
				t_pos = t_end + 3;
				continue;
			}
			if (t_str.startsWith("<![CDATA[", t_lt)) {
				t_end = t_str.indexOf("]]>", t_lt + 9);
				if (t_end < 0) {
					return null;
				}
				if (t_cur != null) {
					// CDATA content is appended as it stands, without unescaping. Outside any
					// element it is dropped.
					this.p_AddText(t_cur, t_str.substring(t_lt + 9, t_end));
				}
				t_pos = t_end + 3;
				continue;
			}
			if (t_str.startsWith("<?", t_lt)) {
				t_end = t_str.indexOf("?>", t_lt + 2);
				if (t_end < 0) {
					return null;
				}
				t_pos = t_end + 2;
				continue;
			}
			if (t_str.startsWith("<!", t_lt)) {
				t_end = t_str.indexOf('>', t_lt + 2);
				if (t_end < 0) {
					return null;
				}
				t_pos = t_end + 1;
				continue;
			}
			if (t_str.startsWith("</", t_lt)) {
				t_end = t_str.indexOf('>', t_lt + 2);
				// The closing name, once trimmed, must exactly equal the open element's name. An
				// end tag with nothing open also fails.
				if (t_end < 0 || t_cur == null || t_str.substring(t_lt + 2, t_end).trim().compareTo(t_cur.m_name) != 0) {
					return null;
				}
				// Trimming happens only here, after all text pieces and CDATA of the element have
				// been joined.
				t_cur.m_value = t_cur.m_value.trim();
				t_cur = t_cur.m_parent;
				t_pos = t_end + 1;
				continue;
			}
			// Start tag: name, then attributes up to '>' or '/>'.
			int t_i = t_lt + 1;
			int t_start = t_i;
			while (t_i < t_len && !this.p_IsNameEnd(t_str.charAt(t_i))) {
				t_i = t_i + 1;
			}
			// An empty name fails, and so does a second top-level element after the root has
			// closed.
			if (t_i == t_start || (t_cur == null && t_root != null)) {
				return null;
			}
			c_XMLElement t_el = (new c_XMLElement()).m_XMLElement_new2(t_str.substring(t_start, t_i), t_cur);
			if (t_cur == null) {
				t_root = t_el;
			}
			boolean t_empty = false;
			while (true) {
				// Every character at or below a space counts as whitespace.
				while (t_i < t_len && t_str.charAt(t_i) <= ' ') {
					t_i = t_i + 1;
				}
				if (t_i >= t_len) {
					return null;
				}
				char t_c = t_str.charAt(t_i);
				if (t_c == '>') {
					t_i = t_i + 1;
					break;
				}
				if (t_c == '/') {
					if (t_i + 1 < t_len && t_str.charAt(t_i + 1) == '>') {
						t_empty = true;
						t_i = t_i + 2;
						break;
					}
					return null;
				}
				t_start = t_i;
				while (t_i < t_len && !this.p_IsNameEnd(t_str.charAt(t_i))) {
					t_i = t_i + 1;
				}
				String t_name = t_str.substring(t_start, t_i);
				while (t_i < t_len && t_str.charAt(t_i) <= ' ') {
					t_i = t_i + 1;
				}
				if (t_name.length() == 0 || t_i >= t_len || t_str.charAt(t_i) != '=') {
					return null;
				}
				t_i = t_i + 1;
				while (t_i < t_len && t_str.charAt(t_i) <= ' ') {
					t_i = t_i + 1;
				}
				if (t_i >= t_len || (t_str.charAt(t_i) != '"' && t_str.charAt(t_i) != '\'')) {
					return null;
				}
				// The value runs to the next matching quote, so the other quote kind may appear
				// inside it. A repeated attribute name keeps the last value, because
				// p_SetAttribute replaces the earlier one.
				t_end = t_str.indexOf(t_str.charAt(t_i), t_i + 1);
				if (t_end < 0) {
					return null;
				}
				t_el.p_SetAttribute(t_name, bb_xml.g_UnescapeXMLString(t_str.substring(t_i + 1, t_end)));
				t_i = t_end + 1;
			}
			if (!t_empty) {
				// A self-closing element is already attached to its parent but never becomes
				// t_cur, so it gets no text or children.
				t_cur = t_el;
			}
			t_pos = t_i;
		}
		// Elements left open, or input with no element at all, give null. For example, "<a
		// x='1'>hi<b/></a>" gives root a with x = "1", value "hi" and one child b.
		if (t_cur != null || t_root == null) {
			return null;
		}
		return (new c_XMLDocument()).m_XMLDocument_new2(t_root);
	}
	
	public final boolean p_IsNameEnd(char t_c) {
		// A name ends at whitespace or control characters, '/', '>' or '='. Every other character
		// is accepted into names.
		return t_c <= ' ' || t_c == '/' || t_c == '>' || t_c == '=';
	}
	
	public final void p_AddText(c_XMLElement t_el, String t_text) {
		// Text arrives in pieces, between child tags and from CDATA, so it is concatenated here
		// and trimmed only when the element closes.
		t_el.m_value = t_el.m_value + t_text;
	}
}
