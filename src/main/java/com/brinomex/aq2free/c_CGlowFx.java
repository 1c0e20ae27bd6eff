/*
 * Runs a delayed pulse of one image: m_timer counts down, then alpha rises to 1 at m_speed and
 * falls back to 0, where the p_Remove2 hook fires. Subclasses override p_OnStart and p_Remove2.
 */
package com.brinomex.aq2free;

class c_CGlowFx {
	int m_x = 0;
	int m_y = 0;
	c_Image m_image = null;
	float m_speed = .0f;
	float m_timer = .0f;
	int m_state = 0;
	float m_alpha = .0f;
	
	public c_CGlowFx() {
		super();
	}
	
	final public int p_Init17(int t_i, int t_j, c_Image t_image, float t_speed, float t_timer) {
		m_x = t_i;
		m_y = t_j;
		m_image = t_image;
		m_speed = t_speed;
		m_timer = t_timer;
		return 0;
	}
	
	final public int p_Update(float t_time) {
		if (m_timer > 0.0f) {
			m_timer -= t_time;
			// p_OnStart runs only when a positive delay expires; an effect created with m_timer 0
			// starts without it.
			if (m_timer <= 0.0f) {
				p_OnStart();
			} else{
				return 0;
			}
		}
		if (m_state == 0) {
			m_alpha += m_speed * t_time;
			if (m_alpha >= 1.0f) {
				m_alpha = 1.0f;
				m_state = 1;
			}
		}
		else if (m_state == 1) {
			m_alpha -= m_speed * t_time;
			if (m_alpha <= 0.0f) {
				m_alpha = 0.0f;
				p_Remove2();
			}
		}
		return 0;
	}
	
	final public int p_Draw() {
		if (m_timer <= 0.0f && m_alpha > 0.05f) {
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_DrawImage(m_image, (float)(m_x), (float)(m_y), 0);
		}
		return 0;
	}
	
	final public c_CGlowFx m_CGlowFx_new() {
		return this;
	}
	
	public int p_OnStart() {
		return 0;
	}
	
	public int p_Remove2() {
		return 0;
	}
}
