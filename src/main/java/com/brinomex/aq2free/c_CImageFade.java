/*
 * Fades an image out over half a second: p_Init22 sets alpha to 1, p_Update lowers it by 2 per
 * second, and p_Draw3 draws the image scaled by the current global alpha, then restores that
 * alpha.
 */
package com.brinomex.aq2free;

class c_CImageFade {
	c_Image m_image;
	float m_alpha;
	public c_CImageFade() {
		m_image = null;
		m_alpha = 0.0f;
	}
	public final int p_Init22(c_Image t_image) {
		m_image = t_image;
		m_alpha = 1.0f;
		return 0;
	}
	public final int p_Update(float t_dt) {
		if (m_alpha > 0.0f) {
			m_alpha -= 2.0f * t_dt;
		}
		return 0;
	}
	public final int p_Draw3(int t_ox, int t_oy) {
		if (m_image == null) {
			return 0;
		}
		if (m_alpha <= 0.0f) {
			return 0;
		}
		float t_a = bb_graphics.g_GetAlpha();
		bb_graphics.g_SetAlpha(m_alpha * t_a);
		bb_graphics.g_DrawImage(m_image, (float)(t_ox), (float)(t_oy), 0);
		bb_graphics.g_SetAlpha(t_a);
		return 0;
	}
	public final c_CImageFade m_CImageFade_new() {
		return this;
	}
}
