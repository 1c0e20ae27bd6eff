/*
 * A menu sprite that sits idle for a random delay, then plays its image frames once and waits
 * again. p_Update drives the timer and frame counter, and p_Draw shows the current frame, so
 * m_image must be set before either runs.
 */
package com.brinomex.aq2free;

class c_TMenuButterfly {
	int m_x = 0;
	int m_y = 0;
	c_Image m_image = null;
	float m_timer = 0.0f;
	int m_anim = 0;
	float m_anim_speed = 0.0f;
	float m_frame = 0.0f;
	
	public final int p_SetPosition2(int t_x, int t_y) {
		this.m_x = t_x;
		this.m_y = t_y;
		return 0;
	}
	
	public final c_TMenuButterfly m_TMenuButterfly_new(int t_x, int t_y) {
		this.p_SetPosition2(t_x, t_y);
		return this;
	}
	
	public c_TMenuButterfly() {
		// The first delay is a random value between 5 and 10, in the same units as t_dt.
		m_timer = bb_random.g_Rnd2(5.0f, 10.0f);
		m_anim_speed = 12.0f;
	}
	
	public final int p_Update(float t_dt) {
		if (m_timer > 0.0f) {
			m_timer -= t_dt;
			if (m_timer <= 0.0f) {
				// The timer restarts as soon as it expires, so the next countdown runs while the
				// animation plays.
				m_timer = bb_random.g_Rnd2(5.0f, 10.0f);
				m_anim = 1;
			}
		}
		if (m_anim > 0) {
			// Frames advance at 12 per unit of t_dt, and the animation stops and rewinds once the
			// frame reaches the image's frame count.
			m_frame += m_anim_speed * t_dt;
			if (m_frame >= m_image.p_Frames()) {
				m_frame = 0.0f;
				m_anim = 0;
			}
		}
		return 0;
	}
	
	public final int p_Draw() {
		// The fractional frame is truncated toward zero to pick the frame that is drawn.
		bb_graphics.g_DrawImage(m_image, m_x, m_y, (int)m_frame);
		return 0;
	}
	
	public final c_TMenuButterfly m_TMenuButterfly_new2() {
		return this;
	}
}
