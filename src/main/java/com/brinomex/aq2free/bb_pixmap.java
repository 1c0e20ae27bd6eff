package com.brinomex.aq2free;

class bb_pixmap{
	/**
	 * Reads a .mask file: little-endian int width, int height, then width*height bytes row by row
	 * from the top (0 = outside, non-zero = inside). Null when the file is missing or too short.
	 */
	public static c_Pixmap g_LoadPixmap(String m_path){
		c_DataBuffer t_buf=c_DataBuffer.m_Load(bb_data.g_FixDataPath(m_path));
		if(t_buf==null){
			return null;
		}
		int t_w=0;
		int t_h=0;
		if(t_buf.Length()>=8){
			t_w=t_buf.PeekInt(0);
			t_h=t_buf.PeekInt(4);
		}
		if(t_w<0 || t_h<0 || t_buf.Length()<8 || (long)t_w*t_h>t_buf.Length()-8){
			t_buf.Discard();
			return null;
		}
		byte t_data[]=new byte[t_w*t_h];
		for(int t_i=0;t_i<t_data.length;t_i=t_i+1){
			t_data[t_i]=(byte)t_buf.PeekByte(8+t_i);
		}
		t_buf.Discard();
		return (new c_Pixmap()).m_Pixmap_new(t_w,t_h,t_data);
	}
}
