/*
 * Shows a timed hint over a set of gems. p_Show4 adds the info's gem to the caller's list, places
 * a pair of pointer images 40 px to one side of it and starts a fade-in. p_Update then steps a
 * state machine: 1 fades in, 0 holds, 2 fades out. p_Draw pulses every listed gem and draws the
 * pointers. The list is shared with the caller, so p_Stop and p_Free also empty the caller's list.
 */
package com.brinomex.aq2free;

class c_CHint {
	int m_active;
	c_List7 m_list;
	/**
	 * 0 holds, 1 fades in and 2 fades out; m_active separately gates both update and draw.
	 */
	int m_state;
	c_CSplineVar m_a;
	c_CSplineVar m_s;
	c_Image m_image;
	c_Image m_gem;
	float m_count;
	float m_alpha;
	float m_x;
	float m_y;
	float m_time;
	float m_angle;
	float m_r;
	public c_CHint() {
		m_active = 0;
		m_list = null;
		m_state = 0;
		m_a = null;
		m_s = null;
		m_image = null;
		m_gem = null;
		m_count = 0.0f;
		m_alpha = 0.0f;
		m_x = 0.0f;
		m_y = 0.0f;
		m_time = 0.0f;
		m_angle = 0.0f;
		m_r = 0.0f;
	}
	public final c_CHint m_CHint_new() {
		// Per one-second cycle the alpha pulse rises from 0 to 0.4 at 0.3 and falls back to 0,
		// while the scale spline below grows from 1 to 1.3.
		m_a = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.3f,1.0f}, new float[]{0.0f,0.4f,0.0f}, bb_std_lang.emptyFloatArray, 1.0f);
		m_s = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f}, new float[]{1.0f,1.3f}, bb_std_lang.emptyFloatArray, 1.0f);
		return this;
	}
	public final int p_Free() {
		p_Stop();
		m_image = null;
		m_gem = null;
		return 0;
	}
	public final int p_Stop() {
		m_active = 0;
		if (m_list != null) {
			m_list.p_Clear();
			m_list = null;
		}
		return 0;
	}
	public final int p_Show4(c_CHintInfo t_info, float t_time) {
		m_active = 1;
		m_state = 1;
		m_count = 0.0f;
		m_alpha = 0.0f;
		m_x = t_info.m_gem.m_x;
		m_y = t_info.m_gem.m_y;
		m_time = t_time;
		m_list = t_info.m_list;
		m_list.p_AddLast7(t_info.m_gem);
		m_gem = t_info.m_gem.m_image;
		// Directions 0 and 1 shift x by -40 and +40 with angle 0, and 2 and 3 shift y by -40 and
		// +40 with angle 270. Any other value keeps the gem's position and the previous angle.
		if (t_info.m_dir == 2) {
			m_y -= 40.0f;
			m_angle = 270.0f;
		} else {
			if (t_info.m_dir == 3) {
				m_y += 40.0f;
				m_angle = 270.0f;
			} else {
				if (t_info.m_dir == 0) {
					m_x -= 40.0f;
					m_angle = 0.0f;
				} else {
					if (t_info.m_dir == 1) {
						m_x += 40.0f;
						m_angle = 0.0f;
					}
				}
			}
		}
		return 0;
	}
	public final int p_Hide() {
		if (m_active != 0) {
			m_state = 2;
		}
		return 0;
	}
	public final int p_Update(float t_dt) {
		if (m_active == 0) {
			return 0;
		}
		m_count += t_dt;
		// A cosine at 300 degrees per second swings through [-1, 1] every 1.2 s; p_Draw scales it
		// to a ±15 px bob.
		m_r = (float)(Math.cos((float)(m_count * 300.0f) * bb_std_lang.D2R)) * 1.0f;
		if (m_state == 1) {
			m_alpha += 3.0f * t_dt;
			if (m_alpha >= 1.0f) {
				m_alpha = 1.0f;
				m_state = 0;
			}
		} else {
			if (m_state == 2) {
				m_alpha -= 3.0f * t_dt;
				if (m_alpha <= 0.0f) {
					// Deactivating here leaves m_list filled; only p_Stop clears it.
					m_active = 0;
					m_state = 0;
				}
			} else {
				// A time of zero or less keeps the hint up until p_Hide or p_Stop. Otherwise the
				// fade-out starts once count, which includes the fade-in, passes time; each fade
				// runs at 3 per second, about a third of a second.
				if (m_time > 0.0f) {
					if (m_count > m_time) {
						m_state = 2;
					}
				}
			}
		}
		return 0;
	}
	public final int p_Draw() {
		if (m_active == 0) {
			return 0;
		}
		bb_graphics.g_SetBlend(1);
		float t_t = m_count % 1.0f;
		c_Enumerator11 t_enumerator=m_list.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_CGem t_gem = t_enumerator.p_NextObject();
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(t_gem.m_x, t_gem.m_y);
			bb_graphics.g_Scale(m_s.p_GetPoint(t_t), m_s.p_GetPoint(t_t));
			bb_graphics.g_SetAlpha(m_a.p_GetPoint(t_t) * m_alpha);
			// Type 2 gems draw their own image at the shared animation frame, skipped when that
			// index is past the image's frame count; other gems use the hint's gem image at frame
			// 0.
			if (t_gem.m_gemType == 2) {
				if (t_gem.m_image.p_Frames() <= c_CGem.m_AnimFrame) {
				} else {
					bb_graphics.g_DrawImage(t_gem.m_image, 0.0f, 0.0f, (int)(c_CGem.m_AnimFrame));
				}
			} else {
				bb_graphics.g_DrawImage(m_gem, 0.0f, 0.0f, 0);
			}
			bb_graphics.g_PopMatrix();
		}
		bb_graphics.g_SetBlend(0);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_x, m_y);
		bb_graphics.g_Rotate(m_angle);
		bb_graphics.g_DrawImage2(m_image, m_r * 15.0f, -17.0f, 0.0f, 0.75f, 0.75f, 0);
		// Turning 180 degrees mirrors the second copy across the anchor, so the two pointers bob
		// in opposite directions.
		bb_graphics.g_Rotate(180.0f);
		bb_graphics.g_DrawImage2(m_image, m_r * 15.0f, -17.0f, 0.0f, 0.75f, 0.75f, 0);
		bb_graphics.g_PopMatrix();
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
}
