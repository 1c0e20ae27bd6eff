/*
 * Lays text out glyph by glyph for a bitmap font and reports each glyph's index and pen position
 * to CharCallback for subclasses to store. Alignment codes 0, 1 and 2 mean start, centre and end.
 * Horizontal alignment applies per line; vertical alignment applies to the whole block.
 */
package com.brinomex.aq2free;

abstract class c_CTextBuilder{
	float m_width;
	int m_lineOffset;
	float m_height;
	public c_CTextBuilder() {
		m_width = .0f;
		m_lineOffset = 0;
		m_height = .0f;
	}
	public final int p_Build2(c_CBitmapFont f,String t,int h,int v) {
		m_width=(float)(f.p_TextWidth(t,-1));
		m_height=(float)(f.p_TextHeight(t,m_lineOffset));
		int offy=f.p_TextWidth(t,1);
		int x=0;
		int y=0;
		if(h==2){
			x=(int)((float)(x)-m_width);
		}
		if(h==1){
			x-=(int)((float)(offy)*0.5f);
		}
		if(v==2){
			y=(int)((float)(y)-m_height);
		}
		if(v==1){
			y-=(int)(m_height*0.5f);
		}
		c_CChar c_Last=null;
		int n=0;
		// line numbers passed to p_TextWidth start at 1
		int line=1;
		int i=0;
		while(i<t.length()){
			c_CChar c;
			// Character code 10 is a newline: it moves down one line height plus the offset and
			// restarts x for the new line's alignment.
			if(t.charAt(i)==10){
				y+=f.m_lineHeight+m_lineOffset;
				line+=1;
				if(h!=0){
					x=-f.p_TextWidth(t,line);
					if(h==1){
						x=(int)((float)(x)*0.5f);
					}
					c_Last=null;
				}else{
					c_Last=null;
					x=0;
				}
			}else{
				c=f.p_FindChar(t.charAt(i));
				if(c!=null){
					// Kerning pairs the previous glyph on the same line with this one; after a
					// newline there is no previous glyph.
					x+=f.p_GetKerning(c_Last,c);
					p_CharCallback(n,c,x,y);
					x+=c.m_xAdvance;
					n+=1;
					c_Last=c;
				}
			}
			i+=1;
		}
		return 0;
	}
	public final c_CTextBuilder m_CTextBuilder_new() {
		return this;
	}
	public int p_CharCallback(int id,c_CChar c,int x,int y) {
		return 0;
	}
}
