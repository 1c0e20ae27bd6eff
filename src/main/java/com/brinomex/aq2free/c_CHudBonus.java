/*
 * Runs a vertical bonus bar that p_AddEnergy fills while idle. Once the bar is full, a press on it
 * enters state 1: the bar empties, and a sprite appears near the pointer and swings while mouse
 * button 1 is held. Releasing the button calls the p_Hit hook. p_Restore enters state 2, which
 * flies the sprite back to the bar over one second before p_RestoreNoAnim refills the bar.
 * p_BonusInit must run before the other methods, since it loads the images and shine emitter they
 * use.
 */
package com.brinomex.aq2free;

class c_CHudBonus extends c_CProgressBar {
	/**
	 * 0 is idle or filling, 1 has the sprite held, 2 has the sprite returning.
	 */
	int m_state;
	c_CSprite m_active;
	c_CEmitter m_shineFx;
	int m_glowState;
	float m_glowAlpha;
	c_CRect m_line;
	c_Image m_lineImage;
	c_Image m_lineGlowImage;
	int m_lineGlowY;
	c_CSplineVar m_rx;
	c_CSplineVar m_ry;
	c_Image m_glowImage;
	c_Image m_circleImage;
	/**
	 * Pointer offsets; with the extra -35 and -40 in p_Update, the sprite starts 15 px left of and
	 * 80 px above the pointer.
	 */
	int m_sx;
	int m_sy;
	float m_t;
	public c_CHudBonus() {
		m_state = 0;
		m_active = null;
		m_shineFx = null;
		m_glowState = 0;
		m_glowAlpha = 0.0f;
		m_line = null;
		m_lineImage = null;
		m_lineGlowImage = null;
		m_lineGlowY = 0;
		m_rx = null;
		m_ry = null;
		m_glowImage = null;
		m_circleImage = null;
		m_sx = 20;
		m_sy = -40;
		m_t = 0.0f;
	}
	public final c_CHudBonus m_CHudBonus_new() {
		super.m_CProgressBar_new();
		m_line = new c_CRect().m_CRect_new2();
		m_active = new c_CSprite().m_CSprite_new();
		m_rx = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f}, new float[]{0.0f,1.0f}, bb_std_lang.emptyFloatArray, 1.0f);
		m_ry = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f}, new float[]{0.0f,1.0f}, bb_std_lang.emptyFloatArray, 1.0f);
		return this;
	}
	public final int p_BonusInit() {
		m_circleImage = bb_resmgr.g_ResMgr.p_GetImage("BONUS_CIRCLE");
		m_lineImage = bb_resmgr.g_ResMgr.p_GetImage("BONUS_LINE_1");
		m_lineGlowImage = bb_resmgr.g_ResMgr.p_GetImage("BONUS_LINE_2");
		m_shineFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_HAMMER_SHINE", 0);
		// The bar is sized from the base class's background image, so that image must already be
		// loaded.
		p_SetSize(m_fonImage.p_Width(), m_fonImage.p_Height());
		p_SetPosition(100.0f, 500.0f);
		p_SetAnchor(0.5f, 0.5f);
		m_vertical = 1;
		p_SetBorder2(10);
		p_UpdateBarValue();
		m_active.p_SetVisible(false);
		m_active.p_SetAnchor(0.5f, 0.6f);
		m_active.p_SetScale2(p_GetScaleX());
		return 0;
	}
	public final int p_Reset() {
		p_SetValue(0.0f);
		m_state = 0;
		m_active.p_SetVisible(false);
		m_active.m_frame = 0.0f;
		m_shineFx.p_Clear();
		return 0;
	}
	public final int p_RestoreNoAnim() {
		m_state = 0;
		m_active.p_SetVisible(false);
		p_SetValue(1.0f);
		return 0;
	}
	public int p_Hit() {
		return 0;
	}
	public int p_OnPresseed() {
		return 0;
	}
	public final int p_AddEnergy(float t_value) {
		if (m_state != 0) {
			return 0;
		}
		// Energy is ignored while the sprite is out or the bar is full; starting from empty
		// restarts the glow pulse from dark.
		if (m_value >= 1.0f) {
			return 0;
		}
		if (m_value == 0.0f) {
			m_glowState = 0;
			m_glowAlpha = 0.0f;
		}
		m_value += t_value;
		p_SetValue(m_value);
		if (m_value >= 1.0f) {
			m_glowState = 0;
			m_glowAlpha = 0.0f;
			// On first reaching full, three shine particles burst from the bar centre with
			// different turn rates and the bonus sound plays once.
			m_shineFx.p_SetPosition2((int)(p_GetWidth() * 0.5f), (int)(p_GetHeight() * 0.5f));
			m_shineFx.p_AddParticle().m_angleDelta = 90.0f;
			m_shineFx.p_AddParticle().m_angleDelta = -60.0f;
			m_shineFx.p_AddParticle().m_angleDelta = 45.0f;
			bb_audio2.g_SoundMgr.p_Play2("SOUND_BONUS", 1.0f);
		}
		// The fill line is the chord of a circle of radius height/2 at offset dx from its centre.
		// With height 100 and value 0.9, dx = 0.4 * 93 = 37.2 and the chord is 2 * sqrt(2500 -
		// 1383.84) - 10 ≈ 56.8; x1 then centres it across the width. At value 0.5 the chord is 90.
		float t_dx = (m_value - 0.5f) * (p_GetHeight() - 7.0f);
		float t_r = p_GetHeight() * 0.5f;
		m_line.m_x2 = (float)(Math.sqrt(t_r * t_r - t_dx * t_dx)) * 2.0f - 10.0f;
		m_line.m_y2 = (float)(m_lineImage.p_Height());
		m_line.m_x1 = (p_GetWidth() - m_line.m_x2) * 0.5f;
		m_line.m_y1 = m_barY - (float)(m_lineImage.p_Height()) * 0.5f;
		m_lineGlowY = (int)(m_barY - (float)(m_lineGlowImage.p_Height()) * 0.5f);
		return 0;
	}
	public final int p_Restore() {
		m_state = 2;
		// Overwrites both spline keys so the return path runs from where the sprite is now to this
		// bar's position.
		m_rx.m_keys[0] = m_active.p_GetX();
		m_ry.m_keys[0] = m_active.p_GetY();
		m_rx.m_keys[1] = this.p_GetX();
		m_ry.m_keys[1] = this.p_GetY();
		m_t = 0.0f;
		return 0;
	}
	@Override
	public int p_Draw() {
		super.p_Draw();
		m_active.p_Draw();
		return 0;
	}
	@Override
	public int p_Update(float t_dt) {
		if (m_state == 0) {
			if (p_GetValue() >= 1.0f) {
				if (p_GetPressed()) {
					m_state = 1;
					m_active.p_SetX((bb_app2.g_Game.p_GetMouseX() + m_sx) - 35);
					m_active.p_SetY((bb_app2.g_Game.p_GetMouseY() + m_sy) - 40);
					m_active.p_SetVisible(true);
					m_active.p_SetAngle(0.0f);
					// Flushing the mouse keeps the same press from being handled again.
					bb_app2.g_Game.m_mouse.p_Flush();
					p_SetValue(0.0f);
					p_OnPresseed();
				}
			}
			// While idle, the glow ramps up and down at 1 per second, a two-second cycle.
			if (m_glowState == 0) {
				m_glowAlpha += t_dt;
				if (m_glowAlpha > 1.0f) {
					m_glowAlpha = 1.0f;
					m_glowState = 1;
				}
			} else {
				if (m_glowState == 1) {
					m_glowAlpha -= t_dt;
					if (m_glowAlpha < 0.0f) {
						m_glowAlpha = 0.0f;
						m_glowState = 0;
					}
				}
			}
		} else {
			if (m_state == 1) {
				// While button 1 is held, the angle eases from -7 to 7 degrees and back once per
				// second. On release, p_Hit runs every update but the state stays 1 here, so
				// leaving it depends on a p_Hit override, p_Restore or p_Reset.
				if (bb_app2.g_Game.p_GetMouseDown(1) != 0) {
					m_t += t_dt;
					if (m_t < 0.5f) {
						m_active.p_SetAngle(c_Sine.m_EaseInOut(m_t, -7.0f, 14.0f, 0.5f));
					} else {
						m_active.p_SetAngle(c_Sine.m_EaseInOut(m_t - 0.5f, 7.0f, -14.0f, 0.5f));
						if (m_t >= 1.0f) {
							m_t -= 1.0f;
						}
					}
					m_active.p_Update(t_dt);
				} else {
					p_Hit();
				}
			} else {
				if (m_state == 2) {
					m_t += t_dt;
					m_active.p_SetX(m_rx.p_GetPoint(m_t));
					m_active.p_SetY(m_ry.p_GetPoint(m_t));
					// The sprite makes one full turn over the one-second return.
					m_active.p_SetAngle(m_t * 360.0f);
					if (m_t >= 1.0f) {
						p_RestoreNoAnim();
					}
				}
			}
		}
		// The emitter updates in every state, so particles keep moving.
		m_shineFx.p_Update(t_dt);
		return 0;
	}
	@Override
	public final int p_OnDraw() {
		super.p_OnDraw();
		// Below full, the fill line, its glow and the circle frame are drawn; when full, only the
		// pulsing glow image is drawn.
		if (m_value > 0.0f) {
			if (m_value < 1.0f) {
				bb_graphics.g_DrawImageRect(m_lineImage, m_line.m_x1, m_line.m_y1, 0, 0, (int)(m_line.m_x2), (int)(m_line.m_y2), 0);
				bb_graphics.g_SetAlpha(m_glowAlpha);
				bb_graphics.g_SetBlend(1);
				bb_graphics.g_DrawImageRect(m_lineGlowImage, m_line.m_x1, (float)(m_lineGlowY), 0, 0, (int)(m_line.m_x2), m_lineGlowImage.p_Height(), 0);
				bb_graphics.g_SetBlend(0);
				bb_graphics.g_SetAlpha(1.0f);
				bb_graphics.g_DrawImage(m_circleImage, 0.0f, 0.0f, 0);
			} else {
				bb_graphics.g_SetAlpha(m_glowAlpha);
				bb_graphics.g_DrawImage(m_glowImage, 0.0f, 0.0f, 0);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}
		m_shineFx.p_Draw();
		return 0;
	}
}
