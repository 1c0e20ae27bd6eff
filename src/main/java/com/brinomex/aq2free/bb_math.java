/*
 * Provides integer and float versions of abs, clamp, max, min and sign, each written as plain
 * comparisons.
 */
package com.brinomex.aq2free;

class bb_math{
	public static int g_Abs(int m_x){
		if(m_x>=0){
			return m_x;
		}
		// Negating Integer.MIN_VALUE overflows back to itself, so that input returns a negative
		// result.
		return -m_x;
	}
	public static float g_Abs2(float m_x){
		if(m_x>=0.0f){
			return m_x;
		}
		return -m_x;
	}
	/**
	 * Min is checked first, so if min exceeds max, values below min return min and all others
	 * return max.
	 */
	public static int g_Clamp(int m_value,int m_min,int m_max){
		if(m_value<m_min){
			return m_min;
		}
		if(m_value>m_max){
			return m_max;
		}
		return m_value;
	}
	public static float g_Clamp2(float m_x,float m_x0,float m_x1){
		if(m_x<m_x0){
			return m_x0;
		}
		if(m_x>m_x1){
			return m_x1;
		}
		return m_x;
	}
	public static int g_Max(int m_x,int m_y){
		if(m_x>m_y){
			return m_x;
		}
		return m_y;
	}
	public static float g_Max2(float m_x,float m_y){
		if(m_x>m_y){
			return m_x;
		}
		return m_y;
	}
	public static int g_Min(int m_x,int m_y){
		if(m_x<m_y){
			return m_x;
		}
		return m_y;
	}
	public static float g_Min2(float m_x,float m_y){
		if(m_x<m_y){
			return m_x;
		}
		return m_y;
	}
	public static int g_Sgn(int m_x){
		if(m_x<0){
			return -1;
		}
		if(m_x>0){
			return 1;
		}
		return 0;
	}
	public static float g_Sgn2(float m_x){
		if(m_x<0.0f){
			return -1.0f;
		}
		if(m_x>0.0f){
			return 1.0f;
		}
		// Also reached for -0.0 and NaN, because both comparisons are false for them.
		return 0.0f;
	}
}
