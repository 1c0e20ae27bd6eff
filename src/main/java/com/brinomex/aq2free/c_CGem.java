/*
 * Models one piece on a match-three grid of 80-pixel cells, holding its grid index (m_i, m_j) and
 * an animated pixel centre (m_x, m_y). p_Init16 binds it to a c_CMatch3Field and creates both
 * trajectories, so it has to run before any fall, swap or born animation. p_Renew sets type,
 * colour and ice and picks the image, and p_Update advances the animation chosen by m_state,
 * reporting finished falls and swaps back to the field.
 */
package com.brinomex.aq2free;

class c_CGem {
	int m_active = 0;
	int m_i = 0;
	float m_x = .0f;
	int m_j = 0;
	float m_y = .0f;
	int m_state = 0;
	int m_gemType = 0;
	int m_color = 0;
	int m_frozen = 0;
	int m_frame = 0;
	c_Image m_image = null;
	float m_fallSpeed = .0f;
	float m_moveTime = .0f;
	int m_visible = 0;
	float m_alpha = .0f;
	c_CMatch3Field m_pf = null;
	c_CTrajectory m_tx = null;
	c_CTrajectory m_ty = null;
	c_CSplineVar m_jump = null;
	c_CGem m_swapGem = null;
	int m_rightSwap = 0;
	/**
	 * Shared by every instance; p_Update copies its integer part into m_frame for unfrozen type-2
	 * pieces, so they all animate in step.
	 */
	static float m_AnimFrame = .0f;
	
	public c_CGem() {
		super();
	}
	
	final public int p_SetActive(int t_isActive) {
		m_active = t_isActive;
		return 0;
	}
	
	final public int p_ResetPosition() {
		// Cell centres sit at 40 + 80 * index; for m_i = 2 this gives x = 200.
		m_x = (float)(40 + m_i * 80);
		m_y = (float)(40 + m_j * 80);
		return 0;
	}
	
	final public int p_StopAnim() {
		p_ResetPosition();
		// State 5 is idle: p_Update runs no animation for it, and p_IsFallable and p_IsSwapable
		// require it.
		m_state = 5;
		return 0;
	}
	
	final public int p_RefreshImage() {
		String t_img = "";
		if (m_gemType == 0) {
			if (m_frozen == 0) {
				t_img = "GEM_" + String.valueOf(m_color);
			} else{
				t_img = "ICE_" + String.valueOf(m_color);
			}
		} else if (m_gemType == 1) {
			t_img = "BOX_" + String.valueOf(m_color);
		} else if (m_gemType == 2) {
			if (m_color == 1) {
				t_img = "BOMB";
			}
			else if (m_color == 2) {
				t_img = "DYNO";
			}
			else if (m_color == 3) {
				t_img = "FLASH";
			}
			else if (m_color == 4) {
				t_img = "COINS";
			}
			if (m_frozen != 0) {
				t_img = "ICE_" + t_img;
			}
		}
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("MATCH3");
		m_image = bb_resmgr.g_ResMgr.p_GetImage(t_img);
		return 0;
	}
	
	final public int p_ResetFallSpeed() {
		m_fallSpeed = 6.6f;
		m_moveTime = 0.0f;
		return 0;
	}
	
	final public int p_Renew(int t_type, int t_color, int t_frozen) {
		p_StopAnim();
		m_gemType = t_type;
		m_color = t_color;
		// Any non-zero t_frozen counts as frozen, while the frame keeps the level: t_frozen = 3
		// gives m_frozen = 1 and m_frame = 2.
		m_frozen = t_frozen != 0 ? 1 : 0;
		m_frame = bb_math.g_Max(0, t_frozen - 1);
		p_RefreshImage();
		p_SetActive(1);
		p_ResetFallSpeed();
		m_visible = 1;
		m_alpha = 1.0f;
		return 0;
	}
	
	final public int p_IsActive() {
		return this.m_active;
	}
	
	final public int p_IsCountable() {
		return this.m_active != 0 && this.m_gemType == 0 && this.m_state != 2 ? 1 : 0;
	}
	
	final public int p_SetColor2(int t_color) {
		m_color = t_color;
		p_RefreshImage();
		return 0;
	}
	
	final public int p_IsFall() {
		return this.m_state == 1 ? 1 : 0;
	}
	
	final public int p_SetToMap(int t_i, int t_j) {
		m_i = t_i;
		m_j = t_j;
		if (m_pf.m_gems[m_i][m_j] != this) {
			m_pf.m_gems[m_i][m_j] = this;
		}
		return 0;
	}
	
	final public int p_Init16(c_CMatch3Field t_app, int t_i, int t_j) {
		m_pf = t_app;
		p_SetToMap(t_i, t_j);
		p_ResetPosition();
		m_tx = (new c_CTrajectory()).m_CTrajectory_new();
		m_ty = (new c_CTrajectory()).m_CTrajectory_new();
		m_visible = 1;
		m_alpha = 1.0f;
		return 0;
	}
	
	final public int p_IsFallable() {
		return this.m_active != 0 && this.m_state == 5 && this.m_frozen == 0 ? 1 : 0;
	}
	
	final public int p_StartFallAnim(int t_toI, int t_toJ) {
		m_tx.p_Init20((float)(m_i * 80 + 40), (float)(t_toI * 80 + 40));
		m_ty.p_Init20((float)(m_j * 80 + 40), (float)(t_toJ * 80 + 40));
		// Keeps only the fraction of progress, so an overshoot such as 1.2 left from the previous
		// fall starts the new segment at 0.2 instead of 0.
		m_moveTime %= 1.0f;
		m_state = 1;
		return 0;
	}
	
	final public int p_StartJumpAnim() {
		// Type-1 pieces and pieces in a cell whose m_born is set do not bounce; they snap to their
		// cell and go idle.
		if (m_pf.m_cells[m_i][m_j].m_born != 0 || m_gemType == 1) {
			p_StopAnim();
			return 0;
		}
		p_ResetPosition();
		m_state = 3;
		m_moveTime = 0.0f;
		if (m_jump == null) {
			m_jump = (new c_CSplineVar()).m_CSplineVar_new(new float[]{0.0f,0.5f,1.0f}, new float[]{0.0f,0.0f,0.0f}, bb_std_lang.emptyFloatArray, 1.0f);
		}
		// The bounce height follows the landing speed: at the cap of 16.8 the middle key is 11.8 *
		// 20 / 16.8, about 14; at the reset speed of 6.6 it is about 1.9.
		m_jump.m_keys[1] = (m_fallSpeed - 5.0f) * 20.0f / 16.8f;
		return 0;
	}
	
	final public int p_UpdateFall(float t_time) {
		if (m_moveTime < 1.0f) {
			m_moveTime += m_fallSpeed * t_time;
			// Speed grows by 5.88 per time unit and is clamped at 16.8, so from the reset value
			// 6.6 it reaches the cap after about 1.7 time units.
			if (m_fallSpeed < 16.8f) {
				m_fallSpeed += 5.88f * t_time;
				if (m_fallSpeed > 16.8f) {
					m_fallSpeed = 16.8f;
				}
			}
			m_x = m_tx.p_GetPoint(m_moveTime);
			m_y = m_ty.p_GetPoint(m_moveTime);
		}
		// This runs on every update while the state stays 1 and progress is at least 1, so the
		// notification repeats until the field changes the state or starts a new fall.
		if (m_moveTime >= 1.0f) {
			m_pf.p_OnFallComplete(this);
		}
		return 0;
	}
	
	final public int p_StartSwapAnim(c_CGem t_gem, int t_right) {
		m_tx.p_Init20(m_x, t_gem.m_x);
		m_ty.p_Init20(m_y, t_gem.m_y);
		m_rightSwap = t_right;
		m_swapGem = t_gem;
		m_moveTime = 0.0f;
		m_state = 2;
		return 0;
	}
	
	final public int p_UpdateSwap(float t_time) {
		// Progress grows 4.8 per time unit, so a swap lasts about 0.21 time units; an axis whose
		// trajectory has zero m_d keeps its coordinate.
		m_moveTime += 3.0f * 1.6f * t_time;
		if (m_moveTime < 1.0f) {
			if (m_tx.m_d != 0.0f) {
				m_x = c_Quad.m_EaseInOut(m_moveTime, m_tx.m_s, m_tx.m_d, 1.0f);
			}
			if (m_ty.m_d != 0.0f) {
				m_y = c_Quad.m_EaseInOut(m_moveTime, m_ty.m_s, m_ty.m_d, 1.0f);
			}
		} else {
			m_pf.p_OnSwapComplete(this, m_swapGem, m_rightSwap);
		}
		return 0;
	}
	
	final public int p_UpdateJump(float t_time) {
		// A jump lasts a third of a time unit; the offset is applied to the cell centre each
		// frame, so no drift builds up.
		m_moveTime += 3.0f * t_time;
		p_ResetPosition();
		m_y -= m_jump.p_GetPoint(m_moveTime);
		if (m_moveTime >= 1.0f) {
			p_StopAnim();
		}
		return 0;
	}
	
	final public int p_Update(float t_time) {
		if (m_active != 0) {
			if (m_state != 5) {
				if (m_state == 1) {
					p_UpdateFall(t_time);
				}
				else if (m_state == 2) {
					p_UpdateSwap(t_time);
				}
				else if (m_state == 3) {
					p_UpdateJump(t_time);
				}
			}
			// Fades in at 3.5 per time unit, so a born piece starting at alpha 0 is opaque after
			// about 0.29.
			if (m_alpha < 1.0f) {
				m_alpha += 2.0f * 1.75f * t_time;
				if (m_alpha > 1.0f) {
					m_alpha = 1.0f;
				}
			}
			if (m_gemType == 2 && m_frozen == 0) {
				m_frame = (int)(m_AnimFrame);
			}
		}
		return 0;
	}
	
	final public int p_IsSwapable() {
		return m_active != 0 && this.m_state == 5 && this.m_gemType != 1 && this.m_frozen == 0 ? 1 : 0;
	}
	
	final public int p_StartBornAnim() {
		p_ResetFallSpeed();
		p_ResetPosition();
		m_y -= 80.0f;
		m_tx.p_Init20(m_x, (float)(m_i * 80 + 40));
		m_ty.p_Init20(m_y, (float)(m_j * 80 + 40));
		m_state = 1;
		m_alpha = 0.0f;
		m_active = 1;
		return 0;
	}
	
	static public int m_UpdateAnim(float t_time) {
		// Advances 18 frames per time unit and wraps at 32, so 31.5 plus 0.9 becomes 0.4.
		m_AnimFrame += 9.0f * 2.0f * t_time;
		if (m_AnimFrame >= 32.0f) {
			m_AnimFrame -= 32.0f;
		}
		return 0;
	}
	
	final public int p_Draw() {
		if (m_active != 0 && m_visible != 0) {
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_DrawImage(m_image, m_x, m_y, m_frame);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	
	final public c_CGem m_CGem_new() {
		return this;
	}
	
}
