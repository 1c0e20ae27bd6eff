/*
 * Arrow image that swings back and forth along its own direction around a base point. p_CalckDist
 * turns the angle and distance into a swing vector, p_Update places the arrow along it by the sine
 * of a counter, and p_Draw draws the image there, rotated by the angle.
 */
package com.brinomex.aq2free;

class c_CAnimArrow
{
    float m_speed;
    float m_counter;
    int m_x;
    float m_dist_x;
    float m_arrow_x;
    int m_y;
    float m_dist_y;
    float m_arrow_y;
    int m_angle;
    c_Image m_image;
    int m_distance;
    public final int p_Update(float t_delta)
    {
        // The counter is in degrees, advanced by m_speed per unit of delta and wrapped once at
        // 360.
        m_counter += m_speed * t_delta;
        if (m_counter >= 360.0f) {
            m_counter -= 360.0f;
        }
        // The sine runs from -1 to 1, so the arrow sweeps the whole vector both ways from the
        // base; a counter of 90 puts it at the base plus the full vector.
        float t_amount = (float)Math.sin((double)m_counter * bb_std_lang.D2R);
        m_arrow_x = (float)m_x + m_dist_x * t_amount;
        m_arrow_y = (float)m_y + m_dist_y * t_amount;
        return 0;
    }
    public final int p_Draw()
    {
        bb_graphics.g_PushMatrix();
        bb_graphics.g_Translate(m_arrow_x,m_arrow_y);
        bb_graphics.g_Rotate((float)m_angle);
        bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
        bb_graphics.g_PopMatrix();
        return 0;
    }
    public final int p_CalckDist()
    {
        m_dist_x = (float)Math.cos((double)m_angle * bb_std_lang.D2R) * (float)m_distance;
        // The y part is negated, so angle 0 gives (distance, 0) and angle 90 gives (0, -distance).
        m_dist_y = -(float)Math.sin((double)m_angle * bb_std_lang.D2R) * (float)m_distance;
        return 0;
    }
    public static c_CAnimArrow m_Create(c_Image t_img,int t_x,int t_y,int t_angle,float t_speed,int t_dist)
    {
        c_CAnimArrow t_arrow = new c_CAnimArrow().m_CAnimArrow_new();
        t_arrow.m_x = t_x;
        t_arrow.m_y = t_y;
        t_arrow.m_image = t_img;
        t_arrow.m_angle = t_angle;
        t_arrow.m_speed = t_speed;
        t_arrow.m_distance = t_dist;
        t_arrow.p_CalckDist();
        return t_arrow;
    }
    public final int p_SetPosition3(int t_x,int t_y,int t_dist,int t_angle)
    {
        m_angle = t_angle;
        // The base sits t_dist back from (t_x, t_y), against the direction of the angle. The swing
        // still uses m_distance. p_Update(0) refreshes the drawn position without advancing the
        // counter.
        m_x = (int)((float)t_x - (float)Math.cos((double)t_angle * bb_std_lang.D2R) * (float)t_dist);
        m_y = (int)((float)t_y + (float)Math.sin((double)t_angle * bb_std_lang.D2R) * (float)t_dist);
        p_CalckDist();
        p_Update(0.0f);
        return 0;
    }
    public c_CAnimArrow()
    {
        m_speed = 0.0f;
        m_counter = 0.0f;
        m_x = 0;
        m_dist_x = 0.0f;
        m_arrow_x = 0.0f;
        m_y = 0;
        m_dist_y = 0.0f;
        m_arrow_y = 0.0f;
        m_angle = 0;
        m_image = null;
        m_distance = 0;
    }
    public final c_CAnimArrow m_CAnimArrow_new()
    {
        return this;
    }
}
