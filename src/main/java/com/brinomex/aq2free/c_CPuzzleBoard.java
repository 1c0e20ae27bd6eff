/*
 * Runs one puzzle level: p_LoadLevel reads a binary layout into tiles, p_UpdatePiece fills a bar
 * with pieces, and the player drags a piece onto a matching tile, into the bin, or taps a bonus
 * piece to fire its effect. Tiles and pieces live in the static lists and counters of c_CTile and
 * c_CPiece, so every method here reads and changes that shared state rather than holding its own
 * copies. p_Load2 creates the bin and add-piece button, and p_Init sets the scale, tile sizes and
 * emitters; both must run before p_Reset, p_LoadLevel or p_OnScreenSizeChanged. After that,
 * p_Update, p_UpdateAnim and p_Draw run each frame, and p_TryCompleteLevel opens the statistics
 * screen once the task is done.
 */
package com.brinomex.aq2free;

import com.cerberus.LangUtil;

class c_CPuzzleBoard {
    /**
     * Pixel extent of the loaded layout, grown as a running maximum in p_LoadLevel, so p_Reset
     * must zero it before the next level loads.
     */
    int m_width = 0;
    int m_height = 0;
    /**
     * Piece being dragged; while it is set it is out of c_CPiece.m_list and is drawn separately on
     * top of the bar.
     */
    c_CPiece m_selectedPiece = null;
    /**
     * Seconds since the task completed, restarted at zero by each coin piece cashed in
     * p_TryCompleteLevel.
     */
    float m_completeTimer = 0.0f;
    c_CBin m_pieceBin = null;
    c_CEmitter m_pieceFx = null;
    c_CEmitter m_roketFx = null;
    c_CEmitter m_shineFx = null;
    c_CEmitter m_tile1Fx = null;
    c_CEmitter m_tile2Fx = null;
    c_CEmitter m_boardFx = null;
    c_CEmitter m_iceFx = null;
    c_CEmitter m_magicFx = null;
    c_CEffect m_lockFx = null;
    /**
     * Tile, piece and distance sizes are static and scaled by m_SCALE in p_Init; they are set
     * through this but shared by all instances.
     */
    static float m_TileWidth;
    static float m_TileHeight;
    static float m_SCALE;
    /**
     * Base seconds between automatic piece spawns, chosen per level by p_SetPieceTimeOnLevel.
     */
    int m_timeToNewPiece = 0;
    static int m_PieceSize;
    static int m_PieceCollSize;
    static int m_BoardDistance;
    int m_activePieceFrameCount = 0;
    /**
     * Distinct frames of tiles that can take a piece now; only the first m_activePieceFrameCount
     * entries are valid.
     */
    int[] m_activePieceFrameList = new int[14];
    c_CButton m_btnAddPiece = null;
    /**
     * Countdown in seconds to the next automatic spawn.
     */
    float m_pieceTimer = 0.0f;
    /**
     * Right end of the piece bar (x) and the y at which pieces count as settled in the bar;
     * several checks compare piece.m_y to m_PieceBarLimitY exactly.
     */
    static int m_PieceBarLimitX;
    static int m_PieceBarLimitY;
    /**
     * Millisecond time at which the last tile was completed, used to grade the score for speed.
     */
    int m_tileTime = 0;

    /**
     * Returns the board to an empty level: zeros the size and the tile and piece counters, frees
     * every tile before clearing the lists, and clears all emitters. It needs m_pieceBin and the
     * emitters, so p_Load2 and p_Init must run first.
     */
    public final int p_Reset() {
        this.m_width = 0;
        this.m_height = 0;
        bb_gametask.g_GameTask.p_Clear();
        c_CTile.m_Counter = 0;
        c_CTile.m_OpenCounter = 0;
        c_CTile.m_BoardCounter = 0;
        c_CPiece.m_Counter = 0;
        c_CPiece.m_BonusCounter = 0;
        this.m_selectedPiece = null;
        this.m_completeTimer = 0.0f;
        this.m_pieceBin.p_Reset();
        c_Glow_Puzzle.m_Reset();
        c_Enumerator9 tileEnumerator = c_CTile.m_list.p_ObjectEnumerator();
        while (tileEnumerator.p_HasNext()) {
            tileEnumerator.p_NextObject().p_Free();
        }
        c_CTile.m_list.p_Clear();
        c_CPiece.m_list.p_Clear();
        c_CBonus.m_Clear();
        this.m_pieceFx.p_Clear();
        this.m_roketFx.p_Clear();
        this.m_shineFx.p_Clear();
        this.m_tile1Fx.p_Clear();
        this.m_tile2Fx.p_Clear();
        this.m_boardFx.p_Clear();
        this.m_iceFx.p_Clear();
        this.m_magicFx.p_Clear();
        this.m_lockFx.p_Clear();
        return 0;
    }

    /**
     * Sets the three star score targets from the tile count, with a lower factor on early levels.
     * For example, 20 tiles on level 1 use factor 0.85, giving (int)(200*0.85)=170,
     * (int)(400*0.9*0.85)=306 and (int)(600*0.8*0.85)=408.
     */
    public final int p_SetStarsScore2() {
        float factor = (float)1.0;
        int level = c_GameInfo.m_CurrLevel;
        if (level < 3) {
            factor = (float)0.85;
        } else if (level < 10) {
            factor = (float)0.95;
        }
        int tileCount = c_CTile.m_list.p_Count();
        bb_stars.g_Stars.p_SetTargets((int)(10 * tileCount * factor), (int)(20 * tileCount * 0.9f * factor), (int)(30 * tileCount * 0.8f * factor));
        return 0;
    }

    /**
     * Reads the level number from the current level's file name rather than
     * c_GameInfo.m_CurrLevel. Level 1 waits 5 seconds between spawns, levels 2 and 3 wait 2, and
     * every other number waits 1.
     */
    public final int p_SetPieceTimeOnLevel() {
        int levelNumber = LangUtil.parseInt(bb_filepath.g_StripAll(bb_levelmanager.g_GetCurrLevel().m_file).trim());
        if (levelNumber == 1) {
            this.m_timeToNewPiece = 5;
        } else if (levelNumber == 2) {
            this.m_timeToNewPiece = 2;
        } else if (levelNumber == 3) {
            this.m_timeToNewPiece = 2;
        } else if (levelNumber == 4) {
            this.m_timeToNewPiece = 1;
        } else if (levelNumber == 5) {
            this.m_timeToNewPiece = 1;
        } else if (levelNumber == 6) {
            this.m_timeToNewPiece = 1;
        } else if (levelNumber == 7) {
            this.m_timeToNewPiece = 1;
        } else if (levelNumber == 8) {
            this.m_timeToNewPiece = 1;
        } else {
            this.m_timeToNewPiece = 1;
        }
        return 0;
    }

    /**
     * Rebuilds the list of distinct frames among tiles with no board, no lock, state above zero
     * and group 0, meaning the tiles that can take a piece. p_GetRandomPieceFrame draws from this
     * list, so it must be refreshed whenever a tile opens or closes.
     */
    public final int p_UpdateActiveFrameList() {

        boolean found;
        this.m_activePieceFrameCount = 0;
        c_Enumerator9 tileEnumerator = c_CTile.m_list.p_ObjectEnumerator();
        while (tileEnumerator.p_HasNext()) {
            c_CTile tile = tileEnumerator.p_NextObject();
            if (tile.m_board == null && tile.m_lock == null && tile.m_state > 0 && tile.m_group == 0) {
                found = false;
                // Linear scan for duplicates; the list holds each frame once.
                for (int i = 0; i < this.m_activePieceFrameCount; i++) {
                    if (this.m_activePieceFrameList[i] == tile.m_frame) {
                        found = true;
                    }
                }
                if (!found) {
                    this.m_activePieceFrameList[this.m_activePieceFrameCount] = tile.m_frame;
                    this.m_activePieceFrameCount++;
                }
            }
        }
        return 0;
    }

    /**
     * Builds the level from the current level file, then sets the task count, star targets, spawn
     * time and active frames from the tiles it created. It relies on m_TileWidth and m_TileHeight
     * from p_Init, and on p_Reset having zeroed m_width and m_height.
     */
    public final int p_LoadLevel() {
        int value = 0;
        String path = bb_app2.g_Game.m_dataPath + bb_levelmanager.g_GetCurrLevel().m_file;
        c_DataBuffer buffer = c_DataBuffer.m_Load(path);
        if (buffer != null) {
            int offset = 0;
            int taskIndex = 5;
            // each tile record is 7 ints (28 bytes)
            while (offset < buffer.Length()) {
                // Record layout: type, x, y, value, then three extra parameters. Positions are
                // stored in 70 by 80 units per tile and rescaled to the current tile size.
                int type = (int)buffer.PeekInt(offset);
                value = (int)buffer.PeekInt(offset + 4);
                // Example at m_SCALE 0.87: a stored x of 140 gives relX 2 and x = 2*74.82 =
                // 149.64, so m_width grows to at least (int)(74.82+149.64) = 224.
                float relX = ((float)value) / (float)70.0;
                float x = this.m_TileWidth * relX;
                value = (int)buffer.PeekInt(offset + 8);
                float relY = ((float)value) / (float)80.0;
                float y = this.m_TileHeight * relY;
                value = (int)buffer.PeekInt(offset + 12);
                int param2 = (int)buffer.PeekInt(offset + 16);
                int param3 = (int)buffer.PeekInt(offset + 20);
                int param4 = (int)buffer.PeekInt(offset + 24);
                offset += 28;
                this.m_width = bb_math.g_Max(this.m_width, (int)(this.m_TileWidth + x));
                this.m_height = bb_math.g_Max(this.m_height, (int)(this.m_TileHeight + y));
                c_CTile.m_Create(type, x, y, value, param2, param3, param4);
                // Any tile type above 1 switches the task image from TASK_5 to TASK_6.
                if (type > 1 && taskIndex != 6) {
                    taskIndex = 6;
                }
            }
            buffer.Discard();
            value = taskIndex;
        } else {
            // On a missing file the board stays empty, and the task image falls back to TASK_5.
            bb_std_lang.error("File not load " + path);
            value = 5;
        }
        bb_gametask.g_GameTask.p_Set13(c_CTile.m_Counter, bb_resmgr.g_ResMgr.p_GetImage("TASK_" + String.valueOf(value)));
        p_SetStarsScore2();
        p_SetPieceTimeOnLevel();
        p_UpdateActiveFrameList();
        return 0;
    }

    /**
     * Sorts the bar pieces and gives each a target x stepping left from the bar limit by
     * m_PieceSize. Pieces then move toward m_tx on their own. For example, with a limit of 1130
     * and a piece size of 73, the third piece targets 1130-146 = 984.
     */
    public final int p_SortPiece() {
        int index = 0;
        c_CPiece.m_list.p_Sort(0);
        c_Enumerator10 pieceEnumerator = c_CPiece.m_list.p_ObjectEnumerator();
        while (pieceEnumerator.p_HasNext()) {
            pieceEnumerator.p_NextObject().m_tx = (int)(this.m_PieceBarLimitX - (this.m_PieceSize * index));
            index++;
        }
        return 0;
    }

    /**
     * Re-anchors the button, bin and bar limits to the bottom-right corner. One device code moves
     * them further in, with an extra vertical offset when the game's device check passes.
     */
    public final int p_OnScreenSizeChanged() {
        this.m_btnAddPiece.p_SetPosition(bb_app2.g_SCREEN_WIDTH - 119, bb_app2.g_SCREEN_HEIGHT - 49);
        this.m_pieceBin.p_SetPosition2(bb_app2.g_SCREEN_WIDTH - 130, bb_app2.g_SCREEN_HEIGHT - 184);
        int oldLimitX = this.m_PieceBarLimitX;
        int oldLimitY = this.m_PieceBarLimitY;
        this.m_PieceBarLimitX = bb_app2.g_SCREEN_WIDTH - 150;
        this.m_PieceBarLimitY = bb_app2.g_SCREEN_HEIGHT - 55;
        int device = bb_app2.g_Game.m_device & -1;
        if (device == 2) {
            if (bb_app2.g_Game.p_iPhoneX()) {
                this.m_PieceBarLimitX -= 90;
                this.m_PieceBarLimitY -= 25;
                this.m_btnAddPiece.p_SetPosition(this.m_btnAddPiece.p_GetX() - 55.0f, this.m_btnAddPiece.p_GetY() - 23.0f);
                this.m_pieceBin.p_SetPosition2(this.m_pieceBin.m_x - 55, this.m_pieceBin.m_y - 27);
            } else {
                this.m_PieceBarLimitX -= 90;
                this.m_btnAddPiece.p_SetX(this.m_btnAddPiece.p_GetX() - 55.0f);
                this.m_pieceBin.m_x -= 55;
            }
        }
        // Existing pieces are moved by the same delta as the limits, so bar pieces keep m_y equal
        // to m_PieceBarLimitY and still count as settled.
        if (!c_CPiece.m_list.p_IsEmpty()) {
            int dx = this.m_PieceBarLimitX - oldLimitX;
            int dy = this.m_PieceBarLimitY - oldLimitY;
            c_Enumerator10 pieceEnumerator = c_CPiece.m_list.p_ObjectEnumerator();
            while (pieceEnumerator.p_HasNext()) {
                c_CPiece piece = pieceEnumerator.p_NextObject();
                piece.m_x += (float) dx;
                piece.m_y += (float) dy;
            }
            p_SortPiece();
        }
        c_Glow_Puzzle.m_Reset();
        return 0;
    }

    /**
     * Offsets each tile's layout position so the board's bounding box is centred on the point. For
     * example, a width of 600 centred at x 640 gives left = 340.
     */
    public final int p_SetCenterPosition(int centerX, int centerY) {
        int left = (int)((float)centerX - (((float)this.m_width) * 0.5f));
        int top = (int)((float)centerY - (((float)this.m_height) * 0.5f));
        c_Enumerator9 tileEnumerator = c_CTile.m_list.p_ObjectEnumerator();
        while (tileEnumerator.p_HasNext()) {
            c_CTile tile = tileEnumerator.p_NextObject();
            tile.m_x = tile.m_loc_x + left;
            tile.m_y = tile.m_loc_y + top;
        }
        return 0;
    }

    /**
     * Returns the piece whose collision box, m_PieceCollSize square at its position, contains the
     * point. If several overlap, the one with the smallest Manhattan distance wins; null means no
     * hit.
     */
    public final c_CPiece p_GetPieceAt(int x, int y) {
        c_Enumerator10 pieceEnumerator = c_CPiece.m_list.p_ObjectEnumerator();
        c_CPiece nearest = null;
        int nearestDistance = -100;
        while (pieceEnumerator.p_HasNext()) {
            c_CPiece piece = pieceEnumerator.p_NextObject();
            if (bb_functions.g_BoxColl2((int)piece.m_x, (int)piece.m_y, this.m_PieceCollSize, this.m_PieceCollSize, x, y, 1, 1, 0) != 0) {
                int distance = (int)(bb_math.g_Abs2(((float)x) - piece.m_x) + bb_math.g_Abs2(((float)y) - piece.m_y));
                if (nearest == null || distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = piece;
                }
            }
        }
        return nearest;
    }

    /**
     * Only group 0 tiles animate. Each waits out its timer, then fades in at 3 alpha per second,
     * reaching full opacity about a third of a second after the timer ends.
     */
    public final int p_UpdateTiles(float delta) {
        c_Enumerator9 tileEnumerator = c_CTile.m_list.p_ObjectEnumerator();
        while (tileEnumerator.p_HasNext()) {
            c_CTile tile = tileEnumerator.p_NextObject();
            if (tile.m_group == 0) {
                tile.p_Update(delta);
                if (tile.m_timer > 0.0f) {
                    tile.m_timer -= delta;
                } else if (tile.m_alpha < 1.0f) {
                    tile.m_alpha += delta * 3.0f;
                    if (tile.m_alpha > 1.0f) {
                        tile.m_alpha = 1.0f;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Picks one of the active frames; g_Rand(count,1)-1 turns the roll into a zero-based index.
     */
    public final int p_GetRandomPieceFrame() {
        return this.m_activePieceFrameList[bb_functions.g_Rand(this.m_activePieceFrameCount, 1) - 1];
    }

    /**
     * Returns 0 (no bonus) while a bonus piece exists, when the bar holds 3 or fewer or 8 or more
     * pieces, or when the roll minus 23 is not positive. A rolled 4 is kept only while boards
     * remain on the board; otherwise it is replaced by g_Rand(1,3).
     */
    public final int p_RandBonus() {
        int bonus = 0;
        if (c_CPiece.m_BonusCounter >= 1 || c_CPiece.m_Counter <= 3 || c_CPiece.m_Counter >= 8 || (bonus = bb_functions.g_Rand(27, 1) - 23) <= 0) {
            return 0;
        }
        if (bonus != 4) {
            return bonus;
        }
        if (c_CTile.m_BoardCounter != 0) {
            return bonus;
        }
        return bb_functions.g_Rand(1, 3);
    }

    /**
     * Puts the held piece back at the end of the bar list and re-sorts it, so it slides back into
     * a bar slot.
     */
    public final int p_DropSelectedPiece() {
        if (this.m_selectedPiece != null) {
            c_CPiece.m_list.p_AddLast18(this.m_selectedPiece);
            this.m_selectedPiece = null;
            p_SortPiece();
        }
        return 0;
    }

    /**
     * For each tile, takes the first settled bar piece that tile accepts, launches a magic effect
     * from the piece to the tile centre, and removes the piece. The inner break lets each tile
     * take at most one piece, and the sound plays once if any piece was used.
     */
    public final int p_CreateBonusMagicWant() {
        boolean created = false;
        c_Enumerator9 tileEnumerator = c_CTile.m_list.p_ObjectEnumerator();
        while (tileEnumerator.p_HasNext()) {
            c_CTile tile = tileEnumerator.p_NextObject();
            c_Enumerator10 pieceEnumerator = c_CPiece.m_list.p_ObjectEnumerator();
            while (pieceEnumerator.p_HasNext()) {
                c_CPiece piece = pieceEnumerator.p_NextObject();
                if (piece.m_y == ((float) this.m_PieceBarLimitY) && tile.p_CanPlacePiece(piece) != 0) {
                    int targetX = (int)(tile.m_x + (this.m_TileWidth * 0.5f));
                    int targetY = (int)(tile.m_y + (this.m_TileHeight * 0.5f));
                    c_CBonus_MagicWant.m_Create(tile, (int)piece.m_x, (int)piece.m_y, targetX, targetY);
                    created = true;
                    piece.p_Remove2();
                    break;
                }
            }
        }
        if (created) {
            bb_audio2.g_SoundMgr.p_Play2("SOUND_MAGIC", 1.0f);
        }
        return 0;
    }

    public final int p_CreateBonusRoket(int x, int y) {
        c_CBonus_Roket.m_Create(x, y);
        bb_audio2.g_SoundMgr.p_Play2("SOUND_ROKET", 1.0f);
        return 0;
    }

    /**
     * Only pieces with bonus 3 pay out: five coins fly from the piece toward the HUD and 25 score
     * is added. Other pieces or null do nothing.
     */
    public final int p_CreateBonusCoins(c_CPiece piece) {
        if (piece != null && piece.m_bonus == 3) {
            float targetX = c_CGameHUD.m_GetInstance().p_GetX() + 90.0f;
            c_CBonusCoin.m_Create(5, piece.m_image, piece.m_x, piece.m_y, targetX, 190.0f, this.m_SCALE, this.m_SCALE * 0.75f);
            bb_audio2.g_SoundMgr.p_Play2("SOUND_PIECE_3", 1.0f);
            bb_stars.g_Stars.p_AddScore(25);
        }
        return 0;
    }

    /**
     * Collects uncovered-group board tiles and strikes up to three different ones at random,
     * passing 0, 0.5 and 1.0 as the second argument. Each struck node is removed before the next
     * pick so it cannot repeat, and the scan restarts from the first node after every hit.
     */
    public final int p_CreateBonusLightning() {
        int index = 0;
        c_List17 boardTiles = new c_List17().m_List_new();
        c_Enumerator9 tileEnumerator = c_CTile.m_list.p_ObjectEnumerator();
        while (tileEnumerator.p_HasNext()) {
            c_CTile tile = tileEnumerator.p_NextObject();
            if (tile.m_board != null && tile.m_group == 0) {
                boardTiles.p_AddLast17(tile);
            }
        }
        c_Node23 nextNode = boardTiles.p_FirstNode();
        int strikes = 0;
        int target = bb_functions.g_Rand(0, boardTiles.p_Count() - 1);
        while (true) {
            int currentIndex = index;
            c_Node23 node = nextNode;
            if (node == null) {
                return 0;
            }
            if (currentIndex == target) {
                c_CBonus_Lightning.m_Create(node.p_Value(), ((float) strikes) * 0.5f);
                strikes++;
                if (strikes >= 3) {
                    return 0;
                }
                node.p_Remove2();
                target = bb_functions.g_Rand(0, boardTiles.p_Count() - 1);
                nextNode = boardTiles.p_FirstNode();
                index = 0;
            } else {
                nextNode = node.p_NextNode();
                index = currentIndex + 1;
            }
        }
    }

    /**
     * Boards have layers counted by m_boardframe: each hit peels one layer, and only a hit at zero
     * removes the board and decrements c_CTile.m_BoardCounter, paying 3 coins outside replay mode.
     * The +5 text, particles and sound play on every hit.
     */
    public final int p_DeleteBoard(c_CTile tile) {
        if (tile.m_boardframe > 0) {
            tile.m_boardframe--;
        } else {
            tile.m_board = null;
            tile.m_boardframe = 0;
            c_CTile.m_BoardCounter--;
            if (c_GameInfo.m_ReplayMode == 0) {
                bb_coin.g_Coins.p_Plus(3, 0.35f);
            }
        }
        int centerX = (int)(tile.m_x + (this.m_TileWidth * 0.5f));
        int centerY = (int)(tile.m_y + (this.m_TileHeight * 0.5f));
        c_ScoreFX.m_Create(centerX, centerY - 20, "+5");
        this.m_boardFx.p_SetPosition2(centerX, centerY);
        this.m_boardFx.p_CreateParticles(5.0f);
        bb_audio2.g_SoundMgr.p_Play2("SOUND_BOX", 1.0f);
        return 0;
    }

    /**
     * Hits every board tile whose top-left lies closer than m_BoardDistance to the point; the
     * BoardCounter check skips the scan when no boards exist.
     */
    public final int p_DeleteNearestBoards(int x, int y) {
        if (c_CTile.m_BoardCounter > 0) {
            c_Enumerator9 tileEnumerator = c_CTile.m_list.p_ObjectEnumerator();
            while (tileEnumerator.p_HasNext()) {
                c_CTile tile = tileEnumerator.p_NextObject();
                if (tile.m_board != null && tile.m_group == 0) {
                    if (bb_functions.g_Distance((int)tile.m_x, (int)tile.m_y, x, y) < this.m_BoardDistance) {
                        p_DeleteBoard(tile);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Places one piece on a tile: returns 0 if the tile needs no more pieces or is still covered,
     * otherwise 1. State counts down per piece. From 3 it drops to 2 and stays open. From 2 it
     * drops to 1, which completes the tile as gold and forces the state to 0. From 1 it reaches 0
     * and completes normally.
     */
    public final int p_PutPieceToTile(c_CTile tile) {
        if (tile.m_state <= 0) {
            return 0;
        }
        if (tile.m_board != null) {
            return 0;
        }
        tile.m_state--;
        // Replay mode pays 2 coins per piece instead of 5.
        int coins = c_GameInfo.m_ReplayMode != 0 ? 2 : 5;
        boolean gold = false;
        if (tile.m_state <= 1) {
            if (tile.m_state == 1) {
                tile.m_state = 0;
                gold = true;
            }
            // Completing a tile breaks nearby boards, advances the task and lowers both open and
            // total tile counters.
            p_DeleteNearestBoards((int) tile.m_x, (int) tile.m_y);
            bb_gametask.g_GameTask.p_Increase();
            c_CTile.m_OpenCounter--;
            c_CTile.m_Counter--;
            int now = bb_app.g_Millisecs();
            int elapsed = now - this.m_tileTime;
            this.m_tileTime = now;
            // Speed bonus by time since the previous completed tile: under 3 seconds adds 30,
            // under 5 adds 20, otherwise 10.
            if (elapsed < 3000) {
                bb_stars.g_Stars.p_AddScore(30);
            } else if (elapsed < 5000) {
                bb_stars.g_Stars.p_AddScore(20);
            } else {
                bb_stars.g_Stars.p_AddScore(10);
            }
            if (tile.m_key > 0) {
                c_CTile.m_OpenNextGroup(tile.m_key);
            }
            // When no open tiles remain but some tiles are left, the locks are removed so play can
            // continue.
            if (c_CTile.m_OpenCounter <= 0 && c_CTile.m_Counter > 0) {
                c_CTile.m_RemoveLocks();
            }
            // The frame list is rebuilt because a finished tile no longer takes pieces.
            p_UpdateActiveFrameList();
        }
        tile.p_RefreshImage2(0);
        float duration = coins <= 5 ? 0.3f : 0.75f;
        bb_coin.g_Coins.p_Plus(coins, duration);
        int centerX = (int)(tile.m_x + (this.m_TileWidth * 0.5f));
        int centerY = (int)(tile.m_y + (this.m_TileHeight * 0.5f));
        c_ScoreFX.m_Create(centerX, centerY - 20, "+" + String.valueOf(coins));
        if (!gold) {
            bb_audio2.g_SoundMgr.p_Play2("SOUND_PIECE_3", 1.0f);
            c_CParticle particle = this.m_shineFx.p_AddParticle();
            particle.m_pos.p_Set(centerX, centerY);
            particle.m_scale = this.m_SCALE;
        } else {
            bb_audio2.g_SoundMgr.p_Play2("SOUND_GOLD_PIECE", 1.0f);
            this.m_tile1Fx.p_SetPosition2(centerX, centerY);
            this.m_tile1Fx.p_CreateParticles(0.0f);
            this.m_tile2Fx.p_SetPosition2(centerX, centerY);
            this.m_tile2Fx.p_CreateParticles(0.0f);
        }
        return 1;
    }

    /**
     * Drops the held piece on the first tile whose box contains the piece's anchor point and which
     * both accepts the piece and takes it. On success the piece is removed and the selection
     * cleared. Requires m_selectedPiece to be set.
     */
    public final int p_TryPutPiece() {
        boolean placed = false;
        c_Enumerator9 tileEnumerator = c_CTile.m_list.p_ObjectEnumerator();
        while (true) {
            if (tileEnumerator.p_HasNext()) {
                c_CTile tile = tileEnumerator.p_NextObject();
                if (bb_functions.g_BoxColl((int)tile.m_x, (int)tile.m_y, (int) this.m_TileWidth, (int) this.m_TileHeight, (int) this.m_selectedPiece.m_x, (int) this.m_selectedPiece.m_y, 1, 1, 0) != 0 && tile.p_CanPlacePiece(this.m_selectedPiece) != 0 && p_PutPieceToTile(tile) != 0) {
                    placed = true;
                    this.m_selectedPiece.p_Remove2();
                    this.m_selectedPiece = null;
                    break;
                }
            } else {
                break;
            }
        }
        return placed ? 1 : 0;
    }

    /**
     * Spawns pieces, detects a full bar, and handles tap, drag and release of pieces. It does
     * nothing once the task is complete.
     */
    public final int p_UpdatePiece(float delta) {
        if (bb_gametask.g_GameTask.p_IsComplete() != 0) {
            return 0;
        }
        if (this.m_pieceTimer > 0.0f) {
            this.m_pieceTimer -= delta;
        }
        // A piece spawns when the timer runs out, or at once when the bar is empty, while the
        // count is below 10 minus m_Relaxed. The next wait grows with the count squared: with a
        // base of 1 and 5 pieces it is 1 + 25*0.04 = 2 seconds.
        if ((this.m_pieceTimer <= 0.0f || c_CPiece.m_Counter == 0) && c_CPiece.m_Counter < 9 - c_GameInfo.m_Relaxed + 1) {
            this.m_pieceTimer = ((float) this.m_timeToNewPiece) + ((float) (c_CPiece.m_Counter * c_CPiece.m_Counter) * 0.04f);
            c_CPiece.m_AddPiece(1);
        }
        c_Enumerator10 pieceEnumerator = c_CPiece.m_list.p_ObjectEnumerator();
        while (pieceEnumerator.p_HasNext()) {
            pieceEnumerator.p_NextObject().p_Update(delta);
        }
        // Outside relaxed mode, the level is lost only when nine or more pieces have actually
        // settled in their bar slots, at the bar y and their target x, so pieces still sliding in
        // don't end the game.
        if (c_CPiece.m_Counter >= 9 && c_GameInfo.m_Relaxed == 0) {
            int settled = 0;
            c_Enumerator10 barEnumerator = c_CPiece.m_list.p_ObjectEnumerator();
            while (true) {
                int count = settled;
                if (!barEnumerator.p_HasNext()) {
                    break;
                }
                c_CPiece piece = barEnumerator.p_NextObject();
                settled = (piece.m_y != ((float) this.m_PieceBarLimitY) || piece.m_x != piece.m_tx) ? count : count + 1;
            }
            if (settled >= 9) {
                bb_app2.g_Game.p_PushModalWidget(new c_CTimeIsUp().m_CTimeIsUp_new(bb_gametext.g_GameText.p_Find("TRY_AGAIN")));
            }
        }
        if (this.m_selectedPiece == null) {
            if (bb_app2.g_Game.p_GetMouseHit(1) != 0) {
                c_CPiece piece = p_GetPieceAt(bb_app2.g_Game.p_GetMouseX(), bb_app2.g_Game.p_GetMouseY());
                // Tapping a non-iced bonus piece fires its effect by code (1 magic, 2 rocket, 3
                // coins, 4 lightning) and removes it. Its m_bonus stays nonzero, so the selection
                // branch below skips it.
                if (piece != null && piece.m_bonus > 0 && piece.m_bonus_ice == 0) {
                    int bonus = piece.m_bonus;
                    if (bonus == 1) {
                        p_CreateBonusMagicWant();
                    } else if (bonus == 2) {
                        p_CreateBonusRoket((int) piece.m_x, (int) piece.m_y);
                    } else if (bonus == 3) {
                        p_CreateBonusCoins(piece);
                    } else if (bonus == 4) {
                        p_CreateBonusLightning();
                    }
                    piece.p_Remove2();
                }
                // Only plain pieces can be picked up. The piece leaves the bar list so the rest
                // re-sort around the gap.
                if (piece != null && piece.m_bonus == 0) {
                    this.m_selectedPiece = piece;
                    c_CPiece.m_list.p_Remove7(this.m_selectedPiece);
                    bb_audio2.g_SoundMgr.p_Play2("SOUND_CLICK", 1.0f);
                    p_SortPiece();
                }
            }
        } else if (bb_app2.g_Game.p_GetMouseDown(1) != 0) {
            // While held, the piece follows the pointer 50 pixels above it, keeping it visible
            // above the finger.
            this.m_selectedPiece.m_x = (float) bb_app2.g_Game.p_GetMouseX();
            this.m_selectedPiece.m_y = (float) (bb_app2.g_Game.p_GetMouseY() - 50);
        } else {
            // On release: a piece no tile took goes to the bin if over it; otherwise
            // p_DropSelectedPiece returns it to the bar. The drop is a no-op once placement or the
            // bin has cleared the selection.
            if (p_TryPutPiece() == 0 && this.m_pieceBin.p_Collide()) {
                this.m_pieceBin.p_PutPiece(this.m_selectedPiece);
                this.m_selectedPiece = null;
            }
            p_DropSelectedPiece();
        }
        return 0;
    }

    /**
     * The add-piece button spawns a piece on demand when nothing is held and the bar has fewer
     * than 9 pieces, and it restarts the automatic spawn timer.
     */
    public final int p_UpdateHUD(float delta) {
        this.m_btnAddPiece.p_Update(delta);
        if (this.m_selectedPiece == null && this.m_btnAddPiece.p_GetPressed() && c_CPiece.m_Counter < 9) {
            c_CPiece.m_AddPiece(0);
            this.m_pieceTimer = (float) this.m_timeToNewPiece;
        }
        this.m_pieceBin.p_Update(delta);
        return 0;
    }

    /**
     * Once the task is complete and no modal is open, waits 0.3 seconds and then cashes in every
     * non-iced coin piece. Each cash-in resets the timer, so the statistics screen opens only
     * after a 0.3 second pass finds no coin pieces left.
     */
    public final int p_TryCompleteLevel(float delta) {
        if (bb_gametask.g_GameTask.p_IsComplete() == 0) {
            return 0;
        }
        if (bb_app2.g_Game.p_HasModal()) {
            return 0;
        }
        this.m_completeTimer += delta;
        if (this.m_completeTimer > 0.3f) {
            c_Enumerator10 pieceEnumerator = c_CPiece.m_list.p_ObjectEnumerator();
            while (pieceEnumerator.p_HasNext()) {
                c_CPiece piece = pieceEnumerator.p_NextObject();
                if (piece.m_bonus == 3 && piece.m_bonus_ice == 0) {
                    this.m_completeTimer = 0.0f;
                    p_CreateBonusCoins(piece);
                    piece.p_Remove2();
                }
            }
            if (this.m_completeTimer > 0.3f) {
                bb_app2.g_Game.p_PushModalWidget(new c_CStatistics().m_CStatistics_new());
            }
        }
        return 0;
    }

    /**
     * Order matters: tiles animate first, then pieces react to input, then the HUD, and completion
     * is checked last against the frame's results.
     */
    public final int p_Update(float delta) {
        p_UpdateTiles(delta);
        p_UpdatePiece(delta);
        p_UpdateHUD(delta);
        p_TryCompleteLevel(delta);
        return 0;
    }

    /**
     * Chooses the scale, 0.8 when the game's device check passes and 0.87 otherwise, and derives
     * all sizes from it. At 0.87 the tile is 74.82 by 85.26, the piece 73, the collision box 87
     * and the board distance 104. It also fetches the emitters and sizes the tile and board
     * particle zones to the tile.
     */
    public final int p_Init() {
        if (bb_app2.g_Game.p_iPhoneX()) {
            this.m_SCALE = 0.8f;
        } else {
            this.m_SCALE = 0.87f;
        }
        this.m_TileHeight = 98.0f * this.m_SCALE;
        this.m_TileWidth = 86.0f * this.m_SCALE;
        this.m_PieceSize = (int) (85.0f * this.m_SCALE);
        this.m_PieceCollSize = (int) (100.0f * this.m_SCALE);
        this.m_BoardDistance = (int) (120.0f * this.m_SCALE);
        this.m_roketFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_ROKET", 0);
        this.m_pieceFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_GEM_3", 0);
        this.m_shineFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_TILE_3_SHINE", 0);
        this.m_tile1Fx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_TILE_3", 0);
        this.m_tile2Fx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_TILE_3_DOUBLE", 0);
        this.m_boardFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_BOX", 0);
        this.m_iceFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_ICE", 0);
        this.m_magicFx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_MAGIC", 0);
        this.m_lockFx = bb_resmgr.g_ResMgr.p_GetEffect("FX_LOCK");
        this.m_lockFx.p_SetScale2(this.m_SCALE * 1.25f);
        this.m_tile1Fx.m_parZone.p_Set(this.m_SCALE * 81.0f, this.m_SCALE * 92.0f);
        this.m_tile2Fx.m_parZone.p_Set(this.m_SCALE * 81.0f, this.m_SCALE * 92.0f);
        this.m_boardFx.m_parZone.p_Set(81.0f * this.m_SCALE, 92.0f * this.m_SCALE);
        return 0;
    }

    /**
     * Loads the PUZZLE resource group and creates the bin and add-piece button at the origin;
     * p_OnScreenSizeChanged positions them.
     */
    public final int p_Load2() {
        bb_resmgr.g_ResMgr.p_LoadGroup("PUZZLE");
        this.m_pieceBin = c_CBin.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BIN"), bb_resmgr.g_ResMgr.p_GetImage("BIN_ARROW"), 0, 0);
        this.m_btnAddPiece = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BUTTON_PIECE"), 0, 0, 0, 0);
        this.m_btnAddPiece.p_SetScale2(0.8f);
        c_Glow_Puzzle.m_Init();
        return 0;
    }

    /**
     * Releases what p_Load2 created and drops the held piece; the board must not be updated or
     * drawn afterwards.
     */
    public final int p_Unload2() {
        this.m_pieceBin.p_Free();
        this.m_pieceBin = null;
        this.m_btnAddPiece.p_Free();
        this.m_btnAddPiece = null;
        this.m_selectedPiece = null;
        c_Glow_Puzzle.m_image = null;
        bb_resmgr.g_ResMgr.p_UnloadGroup("PUZZLE", false);
        return 0;
    }

    public final int p_DrawTiles() {
        c_Enumerator9 tileEnumerator = c_CTile.m_list.p_ObjectEnumerator();
        while (tileEnumerator.p_HasNext()) {
            tileEnumerator.p_NextObject().p_Draw();
        }
        // Tiles may leave a fading alpha set, so it is restored to 1 before the rest of the scene
        // draws.
        if (bb_graphics.g_GetAlpha() != 1.0f) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        return 0;
    }

    public final int p_DrawHUD() {
        this.m_btnAddPiece.p_Draw();
        this.m_pieceBin.p_Draw();
        return 0;
    }

    /**
     * The held piece is drawn after the bar so it appears on top while dragged.
     */
    public final int p_DrawPiece() {
        c_Enumerator10 pieceEnumerator = c_CPiece.m_list.p_ObjectEnumerator();
        while (pieceEnumerator.p_HasNext()) {
            pieceEnumerator.p_NextObject().p_Draw();
        }
        if (this.m_selectedPiece != null) {
            this.m_selectedPiece.p_Draw();
        }
        return 0;
    }

    public final int p_DrawFX() {
        this.m_roketFx.p_Draw();
        this.m_pieceFx.p_Draw();
        this.m_tile1Fx.p_Draw();
        this.m_tile2Fx.p_Draw();
        this.m_boardFx.p_Draw();
        this.m_iceFx.p_Draw();
        this.m_magicFx.p_Draw();
        c_Glow_Puzzle.m_Draw();
        this.m_lockFx.p_Draw();
        return 0;
    }

    /**
     * Back to front: tiles, HUD, tile shine, pieces, effects, bonus animations, then floating
     * score text on top.
     */
    public final int p_Draw() {
        p_DrawTiles();
        p_DrawHUD();
        this.m_shineFx.p_Draw();
        p_DrawPiece();
        p_DrawFX();
        c_CBonus.m_DrawAll();
        c_ScoreFX.m_DrawAll();
        return 0;
    }

    public final int p_UpdateFX(float delta) {
        this.m_roketFx.p_Update(delta);
        this.m_pieceFx.p_Update(delta);
        this.m_shineFx.p_Update(delta);
        this.m_tile1Fx.p_Update(delta);
        this.m_tile2Fx.p_Update(delta);
        this.m_boardFx.p_Update(delta);
        this.m_iceFx.p_Update(delta);
        this.m_magicFx.p_Update(delta);
        c_Glow_Puzzle.m_Update(delta);
        this.m_lockFx.p_Update(delta);
        return 0;
    }

    /**
     * Advances animations that run independently of gameplay input, including the effects, screen
     * shake, score text and active bonuses.
     */
    public final int p_UpdateAnim(float delta) {
        p_UpdateFX(delta);
        bb_fx.g_Shake.p_Update(delta);
        c_ScoreFX.m_UpdateAll(delta);
        c_CBonus.m_UpdateAll(delta);
        return 0;
    }

    public final c_CPuzzleBoard m_CPuzzleBoard_new() {
        return this;
    }
}
