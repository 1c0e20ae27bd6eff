package com.brinomex.aq2free;

import android.util.Log;

/**
 * Cloud snapshot answers, on the game's thread. A manual save already shows CLOUD_SAVE_OK in
 * c_CCloudDialog, so successes are only logged; save failures are shown when g_ShowCloudSaveResult
 * is set, load failures always, as only the Load button asks for a load.
 */
class c_CloudSaveListener extends SnapshotListener{
	public final c_CloudSaveListener m_CloudSaveListener_new(){
		return this;
	}
	void OnSave(){
		if(bb_cloudsave.g_ShowCloudSaveResult){
			Log.i("CloudSave","Saved to cloud");
		}
	}
	void OnSaveFailed(){
		p_ShowFailed();
	}
	void OnLoad(String t_data){
		c_XMLDocument t_doc=bb_monkeyparser.g_ParseXMLFromText(t_data);
		c_XMLElement t_root=null;
		if(t_doc!=null){
			t_root=t_doc.p_GetRootElement();
		}
		if(t_root==null){
			OnLoadFailed();
			return;
		}
		c_GameData.m_SetData(t_root);
		c_GameData.m_Extract();
		c_GameData.m_SaveWihtoutCheck();
		bb_app2.g_Game.p_SetScreen(bb_menu.g_Menu,false);
		if(bb_cloudsave.g_ShowCloudSaveResult){
			Log.i("CloudSave","Loaded from cloud");
		}
	}
	void OnLoadFailed(){
		Extra.ShowAlertDialog(bb_gametext.g_GameText.p_Find("CONNECTION_ERROR_TITLE"),bb_gametext.g_GameText.p_Find("CONNECTION_ERROR_MESSAGE"));
	}
	final void p_ShowFailed(){
		if(bb_cloudsave.g_ShowCloudSaveResult){
			Extra.ShowAlertDialog(bb_gametext.g_GameText.p_Find("CONNECTION_ERROR_TITLE"),bb_gametext.g_GameText.p_Find("CONNECTION_ERROR_MESSAGE"));
		}
	}
}
