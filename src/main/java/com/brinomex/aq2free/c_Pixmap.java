/*
 * Wraps a byte grid stored row by row and reads one pixel at a time as an unsigned value.
 */
package com.brinomex.aq2free;

class c_Pixmap extends Object
{
	int m_width = 0;
	int m_height = 0;
	byte m__data[] = new byte[0];
	
	public final c_Pixmap m_Pixmap_new(int t_width,int t_height,byte t_data[])
	{
		m_width = t_width;
		m_height = t_height;
		m__data = t_data;
		return this;
	}
	
	// Non-zero means inside the mask; 0 outside the bounds.
	public final int p_ReadPixel(int t_x,int t_y)
	{
		if(t_x<0 || t_y<0 || t_x>=m_width || t_y>=m_height){
			return 0;
		}
		// Row-major index: at width 10, pixel (3,2) reads byte 23.
		return m__data[t_y*m_width+t_x]&255;
	}
	
}
