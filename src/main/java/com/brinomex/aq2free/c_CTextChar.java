/*
 * One placed glyph: the font character and its pen position, stored as floats and truncated back
 * to ints when drawn.
 */
package com.brinomex.aq2free;

class c_CTextChar{
	c_CChar m_ch;
	float m_x;
	float m_y;
	public c_CTextChar() {
		m_ch = null;
		m_x = .0f;
		m_y = .0f;
	}
	public final int p_Set11(c_CChar c,int x,int y) {
		m_ch=c;
		m_x=(float)(x);
		m_y=(float)(y);
		return 0;
	}
	public final c_CTextChar m_CTextChar_new() {
		return this;
	}
}
