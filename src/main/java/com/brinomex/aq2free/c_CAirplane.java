/*
 * Sprite that flies along x, y and scale splines over a given time, showing the AIRPLANE or the
 * SHADOW image. An init method builds the splines and starts the sprite transparent. p_OnUpdate2
 * then advances the time each frame and samples all three splines until the time of the x spline
 * is reached.
 */
package com.brinomex.aq2free;

class c_CAirplane extends c_CSprite
{
    c_CSplineVar m_x;
    c_CSplineVar m_y;
    c_CSplineVar m_sc;
    float m_t;
    float m_lx;
    float m_ly;
    public final c_CAirplane m_CAirplane_new()
    {
        super.m_CSprite_new();
        return this;
    }
    public final int p_Init11(float t_x1,float t_y1,float t_x2,float t_y2,float t_time)
    {
        // Keys at 0, 0.5 and 1 pass through the midpoint of the ends, with the middle y 70 less
        // than the straight-line midpoint, which bends the path. Scale goes 0.7, 0.9, 0.75.
        m_x = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.5f,1.0f},new float[]{t_x1,t_x1+(t_x2-t_x1)/2.0f,t_x2},bb_std_lang.emptyFloatArray,t_time);
        m_y = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.5f,1.0f},new float[]{t_y1,t_y1+(t_y2-t_y1)/2.0f-70.0f,t_y2},bb_std_lang.emptyFloatArray,t_time);
        m_sc = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.5f,1.0f},new float[]{0.7f,0.9f,0.75f},bb_std_lang.emptyFloatArray,t_time);
        m_x.p_CalculateControls();
        m_y.p_CalculateControls();
        p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("AIRPLANE"));
        p_SetAnchor(0.5f,0.5f);
        p_SetOpacity(0.0f);
        return 0;
    }
    public final int p_InitShadow(float t_x1,float t_y1,float t_x2,float t_y2,float t_time)
    {
        // The shadow moves in a straight line between the two ends while its scale dips to 0.6 at
        // mid-flight.
        m_x = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f},new float[]{t_x1,t_x2},bb_std_lang.emptyFloatArray,t_time);
        m_y = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f},new float[]{t_y1,t_y2},bb_std_lang.emptyFloatArray,t_time);
        m_sc = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.5f,1.0f},new float[]{0.7f,0.6f,0.73f},bb_std_lang.emptyFloatArray,t_time);
        m_x.p_CalculateControls();
        m_y.p_CalculateControls();
        p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("SHADOW"));
        p_SetAnchor(0.5f,0.5f);
        p_SetOpacity(0.0f);
        return 0;
    }
    public final int p_OnUpdate2(float t_delta)
    {
        if (m_t < m_x.m_time) {
            m_t += t_delta;
            // Keeps the position from before this step in m_lx and m_ly.
            m_lx = p_GetX();
            m_ly = p_GetY();
            p_SetPosition(m_x.p_GetPoint(m_t),m_y.p_GetPoint(m_t));
            float t_s = m_sc.p_GetPoint(m_t);
            p_SetScale(t_s,t_s);
            // Opacity rises by 2 per unit of delta until it is at least 1, so the fade-in takes
            // about half a second.
            if (m_opacity < 1.0f) {
                m_opacity += t_delta * 2.0f;
            }
        }
        return 0;
    }
    public c_CAirplane()
    {
        m_x = null;
        m_y = null;
        m_sc = null;
        m_t = 0.0f;
        m_lx = 0.0f;
        m_ly = 0.0f;
    }
}
