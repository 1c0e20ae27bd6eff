/*
 * Resets, loads and saves three flags as the attributes shopTut, finalScene and trophyScene of one
 * XML element.
 */
package com.brinomex.aq2free;

/**
 * The one-shot scene flags: shop tutorial, final scene and trophy scene (1 = still to show).
 */
class bb_scene{
	public static int g_ResetScene(){
		c_CShopTutorial.m_NeedShow=1;
		c_CFinalScene.m_NeedShow=1;
		c_CTrophyScene.m_NeedShow=1;
		return 0;
	}
	public static int g_LoadScene(c_XMLElement t_element){
		// A missing attribute defaults to "1", so a save without it shows that scene again.
		c_CShopTutorial.m_NeedShow=t_element.p_GetAttributeInt("shopTut","1");
		c_CFinalScene.m_NeedShow=t_element.p_GetAttributeInt("finalScene","1");
		c_CTrophyScene.m_NeedShow=t_element.p_GetAttributeInt("trophyScene","1");
		return 0;
	}
	public static int g_SaveScene(c_XMLElement t_element){
		// The flags are written as decimal strings, the form g_LoadScene reads back with
		// p_GetAttributeInt.
		t_element.p_SetAttribute("shopTut",String.valueOf(c_CShopTutorial.m_NeedShow));
		t_element.p_SetAttribute("finalScene",String.valueOf(c_CFinalScene.m_NeedShow));
		t_element.p_SetAttribute("trophyScene",String.valueOf(c_CTrophyScene.m_NeedShow));
		return 0;
	}
}
