// Stand-in for the engine's audio device. NO SOUND IS MADE: it keeps the state of 32 channels and the music, and checks that files exist.
package com.brinomex.aq2free;

import java.io.InputStream;

class gxtkAudio {
	static class Channel {
		gxtkSample sample;
		int flags;
		boolean playing, paused;
		float volume = 1;
	}

	final Channel[] _channels = new Channel[32];
	String _music;
	int _musicFlags;
	boolean _musicPlaying, _musicPaused, _suspended;
	float _musicVolume = 1;

	gxtkAudio() {
		for (int i = 0; i < _channels.length; i++) _channels[i] = new Channel();
	}

	static boolean Exists(String path) {
		try (InputStream in = BBAndroidGame.AndroidGame().OpenInput(path)) {
			return in != null;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * This stub only sets a flag; the engine's audio pauses its playing channels and music here,
	 * and Resume resumes them.
	 */
	void Suspend() {
		_suspended = true;
	}

	void Resume() {
		_suspended = false;
	}

	gxtkSample LoadSample(String path) {
		return Exists(path) ? new gxtkSample(path) : null;
	}

	int PlaySample(gxtkSample s, int ch, int flags) {
		Channel c = _channels[ch];
		c.sample = s;
		c.flags = flags;
		c.playing = s != null;
		c.paused = false;
		return 0;
	}

	int StopChannel(int ch) {
		_channels[ch].playing = false;
		_channels[ch].paused = false;
		return 0;
	}

	int PauseChannel(int ch) {
		if (_channels[ch].playing) _channels[ch].paused = true;
		return 0;
	}

	int ResumeChannel(int ch) {
		_channels[ch].paused = false;
		return 0;
	}

	int SetVolume(int ch, float vol) {
		_channels[ch].volume = vol;
		return 0;
	}

	// 0 when the file exists (it then counts as playing), -1 otherwise.
	int PlayMusic(String path, int flags) {
		_music = path;
		_musicFlags = flags;
		_musicPaused = false;
		_musicPlaying = Exists(path);
		return _musicPlaying ? 0 : -1;
	}

	int PauseMusic() {
		if (_musicPlaying) _musicPaused = true;
		return 0;
	}

	int ResumeMusic() {
		_musicPaused = false;
		return 0;
	}

	int SetMusicVolume(float vol) {
		_musicVolume = vol;
		return 0;
	}
}
