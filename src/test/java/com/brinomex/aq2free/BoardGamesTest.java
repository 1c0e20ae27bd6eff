package com.brinomex.aq2free;

import static com.brinomex.aq2free.GameDriver.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Match-3 and collapse levels and their tips, played from the map as a new user does.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class BoardGamesTest {
	GameDriver g;

	// A saved state whose next level is `level` (timed mode, intro seen), then menu Play and map Play.
	void play(int level, int tips) throws Exception {
		writeState("time=\"10\" level=\"" + level + "\" coins=\"5\" relaxed=\"0\" showTips=\"" + tips + "\" intro=\"0\"");
		g = new GameDriver().toMap();
		g.tapOn(bb_map2.g_MapScreen.m_btnPlay);
		g.frames(250);
	}

	// Screen point of a cell centre, as the boards place them (80 px match-3 cells, 74 px collapse cells).
	static float[] at(c_CWidget b, int size, int i, int j) {
		return new float[]{b.p_GetX() + (i * size + size / 2) * b.p_GetScaleX(), b.p_GetY() + (j * size + size / 2) * b.p_GetScaleY()};
	}

	void swipe(int i, int j, int ti, int tj) {
		c_CMatch3Field b = bb_match3.g_Match3.m_board;
		float[] p = at(b, 80, i, j), q = at(b, 80, ti, tj);
		g.drag(p[0], p[1], q[0], q[1], 4);
	}

	// Drags a full HUD meter (hammer or bomb) onto a cell; the tool's cursor sits 35,40 px up-left of the finger.
	void useTool(c_CHudBonus h, float[] cell) {
		h.p_AddEnergy(1.0f);
		g.touch(MotionEvent.ACTION_DOWN, h.p_GetX(), h.p_GetY());
		g.frames(3);
		for (int k = 1; k <= 8; k++) {
			g.touch(MotionEvent.ACTION_MOVE, h.p_GetX() + (cell[0] + 35 - h.p_GetX()) * k / 8, h.p_GetY() + (cell[1] + 40 - h.p_GetY()) * k / 8);
			g.frames(1);
		}
		g.touch(MotionEvent.ACTION_UP, cell[0] + 35, cell[1] + 40);
	}

	// Colour at (i,j) once (si,sj) and (ti,tj) are swapped; -1 for no countable gem.
	static int col(int i, int j, int si, int sj, int ti, int tj) {
		c_CMatch3Field b = bb_match3.g_Match3.m_board;
		if (i == si && j == sj) { i = ti; j = tj; } else if (i == ti && j == tj) { i = si; j = sj; }
		if (i < 0 || j < 0 || i >= b.m_WIDTH || j >= b.m_HEIGHT) return -1;
		return b.m_gems[i][j].p_IsCountable() != 0 ? b.m_gems[i][j].m_color : -1;
	}

	// Painted cells in the lines made at (i,j) by the swap, or -1 if no line of 3.
	static int lines(int i, int j, int si, int sj, int ti, int tj) {
		int c = col(i, j, si, sj, ti, tj), n = -1;
		for (int[] v : new int[][]{{1, 0}, {0, 1}}) {
			int lo = 0, hi = 0;
			while (c >= 0 && col(i - v[0] * (lo + 1), j - v[1] * (lo + 1), si, sj, ti, tj) == c) lo++;
			while (c >= 0 && col(i + v[0] * (hi + 1), j + v[1] * (hi + 1), si, sj, ti, tj) == c) hi++;
			if (lo + hi < 2) continue;
			n = Math.max(n, 0);
			for (int k = -lo; k <= hi; k++) if (bb_match3.g_Match3.m_board.m_cells[i + v[0] * k][j + v[1] * k].m_paint > 1) n++;
		}
		return n;
	}

	// The swap of two plain gems that clears most painted cells ({} if none), or one that matches nothing.
	static int[] findSwap(boolean match) {
		c_CMatch3Field b = bb_match3.g_Match3.m_board;
		int[] best = null;
		int bn = -1;
		for (int i = 0; i < b.m_WIDTH; i++) for (int j = 0; j < b.m_HEIGHT; j++) for (int[] v : new int[][]{{1, 0}, {0, 1}}) {
			int ti = i + v[0], tj = j + v[1];
			if (ti >= b.m_WIDTH || tj >= b.m_HEIGHT || col(i, j, -1, -1, 0, 0) < 0 || col(ti, tj, -1, -1, 0, 0) < 0) continue;
			if (b.m_gems[i][j].p_IsSwapable() == 0 || b.m_gems[ti][tj].p_IsSwapable() == 0) continue;
			int n = Math.max(lines(i, j, i, j, ti, tj), lines(ti, tj, i, j, ti, tj));
			if (!match && n < 0 && b.m_gems[i][j].m_color != b.m_gems[ti][tj].m_color) return new int[]{i, j, ti, tj};
			if (match && n > bn) { bn = n; best = new int[]{i, j, ti, tj}; }
		}
		return bn >= 0 ? best : null;
	}

	@Test
	public void match3Level() throws Exception {
		play(10, 0);
		c_CMatch3Field b = bb_match3.g_Match3.m_board;
		assertSame(bb_match3.g_Match3, screen());
		assertFalse(bb_app2.g_Game.p_HasModal());
		c_CTimer timer = bb_match3.g_Match3.m_timer;
		assertTrue(timer.p_GetPaused());
		// A swap that makes no line goes back.
		int[] m = findSwap(false);
		c_CGem a = b.m_gems[m[0]][m[1]];
		swipe(m[0], m[1], m[2], m[3]);
		g.frames(40);
		assertSame(a, b.m_gems[m[0]][m[1]]);
		assertEquals(0, bb_gametask.g_GameTask.m_count);
		// A line on painted cells clears them: the task counts, stars score, the timer starts.
		m = findSwap(true);
		swipe(m[0], m[1], m[2], m[3]);
		g.frames(90);
		assertTrue(bb_gametask.g_GameTask.m_count > 0);
		assertTrue(bb_stars.g_Stars.m_score > 0);
		assertFalse(timer.p_GetPaused());
		// The bomb placed by the level fires when swapped.
		c_CGem bomb = b.p_GetRandomGem(2, 1, 0);
		int score = bb_stars.g_Stars.m_score;
		for (int[] v : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
			c_CGem n = b.p_GetGem(bomb.m_i + v[0], bomb.m_j + v[1]);
			if (n != null && n.p_IsSwapable() != 0) { swipe(bomb.m_i, bomb.m_j, n.m_i, n.m_j); break; }
		}
		g.frames(10);
		assertNull(b.p_GetRandomGem(2, 1, 0));
		assertTrue(bb_stars.g_Stars.m_score >= score + 15);
		g.frames(80);
		// A tap on the coin bonus collects it: 5 coins fly to the HUD.
		c_CGem coins = b.p_GetRandomGem(2, 4, 0);
		int c0 = bb_coin.g_Coins.m_value;
		float[] p = at(b, 80, coins.m_i, coins.m_j);
		g.tap(p[0], p[1]);
		assertNull(b.p_GetRandomGem(2, 4, 0));
		g.frames(120);
		assertTrue(bb_coin.g_Coins.m_value >= c0 + 5);
		// The full hammer, dropped on a gem over a painted cell, smashes it.
		c_CGem target = null;
		for (int j = 0; j < b.m_HEIGHT - 2 && target == null; j++) for (int i = 0; i < b.m_WIDTH && target == null; i++)
			if (b.m_cells[i][j].m_paint > 1 && b.m_gems[i][j].p_IsSwapable() != 0 && b.m_gems[i][j].m_gemType == 0) target = b.m_gems[i][j];
		int task = bb_gametask.g_GameTask.m_count;
		useTool(bb_match3.g_Match3.m_bonus, at(b, 80, target.m_i, target.m_j));
		g.frames(40);
		assertEquals(task + 1, bb_gametask.g_GameTask.m_count);
		assertTrue(bb_match3.g_Match3.m_bonus.p_GetValue() < 0.1f);
		// Left alone for 7 s the board hints a move (or, with none, starts the reshuffle).
		g.frames(450);
		assertTrue(b.m_hint.m_active == 1 || b.m_noMoreMoves == 1 || b.m_reshuffle.m_active == 1);
		assertTrue(timer.m_time < 200 - 10);
	}

	@Test
	public void collapseLevel() throws Exception {
		play(11, 0);
		c_CCollapseBoard b = bb_collapse.g_Collapse.m_board;
		assertSame(bb_collapse.g_Collapse, screen());
		c_CTimer timer = bb_collapse.g_Collapse.m_timer;
		// A lone gem only shakes; the timer waits for a real move.
		c_CGemCol one = null, bonus = null, near = null;
		for (int i = 0; i < b.m_WIDTH; i++) for (int j = 0; j < b.m_HEIGHT; j++) {
			c_CGemCol gm = b.m_gems[i][j];
			if (gm.m_color == 0 || gm.m_frozen != 0) continue;
			b.p_UpdateSelection(i, j);
			int n = b.m_gemsCounter;
			b.p_ClearSelection();
			if (n == 1 && one == null) one = gm;
			for (int[] v : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
				c_CGemCol x = b.p_GetGem(i + v[0], j + v[1]);
				if (n > 1 && bonus == null && x != null && x.m_bonus >= 1 && x.m_bonus <= 4 && x.m_frozen == 0) { bonus = x; near = gm; }
			}
		}
		float[] p = at(b, 74, one.m_i, one.m_j);
		g.tap(p[0], p[1]);
		assertEquals(1, one.m_shivering);
		assertTrue(one.p_IsActive() != 0);
		assertTrue(timer.p_GetPaused());
		// A group next to a rocket, dynamite or lightning goes, and the bonus fires.
		p = at(b, 74, near.m_i, near.m_j);
		g.tap(p[0], p[1]);
		assertEquals(0, near.p_IsActive());
		assertEquals(0, bonus.p_IsActive());
		assertTrue(bb_stars.g_Stars.m_score > 0);
		assertFalse(timer.p_GetPaused());
		g.frames(120);
		// A tap on a coin bonus collects 5 coins.
		c_CGemCol coins = b.p_GetRandomGem2(5);
		int c0 = bb_coin.g_Coins.m_value;
		p = at(b, 74, coins.m_i, coins.m_j);
		g.tap(p[0], p[1]);
		assertEquals(0, coins.p_IsActive());
		g.frames(120);
		assertTrue(bb_coin.g_Coins.m_value >= c0 + 5);
		// The full HUD bomb, dropped on a cell, blows it and its four neighbours.
		c_CGemCol mid = b.m_gems[3][2];
		c_CGemCol[] cross = {mid, b.m_gems[2][2], b.m_gems[4][2], b.m_gems[3][1], b.m_gems[3][3]};
		for (c_CGemCol x : cross) assertTrue(x.p_IsActive() != 0 && x.m_frozen == 0);
		useTool(bb_collapse.g_Collapse.m_bonus, at(b, 74, 3, 2));
		g.frames(1);
		for (c_CGemCol x : cross) assertTrue(x.p_IsActive() == 0 || x.m_bonus != 0);
		assertTrue(timer.m_time < 150);
	}

	@Test
	public void tipsInLevels() throws Exception {
		play(2, 1);
		assertSame(bb_collapse.g_Collapse, screen());
		// With tips on, the shaman explains the collapse rules, then the tiles; any tap moves on.
		c_CTutorial t = c_CTutorial.m_Instance;
		assertNotNull(t);
		assertSame(t, topModal());
		assertTrue(t.m_tip instanceof c_TipGameplay_Coll);
		int shown = 0;
		while (c_CTutorial.m_Instance != null && shown < 10) {
			if (t.m_tip != null && t.m_tip.m_state == 2) shown++;
			g.tap(640, 360);
			g.frames(60);
		}
		assertEquals(2, shown);
		assertFalse(bb_app2.g_Game.p_HasModal());
		assertEquals(0, c_TipGameplay_Coll.m_NeedShow);
		assertEquals(0, c_TipTile_Coll.m_NeedShow);
	}
}
