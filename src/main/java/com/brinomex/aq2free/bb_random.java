package com.brinomex.aq2free;

class bb_random{
	static int g_Seed;
	/**
	 * A 32-bit linear congruential generator; returns the top 24 bits as a float in [0,1).
	 */
	public static float g_Rnd(){
		bb_random.g_Seed=bb_random.g_Seed*1103515245+12345;
		return (float)(bb_random.g_Seed>>>8)/16777216.0f;
	}
	public static float g_Rnd2(float m_low,float m_high){
		return bb_random.g_Rnd3(m_high-m_low)+m_low;
	}
	public static float g_Rnd3(float m_range){
		return bb_random.g_Rnd()*m_range;
	}
}
