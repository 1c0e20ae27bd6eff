/*
 * Base for full-screen widgets. Its size follows the screen at construction and on every size
 * change. The lifecycle hooks for enter, leave, suspend, resume, loading and back all return 0
 * without acting, leaving them for subclasses to override.
 */
package com.brinomex.aq2free;

class c_CScreen extends c_CWidget{
	public int p_OnLeave(){
		return 0;
	}
	public int p_OnEnter(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnLoadingComplete(){
		return 0;
	}
	public int p_OnBackPressed(){
		return 0;
	}
	public int p_OnScreenSizeChanged(){
		p_SetSize((float)bb_app2.g_SCREEN_WIDTH,(float)bb_app2.g_SCREEN_HEIGHT);
		super.p_OnScreenSizeChanged();
		return 0;
	}
	public final c_CScreen m_CScreen_new(){
		super.m_CWidget_new();
		p_SetSize((float)bb_app2.g_SCREEN_WIDTH,(float)bb_app2.g_SCREEN_HEIGHT);
		return this;
	}
}
