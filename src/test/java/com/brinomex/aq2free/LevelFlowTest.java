package com.brinomex.aq2free;

import static com.brinomex.aq2free.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A puzzle level, winning, losing and the pause panel, played through the Activity.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LevelFlowTest {
	GameDriver g;

	// Launches with a saved game at the map (next level 3 unless given), taps the menu's and the map's Play.
	void start(String attrs) throws Exception {
		writeState("time=\"10\" coins=\"100\" relaxed=\"0\" intro=\"0\" sound=\"1\" music=\"1\" " + (attrs.contains("level") ? "" : "level=\"3\" ") + attrs);
		g = new GameDriver();
		g.frames(30);
		until(() -> topModal() == null && bb_menu.g_Menu.m_btnPlay.p_GetOpacity() == 1);
		g.tapOn(bb_menu.g_Menu.m_btnPlay);
		until(() -> screen() == bb_map2.g_MapScreen && bb_app2.g_Game.m_fade.m_active == 0);
		g.tapOn(bb_map2.g_MapScreen.m_btnPlay);
		until(() -> screen() != bb_map2.g_MapScreen && bb_app2.g_Game.m_fade.m_active == 0);
	}

	void until(java.util.function.BooleanSupplier c) {
		for (int i = 0; i < 100 && !c.getAsBoolean(); i++) g.frames(5);
		assertTrue("top " + topModal() + " screen " + screen(), c.getAsBoolean());
	}

	// Waits for a top modal of the given class that has slid in (a table in state 2).
	<T> T waitFor(Class<T> c) {
		for (int i = 0; i < 600; i++) {
			c_CWidget w = topModal();
			if (c.isInstance(w) && (!(w instanceof c_CTable) || ((c_CTable) w).m_state == 2)) return c.cast(w);
			g.frames(5);
		}
		throw new AssertionError("no " + c.getSimpleName() + ", top " + topModal());
	}

	// A plain piece resting in its bar slot (waits for one).
	c_CPiece settled() {
		for (int i = 0; i < 200; i++) {
			c_Enumerator10 e = c_CPiece.m_list.p_ObjectEnumerator();
			while (e.p_HasNext()) {
				c_CPiece p = e.p_NextObject();
				if (p.m_bonus == 0 && p.m_y == c_CPuzzleBoard.m_PieceBarLimitY && p.m_x == p.m_tx) return p;
			}
			g.frames(10);
		}
		throw new AssertionError("no piece on the bar");
	}

	static boolean onBar(c_CPiece p) {
		c_Enumerator10 e = c_CPiece.m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) if (e.p_NextObject() == p) return true;
		return false;
	}

	static c_CTile tile(boolean matching, c_CPiece p) {
		c_Enumerator9 e = c_CTile.m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_CTile t = e.p_NextObject();
			if (t.m_state > 0 && t.m_group == 0 && (t.p_CanPlacePiece(p) != 0) == matching) return t;
		}
		return null;
	}

	// Drags a bar piece so that it is released over the tile's middle (the held piece sits 50 px above the finger).
	void drop(c_CPiece p, float x, float y) {
		g.drag(p.m_x, p.m_y, x, y + 50, 10);
	}

	void drop(c_CPiece p, c_CTile t) {
		drop(p, t.m_x + c_CPuzzleBoard.m_TileWidth / 2, t.m_y + c_CPuzzleBoard.m_TileHeight / 2);
	}

	// Closes the tutorial tips on screen (tap, then the shaman leaves).
	void closeTips() {
		for (int i = 0; i < 10 && topModal() instanceof c_CTutorial; i++) {
			g.tap(640, 300);
			g.frames(40);
		}
		assertNull(topModal());
	}

	// Closes every tile through the board's own method, as the magic wand does.
	static void closeAll() {
		c_Enumerator9 e = c_CTile.m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_CTile t = e.p_NextObject();
			while (t.m_state > 0) bb_puzzle.g_Puzzle.m_board.p_PutPieceToTile(t);
		}
	}

	@Test
	public void puzzleLevel() throws Exception {
		start("showTips=\"1\"");
		assertSame(bb_puzzle.g_Puzzle, screen());
		c_CPuzzleBoard b = bb_puzzle.g_Puzzle.m_board;
		assertTrue(waitFor(c_CTutorial.class).m_tip instanceof c_TipGameplay_Puzzle);
		closeTips();
		// A piece dropped on a tile with another symbol goes back to the bar; on its own symbol it closes the tile.
		c_CPiece p = settled();
		drop(p, tile(false, p));
		assertTrue(onBar(p));
		assertEquals(0, bb_gametask.g_GameTask.m_count);
		p = settled();
		c_CTile t = tile(true, p);
		drop(p, t);
		assertFalse(onBar(p));
		assertEquals(0, t.m_state);
		assertEquals(1, bb_gametask.g_GameTask.m_count);
		assertEquals(5, bb_coin.g_Coins.p_Get3());
		// The add-piece button, then the bin.
		int n = c_CPiece.m_Counter;
		g.tapOn(b.m_btnAddPiece);
		assertEquals(n + 1, c_CPiece.m_Counter);
		p = settled();
		drop(p, b.m_pieceBin.m_x + 70, b.m_pieceBin.m_y + 90);
		assertFalse(onBar(p));
		assertEquals(10, b.m_pieceBin.m_timer, 0.1);
		// A bonus piece arrives as the bar's next piece: its tip shows when it thaws, a tap fires it.
		for (int i = 0; i < 4; i++) g.tapOn(b.m_btnAddPiece);
		g.frames(400); // until they have landed
		c_CPiece.m_Create(c_CPuzzleBoard.m_PieceBarLimitX - c_CPiece.m_Counter * c_CPuzzleBoard.m_PieceSize, -36, 0, 1);
		assertTrue(waitFor(c_CTutorial.class).m_tip instanceof c_TipBonus_Puzzle);
		closeTips();
		// Each bar piece flies onto an open tile of its symbol, one piece per tile.
		int[] pieces = new int[16], tiles = new int[16];
		c_Enumerator10 e = c_CPiece.m_list.p_ObjectEnumerator();
		c_CPiece wand = null;
		while (e.p_HasNext()) {
			c_CPiece q = e.p_NextObject();
			if (q.m_bonus == 1 && q.m_bonus_ice == 0) wand = q;
			else if (q.m_bonus == 0 && q.m_y == c_CPuzzleBoard.m_PieceBarLimitY) pieces[(int) q.m_frame]++;
		}
		c_Enumerator9 te = c_CTile.m_list.p_ObjectEnumerator();
		while (te.p_HasNext()) if ((t = te.p_NextObject()).m_state > 0) tiles[t.m_frame]++;
		int fit = 0;
		for (int i = 0; i < 16; i++) fit += Math.min(pieces[i], tiles[i]);
		assertTrue(fit > 1);
		g.tap(wand.m_x, wand.m_y);
		g.frames(200);
		assertEquals(1 + fit, bb_gametask.g_GameTask.m_count);
		// The coins bonus pays 5.
		int coins = bb_coin.g_Coins.p_Get3();
		c_CPiece.m_Create(c_CPuzzleBoard.m_PieceBarLimitX - c_CPiece.m_Counter * c_CPuzzleBoard.m_PieceSize, -36, 0, 3);
		g.frames(200);
		e = c_CPiece.m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) if ((p = e.p_NextObject()).m_bonus == 3) break;
		g.tap(p.m_x, p.m_y);
		g.frames(120);
		assertEquals(coins + 5, bb_coin.g_Coins.p_Get3());
	}

	@Test
	public void winning() throws Exception {
		// Level 2 (collapse) won: Continue goes straight on to level 3, as it has no book piece.
		start("level=\"2\" showTips=\"0\"");
		assertSame(bb_collapse.g_Collapse, screen());
		while (bb_gametask.g_GameTask.p_IsComplete() == 0) bb_gametask.g_GameTask.p_Increase();
		g.frames(60);
		g.tap(640, 360);
		g.tapOn(waitFor(c_CStatistics.class).m_btnContinue);
		until(() -> screen() == bb_puzzle.g_Puzzle && bb_app2.g_Game.m_fade.m_active == 0);
		assertEquals(3, c_GameInfo.m_ActiveLevel);
		String saved = bb_app.g_LoadState();
		int coins = c_GameInfo.m_Coins;
		closeAll();
		// The level-complete text, sped up by a tap, then the statistics.
		g.frames(60);
		assertTrue(topModal() instanceof c_CStatistics);
		g.tap(640, 360);
		c_CStatistics s = waitFor(c_CStatistics.class);
		// Back slides the table out and in again; Replay restarts the level without saving.
		g.back();
		assertSame(s, waitFor(c_CStatistics.class));
		g.tapOn(s.m_btnReplay);
		g.frames(60);
		assertNull(topModal());
		assertEquals(0, bb_gametask.g_GameTask.m_count);
		assertEquals(saved, bb_app.g_LoadState());
		// Won again: Continue saves the coins and stars, then the book piece of level 3 takes the player to the map.
		closeAll();
		g.frames(60);
		g.tap(640, 360);
		s = waitFor(c_CStatistics.class);
		int won = bb_coin.g_Coins.p_Get3();
		g.tapOn(s.m_btnContinue);
		g.frames(60);
		assertSame(bb_map2.g_MapScreen, screen());
		assertEquals(4, c_GameInfo.m_ActiveLevel);
		String state = bb_app.g_LoadState();
		assertTrue(state, state.contains("coins=\"" + (coins + won) + "\"") && state.contains("stars=\"0030"));
	}

	@Test
	public void losing() throws Exception {
		start("showTips=\"0\"");
		// Timed mode: nine pieces settled on the bar lose the level.
		for (int i = 0; i < 9; i++) g.tapOn(bb_puzzle.g_Puzzle.m_board.m_btnAddPiece);
		assertEquals(9, c_CPiece.m_Counter);
		c_CTimeIsUp t = waitFor(c_CTimeIsUp.class);
		// Back slides the table out and in again.
		g.back();
		assertSame(t, waitFor(c_CTimeIsUp.class));
		// Relaxed, then Replay: the level restarts and a full bar no longer loses.
		g.tapOn(t.m_relaxed);
		assertEquals(1, c_GameInfo.m_Relaxed);
		g.tapOn(t.m_btnReplay);
		g.frames(60);
		assertNull(topModal());
		assertTrue(c_CPiece.m_Counter < 3);
		for (int i = 0; i < 9; i++) g.tapOn(bb_puzzle.g_Puzzle.m_board.m_btnAddPiece);
		g.frames(480);
		assertEquals(9, c_CPiece.m_Counter);
		c_Enumerator10 e = c_CPiece.m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) assertEquals(c_CPuzzleBoard.m_PieceBarLimitY, e.p_NextObject().m_y, 0);
		assertNull(topModal());
	}

	@Test
	public void pausePanel() throws Exception {
		start("showTips=\"0\"");
		// The pause button: the level stands still; the box sets the tips; OK resumes.
		g.tapOn(bb_puzzle.g_Puzzle.m_btnMenu);
		c_COptions o = waitFor(c_COptions.class);
		assertTrue(o.m_inGame);
		float time = c_GameInfo.m_PlayTime;
		g.frames(10);
		g.tapOn(o.m_tips);
		assertEquals(1, c_GameInfo.m_ShowTips);
		assertEquals(time, c_GameInfo.m_PlayTime, 0);
		g.tapOn(o.m_btnOK);
		g.frames(40);
		assertNull(topModal());
		assertTrue(c_GameInfo.m_PlayTime > time);
		// With tips now on, the level's tip comes back.
		assertTrue(waitFor(c_CTutorial.class).m_tip instanceof c_TipGameplay_Puzzle);
		closeTips();
		// Replay restarts the level.
		c_CPiece p2 = settled();
		drop(p2, tile(true, p2));
		assertEquals(1, bb_gametask.g_GameTask.m_count);
		g.tapOn(bb_puzzle.g_Puzzle.m_btnMenu);
		g.tapOn(waitFor(c_COptions.class).m_btnReplay);
		g.frames(60);
		assertFalse(topModal() instanceof c_COptions);
		assertEquals(0, bb_gametask.g_GameTask.m_count);
	}
}
