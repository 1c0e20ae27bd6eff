/*
 * Keeps five loot counters in static fields shared across the program. It restores them from and
 * writes them to attributes of one XML element, and checks them against fixed goals.
 */
package com.brinomex.aq2free;

/**
 * Loot found after levels; the goals are those of the trophies (gold 30, pouch 35, crystal 30,
 * ancient coin 20, pearl 10).
 */
class c_Loot{
	static int m_Gold;
	static int m_Pouch;
	static int m_Crystal;
	static int m_Coin;
	static int m_Pearl;
	public static int m_IsComplete(){
		// Returns 1 only when all five goals hold together, else 0; for example, gold 30 with
		// pearl 9 still gives 0.
		return ((m_Gold>=30 && m_Pouch>=35 && m_Crystal>=30 && m_Coin>=20 && m_Pearl>=10)?1:0);
	}
	public static int m_Reset(){
		m_Gold=0;
		m_Pouch=0;
		m_Crystal=0;
		m_Coin=0;
		m_Pearl=0;
		return 0;
	}
	public static int m_Load(c_XMLElement t_element){
		m_Gold=t_element.p_GetAttributeInt("gold","0");
		m_Pouch=t_element.p_GetAttributeInt("pouch","0");
		m_Crystal=t_element.p_GetAttributeInt("crystal","0");
		// The coin counter is read and written under "acoin", so m_Load and m_Save must keep the
		// same attribute names.
		m_Coin=t_element.p_GetAttributeInt("acoin","0");
		m_Pearl=t_element.p_GetAttributeInt("pearl","0");
		return 0;
	}
	public static int m_Save(c_XMLElement t_element){
		t_element.p_SetAttribute("gold",String.valueOf(m_Gold));
		t_element.p_SetAttribute("pouch",String.valueOf(m_Pouch));
		t_element.p_SetAttribute("crystal",String.valueOf(m_Crystal));
		t_element.p_SetAttribute("acoin",String.valueOf(m_Coin));
		t_element.p_SetAttribute("pearl",String.valueOf(m_Pearl));
		return 0;
	}
}
