/*
 * Unlocks achievements through the GooglePlayService singleton, based on game progress and loot
 * totals. g_RefreshAchievements re-checks every threshold in one pass.
 * g_TryUnlockAdventureAchievement requests only the achievement tied to the exact current level.
 * Both paths use the same ids for the level milestones, so either one can unlock them.
 */
package com.brinomex.aq2free;

class bb_googleplayservice{
	public static int g_UnlockAchievement(String m_id){
		GooglePlayService.getInstance().unlockAchievement(m_id);
		return 0;
	}
	public static int g_RefreshAchievements(){
		int t_level=c_GameInfo.m_ActiveLevel;
		int t_starscount=bb_levelmanager.g_GetCollectedStarsCount();
		// A full collection is three stars per level; with a MAX_LEVEL of 50 this target would be
		// 150.
		int t_maxstars=c_LevelManager.m_MAX_LEVEL*3;
		if(c_Loot.m_Gold>=30){
			g_UnlockAchievement("CggIw8X08RgQAhAI");
		}
		if(c_Loot.m_Pouch>=35){
			g_UnlockAchievement("CggIw8X08RgQAhAJ");
		}
		if(c_Loot.m_Crystal>=30){
			g_UnlockAchievement("CggIw8X08RgQAhAK");
		}
		if(c_Loot.m_Coin>=20){
			g_UnlockAchievement("CggIw8X08RgQAhAL");
		}
		if(c_Loot.m_Pearl>=10){
			g_UnlockAchievement("CggIw8X08RgQAhAM");
		}
		if(t_starscount>=t_maxstars){
			g_UnlockAchievement("CggIw8X08RgQAhAO");
		}
		if(t_level>c_LevelManager.m_MAX_LEVEL){
			g_UnlockAchievement("CggIw8X08RgQAhAN");
		}
		// Milestones use strict greater-than, so an ActiveLevel of 31 passes both the 12 and 30
		// checks and requests both achievements.
		if(c_GameInfo.m_ActiveLevel>12){
			g_UnlockAchievement("CggIw8X08RgQAhAB");
		}
		if(c_GameInfo.m_ActiveLevel>30){
			g_UnlockAchievement("CggIw8X08RgQAhAC");
		}
		if(c_GameInfo.m_ActiveLevel>48){
			g_UnlockAchievement("CggIw8X08RgQAhAD");
		}
		if(c_GameInfo.m_ActiveLevel>72){
			g_UnlockAchievement("CggIw8X08RgQAhAE");
		}
		if(c_GameInfo.m_ActiveLevel>96){
			g_UnlockAchievement("CggIw8X08RgQAhAF");
		}
		if(c_GameInfo.m_ActiveLevel>120){
			g_UnlockAchievement("CggIw8X08RgQAhAG");
		}
		if(c_GameInfo.m_ActiveLevel>150){
			g_UnlockAchievement("CggIw8X08RgQAhAH");
		}
		return 0;
	}
	public static int g_TryUnlockAdventureAchievement(){
		// Only exact milestone levels match, so each call requests at most one achievement, and
		// any other level does nothing.
		if(c_GameInfo.m_ActiveLevel==12){
			g_UnlockAchievement("CggIw8X08RgQAhAB");
		}else{
			if(c_GameInfo.m_ActiveLevel==30){
				g_UnlockAchievement("CggIw8X08RgQAhAC");
			}else{
				if(c_GameInfo.m_ActiveLevel==48){
					g_UnlockAchievement("CggIw8X08RgQAhAD");
				}else{
					if(c_GameInfo.m_ActiveLevel==72){
						g_UnlockAchievement("CggIw8X08RgQAhAE");
					}else{
						if(c_GameInfo.m_ActiveLevel==96){
							g_UnlockAchievement("CggIw8X08RgQAhAF");
						}else{
							if(c_GameInfo.m_ActiveLevel==120){
								g_UnlockAchievement("CggIw8X08RgQAhAG");
							}else{
								if(c_GameInfo.m_ActiveLevel==150){
									g_UnlockAchievement("CggIw8X08RgQAhAH");
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
}
