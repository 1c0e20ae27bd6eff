/*
 * Draws a progress bar from two images of the same layout: the bar image over the filled part and
 * the fon image over the rest. p_SetValue clamps the value to 0..1 and recomputes both clip
 * rectangles, which p_OnDraw then uses. m_Create must set m_vertical before p_SetBorder2 and call
 * that before p_UpdateBarValue, because each step uses the one before.
 */
package com.brinomex.aq2free;

class c_CProgressBar extends c_CWidget{
	c_Image m_fonImage;
	c_Image m_barImage;
	int m_vertical;
	int m_border;
	float m_length;
	int m_barX;
	int m_barY;
	float m_value;
	int m_barW;
	int m_barH;
	int m_fonX;
	int m_fonY;
	int m_fonW;
	int m_fonH;
	c_CProgressBar(){
		m_fonImage = null;
		m_barImage = null;
		m_vertical = 0;
		m_border = 0;
		m_length = 0.0f;
		m_barX = 0;
		m_barY = 0;
		m_value = 0.0f;
		m_barW = 0;
		m_barH = 0;
		m_fonX = 0;
		m_fonY = 0;
		m_fonW = 0;
		m_fonH = 0;
	}
	public final c_CProgressBar m_CProgressBar_new(){
		super.m_CWidget_new();
		return this;
	}
	/**
	 * m_length is the image height (vertical) or width (horizontal) minus the border on both ends.
	 * Changing it does not refresh the rectangles until the next p_SetValue.
	 */
	public final int p_SetBorder2(int t_border){
		this.m_border = t_border;
		if(this.m_vertical!=0){
			this.m_length = (float)(this.m_fonImage.p_Height()-this.m_border*2);
		}else{
			this.m_length = (float)(this.m_fonImage.p_Width()-this.m_border*2);
		}
		return 0;
	}
	public final int p_UpdateBarValue(){
		if(this.m_vertical==0){
			this.m_barX = 0;
			this.m_barY = 0;
			// Horizontal bars fill from the left; with a width of 200, a border of 10 (length 180)
			// and a value of 0.5, the bar covers x 0..100 and the fon image covers the remaining
			// 100.
			this.m_barW = (int)((float)(this.m_border)+this.m_length*this.m_value);
			this.m_barH = this.m_barImage.p_Height();
			this.m_fonX = this.m_barW;
			this.m_fonY = 0;
			this.m_fonW = this.m_fonImage.p_Width()-this.m_barW;
			this.m_fonH = this.m_fonImage.p_Height();
		}else{
			this.m_fonX = 0;
			this.m_fonY = 0;
			this.m_fonW = this.m_fonImage.p_Width();
			// Vertical bars fill from the bottom; with a height of 200, a border of 10 and a value
			// of 0.25, the fon image covers the top 145 px and the bar starts at y 145.
			this.m_fonH = (int)((float)(this.m_fonImage.p_Height())-((float)(this.m_border)+this.m_length*this.m_value));
			this.m_barX = 0;
			this.m_barY = this.m_fonH;
			this.m_barW = this.m_barImage.p_Width();
			this.m_barH = this.m_barImage.p_Height()-this.m_fonH;
		}
		return 0;
	}
	public static c_CProgressBar m_Create(c_Image t_fImage,c_Image t_bImage,int t_x,int t_y,int t_border,int t_vertical){
		c_CProgressBar t_bar = (new c_CProgressBar()).m_CProgressBar_new();
		t_bar.m_fonImage = t_fImage;
		// Setting both handles to the top-left corner makes the clip rectangles in p_OnDraw line
		// up with image pixel coordinates.
		bb_functions.g_SetImageHandle(t_fImage,0,0);
		t_bar.m_barImage = t_bImage;
		bb_functions.g_SetImageHandle(t_bImage,0,0);
		t_bar.p_SetSize((float)(t_fImage.p_Width()),(float)(t_fImage.p_Height()));
		t_bar.m_vertical = t_vertical;
		t_bar.p_SetBorder2(t_border);
		t_bar.p_SetPosition((float)(t_x),(float)(t_y));
		t_bar.p_UpdateBarValue();
		return t_bar;
	}
	public final int p_SetValue(float t_value){
		this.m_value = bb_math.g_Clamp2(t_value,0.0f,1.0f);
		this.p_UpdateBarValue();
		return 0;
	}
	public final int p_Free(){
		super.p_Free();
		this.m_fonImage = null;
		this.m_barImage = null;
		return 0;
	}
	public int p_OnDraw(){
		// At exactly 0 or 1 the whole fon or bar image is drawn; otherwise the two clipped parts
		// are drawn side by side.
		if(this.m_value==0.0f){
			bb_graphics.g_DrawImage(this.m_fonImage,0.0f,0.0f,0);
		}else{
			if(this.m_value==1.0f){
				bb_graphics.g_DrawImage(this.m_barImage,0.0f,0.0f,0);
			}else{
				bb_graphics.g_DrawImageRect(this.m_fonImage,(float)(this.m_fonX),(float)(this.m_fonY),this.m_fonX,this.m_fonY,this.m_fonW,this.m_fonH,0);
				bb_graphics.g_DrawImageRect(this.m_barImage,(float)(this.m_barX),(float)(this.m_barY),this.m_barX,this.m_barY,this.m_barW,this.m_barH,0);
			}
		}
		return 0;
	}
	public final float p_GetValue(){
		return this.m_value;
	}
}
