/*
 * Text character extending c_CTextChar with animation fields for alpha, speed, timing, scale and
 * position, all starting at zero; it has no behaviour of its own.
 */
package com.brinomex.aq2free;

class c_CAnimChar extends c_CTextChar
{
    float m_alphaVel;
    float m_speed;
    float m_timer;
    float m_count;
    float m_alpha;
    float m_startScale;
    float m_scale;
    int m_basePos;
    int m_startPos;
    public final c_CAnimChar m_CAnimChar_new()
    {
        super.m_CTextChar_new();
        return this;
    }
    public c_CAnimChar()
    {
        m_alphaVel = 0.0f;
        m_speed = 0.0f;
        m_timer = 0.0f;
        m_count = 0.0f;
        m_alpha = 0.0f;
        m_startScale = 0.0f;
        m_scale = 0.0f;
        m_basePos = 0;
        m_startPos = 0;
    }
}
