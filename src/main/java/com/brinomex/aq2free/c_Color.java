package com.brinomex.aq2free;

class c_Color extends Object
{
	// 0..255, like the graphics context colours.
	float m_r = .0f;
	float m_g = .0f;
	float m_b = .0f;
	
}
