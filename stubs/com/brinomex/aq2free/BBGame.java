// Stand-in for the engine's game host base: singleton, delegate, clock, dates; file access is in BBAndroidGame.
package com.brinomex.aq2free;

import java.util.Calendar;

/**
 * LoadData gives null for every path here, so LoadString always gives "", while the device size is
 * 0 by 0, LoadState gives "" and SaveState keeps nothing.
 */
class BBGame {
	static BBGame _game;
	BBGameDelegate _delegate;
	int _updateRate;

	BBGame() {
		_game = this;
	}

	static BBGame Game() {
		return _game;
	}

	void SetDelegate(BBGameDelegate d) {
		_delegate = d;
	}

	void SetUpdateRate(int hertz) {
		_updateRate = hertz;
	}

	int Millisecs() {
		return (int) android.os.SystemClock.uptimeMillis();
	}

	// [year, month 1-12, day, hour, minute, second, millisecond]
	void GetDate(int[] date) {
		Calendar c = Calendar.getInstance();
		date[0] = c.get(Calendar.YEAR);
		date[1] = c.get(Calendar.MONTH) + 1;
		date[2] = c.get(Calendar.DAY_OF_MONTH);
		date[3] = c.get(Calendar.HOUR_OF_DAY);
		date[4] = c.get(Calendar.MINUTE);
		date[5] = c.get(Calendar.SECOND);
		date[6] = c.get(Calendar.MILLISECOND);
	}

	String LoadString(String path) {
		byte[] b = LoadData(path);
		if (b == null) return "";
		String s = new String(b, java.nio.charset.StandardCharsets.UTF_8);
		return s.startsWith("\uFEFF") ? s.substring(1) : s;
	}

	byte[] LoadData(String path) {
		return null;
	}

	String PathToFilePath(String path) {
		return path;
	}

	String LoadState() {
		return "";
	}

	void SaveState(String state) {
	}

	int GetDeviceWidth() {
		return 0;
	}

	int GetDeviceHeight() {
		return 0;
	}

	int GetDeviceWindowWidth() {
		return GetDeviceWidth();
	}

	int GetDeviceWindowHeight() {
		return GetDeviceHeight();
	}

	BBDisplayMode[] GetDisplayModes() {
		return new BBDisplayMode[] { new BBDisplayMode(GetDeviceWidth(), GetDeviceHeight()) };
	}

	BBDisplayMode GetDesktopMode() {
		return null;
	}
}
