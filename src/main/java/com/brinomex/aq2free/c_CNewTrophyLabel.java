/*
 * Label that rocks continuously between −7.5° and +7.5° around its centre anchor. CreateLabel
 * builds it, sets font, size and position, and attaches it to the parent. It returns 0 rather than
 * the label, so the parent is the only holder.
 */
package com.brinomex.aq2free;

class c_CNewTrophyLabel extends c_CLabel {
    float m_t = 0.0f;

    public final c_CNewTrophyLabel m_CNewTrophyLabel_new() {
        super.m_CLabel_new();
        return this;
    }

    public static int m_CreateLabel(c_CBitmapFont f_font, String f_text, int f_x, int f_y, c_CWidget f_parent) {
        c_CNewTrophyLabel t_l = new c_CNewTrophyLabel().m_CNewTrophyLabel_new();
        t_l.m_text = new c_CText().m_CText_new2();
        t_l.m_text.m_font = f_font;
        t_l.p_SetText3(f_text, 0);
        t_l.p_SetFontSize(37.0f);
        t_l.p_SetPosition((float) (f_x), (float) (f_y));
        t_l.p_SetAnchor(0.5f, 0.5f);
        f_parent.p_AddChild(t_l);
        return 0;
    }

    @Override
    public final int p_OnUpdate2(float f_dt) {
        // The phase m_t advances 0.57 per second, so one full swing takes about 1.75 s. The first
        // half eases from −7.5° to +7.5° and the second half eases back. Subtracting 1 keeps m_t
        // in [0,1).
        this.m_t += f_dt * 0.57f;
        if (this.m_t < 0.5f) {
            p_SetAngle(c_Sine.m_EaseInOut(this.m_t, -7.5f, 15.0f, 0.5f));
        } else {
            p_SetAngle(c_Sine.m_EaseInOut(this.m_t - 0.5f, 7.5f, -15.0f, 0.5f));
            if (this.m_t > 1.0f) {
                this.m_t -= 1.0f;
            }
        }
        return 0;
    }
}
