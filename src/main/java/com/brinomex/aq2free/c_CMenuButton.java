/*
 * Menu button with an entrance animation and a press feedback. Show2 arms a delay; OnUpdate2
 * counts the delay down, then plays scale and opacity splines. After that it falls back to normal
 * button behaviour and shrinks slightly while held.
 */
package com.brinomex.aq2free;

class c_CMenuButton extends c_CButton {
    c_CSplineVar m_sc = null;
    c_CSplineVar m_a = null;
    float m_delay = 0.0f;
    int m_state = 0;
    float m_t = 0.0f;

    public final c_CMenuButton m_CMenuButton_new(c_Image f_img, String f_text, float f_x, float f_y, int f_yOfset) {
        super.m_CButton_new();
        p_SetImage(f_img);
        this.m_text.m_lineOffset = f_yOfset;
        p_SetText2(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"), f_text, 0.0f);
        p_SetSound(bb_resmgr.g_ResMgr.p_GetSound("SOUND_CLICK"));
        p_SetPosition(f_x, f_y);
        p_SetActive(1);
        p_SetAnchor(0.5f, 0.5f);
        p_SetOpacity(0.0f);
        // Keyframes: scale goes 0.9 → 1.07 at 0.7 → 1.0 (an overshoot); opacity goes 0 → 0.9 at
        // 0.8 → 1. CalculateControls must run before GetPoint is used.
        this.m_sc = (new c_CSplineVar()).m_CSplineVar_new(new float[]{0.0f, 0.7f, 1.0f}, new float[]{0.9f, 1.07f, 1.0f}, bb_std_lang.emptyFloatArray, 1.0f);
        this.m_a = (new c_CSplineVar()).m_CSplineVar_new(new float[]{0.0f, 0.8f, 1.0f}, new float[]{0.0f, 0.9f, 1.0f}, bb_std_lang.emptyFloatArray, 1.0f);
        this.m_sc.p_CalculateControls();
        this.m_a.p_CalculateControls();
        return this;
    }

    public final c_CMenuButton m_CMenuButton_new2() {
        super.m_CButton_new();
        return this;
    }

    public final int p_Show2(float f_delay) {
        this.m_delay = f_delay;
        this.m_state = 1;
        p_SetScale2(0.7f);
        p_SetOpacity(0.0f);
        return 0;
    }

    public final int p_UpdateAnim(float f_t) {
        // Normalises so that m_t = 0.59 maps to the spline end. Since m_t grows by 2·dt, the
        // animation lasts about 0.295 s.
        float t_tt = f_t / 0.59f;
        p_SetScale2(this.m_sc.p_GetPoint(t_tt));
        p_SetOpacity(this.m_a.p_GetPoint(t_tt));
        return 0;
    }

    @Override
    public final int p_OnUpdate2(float f_dt) {
        if (this.m_delay > 0.0f) {
            // Any leftover negative delay is not carried into the animation time.
            this.m_delay -= f_dt;
            return 0;
        }
        if (this.m_state == 1) {
            this.m_t += 2.0f * f_dt;
            p_UpdateAnim(this.m_t);
            if (this.m_t >= 0.59f) {
                this.m_state = 0;
            }
        } else {
            super.p_OnUpdate2(f_dt);
            if (this.m_touched && p_GetOvered()) {
                // While held over, the scale shrinks at 1 unit per second down to 0.97; on release
                // it grows back to 1.0 at the same rate.
                if (this.m_scale.m_x > 0.97f) {
                    p_SetScale2(bb_math.g_Max2(this.m_scale.m_x - f_dt, 0.97f));
                }
            } else if (this.m_scale.m_x < 1.0f) {
                p_SetScale2(bb_math.g_Min2(this.m_scale.m_x + f_dt, 1.0f));
            }
        }
        return 0;
    }
}
