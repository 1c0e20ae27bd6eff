/*
 * Adapts a BBFileStream to the c_Stream interface: m_Open creates and opens the host stream, and
 * p_Read and p_Write pass byte ranges of a c_DataBuffer straight through to it.
 */
package com.brinomex.aq2free;

class c_FileStream extends c_Stream
{
	BBFileStream m__stream = null;
	
	public final c_FileStream m_FileStream_new2(BBFileStream t_stream)
	{
		super.m_Stream_new();
		m__stream = t_stream;
		return this;
	}
	
	// Modes "r", "w", "u". Null when the file cannot be opened (e.g. "r" on a missing file).
	public static c_FileStream m_Open(String t_path,String t_mode)
	{
		BBFileStream t_stream=new BBFileStream();
		if(!t_stream.Open(t_path,t_mode)){
			return null;
		}
		return (new c_FileStream()).m_FileStream_new2(t_stream);
	}
	
	public final int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count)
	{
		if(m__stream==null){
			return 0;
		}
		return m__stream.Read(t_buffer,t_offset,t_count);
	}
	
	public final int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count)
	{
		if(m__stream==null){
			return 0;
		}
		return m__stream.Write(t_buffer,t_offset,t_count);
	}
	
	public final void p_Close()
	{
		if(m__stream!=null){
			m__stream.Close();
			// Clearing the field makes a repeated p_Close harmless and turns later reads and
			// writes into 0 results.
			m__stream = null;
		}
	}
	
}
