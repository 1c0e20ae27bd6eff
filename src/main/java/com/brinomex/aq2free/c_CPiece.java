/*
 * Runs the pieces in the puzzle's piece bar. Every piece is added to the shared static m_list, and
 * m_Counter and m_BonusCounter count all pieces and all bonus pieces. m_Create and p_Remove2 keep
 * those counters and the list in step, and both ask the board to re-sort. p_Update moves each
 * piece down to the bar row and then sideways to its slot m_tx. For a bonus piece it also breaks
 * the ice cover, counts down the piece's lifetime and removes the piece when it ends.
 */
package com.brinomex.aq2free;

class c_CPiece {
	static int m_BonusCounter;
	static int m_Counter;
	static c_PieceList m_list;
	float m_x;
	float m_y;
	int m_tx;
	float m_frame;
	int m_bonus;
	int m_bonus_ice;
	c_Image m_image;
	float m_bonus_timer;
	c_CPiece() {
		m_x = 0.0f;
		m_y = 0.0f;
		m_tx = 0;
		m_frame = 0.0f;
		m_bonus = 0;
		m_bonus_ice = 0;
		m_image = null;
		m_bonus_timer = 0.0f;
	}
	/**
	 * The image comes from the PUZZLE group. For ice-covered bonuses, frame bonus-1 of ICE is
	 * used. Uncovered bonuses 1 to 4 map to their own images, and a bonus outside 1 to 4 leaves
	 * m_image unchanged.
	 */
	public final int p_RefreshImage() {
		bb_resmgr.g_ResMgr.p_SetCurrentGroup(String.valueOf("PUZZLE"));
		if (m_bonus > 0) {
			if (m_bonus_ice != 0) {
				m_image = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("ICE"));
				m_frame = (float) (m_bonus - 1);
			} else {
				int t_1 = m_bonus;
				if (t_1 == 1) {
					m_image = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("MAGIC_WANT"));
				} else {
					if (t_1 == 2) {
						m_image = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("ROKET"));
					} else {
						if (t_1 == 3) {
							m_image = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("COINS"));
						} else {
							if (t_1 == 4) {
								m_image = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("FLASH"));
							}
						}
					}
				}
			}
		} else {
			m_image = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("PIECES"));
		}
		return 0;
	}
	public static int m_Create(int t_tx, int t_y, int t_frame, int t_bonus) {
		c_CPiece t_piece = (new c_CPiece()).m_CPiece_new();
		t_piece.m_x = (float) (t_tx);
		t_piece.m_y = (float) (t_y);
		t_piece.m_frame = (float) (t_frame);
		t_piece.m_tx = t_tx;
		// Every bonus piece starts under ice. The frame argument is replaced, and RefreshImage
		// then sets the frame to bonus-1.
		if (t_bonus > 0) {
			t_piece.m_bonus = t_bonus;
			t_piece.m_bonus_ice = 1;
			t_piece.m_frame = 0.0f;
			m_BonusCounter += 1;
		}
		t_piece.p_RefreshImage();
		m_Counter += 1;
		m_list.p_AddLast18(t_piece);
		bb_puzzle.g_Puzzle.m_board.p_SortPiece();
		return 0;
	}
	public static int m_AddPiece(int t_withBonus) {
		// Each new piece gets a slot one piece width further left than the last and starts half a
		// piece above the top; for example, with limit 600, size 80 and two pieces already
		// present, tx is 440 and y is -40.
		m_Create(c_CPuzzleBoard.m_PieceBarLimitX - m_Counter * c_CPuzzleBoard.m_PieceSize, -(c_CPuzzleBoard.m_PieceSize / 2), bb_puzzle.g_Puzzle.m_board.p_GetRandomPieceFrame(), t_withBonus != 0 ? bb_puzzle.g_Puzzle.m_board.p_RandBonus() : 0);
		return 0;
	}
	public final int p_Remove2() {
		// The bonus counter is decremented on the same m_bonus > 0 test that incremented it in
		// m_Create, so the two counters stay consistent.
		m_Counter -= 1;
		if (this.m_bonus > 0) {
			m_BonusCounter -= 1;
		}
		m_list.p_Remove7(this);
		bb_puzzle.g_Puzzle.m_board.p_SortPiece();
		return 0;
	}
	public final int p_Update(float t_delta) {
		// Bonus pieces fall at 270 px/s and plain pieces at 108 px/s. Both are clamped to
		// m_PieceBarLimitY so the equality tests below can match exactly.
		if (this.m_y < c_CPuzzleBoard.m_PieceBarLimitY) {
			if (this.m_bonus == 0) {
				this.m_y += 108.0f * t_delta;
			}
			if (this.m_bonus > 0) {
				this.m_y += 270.0f * t_delta;
			}
			if (this.m_y > c_CPuzzleBoard.m_PieceBarLimitY) {
				this.m_y = c_CPuzzleBoard.m_PieceBarLimitY;
			}
		} else {
			// A piece below the bar row rises back at 108 px/s.
			if (this.m_y > c_CPuzzleBoard.m_PieceBarLimitY) {
				this.m_y -= 108.0f * t_delta;
				if (this.m_y < c_CPuzzleBoard.m_PieceBarLimitY) {
					this.m_y = c_CPuzzleBoard.m_PieceBarLimitY;
				}
			}
		}
		// Sideways movement toward m_tx, at 90 px/s, happens only once the piece sits exactly on
		// the bar row, and it stops exactly on m_tx.
		if (this.m_y == c_CPuzzleBoard.m_PieceBarLimitY) {
			if (this.m_x > (float) (this.m_tx)) {
				this.m_x -= 90.0f * t_delta;
				if (this.m_x < (float) (this.m_tx)) {
					this.m_x = (float) (this.m_tx);
				}
			} else {
				if (this.m_x < (float) (this.m_tx)) {
					this.m_x += 90.0f * t_delta;
					if (this.m_x > (float) (this.m_tx)) {
						this.m_x = (float) (this.m_tx);
					}
				}
			}
		}
		if (this.m_bonus > 0 && this.m_y == c_CPuzzleBoard.m_PieceBarLimitY) {
			// The animation advances at 21 frames per second and wraps within 32 frames.
			this.m_frame += 21.0f * t_delta;
			if (this.m_frame >= 32.0f) {
				this.m_frame -= 32.0f;
			}
			this.m_bonus_timer += t_delta;
			// After 15 s on the bar, a particle showing the current image and frame replaces the
			// piece, which removes itself.
			if (this.m_bonus_timer >= 15.0f) {
				c_CParticle t_particle = bb_puzzle.g_Puzzle.m_board.m_pieceFx.p_AddParticle();
				t_particle.p_Set10(this.m_image, (int) (this.m_x), (int) (this.m_y));
				t_particle.m_frame = (int) (this.m_frame);
				this.p_Remove2();
			} else {
				if (this.m_bonus_ice > 0) {
					// Bonus 4 broken out of ice when the board counter is at or below zero gets
					// its timer set to 13.5, leaving 1.5 s of life.
					if (c_CTile.m_BoardCounter <= 0 && this.m_bonus == 4) {
						this.m_bonus_timer = 13.5f;
					}
					bb_puzzle.g_Puzzle.m_board.m_iceFx.p_SetPosition2((int) (this.m_x), (int) (this.m_y));
					bb_puzzle.g_Puzzle.m_board.m_iceFx.p_CreateParticles(5.0f);
					// The ice breaks on the first update at the bar row. Clearing m_bonus_ice
					// before RefreshImage makes it pick the bonus image, and keeps this branch
					// from running again.
					this.m_bonus_ice = 0;
					this.p_RefreshImage();
					bb_fx.g_Shake.p_Create5(bb_puzzle.g_Puzzle);
					bb_audio2.g_SoundMgr.p_Play2(String.valueOf("SOUND_ICE"), 1.0f);
					if (c_GameInfo.m_ShowTips != 0) {
						// At most one tip is shown, for bonus 1, 2 or 4 when its show flag is set.
						// Bonus 3 never gets one. The tutorial is pushed as a modal widget before
						// the tip is added and started.
						c_TipBonus_Puzzle t_tip = null;
						if (this.m_bonus == 1 && c_TipBonus_Puzzle.m_NeedShowMagic != 0) {
							t_tip = (new c_TipBonus_Puzzle()).m_TipBonus_Puzzle_new();
							t_tip.p_InitMagic(this);
						} else {
							if (this.m_bonus == 2 && c_TipBonus_Puzzle.m_NeedShowRoket != 0) {
								t_tip = (new c_TipBonus_Puzzle()).m_TipBonus_Puzzle_new();
								t_tip.p_InitRoket(this);
							} else {
								if (this.m_bonus == 4 && c_TipBonus_Puzzle.m_NeedShowLightning != 0) {
									t_tip = (new c_TipBonus_Puzzle()).m_TipBonus_Puzzle_new();
									t_tip.p_InitLightning(this);
								}
							}
						}
						if (t_tip != null) {
							c_CTutorial t_tut = c_CTutorial.m_GetInstance();
							bb_app2.g_Game.p_PushModalWidget((c_CWidget) (t_tut));
							t_tut.p_AddTip((c_CTip) (t_tip));
							t_tut.p_Start();
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_Draw() {
		bb_graphics.g_DrawImage2(this.m_image, this.m_x, this.m_y, 0.0f, c_CPuzzleBoard.m_SCALE, c_CPuzzleBoard.m_SCALE, (int) (this.m_frame));
		return 0;
	}
	public final c_CPiece m_CPiece_new() {
		return this;
	}
}
