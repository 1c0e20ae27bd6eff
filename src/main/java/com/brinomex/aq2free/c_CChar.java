/*
 * Holds one bitmap-font glyph's metrics: id, page, source rectangle, draw offsets, horizontal
 * advance and kerning pairs.
 */
package com.brinomex.aq2free;

class c_CChar{
	int m_id;
	c_CKerning[] m_kPairs;
	int m_xAdvance;
	int m_page;
	int m_xOffset;
	int m_yOffset;
	int m_x;
	int m_y;
	int m_width;
	int m_height;
	public c_CChar(){
		m_id=0;
		m_kPairs=new c_CKerning[0];
		m_xAdvance=0;
		m_page=0;
		m_xOffset=0;
		m_yOffset=0;
		m_x=0;
		m_y=0;
		m_width=0;
		m_height=0;
	}
	public final c_CChar m_CChar_new(){
		return this;
	}
}
