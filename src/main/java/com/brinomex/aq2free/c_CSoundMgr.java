/*
 * Plays sounds through the audio module's channels in round-robin order and applies one master
 * volume to channels 0 to 31. Each play stops whatever is on the next channel and scales the
 * sound's volume by the master volume. A null sound or the muted state skips playback.
 */
package com.brinomex.aq2free;

class c_CSoundMgr{
	float m_volume=0.8f;
	boolean m_isMuted=false;
	int m_currentChannel=0;
	public final int p_Pause(){
		for(int t_i=0;t_i<=31;t_i=t_i+1){
			bb_audio.g_PauseChannel(t_i);
		}
		return 0;
	}
	public final int p_Resume(){
		for(int t_i=0;t_i<=31;t_i=t_i+1){
			bb_audio.g_ResumeChannel(t_i);
		}
		return 0;
	}
	public final int p_SetVolume(float t_v){
		this.m_volume=t_v;
		for(int t_i=0;t_i<=31;t_i=t_i+1){
			bb_audio.g_SetChannelVolume(t_i,this.m_volume);
		}
		return 0;
	}
	public final float p_GetVolume(){
		return this.m_volume;
	}
	public final int p_FindFreeChannel(){
		// Advances round-robin and wraps 30 back to 0. The return value is always 0, so callers
		// read m_currentChannel instead.
		this.m_currentChannel+=1;
		if(this.m_currentChannel>30){
			this.m_currentChannel=0;
		}
		return 0;
	}
	public final int p_PlaySample(c_Sound t_sound,float t_volume){
		if(t_sound!=null && !this.m_isMuted){
			this.p_FindFreeChannel();
			bb_audio.g_StopChannel(this.m_currentChannel);
			bb_audio.g_SetChannelVolume(this.m_currentChannel,this.m_volume*t_volume);
			bb_audio.g_PlaySound(t_sound,this.m_currentChannel,0);
		}
		return 0;
	}
	public final int p_Play2(String t_id,float t_volume){
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("SOUND");
		c_Sound t_s=bb_resmgr.g_ResMgr.p_GetSound(t_id);
		this.p_PlaySample(t_s,t_volume);
		return 0;
	}
	public final c_CSoundMgr m_CSoundMgr_new(){
		return this;
	}
}
