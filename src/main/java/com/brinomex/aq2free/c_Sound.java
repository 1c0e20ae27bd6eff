/*
 * Wraps a single platform sample set by its init method.
 */
package com.brinomex.aq2free;

class c_Sound extends Object
{
	gxtkSample m_sample = null;
	
	public final c_Sound m_Sound_new(gxtkSample t_sample)
	{
		m_sample = t_sample;
		return this;
	}
	
}
