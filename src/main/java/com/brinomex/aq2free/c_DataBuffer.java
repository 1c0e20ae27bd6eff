/*
 * Wraps BBDataBuffer. It raises an error when allocation fails, loads a buffer from a file, copies
 * bytes between buffers, and reads and writes strings as UTF-8 or one byte per char. Every byte
 * access uses absolute get and put on GetByteBuffer().
 */
package com.brinomex.aq2free;

class c_DataBuffer extends BBDataBuffer
{
	public final c_DataBuffer m_DataBuffer_new(int t_length,boolean t_direct)
	{
		// A failed allocation is reported through bb_std_lang.error.
		if(!_New(t_length,t_direct)){
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}
	
	// Null when the file is missing.
	public static c_DataBuffer m_Load(String t_path)
	{
		c_DataBuffer t_buf=new c_DataBuffer();
		if(t_buf._Load(t_path)){
			return t_buf;
		}
		return null;
	}
	
	public final void p_CopyBytes(int t_address,c_DataBuffer t_dst,int t_dstaddress,int t_count)
	{
		java.nio.ByteBuffer t_s=GetByteBuffer();
		java.nio.ByteBuffer t_d=t_dst.GetByteBuffer();
		// A forward copy inside the same buffer runs from the last byte to the first, so the
		// overlap is read before it is overwritten. For example, copying 4 bytes from 0 to 2 moves
		// bytes 3, 2, 1, 0 in that order.
		if(t_dst==this && t_dstaddress>t_address){
			for(int t_i=t_count-1;t_i>=0;t_i=t_i-1){
				t_d.put(t_dstaddress+t_i,t_s.get(t_address+t_i));
			}
		}else{
			// A copy to another buffer, or a backward move in the same one, runs first to last.
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				t_d.put(t_dstaddress+t_i,t_s.get(t_address+t_i));
			}
		}
	}
	
	// Encodings: "utf8" and "ascii" (one char per byte).
	public final String p_PeekString(int t_address,int t_count,String t_encoding)
	{
		byte t_bytes[]=new byte[t_count];
		java.nio.ByteBuffer t_b=GetByteBuffer();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			t_bytes[t_i]=t_b.get(t_address+t_i);
		}
		if(t_encoding.compareTo("utf8")==0){
			return new String(t_bytes,java.nio.charset.StandardCharsets.UTF_8);
		}
		// Any other encoding raises an error. ascii is decoded as ISO-8859-1, so each byte becomes
		// one char from 0 to 255.
		if(t_encoding.compareTo("ascii")!=0){
			bb_std_lang.error("Invalid string encoding:"+t_encoding);
		}
		return new String(t_bytes,java.nio.charset.StandardCharsets.ISO_8859_1);
	}
	
	public final String p_PeekString2(int t_address,String t_encoding)
	{
		// Reads from the address to the end of the buffer.
		return p_PeekString(t_address,Length()-t_address,t_encoding);
	}
	
	// Returns the number of bytes written.
	public final int p_PokeString(int t_address,String t_str,String t_encoding)
	{
		byte t_bytes[];
		if(t_encoding.compareTo("utf8")==0){
			t_bytes=t_str.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		}else{
			if(t_encoding.compareTo("ascii")!=0){
				bb_std_lang.error("Invalid string encoding:"+t_encoding);
			}
			// In ISO-8859-1, chars above 255 cannot be mapped and are written as the byte for '?',
			// one byte per char.
			t_bytes=t_str.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
		}
		java.nio.ByteBuffer t_b=GetByteBuffer();
		for(int t_i=0;t_i<t_bytes.length;t_i=t_i+1){
			t_b.put(t_address+t_i,t_bytes[t_i]);
		}
		// This is a byte count, not a char count. For example, "é" written as utf8 returns 2.
		return t_bytes.length;
	}
	
}
