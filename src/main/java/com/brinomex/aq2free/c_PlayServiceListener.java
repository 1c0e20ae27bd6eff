/*
 * Forwards play-service sign-in and sign-out to the shared widget when it exists, and on sign-in
 * also runs one pending achievements refresh.
 */
package com.brinomex.aq2free;

class c_PlayServiceListener extends PlayServiceListener{
	public final c_PlayServiceListener m_PlayServiceListener_new(){
		return this;
	}
	public void OnSignIn(){
		if(bb_googleplaywidget.g_GooglePlayWidget!=null){
			bb_googleplaywidget.g_GooglePlayWidget.p_Refresh(true);
		}
		if(bb_googleplaywidget.g_NeedRefreshAchievements){
			// Cleared first, so one request gives one refresh.
			bb_googleplaywidget.g_NeedRefreshAchievements=false;
			bb_googleplayservice.g_RefreshAchievements();
		}
	}
	public void OnSignOut(){
		if(bb_googleplaywidget.g_GooglePlayWidget!=null){
			bb_googleplaywidget.g_GooglePlayWidget.p_Refresh(false);
		}
	}
}
