/*
 * Implements a bomb bonus that, while in state 1, follows the mouse over a collapse board, selects
 * the cell under an offset cursor plus its up, down, left and right neighbours, and shakes their
 * gems. p_Update rebuilds the selection in m_cellList whenever the mouse moves, p_Draw overlays
 * the selected cells, and p_OnPresseed turns off the board's own mouse handling. p_Hit then either
 * destroys the selected gems, clears blocked tiles, plays effects and resets the bonus, or
 * restores it when nothing is selected.
 */
package com.brinomex.aq2free;

class c_CBonusBomb extends c_CHudBonus
{
    c_Image m_selectedImage;
    c_CCollapseBoard m_board;
    c_List30 m_cellList;
    c_CCellCol m_cell;
    
    public c_CBonusBomb()
    {
        this.m_selectedImage = null;
        this.m_board = null;
        this.m_cellList = new c_List30().m_List_new();
        this.m_cell = null;
    }
    
    public final c_CBonusBomb m_CBonusBomb_new()
    {
        super.m_CHudBonus_new();
        return this;
    }
    
    /**
     * Loads the HUD images and attaches a fuse effect to the dragged cursor at (44, 7), then
     * scales and initialises the bonus before storing the board.
     */
    public final int p_Init19(c_CCollapseBoard board, float scale)
    {
        this.m_fonImage = bb_resmgr.g_ResMgr.p_GetImage("BOMB_EMPTY");
        this.m_barImage = bb_resmgr.g_ResMgr.p_GetImage("BOMB_FULL");
        this.m_glowImage = bb_resmgr.g_ResMgr.p_GetImage("BOMB_GLOW");
        this.m_selectedImage = bb_resmgr.g_ResMgr.p_GetImage("SELECTED_COLLAPSE");
        this.m_active.p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("CURSOR_BOMB"));
        c_CEffect t_fuseFx = bb_resmgr.g_ResMgr.p_GetEffect("FX_FUSE");
        t_fuseFx.p_SetPosition(44.0f, 7.0f);
        t_fuseFx.p_SetScale2(1.25f);
        this.m_active.p_AddChild(t_fuseFx);
        this.p_SetScale2(scale);
        this.p_BonusInit();
        this.m_board = board;
        return 0;
    }
    
    public final int p_DrawSelectedTiles()
    {
        if (!this.m_cellList.p_IsEmpty())
        {
            // Draws in board space using the board's translation and scale, with 0.7 alpha and
            // blend mode 1, then puts the alpha, blend and matrix back.
            bb_graphics.g_PushMatrix();
            bb_graphics.g_Translate(this.m_board.p_GetX(), this.m_board.p_GetY());
            bb_graphics.g_Scale(this.m_board.p_GetScaleX(), this.m_board.p_GetScaleY());
            bb_graphics.g_SetAlpha(0.7f);
            bb_graphics.g_SetBlend(1);
            c_Enumerator26 t_cells = this.m_cellList.p_ObjectEnumerator();
            while (t_cells.p_HasNext())
            {
                c_CCellCol t_cell = t_cells.p_NextObject();
                bb_graphics.g_DrawImage(this.m_selectedImage, t_cell.m_x, t_cell.m_y, 0);
            }
            bb_graphics.g_SetBlend(0);
            bb_graphics.g_SetAlpha(1.0f);
            bb_graphics.g_PopMatrix();
        }
        return 0;
    }
    
    @Override
    public final int p_Draw()
    {
        // The overlay is drawn before the HUD bonus, so the bonus graphics end up on top of it.
        if (this.m_state == 1)
            this.p_DrawSelectedTiles();
        super.p_Draw();
        return 0;
    }
    
    /**
     * Puts shaken gems back in place, skipping gems whose color is 0 or less, then empties the
     * selection.
     */
    public final int p_ClearSelection()
    {
        c_Enumerator26 t_cells = this.m_cellList.p_ObjectEnumerator();
        while (t_cells.p_HasNext())
        {
            c_CCellCol t_cell = t_cells.p_NextObject();
            c_CGemCol t_gem = this.m_board.p_GetGem(t_cell.m_i, t_cell.m_j);
            if (t_gem.m_color > 0)
                t_gem.p_ResetPosition();
        }
        this.m_cellList.p_Clear();
        return 0;
    }
    
    @Override
    public final int p_Update(float deltaTime)
    {
        super.p_Update(deltaTime);
        if (this.m_state == 1)
        {
            // Keeps resetting the board's help counter on every frame while the bomb is being
            // aimed.
            this.m_board.m_helpCounter = 0.0f;
            if (bb_app2.g_Game.m_mouse.p_Moved(0) != 0)
            {
                this.p_ClearSelection();
                // Cursor offset shrinks near the right and bottom screen edges
                float t_mx = (float)(bb_app2.g_SCREEN_WIDTH - bb_app2.g_Game.p_GetMouseX()) / 100.0f;
                t_mx = bb_math.g_Min2(t_mx, 1.0f);
                float t_my = (float)(bb_app2.g_SCREEN_HEIGHT - bb_app2.g_Game.p_GetMouseY()) / 100.0f;
                t_my = bb_math.g_Min2(t_my, 1.0f);
                // The board-space target divides the screen offset by the board scale so it
                // matches the offset applied to the cursor sprite.
                int t_x = (int)((float)this.m_board.p_GetMouseX() + -35.0f / this.m_board.p_GetScaleX() * t_mx);
                int t_y = (int)((float)this.m_board.p_GetMouseY() + -40.0f / this.m_board.p_GetScaleY() * t_my);
                this.m_active.p_SetX((float)(bb_app2.g_Game.p_GetMouseX()) + this.m_sx + -35.0f * t_mx);
                this.m_active.p_SetY((float)(bb_app2.g_Game.p_GetMouseY()) + this.m_sy + -40.0f * t_my);
                if (this.m_board.p_IsOn(t_x, t_y))
                {
                    // Cells are 74 units square in board space.
                    int t_col = t_x / 74;
                    int t_row = t_y / 74;
                    this.m_cell = this.m_board.p_GetCell(t_col, t_row);
                    if (this.m_cell != null && this.m_cell.p_IsActive() != 0)
                    {
                        // Select the target cell and its orthogonal neighbours
                        int t_i1 = bb_math.g_Max(0, this.m_cell.m_i - 1);
                        int t_j1 = bb_math.g_Max(0, this.m_cell.m_j - 1);
                        int t_i = t_i1;
                        while (t_i <= bb_math.g_Min(this.m_board.m_WIDTH - 1, this.m_cell.m_i + 1))
                        {
                            int t_j = t_j1;
                            while (t_j <= bb_math.g_Min(this.m_board.m_HEIGHT - 1, this.m_cell.m_j + 1))
                            {
                                int t_dx = (this.m_cell.m_i - t_i) * (this.m_cell.m_i - t_i);
                                int t_dy = (this.m_cell.m_j - t_j) * (this.m_cell.m_j - t_j);
                                if (t_dx + t_dy <= 1)
                                {
                                    c_CCellCol t_cell = this.m_board.p_GetCell(t_i, t_j);
                                    if (t_cell.p_IsActive() != 0)
                                        this.m_cellList.p_AddLast30(t_cell);
                                }
                                t_j = t_j + 1;
                            }
                            t_i = t_i + 1;
                        }
                    }
                }
                else
                {
                    // Leaving the board drops the target cell, and the selection was already
                    // cleared above.
                    if (this.m_cell != null)
                        this.m_cell = null;
                }
            }
            if (!this.m_cellList.p_IsEmpty())
            {
                // Shake the selected gems
                c_Enumerator26 t_cells = this.m_cellList.p_ObjectEnumerator();
                while (t_cells.p_HasNext())
                {
                    c_CCellCol t_cell = t_cells.p_NextObject();
                    c_CGemCol t_gem = this.m_board.p_GetGem(t_cell.m_i, t_cell.m_j);
                    // Each frame starts from the gem's rest position before adding random jitter,
                    // so the offset does not build up.
                    t_gem.p_ResetPosition();
                    t_gem.m_x += (float)(bb_functions.g_Rand(-1, 1));
                    t_gem.m_y += (float)(bb_functions.g_Rand(-1, 1));
                }
            }
        }
        return 0;
    }
    
    @Override
    public final int p_OnPresseed()
    {
        // Keeps the board from handling the same mouse input while the bomb is held.
        this.m_board.m_mouseEnabled = 0;
        return 0;
    }
    
    @Override
    public final int p_Hit()
    {
        this.m_board.m_mouseEnabled = 1;
        if (!this.m_cellList.p_IsEmpty())
        {
            c_Enumerator26 t_cells = this.m_cellList.p_ObjectEnumerator();
            while (t_cells.p_HasNext())
            {
                c_CCellCol t_cell = t_cells.p_NextObject();
                c_CGemCol t_gem = this.m_board.p_GetGem(t_cell.m_i, t_cell.m_j);
                // Each selected gem is removed, and any blocking tile on its cell is tried for
                // removal too.
                this.m_board.p_DeleteGem(t_gem, 1);
                if (t_cell.p_IsBloked() != 0)
                    this.m_board.p_TryRemoveTile2(t_cell);
            }
            if (this.m_cell != null)
            {
                // The explosion is centred at the target cell's origin plus 37, which is half of a
                // 74-unit cell.
                int t_bfx = this.m_cell.m_x + 37;
                int t_bfy = this.m_cell.m_y + 37;
                this.m_board.m_bombFx.p_FireEmittersAt(t_bfx, t_bfy);
                this.m_cell = null;
            }
            bb_audio2.g_SoundMgr.p_Play2("SOUND_BOMB", 1.0f);
            bb_fx.g_Shake.p_Create5(this.m_board);
            this.p_ClearSelection();
            this.p_Reset();
        }
        else
        {
            // Releasing off the board or over no active cell uses nothing and restores the bonus.
            this.m_cell = null;
            this.p_Restore();
        }
        return 0;
    }
}
