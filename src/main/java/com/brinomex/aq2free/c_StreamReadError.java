/*
 * Thrown by c_Stream.p_ReadError, carrying the stream whose read made no progress.
 */
package com.brinomex.aq2free;

class c_StreamReadError extends c_StreamError {
	public final c_StreamReadError m_StreamReadError_new(c_Stream t_stream) {
		super.m_StreamError_new(t_stream);
		return this;
	}
	
	public final c_StreamReadError m_StreamReadError_new2() {
		super.m_StreamError_new2();
		return this;
	}
}
