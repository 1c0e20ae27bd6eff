/*
 * Tracks two touch points in game coordinates. Update2, called once per frame, maps raw touch
 * positions into screen space using the game's offset and scale. It records hit and down flags and
 * keeps a per-frame movement delta. GetMd and GetMh take a 1-based touch number, while Moved takes
 * a 0-based index.
 */
package com.brinomex.aq2free;

class c_CMouse {
    int[] m_x = new int[2];
    int[] m_lastX = new int[2];
    int[] m_y = new int[2];
    int[] m_lastY = new int[2];
    int[] m_hit = new int[2];
    int[] m_down = new int[2];
    int[] m_sx = new int[2];
    int[] m_sy = new int[2];
    public final int p_Update2() {
        for (int t_i = 0; t_i < 2; t_i++) {
            this.m_lastX[t_i] = this.m_x[t_i];
            this.m_lastY[t_i] = this.m_y[t_i];
            // Example: raw X 500, m_bx 20, m_scrScale 2 gives (500-20)/2 = 240, truncated to int.
            this.m_x[t_i] = (int) ((bb_input.g_TouchX(t_i) - bb_app2.g_Game.m_bx) / bb_app2.g_Game.m_scrScale);
            this.m_y[t_i] = (int) ((bb_input.g_TouchY(t_i) - bb_app2.g_Game.m_by) / bb_app2.g_Game.m_scrScale);
            this.m_hit[t_i] = bb_input.g_TouchHit(t_i);
            this.m_down[t_i] = bb_input.g_TouchDown(t_i);
            // A fresh touch has no previous position, so its speed starts at zero
            if (this.m_hit[t_i] != 0) {
                this.m_lastX[t_i] = this.m_x[t_i];
                this.m_lastY[t_i] = this.m_y[t_i];
            }
            this.m_sx[t_i] = this.m_x[t_i] - this.m_lastX[t_i];
            this.m_sy[t_i] = this.m_y[t_i] - this.m_lastY[t_i];
        }
        return 0;
    }

    public final int p_GetMd(int f_t) {
        // 1-based: GetMd(1) reads touch 0.
        return this.m_down[f_t - 1];
    }

    public final int p_GetMh(int f_t) {
        return this.m_hit[f_t - 1];
    }

    /**
     * Clears hit and down until the next Update2 and keeps positions, so later readers this frame
     * see no touch.
     */
    public final int p_Flush() {
        this.m_hit[0] = 0;
        this.m_hit[1] = 0;
        this.m_down[0] = 0;
        this.m_down[1] = 0;
        return 0;
    }

    public final int p_Moved(int f_touchNum) {
        // 0-based, unlike GetMd and GetMh.
        if (this.m_sx[f_touchNum] != 0 || this.m_sy[f_touchNum] != 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public final int p_ResetSpeed() {
        // Resyncs the last positions so the next Update2 starts from a zero delta.
        for (int t_i = 0; t_i < 2; t_i++) {
            this.m_lastX[t_i] = this.m_x[t_i];
            this.m_lastY[t_i] = this.m_y[t_i];
            this.m_sx[t_i] = 0;
            this.m_sy[t_i] = 0;
        }
        return 0;
    }

    public final c_CMouse m_CMouse_new() {
        return this;
    }
}
