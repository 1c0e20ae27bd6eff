/*
 * Tracks per-level stars and moves play between levels and screens. Level ids are 1-based, so the
 * stars for level n sit at m_Stars[n-1]. Star totals feed the completion checks.
 */
package com.brinomex.aq2free;

class bb_levelmanager{
	public static c_CLevel g_GetCurrLevel(){
		return c_LevelManager.m_GetLevel(c_GameInfo.m_CurrLevel);
	}
	public static int g_StartLevel(int m_id,boolean m_transition){
		// CurrLevel is set first because g_GetCurrLevel reads it. The method returns 1 when a
		// level exists for the id and 0 otherwise.
		c_GameInfo.m_CurrLevel=m_id;
		c_CLevel t_level=bb_levelmanager.g_GetCurrLevel();
		if(t_level!=null){
			int t_2=t_level.m_game;
			if(t_2==1){
				// If the target screen is already showing, the level restarts in place instead of
				// switching screens.
				if(bb_app2.g_Game.p_GetScreen()==bb_match3.g_Match3){
					bb_match3.g_Match3.p_StartLevel();
				}else{
					bb_app2.g_Game.p_SetScreen(bb_match3.g_Match3,m_transition);
				}
			}else{
				if(t_2==2){
					if(bb_app2.g_Game.p_GetScreen()==bb_collapse.g_Collapse){
						bb_collapse.g_Collapse.p_StartLevel();
					}else{
						bb_app2.g_Game.p_SetScreen(bb_collapse.g_Collapse,m_transition);
					}
				}else{
					if(t_2==3){
						if(bb_app2.g_Game.p_GetScreen()==bb_puzzle.g_Puzzle){
							bb_puzzle.g_Puzzle.p_StartLevel();
						}else{
							bb_app2.g_Game.p_SetScreen(bb_puzzle.g_Puzzle,m_transition);
						}
					}else{
						bb_std_lang.error("Wrong game id in level map");
					}
				}
			}
			return 1;
		}
		return 0;
	}
	public static int g_GetLevelStars(int m_level){
		if(m_level<=c_LevelManager.m_MAX_LEVEL){
			return c_LevelManager.m_Stars[m_level-1];
		}
		return 0;
	}
	public static int g_GetCollectedStarsCount(){
		int t_res=0;
		int t_4=c_GameInfo.m_ActiveLevel;
		int t_5=c_LevelManager.m_MAX_LEVEL;
		// Only levels before the active one count, clamped to 0..MAX_LEVEL; for example,
		// ActiveLevel 5 sums levels 1 to 4.
		int t_maxlevel=bb_math.g_Clamp(t_4-1,0,t_5);
		for(int t_i=1;t_i<=t_maxlevel;t_i=t_i+1){
			t_res+=bb_levelmanager.g_GetLevelStars(t_i);
		}
		return t_res;
	}
	public static int g_SetLevelStars(int m_level,int m_starscount){
		if(m_level>c_LevelManager.m_MAX_LEVEL){
			return 0;
		}
		// Keeps the best result, so a lower count never overwrites a higher one.
		if(c_LevelManager.m_Stars[m_level-1]<m_starscount){
			c_LevelManager.m_Stars[m_level-1]=m_starscount;
		}
		return 0;
	}
	public static int g_GameComplete(){
		return ((c_GameInfo.m_ActiveLevel>c_LevelManager.m_MAX_LEVEL)?1:0);
	}
	public static int g_IsAllStarsCollected(){
		if((bb_levelmanager.g_GameComplete())!=0){
			int t_allstars=c_LevelManager.m_MAX_LEVEL*3;
			return ((bb_levelmanager.g_GetCollectedStarsCount()>=t_allstars)?1:0);
		}
		return 0;
	}
	public static int g_SwitchLevel(){
		// Replay mode returns to the map without advancing the active level.
		if(c_GameInfo.m_ReplayMode==0){
			c_GameInfo.m_ActiveLevel+=1;
			// A nonzero page refresh sends play back to the map, plus an ending scene once the
			// game is complete. Otherwise the next level starts directly, falling back to the map
			// when no level exists for it.
			if((bb_map2.g_MapScreen.m_book.p_RefreshPage(1))!=0){
				bb_app2.g_Game.p_SetScreen(bb_map2.g_MapScreen,false);
				if((bb_levelmanager.g_GameComplete())!=0){
					if((bb_buildings.g_IsAllBuidingsActive())!=0){
						bb_app2.g_Game.p_PushModalWidget((new c_CFinalScene()).m_CFinalScene_new());
					}else{
						bb_app2.g_Game.p_PushModalWidget((new c_CScene8()).m_CScene8_new());
					}
				}
			}else{
				if(bb_levelmanager.g_StartLevel(c_GameInfo.m_ActiveLevel,false)==0){
					bb_app2.g_Game.p_SetScreen(bb_map2.g_MapScreen,false);
				}
			}
		}else{
			bb_app2.g_Game.p_SetScreen(bb_map2.g_MapScreen,false);
		}
		return 0;
	}
}
