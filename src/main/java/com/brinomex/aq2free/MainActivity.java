/*
 * Hosts the game. It creates BBAndroidGame, shows its view, runs the game's init and main once,
 * and forwards pause, resume, back and destroy events to it.
 */
package com.brinomex.aq2free;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
	BBAndroidGame m_game;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_game = new BBAndroidGame(this);
		setContentView(m_game.GetGameView());
		// Start is called only when Guard returns true for the block that runs init and main.
		if (m_game.Guard(() -> { bb_.bbInit(); bb_.bbMain(); })) m_game.Start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_game.OnPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_game.OnResume();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the game alone decides what back does.
		m_game.OnBackPressed();
	}

	@Override
	protected void onDestroy() {
		// The game is torn down before the activity's own onDestroy runs.
		m_game.OnDestroy();
		super.onDestroy();
	}
}
