/*
 * Static game settings and progress; c_GameData copies most of them to and from the save element.
 */
package com.brinomex.aq2free;

class c_GameInfo extends Object
{
	static String m_PreferredLanguage;
	static int m_AutoSaveInCloud;
	static int m_GameIsRated;
	static float m_PlayTime;
	static int m_CurrLevel;
	static int m_ActiveLevel;
	static int m_Coins;
	static String m_TrophyData;
	static int m_Relaxed;
	static int m_ReplayMode;
	static int m_ShowTips;
}
