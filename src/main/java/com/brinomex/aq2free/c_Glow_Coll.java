/*
 * Runs repeating glow waves on the collapse board, one for colour tiles and one for frozen gems,
 * each driven by its own countdown. When a countdown runs out, a wave creates one effect per
 * qualifying cell and appends it to the shared static m_list. m_Init loads the image used by every
 * effect. m_Reset arms both timers, enables both waves and empties the list. Until m_Reset runs,
 * both flags are 0, so m_Update only advances existing effects. m_Update spawns waves and advances
 * every effect, and m_Draw renders them.
 */
package com.brinomex.aq2free;

class c_Glow_Coll {

	static c_List15 m_list;

	static c_Image m_image;
	/**
	 * Countdown to the next tile wave, in the same units as the delta passed to m_Update.
	 */
	static float m_TimerTile = 0.0f;
	/**
	 * Nonzero while tile waves keep repeating; m_Update sets it to 0 once a wave reaches too few
	 * cells.
	 */
	static int m_TileGlow = 0;

	static float m_TimerIce= 0.0f;
	static int m_IceGlow= 0;

	public c_Glow_Coll() {
	}

	/**
	 * The first delays use their own ranges (14 to 30 for ice, 25 to 40 for tiles), separate from
	 * the repeat ranges in m_Update.
	 */
	public static int m_Reset() {
		m_TimerIce = bb_random.g_Rnd2(14.0f, 30.0f);
		m_TimerTile = bb_random.g_Rnd2(25.0f, 40.0f);
		m_TileGlow = 1;
		m_IceGlow = 1;
		m_list.p_Clear();
		return 0;
	}

	public static int m_Init() {
		m_image = bb_resmgr.g_ResMgr.p_GetImage("GLOW_COLL");
		return 0;
	}

	// Mode 0: ice ,1: color tile
	public static int m_Possible(int tx, int ty, int mode) {
		// No bounds check is made here, so tx and ty must lie inside WIDTH by HEIGHT; the loops in
		// the Start methods keep them there.
		c_CGemCol gem = bb_collapse.g_Collapse.m_board.m_gems[tx][ty];
		c_CCellCol cell = bb_collapse.g_Collapse.m_board.m_cells[tx][ty];
		
		// Locked cell
		if (cell.p_IsActive() == 0) return 0;

		// A tile qualifies only when its gem is not frozen, the cell has no block and its count
		// exceeds 1; a mode other than 0 or 1 always returns 0.
		if (mode == 1) {
			// Normal
			if (gem.m_frozen == 0 && cell.m_blok == 0 && cell.m_count > 1) return 1;
		}
		else
		if (mode == 0) {
			// Frozen gem
			if (gem.p_IsActive() != 0 && gem.m_frozen != 0) return 1;
		}

		return 0;
	}

	// Tiles
	public static int m_StartTileGlow() {
		// The returned count tells m_Update whether to schedule another tile wave.
		int count = 0;
		for (int x = 0; x < bb_collapse.g_Collapse.m_board.m_WIDTH; x = x + 1) {
			for (int y = 0; y < bb_collapse.g_Collapse.m_board.m_HEIGHT; y = y + 1) {
				if (m_Possible(x, y, 1) != 0) {
					c_CCellCol cell = bb_collapse.g_Collapse.m_board.p_GetCell(x, y);
					c_CGlowFx_Coll fx = new c_CGlowFx_Coll().m_CGlowFx_Coll_new();
					float duration = 2.4f;
					// The delay grows along the diagonal, so the wave sweeps outward from cell
					// (0,0); cell (2,3) starts 0.08 * 5 = 0.4 after it.
					float delay = 0.08f * (x + y);
					fx.p_Init17(cell.m_x, cell.m_y, m_image, duration, delay);
					// The effect stores the cell's own m_i and m_j rather than the loop indices.
					fx.m_tx = cell.m_i;
					fx.m_ty = cell.m_j;
					// m_id records which wave made the effect: 1 for tiles, 0 for ice.
					fx.m_id = 1;
					fx.m_link = m_list.p_AddLast15(fx);
					count += 1;
				}
			}
		}
		return count;
	}

	// ICE (gems)
	public static int m_StartIceGlow() {
		int count = 0;
		for (int x = 0; x < bb_collapse.g_Collapse.m_board.m_WIDTH; x = x + 1) {
			for (int y = 0; y < bb_collapse.g_Collapse.m_board.m_HEIGHT; y = y + 1) {
				if (m_Possible(x, y, 0) != 0) {
					c_CCellCol cell = bb_collapse.g_Collapse.m_board.p_GetCell(x, y);
					c_CGlowFx_Coll fx = new c_CGlowFx_Coll().m_CGlowFx_Coll_new();
					// An ice glow lasts 3.0, longer than the 2.4 used for tiles, and uses the same
					// diagonal delay.
					float duration = 3.0f;
					float delay = 0.08f * (x + y);
					fx.p_Init17(cell.m_x, cell.m_y, m_image, duration, delay);
					fx.m_tx = cell.m_i;
					fx.m_ty = cell.m_j;
					fx.m_id = 0;
					fx.m_link = m_list.p_AddLast15(fx);
					count += 1;
				}
			}
		}
		return count;
	}


	public static int m_Update(float delta) {

		if (m_TileGlow != 0) {
			m_TimerTile -= delta;
			if (m_TimerTile < 0.0f) {
				// The tile timer fires only once it is strictly below zero. The wave is re-armed
				// only if it covered more than 2 cells; with 2 or fewer, tile waves stop until the
				// next m_Reset.
				if (m_StartTileGlow() > 2) {
					m_TimerTile = bb_random.g_Rnd2(20.0f, 30.0f);
				}
				else {
					m_TileGlow = 0;
				}
			}
		}

		if (m_IceGlow != 0) {
			m_TimerIce -= delta;
			if (m_TimerIce <= 0.0f) {
				// The ice wave is re-armed if it found at least one frozen gem; a wave that finds
				// none switches ice waves off.
				if (m_StartIceGlow() != 0) {
					m_TimerIce = bb_random.g_Rnd2(17.0f, 30.0f);
				}
				else {
					m_IceGlow = 0;
				}
			}
		}

		if (!m_list.p_IsEmpty()) {
			c_Enumerator27 it = m_list.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_CGlowFx_Coll fx = it.p_NextObject();
				fx.p_Update(delta);
			}
		}

		return 0;
	}


	public static int m_Draw() {
		if (!m_list.p_IsEmpty()) {
			// Blend mode 1 applies to all effects. Afterwards, blend 0 and full alpha are restored
			// so drawing done later starts from that state.
			bb_graphics.g_SetBlend(1);
			c_Enumerator27 it = m_list.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_CGlowFx_Coll fx = it.p_NextObject();
				fx.p_Draw();
			}
			bb_graphics.g_SetBlend(0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
}
