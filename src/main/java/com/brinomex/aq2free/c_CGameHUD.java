/*
 * Draws the in-game panel as a singleton widget: a table image, a star bar, a coin counter and the
 * current task. It drives the shared g_Stars, g_Coins and g_GameTask objects, placing them in
 * p_Init, which must run before any draw because it loads the images and creates the text.
 * p_OnLanguageChange reloads the GUI font and rewrites the titles after a language switch.
 */
package com.brinomex.aq2free;

class c_CGameHUD extends c_CWidget
{
	c_Image m_coin;
	c_CBitmapFont m_font;
	c_CText m_coinTitle;
	c_CText m_taskTitle;
	c_Image m_tableImage;
	public c_CGameHUD()
	{
		super();
		m_coin=null;
		m_font=null;
		m_coinTitle=null;
		m_taskTitle=null;
		m_tableImage=null;
	}
	public final int p_Reset()
	{
		bb_stars.g_Stars.p_Reset();
		bb_coin.g_Coins.p_Clear();
		return 0;
	}
	public final int p_Right()
	{
		return (int)(p_GetX()+p_GetWidth());
	}
	public final c_CGameHUD m_CGameHUD_new()
	{
		super.m_CWidget_new();
		// Direct construction after the singleton exists raises an error, so callers should use
		// m_GetInstance.
		if(m_Instance!=null){
			bb_std_lang.error("Multiply Instance GameHUD");
		}
		return this;
	}
	static c_CGameHUD m_Instance;
	public static c_CGameHUD m_GetInstance()
	{
		if(m_Instance==null){
			m_Instance=new c_CGameHUD().m_CGameHUD_new();
		}
		return m_Instance;
	}
	public final int p_Init()
	{
		m_coin=bb_resmgr.g_ResMgr.p_GetImage("COIN");
		m_font=bb_resmgr.g_ResMgr.p_GetFont("GUI_FONT");
		m_coinTitle=new c_CText().m_CText_new2();
		m_coinTitle.p_Init7(m_font,bb_gametext.g_GameText.p_Find("UI_COINS"),135,132,1,0);
		m_coinTitle.p_SetFontSize(35.0f);
		m_taskTitle=new c_CText().m_CText_new2();
		m_taskTitle.p_Init7(m_font,bb_gametext.g_GameText.p_Find("UI_TASK"),135,246,1,0);
		m_taskTitle.p_SetFontSize(35.0f);
		m_tableImage=bb_resmgr.g_ResMgr.p_GetImage("INTERFACE");
		// The widget takes the table image's size, so p_Right gives the panel's right edge.
		p_SetSize((float)m_tableImage.p_Width(),(float)m_tableImage.p_Height());
		bb_stars.g_Stars.p_Init14(0,0);
		bb_coin.g_Coins.p_Init8(m_font,160,194,35.0f);
		bb_gametask.g_GameTask.p_Init15(m_font,82,307);
		bb_gametask.g_GameTask.m_text.p_SetFontSize(35.0f);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt)
	{
		bb_stars.g_Stars.p_Update(t_dt);
		bb_coin.g_Coins.p_Update(t_dt);
		return 0;
	}
	public final int p_OnDraw()
	{
		// The star bar is drawn beneath the table image and the stars above it.
		bb_stars.g_Stars.p_DrawBar();
		bb_graphics.g_DrawImage(m_tableImage,.0f,.0f,0);
		bb_stars.g_Stars.p_Draw();
		m_coinTitle.p_Draw();
		bb_coin.g_Coins.p_Draw();
		bb_graphics.g_DrawImage(m_coin,63.0f,167.0f,0);
		m_taskTitle.p_Draw();
		bb_gametask.g_GameTask.p_Draw();
		return 0;
	}
	public final int p_OnLanguageChange()
	{
		m_font=bb_resmgr.g_ResMgr.p_GetFont("GUI_FONT");
		m_coinTitle.p_SetFont(m_font);
		m_coinTitle.p_SetFontSize(35.0f);
		m_taskTitle.p_SetFont(m_font);
		m_taskTitle.p_SetFontSize(35.0f);
		bb_coin.g_Coins.m_text.p_SetFont(m_font);
		bb_coin.g_Coins.p_SetFontSize(35.0f);
		// The task label's font is set on its inner text object, not on the label itself.
		bb_gametask.g_GameTask.m_text.m_text.p_SetFont(m_font);
		bb_gametask.g_GameTask.m_text.p_SetFontSize(35.0f);
		m_coinTitle.p_SetText4(bb_gametext.g_GameText.p_Find("UI_COINS"),1,0);
		m_taskTitle.p_SetText4(bb_gametext.g_GameText.p_Find("UI_TASK"),1,0);
		return 0;
	}
}
