package com.brinomex.aq2free;

import static com.brinomex.aq2free.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Rules under the puzzle level and its end: puzzle placement, the statistics' bonus, loot and stars.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RulesFlowTest {
	GameDriver g;

	// Launches with a saved game (tips off) and starts level n as the map's Play does.
	void level(int n) throws Exception {
		if (g == null) {
			writeState("time=\"10\" level=\"13\" coins=\"100\" relaxed=\"0\" intro=\"0\" showTips=\"0\"");
			g = new GameDriver();
			g.frames(300);
		}
		bb_levelmanager.g_StartLevel(n, true);
		g.frames(60);
		assertEquals(n, c_GameInfo.m_CurrLevel);
	}

	static c_CTile[] tiles() {
		c_CTile[] a = new c_CTile[c_CTile.m_list.p_Count()];
		c_Enumerator9 e = c_CTile.m_list.p_ObjectEnumerator();
		for (int i = 0; e.p_HasNext(); i++) a[i] = e.p_NextObject();
		return a;
	}

	static c_CPiece piece(int frame) {
		c_CPiece p = new c_CPiece().m_CPiece_new();
		p.m_frame = frame;
		return p;
	}

	static int put(c_CTile t) {
		return bb_puzzle.g_Puzzle.m_board.p_PutPieceToTile(t);
	}

	static int task() {
		return bb_gametask.g_GameTask.m_count;
	}

	static int coins() {
		return bb_coin.g_Coins.p_Get3();
	}

	@Test
	public void puzzlePlacement() throws Exception {
		// Level 6 (Levels/Puzzle/2.bin): tile 0 is gold (state 2, symbol 0), tile 7 double (state 3, symbol 4).
		level(6);
		c_CTile[] t = tiles();
		assertEquals(1, t[1].p_CanPlacePiece(piece(1)));
		assertEquals(0, t[1].p_CanPlacePiece(piece(2)));
		assertEquals(1, put(t[0]));
		assertEquals(0, t[0].m_state);
		assertEquals(1, task());
		assertEquals(5, coins());
		assertEquals(0, t[0].p_CanPlacePiece(piece(0)));
		assertEquals(0, put(t[0]));
		put(t[7]);
		assertEquals(2, t[7].m_state);
		assertEquals(1, task());
		assertEquals(10, coins());
		put(t[7]);
		assertEquals(0, t[7].m_state);
		assertEquals(2, task());
		c_GameInfo.m_ReplayMode = 1;
		put(t[1]);
		assertEquals(17, coins());
		c_GameInfo.m_ReplayMode = 0;
		// Level 9 (3.bin): boards on tiles 2 (two hits), 6, 8, 12 (two hits), 15, 19; a board takes no piece.
		level(9);
		t = tiles();
		assertEquals(6, c_CTile.m_BoardCounter);
		assertEquals(0, t[6].p_CanPlacePiece(piece(3)));
		assertEquals(0, put(t[6]));
		// Closing tile 1 hits its neighbours' boards: 6 goes (+3 coins), 2 keeps one hit; tile 3 then clears 2 and 8.
		put(t[1]);
		assertNull(t[6].m_board);
		assertNotNull(t[2].m_board);
		assertEquals(5 + 3, coins());
		assertEquals(5, c_CTile.m_BoardCounter);
		put(t[3]);
		assertNull(t[2].m_board);
		assertNull(t[8].m_board);
		assertEquals(3, c_CTile.m_BoardCounter);
		assertEquals(1, t[2].p_CanPlacePiece(piece(2)));
		// The lightning strikes the three board tiles left (12, 15, 19) and clears them; the rocket clears the bar pieces on its way right.
		c_CPuzzleBoard b = bb_puzzle.g_Puzzle.m_board;
		c_CPiece p;
		b.p_CreateBonusLightning();
		for (int i = 0; i < 3; i++) c_CPiece.m_AddPiece(0);
		g.frames(450);
		assertEquals(0, c_CTile.m_BoardCounter);
		java.util.List<c_CPiece> bar = new java.util.ArrayList<>();
		c_Enumerator10 e = c_CPiece.m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) if ((p = e.p_NextObject()).m_y == c_CPuzzleBoard.m_PieceBarLimitY) bar.add(p);
		assertTrue(bar.size() >= 3);
		b.p_CreateBonusRoket(c_CPuzzleBoard.m_PieceBarLimitX - 10 * c_CPuzzleBoard.m_PieceSize, c_CPuzzleBoard.m_PieceBarLimitY);
		g.frames(200);
		e = c_CPiece.m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) assertFalse(bar.contains(e.p_NextObject()));
		// Level 12 (4.bin): keys on tiles 6 (opens group 1: tiles 15-17) and 8 (group 2: 18, 19), locked at first.
		level(12);
		t = tiles();
		assertEquals(13, c_CTile.m_OpenCounter);
		assertEquals(0, t[6].p_CanPlacePiece(piece(3)));
		assertEquals(0, t[15].p_CanPlacePiece(piece(0)));
		for (int i = 0; i < 15; i++) if (i != 6 && i != 8) {
			assertNotNull(t[6].m_lock);
			put(t[i]);
		}
		// No open tile left: the locks are lifted.
		assertNull(t[6].m_lock);
		assertEquals(2, c_CTile.m_OpenCounter);
		put(t[6]);
		assertEquals(0, t[15].m_group);
		assertEquals(1, t[15].p_CanPlacePiece(piece(0)));
		assertEquals(2, t[18].m_group);
		assertEquals(4, c_CTile.m_OpenCounter);
	}

	// The coins the statistics table adds as its bonus.
	static int bonus() {
		int c = coins();
		new c_CStatistics().m_CStatistics_new();
		return coins() - c;
	}

	@Test
	public void statisticsBonus() throws Exception {
		// Puzzle: 5 coins for each of the 10 bar places left free; in replay 1; relaxed none; a full bar none.
		level(3);
		int free = 10 - c_CPiece.m_Counter;
		assertEquals(5 * free, bonus());
		c_GameInfo.m_ReplayMode = 1;
		assertEquals(free, bonus());
		c_GameInfo.m_ReplayMode = 0;
		c_GameInfo.m_Relaxed = 1;
		assertEquals(0, bonus());
		c_GameInfo.m_Relaxed = 0;
		while (c_CPiece.m_Counter < 10) c_CPiece.m_AddPiece(0);
		assertEquals(0, bonus());
		// Match-3 and collapse: half the seconds left, 1..50; in replay a tenth, 1..10.
		level(1);
		c_CTimer timer = c_CTimer.m_GetInstance();
		int[][] cases = {{37, 0, 18}, {200, 0, 50}, {1, 0, 1}, {37, 1, 3}, {200, 1, 10}, {1, 1, 1}};
		for (int[] c : cases) {
			timer.m_time = c[0];
			c_GameInfo.m_ReplayMode = c[1];
			assertEquals("time " + c[0] + " replay " + c[1], c[2], bonus());
		}
	}

	@Test
	public void lootAndStars() throws Exception {
		level(3);
		// A level with a book piece gives that piece, not loot.
		new c_CStatistics().m_CStatistics_new();
		assertEquals(0, c_Loot.m_Gold + c_Loot.m_Pouch + c_Loot.m_Crystal + c_Loot.m_Coin + c_Loot.m_Pearl);
		// In replay one loot counter goes up; reaching its goal adds that trophy's letter, once.
		c_GameInfo.m_ReplayMode = 1;
		c_Loot.m_Gold = 29;
		c_Loot.m_Pouch = 34;
		c_Loot.m_Crystal = 29;
		c_Loot.m_Coin = 19;
		c_Loot.m_Pearl = 9;
		assertEquals(0, c_Loot.m_IsComplete());
		new c_CStatistics().m_CStatistics_new();
		assertEquals(121, c_Loot.m_Gold + c_Loot.m_Pouch + c_Loot.m_Crystal + c_Loot.m_Coin + c_Loot.m_Pearl);
		String letter = c_GameInfo.m_TrophyData;
		assertTrue(letter, letter.matches("[abceg]"));
		new c_CStatistics().m_CStatistics_new();
		assertEquals(122, c_Loot.m_Gold + c_Loot.m_Pouch + c_Loot.m_Crystal + c_Loot.m_Coin + c_Loot.m_Pearl);
		assertTrue(c_GameInfo.m_TrophyData.startsWith(letter));
		// Stars: level 3 has 12 tiles, targets 10, 18 and 24 points a tile, less 5%.
		c_CStarsBar s = bb_stars.g_Stars;
		assertArrayEquals(new int[] {114, 205, 273}, new int[] {s.m_target1, s.m_target2, s.m_target3});
		int[] steps = {113, 1, 91, 68};
		int[] stars = {0, 1, 2, 3};
		for (int i = 0; i < 4; i++) {
			s.p_AddScore(steps[i]);
			g.frames(10);
			assertEquals(stars[i], s.p_GetStarCount());
		}
		// A tile closed within 3 s of the last scores 30, within 5 s 20, later 10.
		c_CTile[] t = tiles();
		put(t[0]);
		int score = s.m_score;
		put(t[1]);
		assertEquals(score + 30, s.m_score);
		g.frames(200);
		put(t[2]);
		assertEquals(score + 50, s.m_score);
		g.frames(310);
		put(t[3]);
		assertEquals(score + 60, s.m_score);
	}
}
