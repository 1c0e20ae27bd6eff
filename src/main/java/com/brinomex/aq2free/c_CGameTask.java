/*
 * Tracks progress toward a task target and draws it as an icon next to a "count/target" label.
 * p_Set13 and p_Increase both rebuild the label text, so p_Init15 must create the label before
 * either is called.
 */
package com.brinomex.aq2free;

class c_CGameTask
{
	int m_target;
	int m_count;
	c_Image m_image;
	c_CLabel m_text;
	int m_x;
	int m_y;
	public c_CGameTask()
	{
		super();
		m_target=0;
		m_count=0;
		m_image=null;
		m_text=null;
		m_x=0;
		m_y=0;
	}
	public final int p_Clear()
	{
		m_target=0;
		m_count=0;
		return 0;
	}
	public final int p_Refresh2()
	{
		m_text.p_SetText3(String.valueOf(m_count)+"/"+String.valueOf(m_target),0);
		return 0;
	}
	public final int p_Set13(int t_tagt,c_Image t_img)
	{
		m_image=t_img;
		m_target=t_tagt;
		p_Refresh2();
		return 0;
	}
	public final int p_Increase()
	{
		m_count+=1;
		p_Refresh2();
		return 0;
	}
	public final int p_IsComplete()
	{
		// A target of 0 counts as complete at once. The count can rise past the target, for
		// example 5/3.
		return (m_count>=m_target?1:0);
	}
	public final int p_Init15(c_CBitmapFont t_font,int t_x,int t_y)
	{
		// The label is centred 81 pixels right of the icon's position.
		m_text=c_CLabel.m_Create(t_font,"",t_x+81,t_y,0.5f,0.5f,0,null);
		m_x=t_x;
		m_y=t_y;
		return 0;
	}
	public final int p_Draw()
	{
		bb_graphics.g_DrawImage(m_image,(float)m_x,(float)m_y,0);
		m_text.p_Draw();
		return 0;
	}
	public final c_CGameTask m_CGameTask_new()
	{
		return this;
	}
}
