package com.brinomex.aq2free;

class c_DisplayMode extends Object
{
	public final c_DisplayMode m_DisplayMode_new(int t_width,int t_height)
	{
		// The game reads no display mode sizes.
		return this;
	}
	
}
