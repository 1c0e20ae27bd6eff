package com.brinomex.aq2free;

import static com.brinomex.aq2free.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The rules the match-3 and collapse levels rest on, on boards laid out by the test.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RulesBoardsTest {
	GameDriver g;

	void start(int level, int relaxed, int tips) {
		g = new GameDriver();
		g.frames(300);
		c_GameInfo.m_Relaxed = relaxed;
		c_GameInfo.m_ShowTips = tips;
		bb_levelmanager.g_StartLevel(level, false);
		g.frames(60);
	}

	// Colours 1-4 in 2x2 blocks: no line and no move anywhere.
	static void noMoves(c_CMatch3Field b) {
		for (int i = 0; i < b.m_WIDTH; i++) for (int j = 0; j < b.m_HEIGHT; j++) b.m_gems[i][j].p_Renew(0, 1 + i % 2 + 2 * (j % 2), 0);
	}

	static void paint(c_CMatch3Field b, int c, int... ij) {
		for (int k = 0; k < ij.length; k += 2) b.m_gems[ij[k]][ij[k + 1]].p_SetColor2(c);
	}

	// Swaps (i,j) with the gem below it as the game does, and returns what lands at (i,j) once the swap ends.
	c_CGem swapDown(c_CMatch3Field b, int i, int j) {
		assertEquals(1, b.p_TrySwap(b.m_cells[i][j], b.m_cells[i][j + 1]));
		g.frames(16);
		return b.m_gems[i][j];
	}

	@Test
	public void match3SwapsLinesAndBonuses() {
		start(1, 1, 0);
		c_CMatch3Field b = bb_match3.g_Match3.m_board;
		noMoves(b);
		assertNull(b.p_GetHint());
		// Only orthogonal neighbours swap.
		assertEquals(0, b.p_TrySwap(b.m_cells[1][1], b.m_cells[2][2]));
		assertEquals(0, b.p_TrySwap(b.m_cells[1][1], b.m_cells[3][1]));
		// A line of 4 clears without a bonus (colour 5 and 6 are not in the 2x2 pattern).
		paint(b, 5, 0, 1, 2, 1, 3, 1, 1, 2);
		paint(b, 6, 1, 1);
		c_CGem g4 = swapDown(b, 1, 1);
		assertEquals(0, g4.p_IsActive());
		assertEquals(0, b.m_gems[3][1].p_IsActive());
		g.frames(120);
		// A line of 5 leaves a bonus where the swapped gem landed.
		noMoves(b);
		paint(b, 5, 0, 1, 1, 1, 3, 1, 4, 1, 2, 2);
		paint(b, 6, 2, 1);
		c_CGem g5 = swapDown(b, 2, 1);
		assertEquals(1, g5.p_IsActive());
		assertEquals(2, g5.m_gemType);
		g.frames(120);
		// So does a cross of a row of 3 and a column of 3.
		noMoves(b);
		paint(b, 5, 3, 3, 5, 3, 4, 1, 4, 2, 4, 4);
		paint(b, 6, 4, 3);
		c_CGem gx = swapDown(b, 4, 3);
		assertEquals(2, gx.m_gemType);
		assertEquals(0, b.m_gems[3][3].p_IsActive());
		assertEquals(0, b.m_gems[4][1].p_IsActive());
		g.frames(150);
		// With no move left the board says so, then reshuffles.
		noMoves(b);
		b.m_hintCounter = 6.9f;
		g.frames(10);
		assertEquals(1, b.m_noMoreMoves);
		for (int k = 0; k < 600 && b.m_reshuffle.m_active == 0; k++) g.frames(1);
		assertEquals(1, b.m_reshuffle.m_active);
		// Targets are drawn from all the gems still unplaced, so the last gem is not left in its cell.
		c_CReshuffleGem last = b.m_reshuffle.m_shuffles.m__head.m__pred.m__data;
		assertFalse(last.m_i == last.m_gem.m_i && last.m_j == last.m_gem.m_j);
	}

	@Test
	public void collapseGroups() {
		start(2, 1, 0);
		c_CCollapseBoard b = bb_collapse.g_Collapse.m_board;
		for (int i = 0; i < b.m_WIDTH; i++) for (int j = 0; j < b.m_HEIGHT; j++) b.m_gems[i][j].p_Reinit2(1 + i % 2 + 2 * (j % 2), 0, 0);
		assertTrue(b.p_GetHint().p_IsEmpty());
		// The flood fill follows same colours through orthogonal neighbours only.
		int[] l = {1, 1, 2, 1, 2, 2, 2, 3, 3, 0};
		for (int k = 0; k < l.length; k += 2) b.m_gems[l[k]][l[k + 1]].p_Reinit2(5, 0, 0);
		b.p_UpdateSelection(2, 2);
		assertEquals(4, b.m_gemsCounter);
		b.p_UpdateSelection(3, 0);
		assertEquals(1, b.m_gemsCounter);
		b.p_ClearSelection();
		// A group of 10 or more turns the tapped gem into a coin bonus.
		for (int i = 0; i < b.m_WIDTH; i++) for (int j = 0; j < b.m_HEIGHT; j++) b.m_gems[i][j].p_Reinit2(j < 2 && i < 5 ? 5 : 1 + i % 2 + 2 * (j % 2), 0, 0);
		c_CGemCol tapped = b.m_gems[0][0];
		float sc = b.p_GetScaleX();
		g.tap(b.p_GetX() + 37 * sc, b.p_GetY() + 37 * sc);
		assertEquals(5, tapped.m_bonus);
		assertEquals(0, b.m_gems[4][1].p_IsActive());
	}

	@Test
	public void tasksAndTimer() {
		start(4, 0, 0);
		// The task is the sum of (paint - 1) over the level file's tiles; a 3-paint tile shows TASK_2.
		assertEquals(32, bb_gametask.g_GameTask.m_target);
		c_CTimer timer = bb_match3.g_Match3.m_timer;
		assertEquals(180.0f, timer.m_time, 0.0f);
		bb_levelmanager.g_StartLevel(5, false);
		g.frames(30);
		assertEquals(44, bb_gametask.g_GameTask.m_target);
		c_CCollapseBoard cb = bb_collapse.g_Collapse.m_board;
		// Each cleared layer counts once; a one-layer cell under a gem counts nothing.
		c_CCellCol two = cb.m_cells[1][1], plain = cb.m_cells[0][0];
		cb.p_TryRemoveTile2(two);
		cb.p_TryRemoveTile2(plain);
		assertEquals(1, bb_gametask.g_GameTask.m_count);
		assertEquals(1, two.m_count);
		// Timed: running out of time loses the level; the table's Map leaves it.
		timer.p_SetPaused(false);
		timer.m_time = 0.5f;
		g.frames(40);
		c_CTimeIsUp up = (c_CTimeIsUp) topModal();
		for (int i = 0; i < 100 && up.m_state != 2; i++) g.frames(5);
		g.tapOn(up.m_btnMap);
		g.frames(30);
		assertSame(bb_map2.g_MapScreen, screen());
		// Relaxed: the timer never runs.
		c_GameInfo.m_Relaxed = 1;
		bb_levelmanager.g_StartLevel(5, false);
		g.frames(5);
		timer.p_SetPaused(false);
		timer.m_time = 0.5f;
		g.frames(40);
		assertFalse(bb_app2.g_Game.p_HasModal());
		assertEquals(0.5f, timer.m_time, 0.0f);
	}

	static c_CTip queued(boolean first) {
		return (first ? c_TutorialMgr.m_t.m_tipList.m__head.m__succ : c_TutorialMgr.m_t.m_tipList.m__head.m__pred).m__data;
	}

	@Test
	public void tipsOnAndOff() {
		start(1, 0, 0);
		// Tips off: no tutorial at the start of a level, none for a new bonus.
		g.frames(180);
		assertNull(c_CTutorial.m_Instance);
		c_CMatch3Field b = bb_match3.g_Match3.m_board;
		b.p_AddBonus(0, 0);
		g.frames(60);
		assertFalse(bb_app2.g_Game.p_HasModal());
		// Tips on: the level's tips queue after 2 s; the timer tip only in timed mode, once the rules tip was seen.
		c_GameInfo.m_ShowTips = 1;
		c_TipGameplay_Match3.m_NeedShow = 0;
		bb_levelmanager.g_StartLevel(1, false);
		assertTrue(queued(true) instanceof c_TipTimer);
		assertFalse(bb_app2.g_Game.p_HasModal());
		g.frames(150);
		assertSame(c_CTutorial.m_Instance, topModal());
		c_GameInfo.m_Relaxed = 1;
		c_TipTimer.m_NeedShow = 1;
		bb_levelmanager.g_StartLevel(1, false);
		assertFalse(bb_app2.g_Game.p_HasModal());
		assertTrue(queued(true) instanceof c_TipStars);
		// Bonuses placed by the level file are explained too.
		bb_levelmanager.g_StartLevel(10, false);
		boolean bomb = false;
		for (c_Node19 n = c_TutorialMgr.m_t.m_tipList.m__head.m__succ; n != c_TutorialMgr.m_t.m_tipList.m__head; n = n.m__succ) bomb |= n.m__data instanceof c_TipBomb_Match3;
		assertTrue(bomb);
		// A bonus made in play brings its own tip.
		bb_tutorial.g_CloseTutorial();
		b.p_AddBonus(0, 0);
		assertTrue(queued(false) instanceof c_TipBonus_Match3);
	}
}
