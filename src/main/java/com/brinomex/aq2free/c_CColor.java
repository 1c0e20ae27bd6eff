/*
 * Stores one RGB colour in two forms that are set together: 0–255 integers and 0–1 floats. p_Apply
 * pushes the integer form to the graphics colour, and p_Reset restores white.
 */
package com.brinomex.aq2free;

class c_CColor {
	int m_r = 255;
	int m_g = 255;
	int m_b = 255;
	float m_rf = 1.0f;
	float m_gf = 1.0f;
	float m_bf = 1.0f;
	public final c_CColor m_CColor_new() {
		return this;
	}
	public final c_CColor p_SetiRGB(int r, int g, int b) {
		// Clamps each channel to 0–255 before deriving the float form. Example: r = 300 stores 255
		// and 1.0.
		m_r = bb_math.g_Min(bb_math.g_Max(r, 0), 255);
		m_g = bb_math.g_Min(bb_math.g_Max(g, 0), 255);
		m_b = bb_math.g_Min(bb_math.g_Max(b, 0), 255);
		m_rf = (float)(m_r) / 255.0f;
		m_gf = (float)(m_g) / 255.0f;
		m_bf = (float)(m_b) / 255.0f;
		return this;
	}
	public final int p_Apply() {
		bb_graphics.g_SetColor((float)(m_r), (float)(m_g), (float)(m_b));
		return 0;
	}
	public final int p_Reset() {
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		return 0;
	}
	/**
	 * Floats are stored as given, but the integers are clamped. Example: 1.2 stores m_rf 1.2 but
	 * m_r 255.
	 */
	public final c_CColor p_SetfRGB(float r, float g, float b) {
		m_rf = r;
		m_gf = g;
		m_bf = b;
		m_r = bb_math.g_Min(bb_math.g_Max((int)(m_rf * 255.0f), 0), 255);
		m_g = bb_math.g_Min(bb_math.g_Max((int)(m_gf * 255.0f), 0), 255);
		m_b = bb_math.g_Min(bb_math.g_Max((int)(m_bf * 255.0f), 0), 255);
		return this;
	}
}
