/*
 * Bitmap-font text that lays out its glyphs once through the inherited builder and then redraws
 * them. SetText4 resets the glyph array and count and runs Build2, whose CharCallback stores each
 * placed glyph. Draw translates to the position and scales by the user scale times the bound
 * factor. A font must be set before text, since building reads it.
 */
package com.brinomex.aq2free;

class c_CText extends c_CTextBuilder{
	c_CBitmapFont m_font;
	int m_x;
	int m_y;
	int m_length;
	String m_text;
	c_CTextChar[] m_chars;
	int m_hAlign;
	int m_vAlign;
	float m_scaleX;
	float m_boundSx;
	float m_boundSy;
	float m_scaleY;
	public c_CText() {
		super();
		m_font = null;
		m_x = 0;
		m_y = 0;
		m_length = 0;
		m_text = "";
		m_chars = new c_CTextChar[0];
		m_hAlign = 0;
		m_vAlign = 0;
		m_scaleX = 1.0f;
		m_boundSx = 1.0f;
		m_boundSy = 1.0f;
		m_scaleY = 1.0f;
	}
	public final int p_SetPosition2(int x,int y) {
		m_x=x;
		m_y=y;
		return 0;
	}
	public final int p_SetText4(String t,int h,int v) {
		m_length=0;
		m_text=t;
		// Sized for every character, but newlines and glyphs missing from the font get no entry,
		// so only the first m_length slots are filled.
		m_chars=new c_CTextChar[m_text.length()];
		m_hAlign=h;
		m_vAlign=v;
		p_Build2(m_font,m_text,m_hAlign,m_vAlign);
		return 0;
	}
	public final int p_Init7(c_CBitmapFont f,String t,int x,int y,int h,int v) {
		m_font=f;
		p_SetPosition2(x,y);
		p_SetText4(t,h,v);
		return 0;
	}
	public final c_CText m_CText_new(c_CBitmapFont f,String t,int x,int y,int h,int v) {
		super.m_CTextBuilder_new();
		p_Init7(f,t,x,y,h,v);
		return this;
	}
	public final c_CText m_CText_new2() {
		super.m_CTextBuilder_new();
		return this;
	}
	public final float p_GetRealWidth() {
		// Real size multiplies the laid-out size by the scale and by the shrink factor from
		// SetBounds.
		return m_width*m_scaleX*m_boundSx;
	}
	public final float p_GetRealHeight() {
		return m_height*m_scaleY*m_boundSy;
	}
	public final int p_GetWidth() {
		return (int)(m_width);
	}
	public final int p_SetScale(float sx,float sy) {
		m_scaleX=sx;
		m_scaleY=sy;
		return 0;
	}
	public final int p_SetScale2(float s) {
		p_SetScale(s,s);
		return 0;
	}
	public final int p_SetFontSize(float s) {
		// Converts a point size to a scale against the font's native size; e.g. 23 on a size-46
		// font gives 0.5.
		p_SetScale2(s/(float)(m_font.m_size));
		return 0;
	}
	/**
	 * Only shrinks: a factor is set when a limit is positive and below the scaled size, e.g.
	 * scaled width 250 into w=160 gives 0.64; otherwise any earlier factor stays.
	 */
	public final int p_SetBounds(int w,int h) {
		float z_w=m_width*m_scaleX;
		float z_h=m_height*m_scaleY;
		if(w>0 && (float)(w)<z_w){
			m_boundSx=(float)(w)/z_w;
		}
		if(h>0 && (float)(h)<z_h){
			m_boundSy=(float)(h)/z_h;
		}
		return 0;
	}
	public final int p_GetHeight() {
		return (int)(m_height);
	}
	public final int p_DrawChar2(c_CTextChar c) {
		m_font.p_DrawChar(c.m_ch,(int)(c.m_x),(int)(c.m_y));
		return 0;
	}
	public final int p_Draw() {
		// Empty text draws nothing.
		if(m_text.compareTo("")!=0){
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate((float)(m_x),(float)(m_y));
			bb_graphics.g_Scale(m_scaleX*m_boundSx,m_scaleY*m_boundSy);
			for(int i=0;i<m_length;i=i+1){
				p_DrawChar2(m_chars[i]);
			}
			bb_graphics.g_PopMatrix();
		}
		return 0;
	}
	public final int p_Free() {
		m_text="";
		m_font=null;
		for(int i=0;i<m_length;i=i+1){
			m_chars[i].m_ch=null;
			m_chars[i]=null;
		}
		return 0;
	}
	@Override
	public final int p_CharCallback(int id,c_CChar c,int x,int y) {
		m_chars[id]=new c_CTextChar().m_CTextChar_new();
		m_chars[id].p_Set11(c,x,y);
		m_length+=1;
		return 0;
	}
	public final int p_SetFont(c_CBitmapFont f) {
		m_font=f;
		// Rebuilds with the stored text and alignment so glyph positions use the new font's
		// metrics.
		p_SetText4(m_text,m_hAlign,m_vAlign);
		return 0;
	}
}
