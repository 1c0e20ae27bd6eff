/*
 * A byte stream base class whose subclasses supply p_Read, p_Write and p_Close. The helpers on top
 * loop over these primitives until an exact count is moved, and throw c_StreamReadError or
 * c_StreamWriteError when a call makes no progress. String helpers put bytes in a c_DataBuffer and
 * decode or encode them with a named charset.
 */
package com.brinomex.aq2free;

abstract class c_Stream {
	public abstract int p_Read(c_DataBuffer t_buffer, int t_offset, int t_count);
	public final void p_ReadError() {
		throw (new c_StreamReadError()).m_StreamReadError_new(this);
	}
	
	public final void p_ReadAll(c_DataBuffer t_buffer, int t_offset, int t_count) {
		// Reads until t_count bytes have arrived, moving t_offset forward by each partial read.
		while (t_count > 0) {
			int t_read = p_Read(t_buffer, t_offset, t_count);
			// A read returning zero or less counts as a failure, because the requested bytes can
			// no longer be filled.
			if (t_read <= 0) {
				p_ReadError();
			}
			t_count = t_count - t_read;
			t_offset = t_offset + t_read;
		}
	}
	
	// Reads into fixed-size blocks until the stream ends, then joins them into one buffer.
	public final c_DataBuffer p_ReadAll2() {
		int t_BLOCK_SIZE = 4096;
		c_Stack9 t_blocks = (new c_Stack9()).m_Stack_new();
		c_DataBuffer t_block = (new c_DataBuffer()).m_DataBuffer_new(t_BLOCK_SIZE, false);
		int t_blockread = 0;
		int t_size = 0;
		while (true) {
			int t_count = p_Read(t_block, t_blockread, t_BLOCK_SIZE - t_blockread);
			if (t_count <= 0) {
				break;
			}
			t_blockread = t_blockread + t_count;
			t_size = t_size + t_count;
			// A block goes on the stack only when it is full, so every stacked block holds exactly
			// t_BLOCK_SIZE bytes.
			if (t_blockread == t_BLOCK_SIZE) {
				t_blocks.p_Push25(t_block);
				t_block = (new c_DataBuffer()).m_DataBuffer_new(t_BLOCK_SIZE, false);
				t_blockread = 0;
			}
		}
		// t_size counts every byte read, so the result buffer is sized exactly.
		c_DataBuffer t_data = (new c_DataBuffer()).m_DataBuffer_new(t_size, false);
		int t_pos = 0;
		c_Enumerator2 t_enumerator = t_blocks.p_ObjectEnumerator();
		while (t_enumerator.p_HasNext()) {
			c_DataBuffer t_blk = t_enumerator.p_NextObject();
			// Stacked blocks are always full, so each copies t_BLOCK_SIZE bytes at the next
			// position.
			t_blk.p_CopyBytes(0, t_data, t_pos, t_BLOCK_SIZE);
			t_blk.Discard();
			t_pos = t_pos + t_BLOCK_SIZE;
		}
		// The partly filled current block holds the rest: with 10000 bytes, two blocks give 8192
		// and 1808 remain, and with exactly 8192 the remainder is 0.
		t_block.p_CopyBytes(0, t_data, t_pos, t_size - t_pos);
		t_block.Discard();
		return t_data;
	}
	
	public final String p_ReadString(int t_count, String t_charset) {
		// Reads exactly t_count bytes, throwing a read error if the stream ends first, then
		// decodes them from offset 0.
		c_DataBuffer t_buf = (new c_DataBuffer()).m_DataBuffer_new(t_count, false);
		p_ReadAll(t_buf, 0, t_count);
		return t_buf.p_PeekString2(0, t_charset);
	}
	
	public final String p_ReadString2(String t_charset) {
		c_DataBuffer t_buf = p_ReadAll2();
		return t_buf.p_PeekString2(0, t_charset);
	}
	
	public abstract int p_Write(c_DataBuffer t_buffer, int t_offset, int t_count);
	public final void p_WriteError() {
		throw (new c_StreamWriteError()).m_StreamWriteError_new(this);
	}
	
	public final void p_WriteAll(c_DataBuffer t_buffer, int t_offset, int t_count) {
		while (t_count > 0) {
			int t_written = p_Write(t_buffer, t_offset, t_count);
			// A write that moves zero or fewer bytes raises a write error instead of looping for
			// ever.
			if (t_written <= 0) {
				p_WriteError();
			}
			t_count = t_count - t_written;
			t_offset = t_offset + t_written;
		}
	}
	
	public final void p_WriteString(String t_s, String t_charset) {
		// Allows three bytes for each char unit, and only the byte count p_PokeString returns is
		// written.
		c_DataBuffer t_buf = (new c_DataBuffer()).m_DataBuffer_new(t_s.length() * 3, false);
		int t_count = t_buf.p_PokeString(0, t_s, t_charset);
		p_WriteAll(t_buf, 0, t_count);
	}
	
	public abstract void p_Close();
	public final c_Stream m_Stream_new() {
		return this;
	}
}
