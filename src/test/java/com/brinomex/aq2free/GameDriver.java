package com.brinomex.aq2free;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The host's part under Robolectric: launches the Activity, runs frames of 1/60 s, delivers touches and keys.
class GameDriver {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;

	GameDriver() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
			check();
		}
	}

	void check() {
		String error = BBAndroidGame.FatalError();
		if (error != null) throw new AssertionError("game error: " + error);
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		View view = activity.m_game.GetGameView();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		check();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	void drag(float x1, float y1, float x2, float y2, int n) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= n; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / n, y1 + (y2 - y1) * i / n);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	void back() {
		activity.onBackPressed();
		frames(1);
	}

	Bitmap shot() {
		return activity.m_game.GetBitmap();
	}

	// Taps the middle of a widget where it is drawn.
	void tapOn(c_CWidget w) {
		c_Vec2 p = w.p_GetAbsTransform().p_Transform(w.m_size.m_x / 2, w.m_size.m_y / 2);
		tap(p.m_x, p.m_y);
	}

	// From the start through the menu's Play to the map (for a saved game whose intro is seen and mode chosen).
	GameDriver toMap() {
		frames(300);
		tapOn(bb_menu.g_Menu.m_btnPlay);
		frames(150);
		if (screen() != bb_map2.g_MapScreen) throw new AssertionError("not on the map: " + screen());
		return this;
	}

	static c_CScreen screen() {
		return bb_app2.g_Game.m_screen;
	}

	static c_CWidget topModal() {
		return bb_app2.g_Game.p_HasModal() ? bb_app2.g_Game.m_modal.m_children.p_Last() : null;
	}

	// A file of the app's files dir (cerberus://internal/).
	static File internalFile(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	// A saved game (attributes of c_GameData's <Data>) where the next launch reads it.
	static void writeState(String dataAttributes) throws IOException {
		Files.writeString(internalFile("state.xml").toPath(), "<Data " + dataAttributes + "/>");
	}
}
