/*
 * Launches the game Activity through GameDriver and checks the start-up path: the loading bar, the
 * menu and its music, the first-play mode dialog and the intro, map gestures, level select, the
 * trophy table and the options panel. save() writes a state, and the tests that need one call it
 * before constructing GameDriver. pinch() and touch2() build raw multi-pointer MotionEvents and
 * send each one to the game view, followed by one frame. Each test then advances frames and
 * asserts on the game's static globals and widgets.
 */
package com.brinomex.aq2free;

import static com.brinomex.aq2free.GameDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Start, menu, intro, map, level select, trophies and options, played through the Activity.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MenuMapTest {
	/**
	 * Holds 150 characters: stars 3, 2, 1 and 3 for the first four levels, then 146 zeros.
	 */
	static final String STARS = "3213" + "0".repeat(146);

	// A saved game (c_GameData attributes) for the next launch.
	static void save(String attrs) throws Exception {
		// Fixed options and the STARS string come first, and the caller's attributes are appended
		// after them.
		writeState("sound=\"0.8\" music=\"0.8\" time=\"100\" coins=\"300\" intro=\"0\" relaxed=\"0\" showTips=\"1\" stars=\"" + STARS + "\" " + attrs);
	}

	// Two-finger gesture: both fingers on a horizontal line through the centre, d1 apart going to d2 apart.
	static void pinch(GameDriver g, float d1, float d2) {
		// ACTION_POINTER_INDEX_SHIFT places a pointer index inside the action value, so (1 <<
		// shift) marks index 1, the second finger.
		int shift = MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch2(g, MotionEvent.ACTION_DOWN, 1, d1);
		touch2(g, MotionEvent.ACTION_POINTER_DOWN | (1 << shift), 2, d1);
		// The ten moves interpolate the distance linearly in floats. With d1 200 and d2 400, step
		// 3 gives 200 + 200*3/10 = 260, and step 10 reaches 400 exactly.
		for (int i = 1; i <= 10; i++) touch2(g, MotionEvent.ACTION_MOVE, 2, d1 + (d2 - d1) * i / 10);
		touch2(g, MotionEvent.ACTION_POINTER_UP | (1 << shift), 2, d2);
		touch2(g, MotionEvent.ACTION_UP, 1, d2);
	}

	static void touch2(GameDriver g, int action, int count, float d) {
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = i;
			pc[i] = new MotionEvent.PointerCoords();
			// Pointer 0 sits at 640 - d/2 and pointer 1 at 640 + d/2, both at y 360. With d 200
			// they land at 540 and 740, symmetric about the centre of the 1280×720 screen.
			pc[i].x = 640 + (i == 0 ? -d : d) / 2;
			pc[i].y = 360;
		}
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both now. After the coordinates come meta state 0, button
		// state 0, x and y precision 1, device 0, edge flags 0, source 0 and flags 0.
		MotionEvent e = MotionEvent.obtain(t, t, action, count, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
		g.activity.m_game.GetGameView().dispatchTouchEvent(e);
		// The event goes back to MotionEvent's pool once dispatched. The frame lets the game react
		// before the next event.
		e.recycle();
		g.frames(1);
	}

	@Test
	public void startShowsLoadingThenMenuWithMusic() {
		GameDriver g = new GameDriver();
		float seen = 0;
		// Records any bar value strictly between 0 and 1. If the bar only ever showed 0 or 1, seen
		// would stay 0 and the assertion would fail.
		while (topModal() instanceof c_CLoading) {
			float v = ((c_CLoading) topModal()).m_bar.m_value;
			if (v > 0 && v < 1) seen = v;
			g.frames(1);
		}
		assertTrue("the bar fills step by step", seen > 0);
		g.frames(150);
		assertSame(bb_menu.g_Menu, screen());
		assertFalse(bb_app2.g_Game.p_HasModal());
		assertTrue(bb_menu.g_Menu.m_inited);
		assertTrue(bb_menu.g_Menu.m_title.m_children.p_Last() instanceof c_CAqTitle);
		assertEquals("1.2.0", bb_menu.g_Menu.m_version.m_text.m_text);
		// No state was saved in this test, yet the menu music is expected to play at volume 0.8.
		assertEquals("cerberus://data/Music/menu.ogg", bb_audio.g_device._music);
		assertTrue(bb_audio.g_device._musicPlaying);
		assertEquals(0.8f, bb_audio.g_device._musicVolume, 0.01f);
	}

	@Test
	public void firstPlayAsksModeShowsIntroThenOpeningScene() {
		GameDriver g = new GameDriver();
		g.frames(300);
		g.tapOn(bb_menu.g_Menu.m_btnPlay);
		g.frames(60);
		c_CRelaxedDialog mode = (c_CRelaxedDialog) topModal();
		g.tapOn(mode.m_close);
		g.frames(60);
		assertFalse(bb_app2.g_Game.p_HasModal());
		assertSame(bb_menu.g_Menu, screen());
		assertEquals(-1, c_GameInfo.m_Relaxed);
		g.tapOn(bb_menu.g_Menu.m_btnPlay);
		g.frames(60);
		g.tapOn(((c_CRelaxedDialog) topModal()).m_relaxed);
		g.frames(60);
		assertEquals(1, c_GameInfo.m_Relaxed);
		c_CIntro intro = (c_CIntro) screen();
		g.frames(300);
		assertEquals("photos", 1, intro.m_state);
		assertTrue(intro.m_f[0].p_GetOpacity() > 0);
		// Moving the timer close to 30 lets the intro reach state 3 within 20 frames instead of
		// waiting through it.
		intro.m_timer = 29.9f;
		g.frames(20);
		assertEquals("plane", 3, intro.m_state);
		g.tapOn(intro.m_btn);
		g.frames(120);
		assertSame(bb_map2.g_MapScreen, screen());
		assertEquals(0, c_CIntro.m_NeedShow);
		c_CScene1 scene = (c_CScene1) topModal();
		// Taps through the opening scene up to 12 times. The flags record whether states 8 and 9
		// each appeared after some tap.
		boolean tip1 = false, tip2 = false;
		for (int i = 0; i < 12 && bb_app2.g_Game.p_HasModal(); i++) {
			g.tap(640, 400);
			g.frames(60);
			tip1 |= scene.m_state == 8;
			tip2 |= scene.m_state == 9;
		}
		assertTrue(tip1 && tip2);
		assertFalse(bb_app2.g_Game.p_HasModal());
	}

	@Test
	public void mapPansPinchesAndPlaysTheNextLevelsGame() throws Exception {
		save("level=\"5\"");
		GameDriver g = new GameDriver().toMap();
		c_CIsland island = bb_map2.g_MapScreen.m_island;
		// The starting scale is the least zoom. Pinching from 200 to 400 apart must raise it by
		// more than 0.1, and pinching back must return to it within 0.01.
		float scale = island.p_GetScaleX();
		pinch(g, 200, 400);
		g.frames(60);
		assertTrue("zoomed in", island.p_GetScaleX() > scale + 0.1f);
		float x = island.p_GetX(), y = island.p_GetY();
		g.drag(500, 300, 650, 380, 10);
		g.frames(5);
		// The island follows the finger's full movement of (150, 80) within 2 px.
		assertEquals(x + 150, island.p_GetX(), 2);
		assertEquals(y + 80, island.p_GetY(), 2);
		pinch(g, 400, 200);
		g.frames(120);
		assertEquals("springs back to the least zoom", scale, island.p_GetScaleX(), 0.01f);
		g.tapOn(bb_map2.g_MapScreen.m_btnPlay);
		g.frames(60);
		assertSame("level 5 is collapse", bb_collapse.g_Collapse, screen());
		assertEquals(5, c_GameInfo.m_CurrLevel);
		assertEquals(0, c_GameInfo.m_ReplayMode);
	}

	@Test
	public void levelSelectShowsStarsScrollsAndReplays() throws Exception {
		save("level=\"5\" replayTip=\"1\"");
		GameDriver g = new GameDriver().toMap();
		// The saved stars give 3+2+1+3 = 9 out of 4 finished levels × 3 = 12.
		assertEquals("9/12", bb_map2.g_MapScreen.m_hud.m_btnStar.m_text.m_text);
		g.tapOn(bb_map2.g_MapScreen.m_hud.m_btnStar);
		g.frames(90);
		c_CSelectLevel sel = (c_CSelectLevel) topModal();
		int n = 0;
		// The loop counts the points and checks that they are levels 1 to n in order. Level 5 is
		// only the next level, so four points appear.
		for (c_Enumerator16 e = sel.m_points.p_ObjectEnumerator(); e.p_HasNext(); n++) assertEquals(n + 1, e.p_NextObject().m_level);
		assertEquals("finished levels only", 4, n);
		// Dragging the finger up scrolls the list, and the static m_ScrollPos must match the
		// scroll value. Dragging far down clamps the scroll back to 0.
		g.drag(640, 550, 640, 250, 10);
		g.frames(60);
		assertTrue(sel.m_scroll.p_GetValue() > 0.05f);
		assertEquals(sel.m_scroll.p_GetValue(), c_CSelectLevel.m_ScrollPos, 0);
		g.drag(640, 150, 640, 650, 10);
		g.frames(90);
		assertEquals(0, sel.m_scroll.p_GetValue(), 0);
		// The first point is level 1. With replayTip="1" the replay tip shows first, and then
		// level 1 starts in replay mode while the active level stays 5.
		g.tapOn(sel.m_points.p_ObjectEnumerator().p_NextObject());
		g.frames(30);
		assertTrue("replay tip first", topModal() instanceof c_TipReplay);
		assertEquals(0, c_TipReplay.m_NeedShow);
		g.tap(640, 360);
		g.frames(60);
		assertSame(bb_match3.g_Match3, screen());
		assertEquals(1, c_GameInfo.m_CurrLevel);
		assertEquals(1, c_GameInfo.m_ReplayMode);
		assertEquals(5, c_GameInfo.m_ActiveLevel);
	}

	@Test
	public void trophiesShowProgressInfoAndClearNewMarks() throws Exception {
		save("level=\"14\" trophys=\"1a\" gold=\"30\" pouch=\"12\"");
		GameDriver g = new GameDriver().toMap();
		c_CSticker sticker = bb_map2.g_MapScreen.m_hud.m_sticker;
		assertTrue(sticker.m_visible);
		assertEquals("2", sticker.m_label.m_text.m_text);
		g.tapOn(bb_map2.g_MapScreen.m_hud.m_btnCup);
		g.frames(90);
		c_CTrophy t = (c_CTrophy) topModal();
		StringBuilder frames = new StringBuilder();
		c_CTrophySlot pouch = null;
		for (c_Enumerator30 e = t.m_list.p_ObjectEnumerator(); e.p_HasNext(); ) {
			c_CTrophySlot s = e.p_NextObject();
			// Each slot adds its frame as one digit. When the ninth digit has been appended, s is
			// the ninth slot, which is the one kept as the pouch.
			frames.append((int) s.m_frame);
			if (frames.length() == 9) pouch = s;
		}
		assertEquals("stage 1 artefact and gold earned", "10000001000000", frames.toString());
		int marks = 0;
		for (c_Enumerator e = t.m_children.p_ObjectEnumerator(); e.p_HasNext(); ) if (e.p_NextObject() instanceof c_CNewTrophyLabel) marks++;
		assertEquals(2, marks);
		// Opening the trophy table empties the trophy data and hides the map's sticker.
		assertEquals("", c_GameInfo.m_TrophyData);
		assertFalse(sticker.m_visible);
		// Converts the pouch slot's centre into screen coordinates. Holding a touch there selects
		// the slot and shows its info, and releasing it clears both.
		c_Vec2 p = pouch.p_GetAbsTransform().p_Transform(pouch.m_size.m_x / 2, pouch.m_size.m_y / 2);
		g.touch(MotionEvent.ACTION_DOWN, p.m_x, p.m_y);
		g.frames(30);
		assertSame(pouch, t.m_overed);
		assertTrue(t.m_info.m_visible);
		assertEquals(bb_gametext.g_GameText.p_Find("TROPHY_TITLE_9"), t.m_info.m_title.m_text);
		// The goal text is expected to contain 12, the pouch value saved above.
		assertTrue(t.m_info.m_goal.m_text.contains("12"));
		g.touch(MotionEvent.ACTION_UP, p.m_x, p.m_y);
		g.frames(30);
		assertNull(t.m_overed);
		assertFalse(t.m_info.m_visible);
		g.tapOn(t.m_btnOk);
		g.frames(60);
		assertFalse(bb_app2.g_Game.p_HasModal());
	}

	@Test
	public void optionsSetAudioTipsModeOpenStoreSwitchLanguageAndReset() throws Exception {
		save("level=\"14\" gold=\"3\" finalScene=\"0\"");
		GameDriver g = new GameDriver().toMap();
		g.tapOn(bb_map2.g_MapScreen.m_hud.m_btnOptions);
		g.frames(90);
		c_COptions o = (c_COptions) topModal();
		// The dot's screen position is where the drag starts. Moving 200 px left must bring music
		// below 0.3, with the audio device at the same volume. Moving the sound dot 200 px right
		// must reach exactly 1.
		c_Vec2 dot = o.m_musicSlider.m_dot.p_GetAbsTransform().p_Transform(0, 0);
		g.drag(dot.m_x, dot.m_y, dot.m_x - 200, dot.m_y, 10);
		float music = bb_audio2.g_MusicMgr.p_GetVolume();
		assertTrue(music < 0.3f);
		assertEquals(music, bb_audio.g_device._musicVolume, 0.001f);
		dot = o.m_soundSlider.m_dot.p_GetAbsTransform().p_Transform(0, 0);
		g.drag(dot.m_x, dot.m_y, dot.m_x + 200, dot.m_y, 10);
		assertEquals(1, bb_audio2.g_SoundMgr.p_GetVolume(), 0.001f);
		// Each tap toggles a saved value: tips go from 1 to 0 and relaxed from 0 to 1.
		g.tapOn(o.m_tips);
		g.tapOn(o.m_relaxed);
		assertEquals(0, c_GameInfo.m_ShowTips);
		assertEquals(1, c_GameInfo.m_Relaxed);
		g.tapOn(o.m_btnRate);
		g.frames(90);
		g.tapOn(((c_CMoreGames) topModal()).m_btnOK);
		// The OK button starts a store Activity. Robolectric's shadow records it, so the Intent's
		// data can be read back here.
		Intent store = shadowOf(g.activity).getNextStartedActivity();
		assertEquals("market://details?id=com.brinomex.artifactfree", store.getDataString());
		g.tap(1200, 700);
		g.frames(90);
		assertSame(o, topModal());
		String play = bb_gametext.g_GameText.p_Find("BTN_MAP_PLAY");
		g.tapOn(o.m_btnLanguages);
		g.frames(90);
		// The tenth language button switches to "ja". It also closes the options, retranslates the
		// map's Play text and loads a button font that has the Japanese glyph.
		g.tapOn(((c_CLanguagesTable) topModal()).m_lang[9]);
		g.frames(90);
		assertEquals("ja", bb_app2.g_Game.m_language);
		assertEquals("ja", c_GameInfo.m_PreferredLanguage);
		assertFalse("options closed", bb_app2.g_Game.p_HasModal());
		String jaPlay = bb_gametext.g_GameText.p_Find("BTN_MAP_PLAY");
		assertNotEquals(play, jaPlay);
		assertEquals(jaPlay, bb_map2.g_MapScreen.m_btnPlay.m_text.m_text);
		assertNotNull("Japanese glyphs", bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT").p_FindChar(jaPlay.charAt(0)));
		g.tapOn(bb_map2.g_MapScreen.m_hud.m_btnOptions);
		g.frames(90);
		// Confirming the reset returns to the menu with the Japanese title and restores the start
		// values: level 1, 5 coins, undecided mode, no gold, and the intro and final scene
		// pending. The language is kept.
		g.tapOn(((c_COptions) topModal()).m_btnReset);
		g.frames(90);
		g.tapOn(((c_CResetDialog) topModal()).m_btnOk);
		g.frames(120);
		assertSame(bb_menu.g_Menu, screen());
		assertTrue(bb_menu.g_Menu.m_title.m_children.p_Last() instanceof c_CAqTitle_Jp);
		assertEquals(1, c_GameInfo.m_ActiveLevel);
		assertEquals(5, c_GameInfo.m_Coins);
		assertEquals(-1, c_GameInfo.m_Relaxed);
		assertEquals(0, c_Loot.m_Gold);
		assertEquals(1, c_CIntro.m_NeedShow);
		assertEquals(1, c_CFinalScene.m_NeedShow);
		assertEquals("language kept", "ja", bb_app2.g_Game.m_language);
	}
}
