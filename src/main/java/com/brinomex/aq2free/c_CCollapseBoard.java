/*
 * Runs one board of a tap-to-collapse match game on a fixed 12 by 12 grid of gem and cell objects,
 * of which only the top-left m_WIDTH by m_HEIGHT area found by p_LoadLevel is played, each cell
 * spanning 74 board units. p_Init must run first to allocate the grids, the selection buffer and
 * the emitters; p_LoadLevel then fills them from a level file and sizes the widget. Each frame
 * p_OnUpdate2 updates cells and gems, lets a running reshuffle block everything else, then reads
 * the pointer, flood-fills the same-colored group under it into m_selected, removes that group on
 * a hit, refills and drops gems, and checks hints, no-more-moves and level completion. The removal
 * counters and sound flags are shared by the deletion helpers and p_UpdateGems, which turns them
 * into coins, score and one sound of each kind per frame.
 */
package com.brinomex.aq2free;

class c_CCollapseBoard extends c_CWidget{
	c_CEmitter m_tileFx;
	c_CEffect m_bonusFx;
	c_CEmitter m_gemFx;
	c_CEmitter m_iceFx;
	c_CEmitter m_boxFx;
	c_CEffect m_bombFx;
	c_CEmitter m_roketFx;
	c_CEmitter m_gemBonusFx;
	c_CCollHint m_hint;
	int m_WIDTH;
	int m_HEIGHT;
	/**
	 * Visited marks for the flood fills in p_UpdateSelection and p_GetHint; 1 means the slot
	 * already belongs to a group being built.
	 */
	int[][] m_chekedMap;
	/**
	 * Number of filled entries at the front of m_selected; 0 means nothing is selected.
	 */
	int m_gemsCounter;
	/**
	 * Selected group in breadth-first order, index 0 being the gem the search started from; p_Init
	 * sizes it to 144 so a group covering the whole grid fits.
	 */
	c_CGemCol[] m_selected;
	/**
	 * Seconds since the task completed; p_TryCompleteLevel sets it negative to wait after a bonus
	 * fires.
	 */
	float m_completeTimer;
	/**
	 * Idle seconds counted toward showing a hint at 5.
	 */
	float m_helpCounter;
	float m_shineTimer;
	int m_mouseEnabled;
	c_CGemCol m_overedGem;
	/**
	 * The three removal counters collect what was destroyed since they were last read;
	 * p_UpdateGems converts them to coins and score and zeroes them.
	 */
	int m_removedBoard;
	int m_removedIce;
	int m_removedTile;
	/**
	 * Sound flags set by the deletion helpers so that a burst of removals plays each sound once in
	 * p_UpdateGems.
	 */
	int m_soundBoard;
	int m_soundIce;
	int m_soundTile;
	c_CGemCol[][] m_gems;
	c_CCellCol[][] m_cells;
	int[] m_gemSet;
	/**
	 * Count of unfrozen gems in the selection, the start gem included; above 9 the move also
	 * creates a bonus gem.
	 */
	int m_thowedCounter;
	c_CReshuffleCol m_reshuffle;
	int m_mouseX;
	int m_mouseY;
	/**
	 * Color of the previous selection, 0 when none; a change restarts the shared selection
	 * animation.
	 */
	int m_lastGroupColor;
	/**
	 * 1 while the no-more-moves text is showing and the reshuffle has not yet started.
	 */
	int m_noMoreMoves;
	c_CAnimText m_nmmText;
	c_CEmitter m_shineFx;
	/**
	 * Only zeroes fields; p_Init builds the grids and fetches the emitters.
	 */
	public c_CCollapseBoard() {
		super();
		this.m_tileFx = null;
		this.m_bonusFx = null;
		this.m_gemFx = null;
		this.m_iceFx = null;
		this.m_boxFx = null;
		this.m_bombFx = null;
		this.m_roketFx = null;
		this.m_gemBonusFx = null;
		this.m_hint = null;
		this.m_WIDTH = 0;
		this.m_HEIGHT = 0;
		this.m_chekedMap = new int[0][];
		this.m_gemsCounter = 0;
		this.m_selected = new c_CGemCol[]{};
		this.m_completeTimer = .0f;
		this.m_helpCounter = .0f;
		this.m_shineTimer = .0f;
		this.m_mouseEnabled = 0;
		this.m_overedGem = null;
		this.m_removedBoard = 0;
		this.m_removedIce = 0;
		this.m_removedTile = 0;
		this.m_soundBoard = 0;
		this.m_soundIce = 0;
		this.m_soundTile = 0;
		this.m_gems = new c_CGemCol[0][];
		this.m_cells = new c_CCellCol[0][];
		this.m_gemSet = bb_std_lang.emptyIntArray;
		this.m_thowedCounter = 0;
		this.m_reshuffle = null;
		this.m_mouseX = 0;
		this.m_mouseY = 0;
		this.m_lastGroupColor = 0;
		this.m_noMoreMoves = 0;
		this.m_nmmText = null;
		this.m_shineFx = null;
	}
	public final c_CCollapseBoard m_CCollapseBoard_new() {
		super.m_CWidget_new();
		return this;
	}
	/**
	 * Clears marks only inside the played area and nulls only the first m_gemsCounter entries;
	 * p_UpdateSelection stops its queue at the first null, so entries past the counter must stay
	 * null.
	 */
	public final int p_ClearSelection() {
		for (int i = 0; i < this.m_WIDTH; i++) {
			for (int j = 0; j < this.m_HEIGHT; j++) {
				this.m_chekedMap[i][j] = 0;
			}
		}
		for (int k = 0; k < this.m_gemsCounter; k++) {
			this.m_selected[k] = null;
		}
		this.m_gemsCounter = 0;
		return 0;
	}
	/**
	 * Needs p_Init to have run, since every emitter and grid slot is dereferenced. The grid loop
	 * covers all 12 by 12 slots rather than the played area, so a smaller next level starts with
	 * no leftover gems or active cells.
	 */
	public final int p_Reset() {
		this.m_tileFx.p_Clear();
		this.m_bonusFx.p_Clear();
		this.m_gemFx.p_Clear();
		this.m_iceFx.p_Clear();
		this.m_boxFx.p_Clear();
		this.m_bombFx.p_Clear();
		this.m_roketFx.p_Clear();
		this.m_gemBonusFx.p_Clear();
		this.m_hint.p_Stop();
		bb_gametask.g_GameTask.p_Clear();
		c_CBonus.m_Clear();
		this.p_ClearSelection();
		this.m_completeTimer = .0f;
		this.m_helpCounter = .0f;
		this.m_shineTimer = .0f;
		this.m_mouseEnabled = 1;
		this.m_overedGem = null;
		c_Glow_Coll.m_Reset();
		this.m_removedBoard = 0;
		this.m_removedIce = 0;
		this.m_removedTile = 0;
		this.m_soundBoard = 0;
		this.m_soundIce = 0;
		this.m_soundTile = 0;
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 12; j++) {
				this.m_gems[i][j].p_Remove2();
				this.m_cells[i][j].p_SetActive(0);
			}
		}
		return 0;
	}
	/**
	 * Picks one of the level's colors by a random index from g_Rand(0, length - 1).
	 */
	public final int p_GetRandomColor() {
		int t_indx = bb_functions.g_Rand(0, bb_std_lang.length(this.m_gemSet) - 1);
		return this.m_gemSet[t_indx];
	}
	/**
	 * A positive score is taken as the top target; otherwise one is derived from the board. Each
	 * active cell adds its layers beyond the first, plus 1 for blok 1 or 2 for a higher blok.
	 * Example: one 3-layer cell and one blok-2 cell give 2 + 2 = 4, times 6.475 is 25.9, cast to
	 * 25; the targets are then 15, 20 and 25 after truncating 25 times 0.6 and 0.8.
	 */
	public final int p_SetStarsScore(int t_score) {
		if (t_score <= 0) {
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < 12; j++) {
					if (this.m_cells[i][j].p_IsActive() != 0) {
						if (this.m_cells[i][j].m_count > 1) {
							t_score += this.m_cells[i][j].m_count - 1;
						}
						if (this.m_cells[i][j].m_blok == 1) {
							t_score++;
						}
						if (this.m_cells[i][j].m_blok > 1) {
							t_score += 2;
						}
					}
				}
			}
			t_score = (int)((float)t_score * 6.475f);
		}
		bb_stars.g_Stars.p_SetTargets((int)((float)t_score * 0.6f), (int)((float)t_score * 0.8f), t_score);
		return 0;
	}
	/**
	 * Reads a header of three ints at offsets 0, 4 and 8 (time limit, top-star score, color
	 * count), then that many color ints, then 144 cell records of 20 bytes in column-major order.
	 * Example: with 4 colors the cell records start at 12 + 16 = 28.
	 */
	public final int p_LoadLevel() {
		String t_file = bb_app2.g_Game.m_dataPath + bb_levelmanager.g_GetCurrLevel().m_file;
		c_DataBuffer t_buf = c_DataBuffer.m_Load(t_file);
		if (t_buf != null) {
			int t_levelTimeLimit = t_buf.PeekInt(0);
			int t_scoreForHighStars = t_buf.PeekInt(4);
			int t_colorCounter = t_buf.PeekInt(8);
			this.m_gemSet = (int[])bb_std_lang.resize(this.m_gemSet, t_colorCounter, int.class);
			int t_adr = 12;
			for (int i = 0; i < bb_std_lang.length(this.m_gemSet); i++) {
				this.m_gemSet[i] = t_buf.PeekInt(t_adr);
				t_adr += 4;
			}
			int t_taskCount = 0;
			int t_class = 3;
			// 12x12 cell records of five ints each
			for (int i2 = 0; i2 < 12; i2++) {
				for (int j = 0; j < 12; j++) {
					int t_tileCount = t_buf.PeekInt(t_adr);
					int t_tileType = t_buf.PeekInt(t_adr + 4);
					int t_tileColor = t_buf.PeekInt(t_adr + 8);
					int t_gemBonus = t_buf.PeekInt(t_adr + 12);
					int t_gemColor = t_buf.PeekInt(t_adr + 16);
					t_adr += 20;
					// Every tile layer past the first is one task unit; any cell with exactly 3
					// layers switches the task image from class 3 to class 4.
					if (t_tileCount > 1) {
						t_taskCount += t_tileCount - 1;
						if (t_tileCount == 3 && t_class != 4) {
							t_class = 4;
						}
					}
					// Slots with no tile, a nonzero tile type or a nonzero tile color get gem
					// color 0; other slots keep the stored color, and 0 there is replaced by a
					// random level color.
					if (t_tileCount <= 0 || t_tileType != 0 || t_tileColor != 0) {
						t_gemColor = 0;
					} else if (t_gemColor == 0) {
						t_gemColor = this.p_GetRandomColor();
					}
					this.m_cells[i2][j].p_Reinit3(t_tileCount, t_tileType);
					this.m_gems[i2][j].p_Reinit2(t_gemColor, t_tileColor, t_gemBonus);
				}
			}
			t_buf.Discard();
			// A level with no multi-layer tile has nothing to clear and is rejected.
			if(t_taskCount <= 0){
				bb_std_lang.error("Level task init error");
			}
			bb_gametask.g_GameTask.p_Set13(t_taskCount, bb_resmgr.g_ResMgr.p_GetImage("TASK_" + String.valueOf(t_class)));
			this.p_SetStarsScore(t_scoreForHighStars);
			// The level time limit is only applied outside relaxed mode.
			if (c_GameInfo.m_Relaxed == 0) {
				bb_collapse.g_Collapse.m_timer.p_Set12(t_levelTimeLimit);
			}
		} else {
			bb_std_lang.error("File not load " + t_file);
		}
		// The played size is the bounding box of active cells measured from slot (0, 0). Example:
		// active cells reaching column 7 and row 9 give an 8 by 10 board of 592 by 740 units.
		this.m_WIDTH = 0;
		this.m_HEIGHT = 0;
		for (int i3 = 0; i3 < 12; i3++) {
			for (int j2 = 0; j2 < 12; j2++) {
				if (this.m_cells[i3][j2].p_IsActive() != 0) {
					this.m_WIDTH = bb_math.g_Max(this.m_WIDTH, i3 + 1);
					this.m_HEIGHT = bb_math.g_Max(this.m_HEIGHT, j2 + 1);
				}
			}
		}
		this.p_SetSize(this.m_WIDTH * 74, this.m_HEIGHT * 74);
		return 0;
	}
	/**
	 * Converts the screen pointer into unscaled board units, so dividing by 74 gives a grid
	 * column; p_GetMouseY does the same for rows.
	 */
	public final int p_GetMouseX() {
		return (int)((float)(bb_app2.g_Game.p_GetMouseX() - this.p_GetX()) / this.p_GetScaleX());
	}
	public final int p_GetMouseY() {
		return (int)((float)(bb_app2.g_Game.p_GetMouseY() - this.p_GetY()) / this.p_GetScaleY());
	}
	/**
	 * Bounds are the played area, not the 12 by 12 allocation; returns 1 or 0.
	 */
	public final int p_IsValidCoord(int t_x, int t_y) {
		if (t_x >= 0 && t_x < this.m_WIDTH && t_y >= 0 && t_y < this.m_HEIGHT) {
			return 1;
		}
		return 0;
	}
	public final c_CGemCol p_GetGem(int t_x, int t_y) {
		if (this.p_IsValidCoord(t_x, t_y) != 0) {
			return this.m_gems[t_x][t_y];
		}
		return null;
	}
	/**
	 * Null when the pointer is off the widget or outside the played area.
	 */
	public final c_CGemCol p_GetMouseOverGem() {
		if (this.p_GetOvered()) {
			return this.p_GetGem(this.p_GetMouseX() / 74, this.p_GetMouseY() / 74);
		}
		return null;
	}
	/**
	 * Particles appear at the cell center, 37 being half of 74. Ice (blok 1) counts on each
	 * successful React, a box (blok 2) only when React brings blok to 0, and a plain tile counts
	 * and advances the game task on each layer removed.
	 */
	public final int p_TryRemoveTile2(c_CCellCol t_cell) {
		if (t_cell.p_IsActive() != 0) {
			int t_px = (int)(t_cell.m_x + 37.0f);
			int t_py = (int)(t_cell.m_y + 37.0f);
			if (t_cell.m_blok == 1) {
				if (t_cell.p_React() != 0) {
					this.m_iceFx.p_SetPosition2(t_px, t_py);
					this.m_iceFx.p_CreateParticles(0.0f);
					this.m_soundIce = 1;
					this.m_removedIce++;
				}
			} else if (t_cell.m_blok == 2) {
				if (t_cell.p_React() != 0) {
					this.m_boxFx.p_SetPosition2(t_px, t_py);
					this.m_boxFx.p_CreateParticles(0.0f);
					this.m_soundBoard = 1;
					if (t_cell.m_blok == 0) {
						this.m_removedBoard++;
					}
				}
			} else if (t_cell.p_React() != 0) {
				// The frame range is chosen from the layer count after React: 1 uses frames 0 to
				// 3, 2 uses 4 to 7, other counts keep the previous range.
				if (t_cell.m_count == 1) {
					this.m_tileFx.m_parFrameStart = 0;
					this.m_tileFx.m_parFrameEnd = 3;
				} else if (t_cell.m_count == 2) {
					this.m_tileFx.m_parFrameStart = 4;
					this.m_tileFx.m_parFrameEnd = 7;
				}
				this.m_tileFx.p_SetPosition2(t_px, t_py);
				this.m_tileFx.p_CreateParticles(0.0f);
				bb_gametask.g_GameTask.p_Increase();
				this.m_soundTile = 1;
				this.m_removedTile++;
			}
		}
		return 0;
	}
	/**
	 * Frozen gems are ignored. The gem position is mapped to screen space with the widget's
	 * position and scale so the coin starts where the gem is drawn and flies to 90 units right of
	 * the HUD at height 190; each coin adds 50 score.
	 */
	public final int p_CreateCoinBonus(c_CGemCol t_gem) {
		if (t_gem.m_frozen == 0) {
			float t_x = this.p_GetX() + t_gem.m_x * this.p_GetScaleX();
			float t_y = this.p_GetY() + t_gem.m_y * this.p_GetScaleY();
			float t_x2 = c_CGameHUD.m_GetInstance().p_GetX() + 90.0f;
			c_CBonusCoin.m_Create(5, t_gem.m_image, t_x, t_y, t_x2, 190.0f, this.p_GetScaleX(), this.p_GetScaleX() * 0.75f);
			bb_stars.g_Stars.p_AddScore(50);
			bb_audio2.g_SoundMgr.p_Play2("SOUND_PIECE_3", 1.0f);
			t_gem.p_Remove2();
		}
		return 0;
	}
	/**
	 * Returns 1 only when an active, unfrozen bonus gem fired. Coin bonuses (type 5) leave the
	 * tile below untouched; the others first hit the tile under the gem.
	 */
	public final int p_ActivateBonus2(c_CGemCol t_gem) {
		if (t_gem.m_bonus != 0 && t_gem.m_frozen == 0 && t_gem.p_IsActive() != 0) {
			int t_bonusType = t_gem.m_bonus;
			t_gem.p_Remove2();
			if (t_bonusType != 5) {
				this.p_TryRemoveTile2(t_gem.p_GetCell2());
			}
			// The bomb hits slots with squared distance 1 or 2, which are the eight surrounding
			// slots, clipped at board edges: a bomb at (0, 0) reaches (1, 0), (0, 1) and (1, 1).
			// Deleting a neighbor that is itself a bonus fires it too, so bombs can chain.
			if (t_bonusType == 3) {
				int t_minX = bb_math.g_Max(0, t_gem.m_i - 2);
				int t_minY = bb_math.g_Max(0, t_gem.m_j - 2);
				int t_maxX = bb_math.g_Min(this.m_WIDTH - 1, t_gem.m_i + 2);
				int t_maxY = bb_math.g_Min(this.m_HEIGHT - 1, t_gem.m_j + 2);
				for (int i = t_minX; i <= t_maxX; i++) {
					for (int j = t_minY; j <= t_maxY; j++) {
						if (((t_gem.m_i - i) * (t_gem.m_i - i) + (t_gem.m_j - j) * (t_gem.m_j - j)) <= 2 && (i != t_gem.m_i || j != t_gem.m_j)) {
							this.p_DeleteGem(this.m_gems[i][j], 1);
							// Blocked cells in the blast are hit directly as well, since
							// p_DeleteGem only reaches the cell under an active unfrozen plain
							// gem.
							if (this.m_cells[i][j].p_IsBloked() != 0) {
								this.p_TryRemoveTile2(this.m_cells[i][j]);
							}
						}
					}
				}
				bb_fx.g_Shake.p_Create5(this);
				bb_audio2.g_SoundMgr.p_Play2("SOUND_BOMB", 1.0f);
				this.m_bombFx.p_FireEmittersAt((int)t_gem.m_x, (int)t_gem.m_y);
			} else if (t_bonusType == 4) {
				c_CCollapseFlash.m_Create(this, t_gem.m_i, t_gem.m_j);
				bb_audio2.g_SoundMgr.p_Play2("SOUND_LIGHTNING", 1.0f);
			} else if (t_bonusType == 1) {
				// Both rocket types use the same constructor, differing only in the last argument,
				// 0 or 1.
				c_CCollapseRoket.m_Create(this, t_gem.m_i, t_gem.m_j, 0);
				bb_audio2.g_SoundMgr.p_Play2("SOUND_ROKET", 1.0f);
			} else if (t_bonusType == 2) {
				c_CCollapseRoket.m_Create(this, t_gem.m_i, t_gem.m_j, 1);
				bb_audio2.g_SoundMgr.p_Play2("SOUND_ROKET", 1.0f);
			} else if (t_bonusType == 5) {
				this.p_CreateCoinBonus(t_gem);
			}
			return 1;
		}
		return 0;
	}
	/**
	 * Returns 1 if the gem was active. The 0.15 fall delay keeps p_CanPlaceGem from refilling this
	 * cell while it is nonzero.
	 */
	public final int p_DeleteGem(c_CGemCol t_gem, int t_addParticle) {
		if (t_gem.p_IsActive() != 0) {
			c_CCellCol t_cell = t_gem.p_GetCell2();
			t_cell.m_fallDelay = 0.15f;
			// A frozen gem only loses ice and stays on the board; ice counts as removed only once
			// React leaves it unfrozen.
			if (t_gem.m_frozen != 0) {
				t_gem.p_React();
				this.m_iceFx.p_SetPosition2((int)t_gem.m_x, (int)t_gem.m_y);
				this.m_iceFx.p_CreateParticles(0.0f);
				this.m_soundIce = 1;
				if (t_gem.m_frozen == 0) {
					this.m_removedIce++;
				}
			} else if (t_gem.m_bonus == 0) {
				t_gem.p_React();
				this.p_TryRemoveTile2(t_cell);
				if (t_addParticle > 0) {
					this.m_gemFx.p_AddParticle().p_Set10(t_gem.m_image, (int)t_gem.m_x, (int)t_gem.m_y);
				}
			} else {
				this.p_ActivateBonus2(t_gem);
			}
			return 1;
		}
		return 0;
	}
	/**
	 * Neighbors of a removed gem react only if they hold a bonus or a blocked cell; plain gems of
	 * other colors stay untouched.
	 */
	public final int p_ReactNearCell(int t_x, int t_y) {
		if (this.p_IsValidCoord(t_x, t_y) != 0) {
			c_CGemCol t_gem = this.m_gems[t_x][t_y];
			if (t_gem.m_bonus != 0) {
				this.p_DeleteGem(t_gem, 1);
			}
			c_CCellCol t_cell = this.m_cells[t_x][t_y];
			if (t_cell.m_blok != 0) {
				this.p_TryRemoveTile2(t_cell);
			}
		}
		return 0;
	}
	public final int p_UpdateGems() {
		// A hit is ignored while the bonus meter is in any state but 0.
		if(bb_app2.g_Game.p_GetMouseHit(1) != 0 && bb_collapse.g_Collapse.m_bonus.m_state == 0){
			if(this.m_gemsCounter > 1){
				for(int i = 0; i < this.m_gemsCounter; i++){
					c_CGemCol t_gem = this.m_selected[i];
					int t_frozen = t_gem.m_frozen;
					int t_fxSpeed = 3;
					// In a bonus-making move every gem is sent toward the start gem with speed
					// equal to three times its distance. Example: a gem 148 units right of the
					// start gets speed 444 and angle 180 degrees, so its velocity is about (-444,
					// 0).
					if(this.m_thowedCounter > 9){
						float t_fxSpeed2 = bb_functions.g_Distance((int)this.m_selected[0].m_x, (int)this.m_selected[0].m_y, (int)t_gem.m_x, (int)t_gem.m_y) * (float)t_fxSpeed;
						float t_fxAngle = (float)(Math.atan2((this.m_selected[0].m_y - t_gem.m_y), (this.m_selected[0].m_x - t_gem.m_x)) * bb_std_lang.R2D);
						c_CParticle t_par = this.m_gemBonusFx.p_AddParticle();
						t_par.p_Set10(t_gem.m_image, (int)t_gem.m_x, (int)t_gem.m_y);
						t_par.m_vel.m_x = (float)(Math.cos(bb_std_lang.D2R * t_fxAngle)) * t_fxSpeed2;
						t_par.m_vel.m_y = (float)(Math.sin(t_fxAngle * bb_std_lang.D2R)) * t_fxSpeed2;
						this.p_DeleteGem(t_gem, 0);
					}else{
						this.p_DeleteGem(t_gem, 1);
					}
					// The frozen state is read before deletion, so a gem that only lost its ice
					// does not hit its neighbors.
					if(t_frozen == 0){
						this.p_ReactNearCell(t_gem.m_i - 1, t_gem.m_j);
						this.p_ReactNearCell(t_gem.m_i + 1, t_gem.m_j);
						this.p_ReactNearCell(t_gem.m_i, t_gem.m_j - 1);
						this.p_ReactNearCell(t_gem.m_i, t_gem.m_j + 1);
					}
				}
				// The gem under the pointer is reinitialized with (0, 5, 0), starts invisible at
				// alpha 0, and the bonus-appear effect fires at its position.
				if(this.m_thowedCounter > 9){
					this.m_overedGem.p_Reinit2(0, 5, 0);
					this.m_overedGem.m_alpha = 0.0f;
					bb_audio2.g_SoundMgr.p_Play2("SOUND_BONUS", 1.0f);
					this.m_bonusFx.p_FireEmittersAt((int)this.m_overedGem.m_x, (int)this.m_overedGem.m_y);
				}
				// The generic piece sound plays only when no tile sound is queued this frame.
				if(this.m_soundTile == 0){
					bb_audio2.g_SoundMgr.p_Play2("SOUND_PIECE_2", 1.0f);
				}
				// One point and 0.0033 bonus energy per removed gem, so a 10-gem group adds 10
				// points and 0.033 energy.
				bb_stars.g_Stars.p_AddScore(this.m_gemsCounter * 1);
				bb_collapse.g_Collapse.m_bonus.p_AddEnergy((float)this.m_gemsCounter * 0.0033f);
				// A successful move restarts a paused level timer outside relaxed mode.
				if(c_GameInfo.m_Relaxed == 0 && bb_collapse.g_Collapse.m_timer.p_GetPaused()){
					bb_collapse.g_Collapse.m_timer.p_SetPaused(false);
				}
				this.p_ClearSelection();
				this.m_hint.p_Hide();
				this.m_helpCounter = 0.0f;
			}else if(this.m_gemsCounter == 1){
				this.m_selected[0].p_StartShiverAnim();
				bb_audio2.g_SoundMgr.p_Play2("SOUND_WRONG", 1.0f);
			}else if(this.m_overedGem != null){
				if(this.m_overedGem.m_bonus == 5){
					this.p_CreateCoinBonus(this.m_overedGem);
					this.m_hint.p_Hide();
				}
			}
		}
		if(this.m_soundTile != 0){
			bb_audio2.g_SoundMgr.p_Play2("SOUND_TILE_2", 1.0f);
			this.m_soundTile = 0;
		}
		if(this.m_soundBoard != 0){
			bb_audio2.g_SoundMgr.p_Play2("SOUND_BOX", 1.0f);
			this.m_soundBoard = 0;
		}
		if(this.m_soundIce != 0){
			bb_audio2.g_SoundMgr.p_Play2("SOUND_ICE", 1.0f);
			this.m_soundIce = 0;
		}
		// Runs every frame, not only on a hit, so removals made later by rockets, flashes or
		// chains are still paid. Example: 2 tiles and 1 ice give 2 * 5 + 1 * 3 = 13 coins at pitch
		// 0.75; in replay mode only tiles count, 2 each, so the same removals give 4 coins and any
		// total of 5 or less uses pitch 0.3.
		int t_removedCount = this.m_removedBoard + this.m_removedTile + this.m_removedIce;
		if(t_removedCount > 0){
			float t_pitch = 0.75f;
			int t_coinsValue = this.m_removedTile * 5 + (this.m_removedBoard + this.m_removedIce) * 3;
			if(c_GameInfo.m_ReplayMode != 0){
				t_coinsValue = this.m_removedTile * 2;
			}
			if(t_coinsValue <= 5){
				t_pitch = 0.3f;
			}
			bb_coin.g_Coins.p_Plus(t_coinsValue, t_pitch);
			c_Vec2 t_coord;
			String t_text;
			// The floating "+N" text only shows in a frame with a hit, 10 units left of and 20
			// above the board's local position.
			if(bb_app2.g_Game.p_GetMouseHit(1) != 0){
				t_coord = this.p_GetLocalPos();
				t_text = "+" + String.valueOf(t_coinsValue);
				c_ScoreFX.m_Create((int)(t_coord.m_x - 10.0f), (int)(t_coord.m_y - 20.0f), t_text);
			}
			// Score per removed item grows with the batch: 3 items give 3 * 3.5 = 10.5, cast to
			// 10; 5 give 20.
			if(t_removedCount >= 5){
				bb_stars.g_Stars.p_AddScore((int)((float)t_removedCount * 4.0f));
			}else if(t_removedCount >= 3){
				bb_stars.g_Stars.p_AddScore((int)((float)t_removedCount * 3.5f));
			}else{
				bb_stars.g_Stars.p_AddScore((int)((float)t_removedCount * 3.0f));
			}
			this.m_removedBoard = 0;
			this.m_removedTile = 0;
			this.m_removedIce = 0;
		}
		return 0;
	}
	/**
	 * No bounds check; callers validate coordinates first. The fall delay must be exactly 0, so a
	 * recently emptied cell stays blocked until its delay has run out.
	 */
	public final int p_CanPlaceGem(int t_x, int t_y) {
		return this.m_cells[t_x][t_y].p_CanContaintGem() != 0 && this.m_gems[t_x][t_y].p_IsActive() == 0 && this.m_cells[t_x][t_y].m_fallDelay == 0.0f ? 1 : 0;
	}
	/**
	 * Never writes m_gems itself; it reads the gem at the second slot before either p_SetToMap
	 * call and leaves placement to p_SetToMap.
	 */
	public final int p_SwapGems(int t_x1, int t_y1, int t_x2, int t_y2) {
		c_CGemCol t_g1 = this.m_gems[t_x2][t_y2];
		this.m_gems[t_x1][t_y1].p_SetToMap(t_x2, t_y2);
		t_g1.p_SetToMap(t_x1, t_y1);
		return 0;
	}
	/**
	 * Moves a gem one row down, row 0 being the top where p_AddNewGems spawns. Returns 1 only if
	 * the gem is fallable, its cell is not paused and the slot below is placeable.
	 */
	public final int p_StartFall2(c_CGemCol t_gem) {
		c_CCellCol t_cell = this.m_cells[t_gem.m_i][t_gem.m_j];
		if (t_gem.p_IsFallable() != 0 && t_cell.p_Paused() == 0) {
			int t_cx = t_gem.m_i;
			int t_cy = t_gem.m_j + 1;
			if (this.p_IsValidCoord(t_cx, t_cy) != 0 && this.p_CanPlaceGem(t_cx, t_cy) != 0) {
				t_gem.p_StartFallAnim2();
				this.p_SwapGems(t_gem.m_i, t_gem.m_j, t_cx, t_cy);
				return 1;
			}
		}
		return 0;
	}
	/**
	 * When the gem below is still falling, the gem copies its speed and keeps falling, so gems in
	 * a column move together. Otherwise it stops, tries another step, and plays a landing jump if
	 * it cannot go lower.
	 */
	public final int p_OnFallComplete2(c_CGemCol t_gem) {
		if (this.p_IsValidCoord(t_gem.m_i, t_gem.m_j + 1) != 0) {
			c_CGemCol t_nextGem = this.m_gems[t_gem.m_i][t_gem.m_j + 1];
			if (t_nextGem.p_IsActive() != 0 && t_nextGem.p_IsFalling() != 0) {
				t_gem.m_fallSpeed = t_nextGem.m_fallSpeed;
				return 0;
			}
		}
		t_gem.m_falling = 0;
		if (this.p_StartFall2(t_gem) == 0) {
			t_gem.p_StartJumpAnim();
		}
		return 0;
	}
	/**
	 * Does nothing until the task is complete and no modal is up; once the statistics modal is
	 * pushed, p_HasModal keeps this from pushing another.
	 */
	public final int p_TryCompleteLevel(float t_dt) {
		if (bb_gametask.g_GameTask.p_IsComplete() != 0 && !bb_app2.g_Game.p_HasModal()) {
			this.m_completeTimer += t_dt;
			if (c_GameInfo.m_Relaxed == 0 && !bb_collapse.g_Collapse.m_timer.p_GetPaused()) {
				bb_collapse.g_Collapse.m_timer.p_SetPaused(true);
				bb_collapse.g_Collapse.m_timer.m_fx.p_Clear();
			}
			// fire all remaining bonuses before showing the statistics
			if (this.m_completeTimer > 0.5f) {
				for (int i = 0; i < this.m_WIDTH; i++) {
					for (int j = 0; j < this.m_HEIGHT; j++) {
						if (this.p_ActivateBonus2(this.m_gems[i][j]) != 0) {
							this.m_completeTimer = -0.3f;
						}
					}
				}
			}
			// Statistics wait until every gem has stopped falling.
			if (this.m_completeTimer > 0.5f && this.p_GemsIsFall() == 0) {
				bb_app2.g_Game.p_PushModalWidget(new c_CStatistics().m_CStatistics_new());
				this.m_overedGem = null;
				this.p_ClearSelection();
			}
		}
		return 0;
	}
	/**
	 * Builds every group of two or more from active, colored, unfrozen start gems by breadth-first
	 * search, with the list as its own queue. Same-colored neighbors join even if frozen.
	 * t_thrCount counts obstacles for the hint: the start cell if multi-layer, joined gems on
	 * multi-layer cells or frozen, and blocked neighbors of another color each time they are
	 * touched. An empty result means no move is left.
	 */
	public final c_List22 p_GetHint() {
		for (int i = 0; i < this.m_WIDTH; i++) {
			for (int j = 0; j < this.m_HEIGHT; j++) {
				this.m_chekedMap[i][j] = 0;
			}
		}
		c_List22 t_list = new c_List22().m_List_new();
		for (int i2 = 0; i2 < this.m_WIDTH; i2++) {
			for (int j2 = 0; j2 < this.m_HEIGHT; j2++) {
				if (this.m_chekedMap[i2][j2] == 0 && this.m_gems[i2][j2].p_IsActive() != 0 && this.m_gems[i2][j2].m_color > 0 && this.m_gems[i2][j2].m_frozen == 0) {
					c_CGemCol t_startGem = this.m_gems[i2][j2];
					c_List14 t_list2 = new c_List14().m_List_new();
					c_Node20 t_node = t_list2.p_AddLast14(t_startGem);
					this.m_chekedMap[i2][j2] = 1;
					int t_thrCount = 0;
					int t_gemsCounter = 1;
					int t_fx = 0;
					int t_fy = 0;
					if (this.m_cells[i2][j2].m_count > 1) {
						t_thrCount = 1;
					}
					while (t_node != null) {
						c_CGemCol t_gem = t_node.p_Value();
						for (int c = 0; c <= 3; c++) {
							if (c == 0) {
								t_fx = t_gem.m_i - 1;
								t_fy = t_gem.m_j;
							} else if (c == 1) {
								t_fx = t_gem.m_i + 1;
								t_fy = t_gem.m_j;
							} else if (c == 2) {
								t_fx = t_gem.m_i;
								t_fy = t_gem.m_j - 1;
							} else if (c == 3) {
								t_fx = t_gem.m_i;
								t_fy = t_gem.m_j + 1;
							}
							if (this.p_IsValidCoord(t_fx, t_fy) != 0) {
								if (this.m_gems[t_fx][t_fy].m_color == t_gem.m_color && this.m_chekedMap[t_fx][t_fy] == 0) {
									t_list2.p_AddLast14(this.m_gems[t_fx][t_fy]);
									this.m_chekedMap[t_fx][t_fy] = 1;
									t_gemsCounter++;
									if (this.m_cells[t_fx][t_fy].m_count > 1 || this.m_gems[t_fx][t_fy].m_frozen != 0) {
										t_thrCount++;
									}
								} else if (this.m_cells[t_fx][t_fy].p_IsBloked() != 0) {
									t_thrCount++;
								}
							}
						}
						t_node = t_node.p_NextNode();
					}
					if (t_gemsCounter > 1) {
						c_CCollHintInfo t_info = new c_CCollHintInfo().m_CCollHintInfo_new();
						t_info.m_list = t_list2;
						t_info.m_count = t_gemsCounter;
						t_info.m_bloks = t_thrCount;
						t_list.p_AddLast22(t_info);
					}
				}
			}
		}
		return t_list;
	}
	/**
	 * Only shows the text and sound; p_UpdateNoMoreMoves starts the reshuffle once the text begins
	 * to close.
	 */
	public final int p_CreateNoMoreMoves() {
		this.m_noMoreMoves = 1;
		this.m_nmmText = c_CAnimText.m_Create(bb_resmgr.g_ResMgr.p_GetFont("START_FONT"), bb_gametext.g_GameText.p_Find("NO_MORE_MOVES").toUpperCase(), 0, 0);
		bb_audio2.g_SoundMgr.p_Play2("SOUND_TIME_IS_UP", 1.0f);
		return 0;
	}
	/**
	 * Does nothing after task completion. The hint search only runs while no hint is showing and
	 * no no-more-moves text is up.
	 */
	public final int p_UpdateNoMoreMoves(float t_dt) {
		if (bb_gametask.g_GameTask.p_IsComplete() != 0) {
			return 0;
		}
		if (this.m_hint.m_active == 0) {
			if (this.m_noMoreMoves == 0) {
				this.m_helpCounter += t_dt;
				// After 5 idle seconds with gems still falling, the counter drops by 1 so the
				// search retries about a second later, for example from 5.01 back to 4.01.
				if (this.m_helpCounter > 5.0f) {
					if (this.p_GemsIsFall() == 0) {
						c_List22 t_list = this.p_GetHint();
						if (t_list.p_IsEmpty()) {
							this.p_CreateNoMoreMoves();
						} else {
							this.m_hint.p_Show5(t_list);
						}
						this.m_helpCounter = 0.0f;
					} else {
						this.m_helpCounter -= 1.0f;
					}
				}
			}
			if (this.m_noMoreMoves != 0 && this.m_nmmText.p_IsDestroing() != 0) {
				this.m_reshuffle.p_Start();
				this.m_nmmText = null;
				this.m_noMoreMoves = 0;
			}
		}
		// When two or fewer task units remain, every 5 s each remaining multi-layer tile that has
		// no blok gets a shine particle at its center.
		if (bb_gametask.g_GameTask.m_target - bb_gametask.g_GameTask.m_count <= 2) {
			this.m_shineTimer += t_dt;
			if (this.m_shineTimer >= 5.0f) {
				for (int x = 0; x < this.m_WIDTH; x++) {
					for (int y = 0; y < this.m_HEIGHT; y++) {
						if (this.m_cells[x][y].p_IsActive() != 0 && this.m_cells[x][y].m_count > 1 && this.m_cells[x][y].m_blok == 0) {
							c_CParticle t_spar = this.m_shineFx.p_AddParticle();
							t_spar.m_pos.m_x = (float)(this.m_cells[x][y].m_x + 37);
							t_spar.m_pos.m_y = (float)(this.m_cells[x][y].m_y + 37);
						}
					}
				}
				this.m_shineTimer = 0.0f;
			}
		}
		return 0;
	}
	/**
	 * Rebuilds the selection from scratch using m_selected as the breadth-first queue; the loop
	 * bound of m_WIDTH * m_HEIGHT caps its length and a null entry ends it. The start gem must be
	 * active, colored and unfrozen. Example: a start gem plus 9 connected unfrozen gems gives
	 * m_thowedCounter 10, so removing them creates a bonus.
	 */
	public final int p_UpdateSelection(int t_x, int t_y) {
		int t_color = 0;
		int t_fx = 0;
		int t_fy = 0;
		this.p_ClearSelection();
		if (this.p_IsValidCoord(t_x, t_y) != 0 && this.m_gems[t_x][t_y].p_IsActive() != 0 && this.m_gems[t_x][t_y].m_color > 0 && this.m_gems[t_x][t_y].m_frozen == 0) {
			t_color = this.m_gems[t_x][t_y].m_color;
			this.m_selected[0] = this.m_gems[t_x][t_y];
			this.m_chekedMap[t_x][t_y] = 1;
			this.m_gemsCounter = 1;
			this.m_thowedCounter = 1;
			for (int i = 0; i < this.m_WIDTH * this.m_HEIGHT; i++) {
				c_CGemCol t_startGem = this.m_selected[i];
				if (t_startGem == null) {
					break;
				}
				for (int c = 0; c <= 3; c++) {
					if (c == 0) {
						t_fx = t_startGem.m_i - 1;
						t_fy = t_startGem.m_j;
					} else if (c == 1) {
						t_fx = t_startGem.m_i + 1;
						t_fy = t_startGem.m_j;
					} else if (c == 2) {
						t_fx = t_startGem.m_i;
						t_fy = t_startGem.m_j - 1;
					} else if (c == 3) {
						t_fx = t_startGem.m_i;
						t_fy = t_startGem.m_j + 1;
					}
					if (this.p_IsValidCoord(t_fx, t_fy) != 0) {
						if (this.m_gems[t_fx][t_fy].m_color == t_color && this.m_chekedMap[t_fx][t_fy] == 0) {
							this.m_selected[this.m_gemsCounter] = this.m_gems[t_fx][t_fy];
							this.m_chekedMap[t_fx][t_fy] = 1;
							this.m_gemsCounter++;
							if (this.m_gems[t_fx][t_fy].m_frozen == 0) {
								this.m_thowedCounter++;
							}
						}
					}
				}
			}
		}
		// Also fires when the selection becomes empty, since t_color stays 0 then.
		if (this.m_lastGroupColor != t_color) {
			c_CGemCol.m_SelectTime = 0.2f;
			c_CGemCol.m_SelectAlpha = 0.0f;
			this.m_lastGroupColor = t_color;
		}
		return 0;
	}
	/**
	 * Only acts while touch 0 is down, recomputing the selection every frame so it follows the
	 * pointer; off the board or after task completion the selection and hovered gem are dropped.
	 */
	public final int p_UpdateInput() {
		if (bb_app2.g_Game.p_GetTouchDown(0) != 0) {
			this.m_mouseX = this.p_GetMouseX();
			this.m_mouseY = this.p_GetMouseY();
			if (this.p_GetOvered() && bb_gametask.g_GameTask.p_IsComplete() == 0) {
				int t_gx = this.m_mouseX / 74;
				int t_gy = this.m_mouseY / 74;
				this.m_overedGem = this.p_GetGem(t_gx, t_gy);
				this.p_UpdateSelection(t_gx, t_gy);
			} else {
				if (this.m_gemsCounter > 0) {
					this.p_ClearSelection();
				}
				if (this.m_overedGem != null) {
					this.m_overedGem = null;
				}
			}
		}
		return 0;
	}
	public final c_CCellCol p_GetCell(int t_x, int t_y) {
		if (this.p_IsValidCoord(t_x, t_y) != 0) {
			return this.m_cells[t_x][t_y];
		}
		return null;
	}
	/**
	 * Returns the first active gem with the given bonus in scan order, columns left to right and
	 * rows top to bottom, so repeated calls give the same gem while it stays.
	 */
	public final c_CGemCol p_GetRandomGem2(int t_bonus) {
		for (int i = 0; i < this.m_WIDTH; i++) {
			for (int j = 0; j < this.m_HEIGHT; j++) {
				if (this.m_gems[i][j].p_IsActive() != 0 && this.m_gems[i][j].m_bonus == t_bonus) {
					return this.m_gems[i][j];
				}
			}
		}
		return null;
	}
	/**
	 * Allocates the full 12 by 12 grid whatever the level size, and every gem gets a reference to
	 * this board.
	 */
	public final int p_Init() {
		this.m_reshuffle = new c_CReshuffleCol().m_CReshuffleCol_new();
		this.m_reshuffle.m_board = this;
		this.m_hint = new c_CCollHint().m_CCollHint_new();
		this.m_selected = new c_CGemCol[144];
		this.m_chekedMap = new int[12][];
		this.m_cells = new c_CCellCol[12][];
		this.m_gems = new c_CGemCol[12][];
		for(int i = 0; i < 12; i++){
			this.m_cells[i] = new c_CCellCol[12];
			this.m_gems[i] = new c_CGemCol[12];
			this.m_chekedMap[i] = new int[12];
		}
		for(int i2 = 0; i2 < 12; i2++){
			for(int j = 0; j < 12; j++){
				this.m_gems[i2][j] = new c_CGemCol().m_CGemCol_new();
				this.m_gems[i2][j].p_Create4(this, i2, j);
				this.m_cells[i2][j] = new c_CCellCol().m_CCellCol_new();
				this.m_cells[i2][j].p_Create3(i2, j);
			}
		}
		this.m_tileFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_TILE_2", 0);
		this.m_gemFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_GEM_2", 0);
		this.m_iceFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_ICE", 0);
		this.m_boxFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_BOX", 0);
		this.m_roketFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_ROKET", 0);
		this.m_gemBonusFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_GEM_2_BONUS", 0);
		this.m_bombFx = bb_resmgr.g_ResMgr.p_GetEffect("FX_BOMB");
		this.m_bonusFx = bb_resmgr.g_ResMgr.p_GetEffect("FX_BONUS_APPEAR");
		this.m_shineFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_TILE_SHINE", 0);
		return 0;
	}
	public final int p_Load2() {
		bb_resmgr.g_ResMgr.p_LoadGroup("COLLAPSE");
		c_Glow_Coll.m_Init();
		return 0;
	}
	/**
	 * Image references on every gem and cell are dropped before the resource group is unloaded.
	 */
	public final int p_Unload2() {
		c_Glow_Coll.m_image = null;
		for(int i = 0; i < 12; i++){
			for(int j = 0; j < 12; j++){
				this.m_gems[i][j].m_image = null;
				this.m_cells[i][j].m_image = null;
				this.m_cells[i][j].m_blokImage = null;
			}
		}
		bb_resmgr.g_ResMgr.p_UnloadGroup("COLLAPSE", false);
		return 0;
	}
	/**
	 * m_shineFx is stepped here but drawn in p_OnDraw between cells and gems rather than in
	 * p_DrawFx.
	 */
	public final int p_UpdateFx(float t_par2) {
		this.m_tileFx.p_Update(t_par2);
		this.m_bonusFx.p_Update(t_par2);
		this.m_gemFx.p_Update(t_par2);
		this.m_iceFx.p_Update(t_par2);
		this.m_boxFx.p_Update(t_par2);
		this.m_bombFx.p_Update(t_par2);
		this.m_roketFx.p_Update(t_par2);
		this.m_gemBonusFx.p_Update(t_par2);
		this.m_shineFx.p_Update(t_par2);
		c_Glow_Coll.m_Update(t_par2);
		return 0;
	}
	public final int p_UpdateAnim(float t_dt) {
		c_ScoreFX.m_UpdateAll(t_dt);
		c_CBonus.m_UpdateAll(t_dt);
		bb_fx.g_Shake.p_Update(t_dt);
		this.p_UpdateFx(t_dt);
		return 0;
	}
	public final int p_DrawFx() {
		this.m_tileFx.p_Draw();
		this.m_bonusFx.p_Draw();
		this.m_gemFx.p_Draw();
		this.m_iceFx.p_Draw();
		this.m_boxFx.p_Draw();
		this.m_bombFx.p_Draw();
		this.m_roketFx.p_Draw();
		this.m_gemBonusFx.p_Draw();
		c_Glow_Coll.m_Draw();
		return 0;
	}
	/**
	 * Each column is updated from bottom to top. A running reshuffle returns early and blocks
	 * input, refilling, falling, hints and completion. Input runs before p_UpdateGems so a hit
	 * acts on this frame's selection, and refilling runs before falling.
	 */
	@Override public final int p_OnUpdate2(float t_dt) {
        int x;
        int y;
        x = 0;
        while (x < this.m_WIDTH) {
            y = this.m_HEIGHT - 1;
            while (y >= 0) {
                this.m_cells[x][y].p_Update(t_dt);
                this.m_gems[x][y].p_Update(t_dt);
                y--;
            }
            x++;
        }
        if (this.m_reshuffle.p_Update(t_dt) != 0) {
            return 0;
        }
        if (this.m_mouseEnabled != 0) {
            this.p_UpdateInput();
            this.p_UpdateGems();
        }
        this.p_AddNewGems();
        this.p_CheckFalling();
        this.m_hint.p_Update(t_dt);
        c_CGemCol.m_UpdateAnim(t_dt);
        this.p_TryCompleteLevel(t_dt);
        this.p_UpdateNoMoreMoves(t_dt);
        return 0;
    }
	/**
	 * Refills empty placeable slots in the top row with random colors and a birth animation.
	 */
	public final int p_AddNewGems() {
		for(int ii = 0; ii < this.m_WIDTH; ii++){
			if(this.p_CanPlaceGem(ii, 0) != 0){
				c_CGemCol t_gem = this.m_gems[ii][0];
				t_gem.p_Reinit2(this.p_GetRandomColor(), 0, 0);
				t_gem.p_StartBornAnim();
			}
		}
		// spawn below cells that stop gems from falling through
		for(int ii2 = 0; ii2 < this.m_WIDTH; ii2++){
			for(int ji = 0; ji < this.m_HEIGHT - 1; ji++){
				if (((this.m_gems[ii2][ji].m_frozen != 0 || this.m_gems[ii2][ji].m_bonus != 0) || this.m_cells[ii2][ji].m_blok != 0) || this.m_cells[ii2][ji].p_CanContaintGem() == 0) {
					if(this.p_CanPlaceGem(ii2, ji + 1) != 0){
						c_CGemCol t_gem2 = this.m_gems[ii2][ji + 1];
						t_gem2.p_Reinit2(this.p_GetRandomColor(), 0, 0);
						t_gem2.p_StartBornAnim();
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Rows are scanned from the top and the last row is skipped since it has no row below. A gem
	 * that starts falling puts a 0.03 delay on the cell it left, so p_CanPlaceGem keeps the gem
	 * above out of that cell until the delay runs out, spacing the column.
	 */
	public final int p_CheckFalling() {
		for(int t_gemY = 0; t_gemY < this.m_HEIGHT - 1; t_gemY++){
			for(int t_gemX = 0; t_gemX < this.m_WIDTH; t_gemX++){
				c_CGemCol t_gem = this.m_gems[t_gemX][t_gemY];
				if(this.p_StartFall2(t_gem) != 0){
					t_gem.p_ResetFallSpeed();
					this.m_cells[t_gemX][t_gemY].m_fallDelay = 0.03f;
				}
			}
		}
		return 0;
	}
	/**
	 * Returns 1 as soon as any active gem in the played area is falling.
	 */
	public final int p_GemsIsFall() {
		for(int t_i = 0; t_i < this.m_WIDTH; t_i++){
			for(int t_j = 0; t_j < this.m_HEIGHT; t_j++){
				if(this.m_gems[t_i][t_j].p_IsActive() != 0 && this.m_gems[t_i][t_j].p_IsFalling() != 0){
					return 1;
				}
			}
		}
		return 0;
	}
	/**
	 * Scans like p_GetRandomGem2 and returns the first match: block type 0 matches an active cell
	 * by its layer count, a positive type by its blok value.
	 */
	public final c_CCellCol p_GetRandomCell2(int t_blockCount, int t_blockType) {
		for(int t_i = 0; t_i < this.m_WIDTH; t_i++){
			for(int t_j = 0; t_j < this.m_HEIGHT; t_j++){
				if(this.m_cells[t_i][t_j].p_IsActive() != 0){
					if(t_blockType == 0 && this.m_cells[t_i][t_j].m_count == t_blockCount){
						return this.m_cells[t_i][t_j];
					}
					if(t_blockType > 0 && this.m_cells[t_i][t_j].m_blok == t_blockType){
						return this.m_cells[t_i][t_j];
					}
				}
			}
		}
		return null;
	}
	/**
	 * Later draws cover earlier ones: cells, shine, gems, reshuffle, hint, effects, bonuses, then
	 * score text.
	 */
	@Override public final int p_OnDraw() {
		for(int i = 0; i < this.m_WIDTH; i++){
			for(int j = 0; j < this.m_HEIGHT; j++){
				this.m_cells[i][j].p_Draw();
			}
		}
		this.m_shineFx.p_Draw();
		for(int i = 0; i < this.m_WIDTH; i++){
			for(int j = 0; j < this.m_HEIGHT; j++){
				this.m_gems[i][j].p_Draw();
			}
		}
		this.m_reshuffle.p_Draw();
		this.m_hint.p_Draw();
		this.p_DrawFx();
		c_CBonus.m_DrawAll();
		c_ScoreFX.m_DrawAll();
		return 0;
	}
}
