/*
 * Runs repeating glow waves on the match-3 board, following the same timer scheme as the collapse
 * version, with different rules. Mode 0 marks tiles: cells with paint above 1, or active gems that
 * are frozen or of type 1. Mode 1 marks frozen gems. The ice wave walks row by row and adds a
 * running delay per gem, and reports only whether it found any. m_Reset arms both timers, sets
 * both flags and clears the shared list. m_Update spawns waves and advances effects, and m_Draw
 * renders them inside a blend-1 pass.
 */
package com.brinomex.aq2free;

class c_Glow_Match3 {

	static c_List9 m_list;

	static c_Image m_image;
	/**
	 * Countdown to the next tile wave; m_Update re-arms it from 25 to 35 while the wave still
	 * reaches more than 2 cells.
	 */
	static float m_TimerTile = 0.0f;
	static int m_TileGlow = 0;

	static float m_TimerIce= 0.0f;
	static int m_IceGlow= 0;

	public c_Glow_Match3() {
	}

	public static int m_Reset() {
		m_TimerIce = bb_random.g_Rnd2(14.0f, 30.0f);
		m_TimerTile = bb_random.g_Rnd2(25.0f, 40.0f);
		m_TileGlow = 1;
		m_IceGlow = 1;
		m_list.p_Clear();
		return 0;
	}

	public static int m_Init() {
		m_image = bb_resmgr.g_ResMgr.p_GetImage("GLOW_MATCH3");
		return 0;
	}

	// Mode 0: tile ,1: ice
	public static int m_Possible(int tx, int ty, int mode) {
		// Unlike the collapse version, mode 0 here is tiles and mode 1 is ice; indices are not
		// bounds-checked.
		c_CGem gem = bb_match3.g_Match3.m_board.m_gems[tx][ty];
		c_CCell cell = bb_match3.g_Match3.m_board.m_cells[tx][ty];
		
		// Locked cell
		if (cell.p_IsActive() == 0) return 0;

		if (mode == 0) {
			// A painted cell qualifies by its paint value alone, whatever gem it holds.
			if (cell.m_paint > 1) return 1;

			// frozen gem or gem of type 1
			if (gem.p_IsActive() != 0 && (gem.m_frozen != 0 || gem.m_gemType ==1)) return 1;
		}
		else
		if (mode == 1) {
			// frozen gem
			if (gem.p_IsActive() != 0 && gem.m_frozen != 0) {
				return 1;
			}
		}

		return 0;
	}

	/**
	 * Returns how many effects it added, and m_Update compares that number against 2.
	 */
	public static int m_StartTileGlow() {
		c_CMatch3Field field = bb_match3.g_Match3.m_board;
		int count = 0;
		for (int x = 0; x < field.m_WIDTH; x = x + 1) {
			for (int y = 0; y < field.m_HEIGHT; y = y + 1) {
				if (m_Possible(x, y, 0) != 0) {
					c_CCell cell = field.p_GetCell(x, y);
					c_CGlowFx_Match3 fx = new c_CGlowFx_Match3().m_CGlowFx_Match3_new();
					float duration = 2.5f;
					// The delay is 0.1 per diagonal step, so cell (3,4) starts 0.7 after cell
					// (0,0).
					float delay = 0.1f * (x + y);
					fx.p_Init17(cell.m_x, cell.m_y, m_image, duration, delay);
					fx.m_tx = cell.m_i;
					fx.m_ty = cell.m_j;
					fx.m_id = 0;
					fx.m_link = m_list.p_AddLast9(fx);
					count += 1;
				}
			}
		}
		return count;
	}

	public static int m_StartIceGlow() {
		c_CMatch3Field field = bb_match3.g_Match3.m_board;
		int count = 0;
		// The delay accumulates over the whole scan, not per cell position: the third qualifying
		// gem starts at 0.134.
		float delay = 0.0f;
		// y is the outer loop, so gems light up in row order, left to right within each row.
		for (int y = 0; y < field.m_HEIGHT; y = y + 1) {
			for (int x = 0; x < field.m_WIDTH; x = x + 1) {
				if (m_Possible(x, y, 1) != 0) {
					c_CCell cell = field.p_GetCell(x, y);
					c_CGlowFx_Match3 fx = new c_CGlowFx_Match3().m_CGlowFx_Match3_new();
					// 4.8 is the longest duration of the waves shown here, giving time for the
					// staggered sequence to play out.
					float duration = 4.8f;
					fx.p_Init17(cell.m_x, cell.m_y, m_image, duration, delay);
					fx.m_tx = cell.m_i;
					fx.m_ty = cell.m_j;
					fx.m_id = 1;
					fx.m_link = m_list.p_AddLast9(fx);
					delay += 0.067f;
				}
			}
		}
		// delay rises only when an effect is added, so count becomes 1 exactly when at least one
		// frozen gem was found.
		if (delay>0.0f) count = 1;
		return count;
	}


	public static int m_Update(float delta) {

		if (m_TileGlow != 0) {
			m_TimerTile -= delta;
			if (m_TimerTile < 0.0f) {
				// Fewer than 3 qualifying tiles turns tile waves off until the next m_Reset.
				if (m_StartTileGlow() > 2) {
					m_TimerTile = bb_random.g_Rnd2(25.0f, 35.0f);
				}
				else {
					m_TileGlow = 0;
				}
			}
		}

		if (m_IceGlow != 0) {
			m_TimerIce -= delta;
			if (m_TimerIce <= 0.0f) {
				// Both waves use the same re-arm range of 25 to 35.
				if (m_StartIceGlow() != 0) { 
					m_TimerIce = bb_random.g_Rnd2(25.0f, 35.0f);
				}
				else {
					m_IceGlow = 0;
				}
			}
		}

		if (!m_list.p_IsEmpty()) {
			c_Enumerator24 it = m_list.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_CGlowFx_Match3 fx = it.p_NextObject();
				fx.p_Update(delta);
			}
		}

		return 0;
	}


	public static int m_Draw() {
		if (!m_list.p_IsEmpty()) {
			// After the effects are drawn, blend 0 and full alpha are restored so later drawing
			// starts from a known state.
			bb_graphics.g_SetBlend(1);
			c_Enumerator24 it = m_list.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_CGlowFx_Match3 fx = it.p_NextObject();
				fx.p_Draw();
			}
			bb_graphics.g_SetBlend(0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
}
