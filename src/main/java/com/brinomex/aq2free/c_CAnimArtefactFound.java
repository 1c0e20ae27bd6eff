/*
 * Plays the found-artefact sequence as a state machine driven by p_Update. The image of the page
 * fades in where it sits on the map book, then flies toward a point set from the screen size,
 * growing while a full-screen fade sprite rises. It waits for a tap or five seconds, then spins,
 * shrinks and fades toward the m_btnCup button. A help text fades in and out alongside it,
 * particles follow the image while it moves, and m_complete becomes 1 at the end. p_Free drops the
 * image, after which p_Draw draws nothing.
 */
package com.brinomex.aq2free;

class c_CAnimArtefactFound
{
    c_Image m_image;
    c_CSprite m_fade;
    float m_alpha;
    float m_x;
    float m_y;
    float m_angle;
    float m_scale;
    float m_helpAlpha;
    c_CText m_helpText;
    c_CEmitter m_pieceFx;
    c_CSplineVar m_tx;
    c_CSplineVar m_ty;
    int m_state;
    float m_timer;
    c_CAnimText m_text;
    int m_helpState;
    int m_complete;
    public final int p_Free()
    {
        m_image = null;
        return 0;
    }
    public final int p_Draw()
    {
        if (m_image != null) {
            m_fade.p_Draw();
            bb_graphics.g_SetAlpha(m_alpha);
            bb_graphics.g_DrawImage2(m_image,m_x,m_y,m_angle,m_scale,m_scale,0);
            bb_graphics.g_SetAlpha(1.0f);
            if (m_helpAlpha > 0.0f) {
                bb_graphics.g_SetAlpha(m_helpAlpha);
                m_helpText.p_Draw();
                bb_graphics.g_SetAlpha(1.0f);
            }
        }
        return 0;
    }
    public final int p_OnScreenSizeChanged()
    {
        if (m_fade != null) {
            m_fade.p_FitTo(bb_app2.g_SCREEN_WIDTH,bb_app2.g_SCREEN_HEIGHT);
        }
        if (m_helpText != null) {
            m_helpText.p_SetPosition2(bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT2+70);
        }
        return 0;
    }
    public final c_CAnimArtefactFound m_CAnimArtefactFound_new(c_CPage t_page)
    {
        m_x = (float)(t_page.m_artx + bb_map2.g_MapScreen.m_book.p_GetX());
        m_y = (float)(t_page.m_arty + bb_map2.g_MapScreen.m_book.p_GetY());
        // The image is taken over from the page, and the page's own reference is cleared.
        m_image = t_page.p_GetArtefactImage();
        t_page.m_artefactImage = null;
        m_pieceFx = bb_map2.g_MapScreen.m_book.m_artPieceFx;
        // Both key values are filled in when each move starts; the duration of 1 matches the timer
        // range that states 1 and 3 use.
        m_tx = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f},new float[]{0.0f,0.0f},new float[]{300.0f,0.0f},1.0f);
        m_ty = new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f},new float[]{0.0f,0.0f},new float[]{300.0f,0.0f},1.0f);
        m_fade = c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("FADE"),0,0,null);
        m_fade.p_SetOpacity(0.0f);
        String t_str = bb_gametext.g_GameText.p_Find("NEW_ARTIFACT_TEXT");
        c_CBitmapFont t_font = bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
        m_helpText = new c_CText().m_CText_new(t_font,t_str,0,0,1,0);
        m_helpText.p_SetFontSize(36.0f);
        this.p_OnScreenSizeChanged();
        return this;
    }
    public final int p_Update(float t_delta)
    {
        if (m_state == 0) {
            if (m_alpha < 1.0f) {
                m_alpha += t_delta * 3.0f;
                if (m_alpha > 1.0f) {
                    m_alpha = 1.0f;
                }
            }
            m_timer += t_delta;
            // Movement starts only after 0.7 seconds and at full opacity. The path runs from the
            // current spot to x g_SCREEN_WIDTH2 and y half of g_SCREEN_HEIGHT2, using integer
            // division.
            if (m_timer >= 0.7f && m_alpha >= 1.0f) {
                String t_str = bb_gametext.g_GameText.p_Find("NEW_ARTIFACT");
                m_text = c_CAnimText.m_Create(bb_resmgr.g_ResMgr.p_GetFont("START_FONT"),t_str,bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT2 - 70);
                m_text.m_showTime = 5.5f;
                bb_audio2.g_SoundMgr.p_Play2("SOUND_MAGIC",1.0f);
                m_tx.m_keys[0] = m_x;
                m_ty.m_keys[0] = m_y;
                m_tx.m_keys[1] = (float)bb_app2.g_SCREEN_WIDTH2;
                m_ty.m_keys[1] = (float)(bb_app2.g_SCREEN_HEIGHT2 / 2);
                m_helpState = 1;
                m_state = 1;
                m_timer = 0.0f;
            }
        } else if (m_state == 1) {
            // At 0.85 of real time this leg lasts about 1.18 seconds. At timer 0.5 the scale is
            // 1.15 and the fade opacity 0.125, ending near 1.3 and 0.25.
            m_timer += t_delta * 0.85f;
            m_scale = 1.0f + m_timer * 0.3f;
            m_fade.m_opacity = m_timer * 0.25f;
            m_x = m_tx.p_GetPoint(m_timer);
            m_y = m_ty.p_GetPoint(m_timer);
            if (m_timer >= 1.0f) {
                m_state = 2;
                m_timer = 0.0f;
            }
        } else if (m_state == 2) {
            m_timer += t_delta;
            // Mouse button 1 or five seconds ends the wait; the new path starts at the previous
            // end point and ends at the centre of the cup button.
            if (bb_app2.g_Game.p_GetMouseHit(1) != 0 || m_timer >= 5.0f) {
                c_CButton t_highscoreBtn = bb_map2.g_MapScreen.m_hud.m_btnCup;
                m_state = 3;
                m_timer = 0.0f;
                m_tx.m_keys[0] = m_tx.m_keys[1];
                m_ty.m_keys[0] = m_ty.m_keys[1];
                m_tx.m_keys[1] = t_highscoreBtn.p_GetX() + t_highscoreBtn.p_GetWidth() / 2.0f;
                m_ty.m_keys[1] = t_highscoreBtn.p_GetY() + t_highscoreBtn.p_GetHeight() / 2.0f;
                m_helpState = 2;
                // The text is told to start leaving only if it is not already doing so.
                if (m_text.p_IsDestroing() == 0) {
                    m_text.p_StartDestroing();
                }
            }
        } else if (m_state == 3) {
            m_timer += t_delta;
            // Over one unit of timer, alpha drops to 0.7, the fade returns to 0, the image turns a
            // full 360 degrees and the scale falls from 1.3 to 0.2. The state stays 3 after
            // m_complete is set, so callers rely on m_complete.
            m_alpha = 1.0f - m_timer * 0.3f;
            m_fade.m_opacity = 0.25f - m_timer * 0.25f;
            m_angle = m_timer * 360.0f;
            m_scale = 1.3f - m_timer * 1.1f;
            m_x = m_tx.p_GetPoint(m_timer);
            m_y = m_ty.p_GetPoint(m_timer);
            if (m_timer >= 1.0f) {
                m_complete = 1;
            }
        }
        // helpState 1 fades the help text in and 2 fades it out, each at 3 per unit of delta with
        // clamping; both go back to 0 when done.
        if (this.m_helpState == 1) {
            m_helpAlpha += t_delta * 3.0f;
            if (m_helpAlpha >= 1.0f) {
                m_helpAlpha = 1.0f;
                m_helpState = 0;
            }
        } else if (this.m_helpState == 2) {
            m_helpAlpha -= t_delta * 3.0f;
            if (m_helpAlpha <= 0.0f) {
                m_helpAlpha = 0.0f;
                m_helpState = 0;
            }
        }
        // Particles are emitted only in the two moving states, at the truncated position of the
        // image.
        if (m_state == 1 || m_state == 3) {
            m_pieceFx.p_SetPosition2((int)m_x,(int)m_y);
            m_pieceFx.p_CreateParticles(0.0f);
        }
        return 0;
    }
    public c_CAnimArtefactFound()
    {
        m_image = null;
        m_fade = null;
        m_alpha = 0.0f;
        m_x = 0.0f;
        m_y = 0.0f;
        m_angle = 0.0f;
        m_scale = 1.0f;
        m_helpAlpha = 0.0f;
        m_helpText = null;
        m_pieceFx = null;
        m_tx = null;
        m_ty = null;
        m_state = 0;
        m_timer = 0.0f;
        m_text = null;
        m_helpState = 0;
        m_complete = 0;
    }
    public final c_CAnimArtefactFound m_CAnimArtefactFound_new2()
    {
        return this;
    }
}
