/*
 * Models one piece on a collapse board of 74-pixel cells; it counts as present only while m_color
 * or m_bonus is non-zero, and p_Remove2 clears both. p_Create4 has to run first because it creates
 * the fall trajectory and the jump spline. Falling, jumping and shivering are separate flags that
 * p_Update checks in that order, so a fall suppresses the other two for that frame, and a finished
 * fall is reported to the c_CCollapseBoard.
 */
package com.brinomex.aq2free;

class c_CGemCol {
	int m_visible = 0;
	int m_color = 0;
	int m_bonus = 0;
	int m_frozen = 0;
	int m_i = 0;
	float m_x = .0f;
	int m_j = 0;
	float m_y = .0f;
	int m_falling = 0;
	int m_jumping = 0;
	int m_shivering = 0;
	int m_frame = 0;
	c_Image m_image = null;
	float m_alpha = .0f;
	c_CCollapseBoard m_board = null;
	float m_timer = .0f;
	float m_fallSpeed = .0f;
	c_CTrajectory m_tr = null;
	c_CSplineVar m_jump = null;
	static float m_SelectTime = .0f;
	static float m_SelectAlpha = .0f;
	static float m_AnimFrame = .0f;
	static c_CSplineVar m_tr_shiver = null;
	
	public c_CGemCol() {
		super();
	}
	
	final public int p_Remove2() {
		m_color = 0;
		m_bonus = 0;
		return 0;
	}
	
	final public int p_ResetPosition() {
		m_x = (float)(37 + 74 * m_i);
		m_y = (float)(37 + 74 * m_j);
		return 0;
	}
	
	final public int p_StopAnim() {
		p_ResetPosition();
		m_falling = 0;
		m_jumping = 0;
		m_shivering = 0;
		return 0;
	}
	
	final public int p_RefreshImage() {
		String t_img = "";
		// Positive colours are ordinary gems; otherwise the bonus code picks the image, with an
		// ICE_ prefix when frozen.
		if (m_color > 0) {
			if (m_frozen == 0) {
				t_img = "GEM_" + String.valueOf(m_color);
			}
			else {
				t_img = "ICE_" + String.valueOf(m_color);
			}
		}
		else {
			if (m_bonus == 3) {
				t_img = "DYNO";
			}
			if (m_bonus == 4) {
				t_img = "FLASH";
			}
			if (m_bonus == 5) {
				t_img = "COINS";
			}
			if (m_bonus == 1) {
				t_img = "ROKET_LEFT";
			}
			if (m_bonus == 2) {
				t_img = "ROKET_RIGHT";
			}
			if (m_frozen != 0) {
				t_img = "ICE_" + t_img;
			}
		}
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("COLLAPSE");
		m_image = bb_resmgr.g_ResMgr.p_GetImage(t_img);
		return 0;
	}
	
	final public int p_Reinit2(int t_color, int t_bonus, int t_frozen) {
		m_color = t_color;
		m_bonus = t_bonus;
		m_frozen = t_frozen;
		m_visible = 1;
		p_StopAnim();
		if (t_color > 0 || t_bonus > 0) {
			// The ice level doubles as the frame; for an empty cell the previous frame and image
			// are left unchanged.
			m_frame = t_frozen;
			p_RefreshImage();
			m_alpha = 1.0f;
		}
		return 0;
	}
	
	final public int p_IsActive() {
		return m_color != 0 || m_bonus != 0 ? 1 : 0;
	}
	
	final public c_CCellCol p_GetCell2() {
		return m_board.m_cells[m_i][m_j];
	}
	
	final public int p_React() {
		// Each reaction peels one ice level: from m_frozen = 2 (frame 2) the frame goes 1, 0, then
		// -1, which thaws and redraws the gem, so the fourth reaction removes it.
		if (m_frozen != 0) {
			m_frame -= 1;
			if (m_frame < 0) {
				m_frozen = 0;
				m_frame = 0;
				p_RefreshImage();
			}
		} else {
			p_Remove2();
		}
		return 0;
	}
	
	final public int p_StartShiverAnim() {
		// A piece that is jumping or falling does not start shivering.
		if (m_jumping == 0 && m_falling == 0) {
			m_shivering = 1;
			m_timer = 0.0f;
		}
		return 0;
	}
	
	final public int p_IsFalling() {
		return m_falling;
	}
	
	final public int p_IsFallable() {
		return (m_falling == 0 && m_frozen == 0 && m_bonus == 0) ? 1 : 0;
	}
	
	final public int p_StartFallAnim2() {
		// The fall is built from the board cell's m_y rather than the piece's own y, covers
		// exactly one 74-pixel cell, and animates only y.
		int t_cy = p_GetCell2().m_y + 37;
		m_tr.p_Init20((float)t_cy, (float)(t_cy + 74));
		// Keeps just the fractional overshoot from a previous fall as the starting progress.
		m_timer %= 1.0f;
		m_falling = 1;
		return 0;
	}
	
	final public int p_SetToMap(int t_i, int t_j) {
		m_i = t_i;
		m_j = t_j;
		m_board.m_gems[m_i][m_j] = this;
		return 0;
	}
	
	final public int p_StartJumpAnim() {
		p_ResetPosition();
		m_jumping = 1;
		m_timer = 0.0f;
		// Bounce height scales with landing speed: 10.5 at speed 20, and 0.35 at the reset speed
		// 5.5.
		m_jump.m_keys[1] = (m_fallSpeed - 5.0f) * 14.0f / 20.0f;
		return 0;
	}
	
	final public int p_UpdateFall(float t_time) {
		if (m_timer < 1.0f) {
			m_timer += m_fallSpeed * t_time;
			// The check comes before the increase, so the speed can end up as much as one step
			// above 20.
			if (m_fallSpeed < 20.0f) {
				m_fallSpeed += 15.0f * t_time;
			}
			m_y = m_tr.p_GetPoint(m_timer);
		}
		// Repeats on every update while falling with progress at 1 or more, until the board clears
		// the flag or starts another fall.
		if (m_timer >= 1.0f) {
			m_board.p_OnFallComplete2(this);
		}
		return 0;
	}
	
	final public int p_UpdateJump(float t_time) {
		m_timer += 3.0f * t_time;
		p_ResetPosition();
		m_y -= m_jump.p_GetPoint(m_timer);
		if (m_timer >= 1.0f) {
			p_ResetPosition();
			m_jumping = 0;
		}
		return 0;
	}
	
	final public int p_UpdateShiver(float t_time) {
		// Progress grows 5.7 per time unit, so a shiver lasts about 0.18; the horizontal offset
		// comes from the shared m_tr_shiver spline.
		m_timer += 3.0f * 1.9f * t_time;
		p_ResetPosition();
		m_x += m_tr_shiver.p_GetPoint(m_timer);
		if (m_timer >= 1.0f) {
			p_ResetPosition();
			m_shivering = 0;
		}
		return 0;
	}
	
	final public int p_Update(float t_time) {
		if (p_IsActive() != 0) {
			if (m_falling != 0) {
				p_UpdateFall(t_time);
			} else if (m_jumping != 0) {
				p_UpdateJump(t_time);
			} else if (m_shivering != 0) {
				p_UpdateShiver(t_time);
			}
			if (m_alpha < 1.0f) {
				m_alpha += 2.0f * 1.75f * t_time;
				if (m_alpha > 1.0f) {
					m_alpha = 1.0f;
				}
			}
			if (m_bonus != 0 && m_frozen == 0) {
				m_frame = (int)(m_AnimFrame);
			}
		}
		return 0;
	}
	
	final public int p_ResetFallSpeed() {
		m_fallSpeed = 5.5f;
		m_timer = 0.0f;
		return 0;
	}
	
	final public int p_StartBornAnim() {
		p_ResetFallSpeed();
		p_ResetPosition();
		// Starts one cell above, transparent, and falls 74 pixels into place.
		m_y -= 74.0f;
		m_tr.p_Init20(m_y, m_y + 74.0f);
		m_falling = 1;
		m_alpha = 0.0f;
		return 0;
	}
	
	static public int m_UpdateAnim(float t_time) {
		m_AnimFrame += 9.0f * 2.0f * t_time;
		if (m_AnimFrame >= 32.0f) {
			m_AnimFrame -= 32.0f;
		}
		return 0;
	}
	
	final public c_CGemCol p_Create4(c_CCollapseBoard t_app, int t_i, int t_j) {
		m_i = t_i;
		m_j = t_j;
		m_board = t_app;
		p_ResetPosition();
		m_tr = (new c_CTrajectory()).m_CTrajectory_new();
		m_jump = (new c_CSplineVar()).m_CSplineVar_new(new float[]{0.0f,0.5f,1.0f}, new float[]{0.0f,0.0f,0.0f}, bb_std_lang.emptyFloatArray, 1.0f);
		m_visible = 1;
		return this;
	}
	
	final public int p_Draw() {
		if (m_visible != 0 && p_IsActive() != 0) {
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_DrawImage(m_image, m_x, m_y, m_frame);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	
	final public c_CGemCol m_CGemCol_new() {
		return this;
	}
	
}
