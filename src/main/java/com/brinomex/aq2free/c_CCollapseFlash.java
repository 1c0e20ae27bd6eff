/*
 * Sweeps a flash down one board column and clears it. m_Create registers the effect in the shared
 * c_CBonus list. p_Update counts down 0.75 s and clears the column once, when 0.10 s or less is
 * left. The effect then removes itself when the timer reaches zero.
 */
package com.brinomex.aq2free;

class c_CCollapseFlash extends c_CBonus {
	c_CCollapseBoard m_board = null;
	int m_col = 0;
	float m_timer = .0f;
	int m_x = 0;
	int m_y = 0;
	c_Image m_image = null;
	float m_frame = .0f;
	int m_removeGems = 0;
	public final c_CCollapseFlash m_CCollapseFlash_new() {
		super.m_CBonus_new();
		return this;
	}
	public static int m_Create(c_CCollapseBoard board, int col, int row) {
		final c_CCollapseFlash flash = new c_CCollapseFlash().m_CCollapseFlash_new();
		flash.m_board = board;
		flash.m_col = col;
		flash.m_timer = 0.75f;
		// x follows the gem at the given row of this column, and y sits at half the board height,
		// so the flash covers the whole column.
		flash.m_x = (int)(board.m_gems[col][row].m_x);
		flash.m_y = (int)((float)(board.p_GetHeight()) / 2.0f);
		flash.m_image = bb_resmgr.g_ResMgr.p_GetImage("FLASH_ANIM");
		c_CBonus.m_list.p_AddLast10(flash);
		return 0;
	}
	public final int p_Update(float dt) {
		m_timer -= dt;
		if (m_timer <= .0f) {
			c_CBonus.m_list.p_Remove4(this);
			m_image = null;
			return 0;
		}
		// Advances the animation at 12 frames per second and wraps after frame 2, so three frames
		// loop.
		m_frame += dt * 12.0f;
		if (m_frame >= 3.0f) {
			m_frame = .0f;
		}
		// m_removeGems makes the clear happen on one update only. Rows 0 through m_HEIGHT
		// inclusive each get their active gem deleted and any blocked tile hit.
		if (m_removeGems == 0) {
			if (m_timer <= 0.10f) {
				m_removeGems = 1;
				bb_fx.g_Shake.p_Create5(m_board);
				for (int row = 0; row <= m_board.m_HEIGHT; row = row + 1) {
					final c_CGemCol gem = m_board.m_gems[m_col][row];
					final c_CCellCol cell = m_board.m_cells[m_col][row];
					if (gem.p_IsActive() != 0) {
						m_board.p_DeleteGem(gem, 1);
					}
					if (cell.p_IsBloked() != 0) {
						m_board.p_TryRemoveTile2(cell);
					}
				}
			}
		}
		return 0;
	}
	public final int p_Draw() {
		bb_graphics.g_SetBlend(1);
		bb_graphics.g_DrawImage2(m_image, (float)(m_x), (float)(m_y), 0.0f, 1.3f, 1.3f, (int)(m_frame));
		bb_graphics.g_SetBlend(0);
		return 0;
	}
}
