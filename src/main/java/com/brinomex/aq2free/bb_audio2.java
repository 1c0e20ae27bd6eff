/*
 * Keeps the shared music and sound managers; g_InitAudio does nothing and returns 0.
 */
package com.brinomex.aq2free;

class bb_audio2{
static c_CMusicMgr g_MusicMgr;
static c_CSoundMgr g_SoundMgr;
public static int g_InitAudio(){
	return 0;
}
}
