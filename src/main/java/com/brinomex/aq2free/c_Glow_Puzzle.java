/*
 * Runs a repeating glow over free puzzle tiles: tiles in state 2 or 3 that are on no board and in
 * no group. A single timer triggers m_StartGlow, which scans c_CTile.m_list twice and adds one
 * effect per free tile to the shared m_list. m_Draw renders each effect itself with the effect's
 * alpha and the board scale, instead of calling the effect's own draw. When no free tile is left,
 * the glow stops until m_Reset.
 */
package com.brinomex.aq2free;

class c_Glow_Puzzle {

	static c_List16 m_list;

	static c_Image m_image;
	static float m_Timer = 0.0f;
	static int m_Glow = 0;

	public c_Glow_Puzzle() {
	}

	public static int m_Reset() {
		m_Timer = bb_random.g_Rnd2(16.0f, 24.0f);
		m_Glow = 1;
		m_list.p_Clear();
		return 0;
	}

	public static int m_Init() {
		m_image = bb_resmgr.g_ResMgr.p_GetImage("GLOW_PUZZLE");
		return 0;
	}

	public static int m_Draw() {
		if (!m_list.p_IsEmpty()) {
			bb_graphics.g_SetBlend(1);
			c_Enumerator28 it = m_list.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_CGlowFx fx = it.p_NextObject();
				// Effects whose m_timer is still positive, or whose alpha is 0.05 or less, are
				// skipped.
				if (fx.m_timer <= 0.0f && fx.m_alpha > 0.05f) {
					bb_graphics.g_SetAlpha(fx.m_alpha);
					bb_graphics.g_DrawImage2(fx.m_image, fx.m_x, fx.m_y, 0.0f, c_CPuzzleBoard.m_SCALE, c_CPuzzleBoard.m_SCALE, 0);
				}
			}
			bb_graphics.g_SetBlend(0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}

	// Free tiles: not on a board and not in a group
	public static int m_Possible(c_CTile t) {
		// Returns 0 unless the state is 2 or 3, the board is null and the group is 0.
		if ((t.m_state != 3 && t.m_state != 2) || t.m_board != null || t.m_group != 0) return 0;
		return 1;
	}

	public static int m_StartGlow() {
		int count = 0;
		// maxX and maxY start at 10000 and are lowered to the smallest x and y among free tiles;
		// they act as the wave's origin.
		int maxX = 10000;
		int maxY = 10000;
		c_Enumerator9 it = c_CTile.m_list.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_CTile t = it.p_NextObject();
			if (m_Possible(t) != 0) {
				// The cast truncates, so a tile at x = 12.7 sets maxX to 12.
				if (maxX > t.m_x) maxX = (int)t.m_x;
				if (maxY > t.m_y) maxY = (int)t.m_y;
				count += 1;
			}
		}
		// A second pass is needed because each delay depends on the minimums, which are only known
		// once the first pass ends.
		it = c_CTile.m_list.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_CTile t2 = it.p_NextObject();
			if (m_Possible(t2) != 0) {
				// With origin (100,50), a tile at (160,80) gets (60 + 30) * 0.003 = 0.27.
				float delay = (t2.m_x - maxX + (t2.m_y - maxY)) * 0.003f;
				float duration = 2.4f;
				c_CGlowFx_Puzzle fx = new c_CGlowFx_Puzzle().m_CGlowFx_Puzzle_new();
				fx.p_Init17((int)t2.m_x, (int)t2.m_y, m_image, duration, delay);
				fx.m_t = t2;
				fx.m_link = m_list.p_AddLast16(fx);
			}
		}
		return count;
	}


	public static int m_Update(float delta) {

		if (m_Glow != 0) {
			m_Timer -= delta;
			if (m_Timer <= 0.0f) {
				// Any free tile found re-arms the timer from 28 to 42; none turns the glow off.
				if (m_StartGlow() != 0) {
					m_Timer = bb_random.g_Rnd2(28.0f, 42.0f);
				}
				else {
					m_Glow = 0;
				}
			}
		}

		if (!m_list.p_IsEmpty()) {
			c_Enumerator28 it = m_list.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_CGlowFx fx = it.p_NextObject();
				fx.p_Update(delta);
			}
		}

		return 0;
	}
}
