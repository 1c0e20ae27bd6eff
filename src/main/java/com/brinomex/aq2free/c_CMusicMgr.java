/*
 * Controls music volume as the product of two factors: m_volume is the setting (0.8 at first), and
 * m_masterVolume is slid over time for fades. Update must be called with dt in seconds for a slide
 * to advance. Muting only blocks writes to the channel volume; the values still change. Play
 * starts a track only when its path differs from the current one.
 */
package com.brinomex.aq2free;

class c_CMusicMgr {
    float m_volume = 0.0f;
    int m_sliding = 0;
    float m_counter = 0.0f;
    float m_slideTime = 0.0f;
    float m_startVolume = 0.0f;
    float m_targetVolume = 0.0f;
    float m_masterVolume = 0.0f;
    boolean m_isMuted = false;
    String m_sampleId = "";

    public final c_CMusicMgr m_CMusicMgr_new() {
        this.m_volume = 0.8f;
        return this;
    }

    public final int p_Pause() {
        bb_audio.g_PauseMusic();
        return 0;
    }

    public final int p_Resume() {
        bb_audio.g_ResumeMusic();
        return 0;
    }

    public final int p_UpdateChannelVolume() {
        if (this.m_isMuted) {
            return 0;
        }
        // Channel volume = setting × fade level; 0.8 × 0.5 gives 0.4.
        bb_audio.g_SetMusicVolume(this.m_volume * this.m_masterVolume);
        return 0;
    }

    public final int p_Update(float f_dt) {
        if (this.m_sliding == 0) {
            return 0;
        }
        this.m_counter += f_dt;
        // Linear ramp. Example: a 750 ms slide from 0 to 1 has slideTime 0.75, so after 0.3 s u =
        // 0.4 and master = 0.4.
        float t_u = this.m_counter / this.m_slideTime;
        if (t_u < 1.0f) {
            this.m_masterVolume = this.m_startVolume + (this.m_targetVolume - this.m_startVolume) * t_u;
        } else {
            this.m_masterVolume = this.m_targetVolume;
            this.m_sliding = 0;
        }
        p_UpdateChannelVolume();
        return 0;
    }

    public final int p_SetVolume(float f_volume) {
        this.m_volume = f_volume;
        p_UpdateChannelVolume();
        return 0;
    }

    public final float p_GetVolume() {
        return this.m_volume;
    }

    public final int p_SlideVolume(float f_target, int f_time) {
        // A target equal to the current level starts nothing. A time of 0 makes slideTime zero,
        // and the next Update then jumps straight to the target, whether u comes out infinite or
        // NaN.
        if (this.m_masterVolume != f_target) {
            this.m_startVolume = this.m_masterVolume;
            this.m_targetVolume = f_target;
            // Converts milliseconds to seconds to match the dt that Update receives.
            this.m_slideTime = ((float) f_time) * 0.001f;
            this.m_counter = 0.0f;
            this.m_sliding = 1;
        }
        return 0;
    }

    public final int p_FadeIn(int f_time) {
        p_SlideVolume(1.0f, f_time);
        return 0;
    }

    public final int p_Play(String f_sample, int f_fadeMs, int f_volume) {
        // Asking again for the current track does nothing, so re-entering a screen does not
        // restart its music.
        if (this.m_sampleId.compareTo(f_sample) != 0) {
            bb_audio.g_PlayMusic(f_sample, 1);
            if (f_fadeMs != 0) {
                p_FadeIn(f_fadeMs);
            }
            this.m_sampleId = f_sample;
        }
        return 0;
    }
}
