/*
 * Keeps the player's save as one XML element in m_Player and moves it between game globals and two
 * stored copies: the app state string and state.xml under the game's save path. Call m_Load then
 * m_Extract to start a session, and m_Write then m_Save to persist it. Loading and saving both
 * compare the time attribute of the copies so the newer progress wins, and mismatches are logged
 * as events.
 */
package com.brinomex.aq2free;

class c_GameData extends Object
{
	static c_XMLElement m_Player;
	
	/**
	 * A missing element yields -1, so any present copy with a non-negative time beats it.
	 */
	public static int m_GetPlayTime(c_XMLElement t_save)
	{
		if((t_save)!=null){
			return t_save.p_GetAttributeInt("time","0");
		}
		return -1;
	}
	
	public static c_XMLElement m_LoadSavedData()
	{
		c_XMLDocument t_saveFile=bb_monkeyparser.g_ParseXMLFromText(bb_app.g_LoadState());
		c_XMLElement t_saved=null;
		if((t_saveFile)!=null){
			t_saved=t_saveFile.p_GetRootElement();
		}
		c_FileStream t_cloudFile=c_FileStream.m_Open(bb_app2.g_Game.m_savePath+"state.xml","r");
		c_XMLElement t_saved2=null;
		if((t_cloudFile)!=null){
			c_XMLDocument t_cloudDoc=bb_monkeyparser.g_ParseXMLFromText(t_cloudFile.p_ReadString2("utf8"));
			if((t_cloudDoc)!=null){
				t_saved2=t_cloudDoc.p_GetRootElement();
			}
			t_cloudFile.p_Close();
		}
		// Example: state time 500 and file time 300 return the state copy and log the mismatch; a
		// missing file gives -1 and also logs. Equal times, including two copies without a time
		// attribute, return the state copy.
		int t_savedTime=m_GetPlayTime(t_saved);
		int t_saved2Time=m_GetPlayTime(t_saved2);
		if(t_savedTime<0 && t_saved2Time<0){
			return null;
		}
		if(t_savedTime==t_saved2Time){
			return t_saved;
		}
		if(t_savedTime>t_saved2Time){
			// The text null marks a missing copy in the logged event.
			String t_level1="null";
			String t_level2="null";
			if((t_saved)!=null){
				t_level1=t_saved.p_GetAttribute("level","");
			}
			if((t_saved2)!=null){
				t_level2=t_saved2.p_GetAttribute("level","");
			}
			bb_flurry.g_LogEvent2("Load error",new String[]{"save file time",String.valueOf(t_savedTime),"backup file time",
			String.valueOf(t_saved2Time),"load current level",t_level1,"backup level",t_level2});
			return t_saved;
		}else{
			String t_level12="null";
			String t_level22="null";
			if((t_saved)!=null){
				t_level12=t_saved.p_GetAttribute("level","");
			}
			if((t_saved2)!=null){
				t_level22=t_saved2.p_GetAttribute("level","");
			}
			bb_flurry.g_LogEvent2("Load error",new String[]{"save file time",String.valueOf(t_savedTime),"backup file time",
			String.valueOf(t_saved2Time),"current level",t_level12,"load backup level",t_level22});
			return t_saved2;
		}
	}
	
	public static int m_SetDefault()
	{
		// Resets the globals to a new game: level 1, 5 coins, tips and intro on, cloud autosave
		// off; always returns 0.
		c_GameInfo.m_ActiveLevel=1;
		c_GameInfo.m_Coins=5;
		c_GameInfo.m_TrophyData="";
		c_GameInfo.m_Relaxed=-1;
		c_GameInfo.m_ShowTips=1;
		c_GameInfo.m_AutoSaveInCloud=0;
		c_CIntro.m_NeedShow=1;
		c_TipReplay.m_NeedShow=1;
		c_LevelManager.m_ResetStars();
		c_TutorialMgr.m_Reset();
		bb_buildings.g_ResetBuilding();
		bb_scene.g_ResetScene();
		c_Loot.m_Reset();
		c_CSelectLevel.m_ScrollPos=0.0f;
		return 0;
	}
	
	public static boolean m_Load()
	{
		// Returns false and installs an empty Data root with defaults when no stored copy is
		// found.
		m_Player=m_LoadSavedData();
		if((m_Player)==null){
			m_Player=(new c_XMLElement()).m_XMLElement_new2("Data",null);
			m_SetDefault();
			return false;
		}
		return true;
	}
	
	public static boolean m_Extract()
	{
		if((m_Player)!=null){
			// Absent attributes fall back to the given default strings, so an element without them
			// sets coins, tips and volumes to 0.
			c_GameInfo.m_PreferredLanguage=m_Player.p_GetAttribute("lang","");
			c_GameInfo.m_AutoSaveInCloud=m_Player.p_GetAttributeInt("autoSave","0");
			c_CSale.m_Date.p_FromString(m_Player.p_GetAttribute("sale",""));
			c_GameInfo.m_GameIsRated=m_Player.p_GetAttributeInt("rated","0");
			bb_purchase.g_FullGame=0!=m_Player.p_GetAttributeInt("full","0");
			bb_audio2.g_SoundMgr.p_SetVolume(m_Player.p_GetAttributeFloat("sound","0.0"));
			bb_audio2.g_MusicMgr.p_SetVolume(m_Player.p_GetAttributeFloat("music","0.0"));
			c_GameInfo.m_PlayTime=m_Player.p_GetAttributeFloat("time","0.0");
			c_GameInfo.m_ActiveLevel=m_Player.p_GetAttributeInt("level","0");
			// A missing or non-positive level is raised to 1.
			if(c_GameInfo.m_ActiveLevel<=0){
				c_GameInfo.m_ActiveLevel=1;
			}
			c_GameInfo.m_Coins=m_Player.p_GetAttributeInt("coins","0");
			c_GameInfo.m_TrophyData=m_Player.p_GetAttribute("trophys","");
			c_GameInfo.m_Relaxed=m_Player.p_GetAttributeInt("relaxed","0");
			c_GameInfo.m_ShowTips=m_Player.p_GetAttributeInt("showTips","0");
			c_CIntro.m_NeedShow=m_Player.p_GetAttributeInt("intro","0");
			c_TipReplay.m_NeedShow=m_Player.p_GetAttributeInt("replayTip","0");
			// These subsystems read their own parts of the same element.
			c_LevelManager.m_LoadStarsData(m_Player);
			c_TutorialMgr.m_Load(m_Player);
			bb_buildings.g_LoadBuilding(m_Player);
			bb_scene.g_LoadScene(m_Player);
			c_Loot.m_Load(m_Player);
		}
		return m_Player!=null;
	}
	
	public static boolean m_IsLoaded()
	{
		return m_Player!=null;
	}
	
	public static c_XMLElement m_GetPlayerNode()
	{
		// Created on demand, so this never returns null.
		if((m_Player)==null){
			m_Player=(new c_XMLElement()).m_XMLElement_new2("Data",null);
		}
		return m_Player;
	}
	
	public static int m_Write()
	{
		// Mirrors m_Extract with the same attribute names; the element changes only in memory
		// until m_Save runs.
		c_XMLElement t_saved=m_GetPlayerNode();
		if((t_saved)!=null){
			t_saved.p_SetAttribute("lang",c_GameInfo.m_PreferredLanguage);
			t_saved.p_SetAttribute("autoSave",String.valueOf(c_GameInfo.m_AutoSaveInCloud));
			t_saved.p_SetAttribute("sale",c_CSale.m_Date.p_ToString());
			t_saved.p_SetAttribute("rated",String.valueOf(c_GameInfo.m_GameIsRated));
			t_saved.p_SetAttribute("full",String.valueOf((bb_purchase.g_FullGame)?1:0));
			t_saved.p_SetAttribute("sound",String.valueOf(bb_audio2.g_SoundMgr.p_GetVolume()));
			t_saved.p_SetAttribute("music",String.valueOf(bb_audio2.g_MusicMgr.p_GetVolume()));
			t_saved.p_SetAttribute("time",String.valueOf(c_GameInfo.m_PlayTime));
			t_saved.p_SetAttribute("level",String.valueOf(c_GameInfo.m_ActiveLevel));
			t_saved.p_SetAttribute("coins",String.valueOf(c_GameInfo.m_Coins));
			t_saved.p_SetAttribute("trophys",c_GameInfo.m_TrophyData);
			t_saved.p_SetAttribute("relaxed",String.valueOf(c_GameInfo.m_Relaxed));
			t_saved.p_SetAttribute("showTips",String.valueOf(c_GameInfo.m_ShowTips));
			t_saved.p_SetAttribute("intro",String.valueOf(c_CIntro.m_NeedShow));
			t_saved.p_SetAttribute("replayTip",String.valueOf(c_TipReplay.m_NeedShow));
			c_LevelManager.m_SaveStarsData(t_saved);
			c_TutorialMgr.m_Save(t_saved);
			bb_buildings.g_SaveBuilding(t_saved);
			bb_scene.g_SaveScene(t_saved);
			c_Loot.m_Save(t_saved);
		}
		return 0;
	}
	
	public static int m_SaveWihtoutCheck()
	{
		// An empty export writes nothing; if state.xml cannot be opened, only the app state copy
		// is updated.
		String t_loadStr=(new c_XMLDocument()).m_XMLDocument_new2(m_Player).p_ExportString(true);
		if(t_loadStr.compareTo("")!=0){
			bb_app.g_SaveState(t_loadStr);
			c_FileStream t_cloudFile=c_FileStream.m_Open(bb_app2.g_Game.m_savePath+"state.xml","w");
			if((t_cloudFile)!=null){
				t_cloudFile.p_WriteString(t_loadStr,"utf8");
				t_cloudFile.p_Close();
			}
		}
		return 0;
	}
	
	public static int m_Save()
	{
		if((m_Player)!=null){
			// Reloading the stored copies also logs a Load error event when they disagree.
			c_XMLElement t_loadSave=m_LoadSavedData();
			if((t_loadSave)!=null){
				int t_loadTime=m_GetPlayTime(t_loadSave);
				int t_curTime=m_GetPlayTime(m_Player);
				// Refuses to overwrite newer stored progress: stored time 900 and current 850 log
				// a Save error and write nothing, while equal times save.
				if(t_curTime<t_loadTime){
					bb_flurry.g_LogEvent2("Save error",new String[]{"Current time",String.valueOf(m_GetPlayTime(m_Player)),
					"Saved time",String.valueOf(t_loadTime)});
					return 0;
				}
			}
			m_SaveWihtoutCheck();
			// The cloud upload runs only after the local writes and only with autosave on;
			// g_ShowCloudSaveResult is cleared first.
			if(c_GameInfo.m_AutoSaveInCloud!=0){
				bb_cloudsave.g_ShowCloudSaveResult=false;
				String t_loadStr=(new c_XMLDocument()).m_XMLDocument_new2(m_Player).p_ExportString(true);
				GooglePlayService.getInstance().saveToCloud(t_loadStr);
			}
		}
		return 0;
	}
	
	public static String m_GetData()
	{
		// Returns an empty string before any load.
		if(m_IsLoaded()){
			String t_loadStr=(new c_XMLDocument()).m_XMLDocument_new2(m_Player).p_ExportString(true);
			return t_loadStr;
		}
		return "";
	}
	
	public static int m_SetData(c_XMLElement t_save)
	{
		// Replaces the element without calling m_Extract, so the globals keep their values until
		// it runs.
		m_Player=t_save;
		return 0;
	}
	
}
