// Stand-in for the engine's Android host: holds the Activity and the game view, runs the frame loop on the main looper.
package com.brinomex.aq2free;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Draws each frame as a Bitmap on a plain View, where the engine's Android host renders through a
 * GLSurfaceView with OpenGL ES.
 */
class BBAndroidGame extends BBGame {
	static final String TAG = "BBAndroidGame";
	static final String DATA = "cerberus://data/", INTERNAL = "cerberus://internal/";
	static BBAndroidGame _androidGame;
	static String _fatalError;
	Activity _activity;
	GameView _view;
	gxtkGraphics _graphics; // set by the gxtkGraphics constructor
	final Handler _handler = new Handler(Looper.getMainLooper());
	boolean _startWanted, _started, _suspended, _stopped;
	double _nextUpdate;
	final Runnable _tick = this::Tick;
	final Runnable _start = this::StartNow;

	public BBAndroidGame(Activity activity) {
		_androidGame = this;
		_fatalError = null;
		_activity = activity;
		_view = new GameView(activity, this);
		_view.setBackgroundColor(Color.BLACK);
	}

	static BBAndroidGame AndroidGame() {
		return _androidGame;
	}

	Activity GetActivity() {
		return _activity;
	}

	// ---- the Activity's side ----

	public View GetGameView() {
		return _view;
	}

	// Calls StartGame once the view has its size, then runs update/render at the update rate.
	public void Start() {
		_startWanted = true;
		if (_view.getWidth() > 0 && _view.getHeight() > 0) _handler.post(_start);
	}

	public void OnPause() {
		if (!_started || _suspended || _stopped) return;
		_suspended = true;
		_handler.removeCallbacks(_tick);
		Guard(() -> _delegate.SuspendGame());
	}

	public void OnResume() {
		if (!_suspended || _stopped) return;
		_suspended = false;
		if (Guard(() -> _delegate.ResumeGame())) Schedule(SystemClock.uptimeMillis() + Period());
	}

	public void OnBackPressed() {
		if (!_started || _stopped) {
			_activity.finish();
			return;
		}
		if (Guard(() -> _delegate.KeyEvent(1, 416))) Guard(() -> _delegate.KeyEvent(2, 416));
	}

	public void OnDestroy() {
		Stop();
	}

	// The last non-empty bb_std_lang.error message (the game stopped on it), or null.
	public static String FatalError() {
		return _fatalError;
	}

	// The frame the game last drew (device size), or null before StartGame.
	public Bitmap GetBitmap() {
		return _graphics == null ? null : _graphics.GetBitmap();
	}

	// Runs game code; catches bb_std_lang.error: "" ends the app quietly, any other text is fatal.
	public boolean Guard(Runnable r) {
		if (_stopped) return false;
		try {
			r.run();
			return true;
		} catch (bb_std_lang.GameError e) {
			String msg = e.getMessage();
			if (msg != null && msg.length() > 0) {
				_fatalError = msg;
				Log.e(TAG, "Fatal error: " + msg);
			}
			Stop();
			_activity.finish();
			return false;
		}
	}

	void Stop() {
		_stopped = true;
		_handler.removeCallbacks(_tick);
		_handler.removeCallbacks(_start);
	}

	// ---- frame loop ----

	void ViewSized() {
		if (_startWanted && !_started && !_stopped) _handler.post(_start);
	}

	void StartNow() {
		if (_started || _stopped) return;
		if (_delegate == null) {
			Log.e(TAG, "No game delegate");
			Stop();
			_activity.finish();
			return;
		}
		if (Guard(() -> _delegate.StartGame())) {
			_started = true;
			Schedule(SystemClock.uptimeMillis() + Period());
		}
	}

	double Period() {
		return 1000.0 / (_updateRate > 0 ? _updateRate : 60);
	}

	void Schedule(double time) {
		_nextUpdate = time;
		_handler.removeCallbacks(_tick);
		_handler.postAtTime(_tick, (long) Math.ceil(time));
	}

	// Runs the updates that are due (at most 4), then one render.
	void Tick() {
		if (!_started || _suspended || _stopped) return;
		long now = SystemClock.uptimeMillis();
		double period = Period();
		for (int n = 0; n < 4 && _nextUpdate <= now; n++) {
			if (!Guard(() -> _delegate.UpdateGame())) return;
			_nextUpdate += period;
		}
		if (_nextUpdate <= now) _nextUpdate = now + period;
		if (!Guard(() -> _delegate.RenderGame())) return;
		if (!_suspended) Schedule(_nextUpdate);
	}

	void Touch(int ev, int id, float x, float y) {
		if (!_started || _suspended || _stopped || id < 0 || id >= 32) return;
		Guard(() -> _delegate.TouchEvent(ev, id, x, y));
	}

	// ---- host services ----

	@Override
	int GetDeviceWidth() {
		int w = _view.getWidth();
		return w > 0 ? w : _activity.getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	int GetDeviceHeight() {
		int h = _view.getHeight();
		return h > 0 ? h : _activity.getResources().getDisplayMetrics().heightPixels;
	}

	// An asset for cerberus://data/, a file otherwise; null when missing.
	InputStream OpenInput(String path) {
		try {
			if (path.startsWith(DATA)) return _activity.getAssets().open("cerberus/" + path.substring(DATA.length()));
			return new FileInputStream(PathToFilePath(path));
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	byte[] LoadData(String path) {
		try (InputStream in = OpenInput(path)) {
			return in == null ? null : in.readAllBytes();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	String PathToFilePath(String path) {
		if (path.startsWith(INTERNAL)) return new File(_activity.getFilesDir(), path.substring(INTERNAL.length())).getPath();
		if (path.startsWith(DATA)) return "";
		return path;
	}

	@Override
	String LoadState() {
		return _activity.getSharedPreferences("gamestate", Context.MODE_PRIVATE).getString("state", "");
	}

	@Override
	void SaveState(String state) {
		_activity.getSharedPreferences("gamestate", Context.MODE_PRIVATE).edit().putString("state", state).commit();
	}

	// A prepared player for the file, or null when it can't be opened.
	MediaPlayer OpenMedia(String path) {
		MediaPlayer mp = null;
		try {
			mp = new MediaPlayer();
			if (path.startsWith(DATA)) {
				try (AssetFileDescriptor fd = _activity.getAssets().openFd("cerberus/" + path.substring(DATA.length()))) {
					mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				}
			} else {
				mp.setDataSource(PathToFilePath(path));
			}
			mp.prepare();
			return mp;
		} catch (Throwable t) {
			Log.w(TAG, "OpenMedia failed: " + path + " (" + t + ")");
			try {
				if (mp != null) mp.release();
			} catch (Throwable t2) {
			}
			return null;
		}
	}

	// The game's view: shows the last frame, turns touches into TouchEvent(7 down, 9 move, 8 up).
	static class GameView extends View {
		final BBAndroidGame _game;

		GameView(Context c, BBAndroidGame game) {
			super(c);
			_game = game;
		}

		@Override
		protected void onSizeChanged(int w, int h, int ow, int oh) {
			super.onSizeChanged(w, h, ow, oh);
			if (w > 0 && h > 0) _game.ViewSized();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Bitmap b = _game.GetBitmap();
			if (b != null) canvas.drawBitmap(b, 0, 0, null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			int a = e.getActionMasked(), i = e.getActionIndex();
			switch (a) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				_game.Touch(7, e.getPointerId(i), e.getX(i), e.getY(i));
				break;
			case MotionEvent.ACTION_MOVE:
				for (int p = 0; p < e.getPointerCount(); p++) _game.Touch(9, e.getPointerId(p), e.getX(p), e.getY(p));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				_game.Touch(8, e.getPointerId(i), e.getX(i), e.getY(i));
				break;
			case MotionEvent.ACTION_CANCEL:
				for (int p = 0; p < e.getPointerCount(); p++) _game.Touch(8, e.getPointerId(p), e.getX(p), e.getY(p));
				break;
			}
			return true;
		}
	}
}
