/*
 * The base of stream failures, holding the stream that failed in m__stream, which stays null when
 * m_StreamError_new2 is used.
 */
package com.brinomex.aq2free;

abstract class c_StreamError extends ThrowableObject {
	c_Stream m__stream = null;
	
	public final c_StreamError m_StreamError_new(c_Stream t_stream) {
		this.m__stream = t_stream;
		return this;
	}
	
	public final c_StreamError m_StreamError_new2() {
		return this;
	}
}
