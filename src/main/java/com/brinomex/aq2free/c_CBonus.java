/*
 * Keeps every bonus in one static list and updates or draws all of them together; the base
 * p_Update and p_Draw do nothing and return 0.
 */
package com.brinomex.aq2free;

class c_CBonus
{
    static c_List10 m_list;
    
    public int p_Update(float deltaTime)
    {
        return 0;
    }
    
    public int p_Draw()
    {
        return 0;
    }
    
    public static int m_Clear()
    {
        c_CBonus.m_list.p_Clear();
        return 0;
    }
    
    /**
     * m_list must be assigned before these static calls, and each bonus's return value is ignored.
     */
    public static int m_UpdateAll(float deltaTime)
    {
        if (c_CBonus.m_list.p_IsEmpty())
            return 0;
        c_Enumerator23 t_bonuses = c_CBonus.m_list.p_ObjectEnumerator();
        while (t_bonuses.p_HasNext())
        {
            c_CBonus t_b = t_bonuses.p_NextObject();
            t_b.p_Update(deltaTime);
        }
        return 0;
    }
    
    public static int m_DrawAll()
    {
        if (c_CBonus.m_list.p_IsEmpty())
            return 0;
        c_Enumerator23 t_bonuses = c_CBonus.m_list.p_ObjectEnumerator();
        while (t_bonuses.p_HasNext())
        {
            c_CBonus t_b = t_bonuses.p_NextObject();
            t_b.p_Draw();
        }
        return 0;
    }
    
    public final c_CBonus m_CBonus_new()
    {
        return this;
    }
}
