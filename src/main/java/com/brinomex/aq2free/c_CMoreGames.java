/*
 * Dialog that promotes another game: a table holding a title, a close button, and a banner whose
 * button opens a store page. OnUpdate2 handles the buttons only in state 2. Close or a touch
 * outside the table calls Hide, and OnComplete frees the table. The download press opens the
 * market and logs an event but leaves the dialog open.
 */
package com.brinomex.aq2free;

class c_CMoreGames extends c_CTable {
    c_CButton m_btnCancel = null;
    c_CButton m_btnOK = null;

    public final c_CMoreGames m_CMoreGames_new() {
        super.m_CTable_new();
        // The image must be set first: the close button's position below is derived from the table
        // width it gives.
        p_SetImage(bb_graphics.g_LoadImage("Gui/table_3.png", 1, c_Image.m_DefaultFlags));
        p_Show();
        c_CBitmapFont t_font = bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
        c_CLabel t_labelTitle = c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("CAPTION_FONT"), bb_gametext.g_GameText.p_Find("MORE_GAMES").toUpperCase(), 298, 25, 0.5f, 0.5f, 0, null);
        t_labelTitle.p_SetFontSize(bb_app2.g_CAPTION_FONT_SIZE);
        p_AddChild(t_labelTitle);
        // Places the close button 35 px from the right edge and 35 px from the top.
        this.m_btnCancel = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_X"), (int) (p_GetWidth() - 35.0f), 35, 0, 0);
        this.m_btnCancel.p_SetExtendedIsOn(10.0f);
        this.m_btnCancel.p_SetAnchor(0.5f, 0.5f);
        this.m_btnCancel.p_SetScale2(0.85f);
        this.m_btnCancel.p_AttachTo(this);
        c_Image t_btnImg = bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE");
        this.m_btnOK = c_CButton.m_Create(t_btnImg, 227, 145, 182, 56);
        this.m_btnOK.p_SetAnchor(0.5f, 0.5f);
        this.m_btnOK.p_SetText2(t_font, bb_gametext.g_GameText.p_Find("DOWNLOAD"), bb_app2.g_BUTTON_FONT_SIZE);
        this.m_btnOK.m_text.p_SetBounds(160, 0);
        this.m_btnOK.p_SetExtendedIsOn(10.0f);
        // The Download button is a child of the banner, so its (227,145) is relative to the banner
        // at (47,55).
        c_CSprite t_bnSpr = c_CSprite.m_Create(bb_graphics.g_LoadImage("Gui/banner.png", 1, c_Image.m_DefaultFlags), 0, 0, null);
        t_bnSpr.p_SetPosition(47.0f, 55.0f);
        t_bnSpr.p_AddChild(this.m_btnOK);
        t_bnSpr.p_AttachTo(this);
        return this;
    }

    @Override
    public final int p_OnComplete() {
        p_Free();
        return 0;
    }

    @Override
    public final int p_OnUpdate2(float f_dt) {
        super.p_OnUpdate2(f_dt);
        // Presses are ignored in every state other than 2.
        if (this.m_state == 2) {
            if (this.m_btnCancel.p_GetPressed() || p_TouchOutsideTable()) {
                p_Hide();
            }
            if (this.m_btnOK.p_GetPressed()) {
                Extra.OpenMarket("com.brinomex.artifactfree");
                bb_flurry.g_LogEvent3("Click download AQ");
                // Resetting the press stops the store from reopening on each frame while the
                // dialog stays up.
                this.m_btnOK.p_Reset();
            }
        }
        return 0;
    }
}
