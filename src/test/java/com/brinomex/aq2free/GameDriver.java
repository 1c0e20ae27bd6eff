package com.brinomex.aq2free;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.robolectric.Robolectric;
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
}
