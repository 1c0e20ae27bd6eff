/*
 * Flies a rocket sideways along one board row at 350 board units per second. It clears each
 * 74-unit cell it enters and leaves a particle trail. The rocket sits in the shared c_CBonus list
 * and removes itself once its on-screen x is more than 50 px off either side of the screen.
 */
package com.brinomex.aq2free;

class c_CCollapseRoket extends c_CBonus {
	float m_x = .0f;
	float m_y = .0f;
	int m_dir = 0;
	c_CCollapseBoard m_board = null;
	int m_last = 0;
	c_Image m_image = null;
	public final c_CCollapseRoket m_CCollapseRoket_new() {
		super.m_CBonus_new();
		return this;
	}
	public final int p_SetImages() {
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("COLLAPSE");
		if (m_dir == 0) {
			m_image = bb_resmgr.g_ResMgr.p_GetImage("ROKET_LEFT");
		}
		if (m_dir == 1) {
			m_image = bb_resmgr.g_ResMgr.p_GetImage("ROKET_RIGHT");
		}
		return 0;
	}
	public static int m_Create(c_CCollapseBoard board, int col, int row, int dir) {
		final c_CCollapseRoket roket = new c_CCollapseRoket().m_CCollapseRoket_new();
		// Starts at the centre of the cell: column 2, row 1 gives x = 2*74+37 = 185 and y = 111.
		roket.m_x = (float)(col * 74 + 37);
		roket.m_y = (float)(row * 74 + 37);
		roket.m_dir = dir;
		roket.m_board = board;
		// -1 matches no column, so the first cell the rocket is in gets processed.
		roket.m_last = -1;
		roket.p_SetImages();
		c_CBonus.m_list.p_AddLast10(roket);
		return 0;
	}
	public final int p_Update(float dt) {
		// The cell is found by truncating position/74. Example: x = 185 gives column 2. Because
		// (int) truncates toward zero, an x between -74 and 0 still gives column 0.
		final int collision_x = (int)(m_x / 74.0f);
		final int collision_y = (int)(m_y / 74.0f);
		if (m_board.p_IsValidCoord(collision_x, collision_y) != 0) {
			// m_last stores the last column hit, so each cell is cleared once even though the
			// rocket stays in it for several frames.
			if (m_last != collision_x) {
				final c_CGemCol gem = m_board.m_gems[collision_x][collision_y];
				final c_CCellCol cell = m_board.m_cells[collision_x][collision_y];
				if (gem.p_IsActive() != 0) {
					m_board.p_DeleteGem(gem, 1);
				}
				if (cell.p_IsBloked() != 0) {
					m_board.p_TryRemoveTile2(cell);
				}
				m_last = collision_x;
			}
		}
		int start = 0;
		// Direction 0 moves left and any other value moves right. When moving right, the trail is
		// drawn 20 units behind the rocket.
		if (m_dir == 0) {
			m_x -= dt * 350.0f;
			start = 0;
		} else {
			m_x += dt * 350.0f;
			start = -20;
		}
		m_board.m_roketFx.p_SetPosition2((int)(m_x + (float)(start)), (int)(m_y - 5.0f));
		m_board.m_roketFx.p_CreateParticles(1.0f);
		// Converts board x to screen x using the board's scale and offset, so the off-screen test
		// works at any board zoom.
		final int sx = (int)((float)(m_x) * m_board.p_GetScaleX() + m_board.p_GetX());
		if ((sx > bb_app2.g_SCREEN_WIDTH + 50 || sx < -50)) {
			c_CBonus.m_list.p_Remove4(this);
			m_image = null;
		}
		return 0;
	}
	public final int p_Draw() {
		bb_graphics.g_DrawImage(m_image, m_x, m_y, 10);
		return 0;
	}
}
