/*
 * Runs the loading screen: a paused loader for the COMMON and SOUND groups, a progress bar with a
 * caption, and a spline that later slides the bar away. In state 0, p_OnUpdate2 unpauses the
 * loader once no fade is active and then tracks its progress. When the loader goes inactive, the
 * menu is notified and the state moves to 2. State 2 animates the bar for 0.75 seconds and then
 * frees the widget.
 */
package com.brinomex.aq2free;

class c_CLoading extends c_CWidget{
	c_CResLoader m_loader=null;
	c_CProgressBar m_bar=null;
	c_CSplineVar m_sp=null;
	int m_state=0;
	float m_t=.0f;
	public final c_CLoading m_CLoading_new(){
		super.m_CWidget_new();
		m_loader=new c_CResLoader().m_CResLoader_new();
		m_loader.p_AddGroup("COMMON");
		m_loader.p_AddGroup("SOUND");
		m_loader.p_SetPaused(true);
		m_loader.p_AttachTo(this);
		bb_resmgr.g_ResMgr.p_LoadGroup("LOADING");
		m_bar=c_CProgressBar.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LOAD_BAR_1"),bb_resmgr.g_ResMgr.p_GetImage("LOAD_BAR_2"),bb_app2.g_SCREEN_WIDTH2,(int)(bb_app2.g_SCREEN_HEIGHT*0.88f),12,0);
		m_bar.p_SetAnchor(0.5f,0.5f);
		m_bar.p_AttachTo(this);
		c_CLabel t_label=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"),bb_gametext.g_GameText.p_Find("LOADING"),(int)(m_bar.p_GetWidth()/2.0f),(int)(m_bar.p_GetHeight()/2.0f),0.5f,0.5f,0,null);
		t_label.p_SetFontSize(44.0f);
		t_label.p_AttachTo(m_bar);
		// Keys at 0, 0.3 and 1 lift the bar 15 pixels, then drop it to 30 pixels below the screen
		// height.
		m_sp=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.3f,1.0f},new float[]{m_bar.p_GetY(),m_bar.p_GetY()-15.0f,(float)(bb_app2.g_SCREEN_HEIGHT+30)},bb_std_lang.emptyFloatArray,1.0f);
		m_sp.p_CalculateControls();
		return this;
	}
	public final int p_Free(){
		super.p_Free();
		m_sp=null;
		// Also unloads and removes the LOADING group that the constructor loaded for the bar
		// images.
		bb_resmgr.g_ResMgr.p_UnloadGroup("LOADING",false);
		bb_resmgr.g_ResMgr.p_Remove3("LOADING");
		return 0;
	}
	public final int p_OnScreenSizeChanged(){
		if(m_bar!=null){
			m_bar.p_SetX(bb_app2.g_SCREEN_WIDTH2);
		}
		return 0;
	}
	public final int p_OnLoadingComplete(){
		bb_menu.g_Menu.p_OnLoadingComplete();
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_state==0){
			if(m_loader.p_GetPaused()){
				if(bb_app2.g_Game.m_fade.m_active==0){
					m_loader.p_SetPaused(false);
				}
			}else{
				m_bar.p_SetValue(m_loader.p_GetProgress()*1.1f);
				if(!m_loader.m_active){
					p_OnLoadingComplete();
					m_state=2;
				}
			}
		}else if(m_state==2){
			m_t+=t_dt;
			m_bar.p_SetY(m_sp.p_GetPoint(m_t/0.75f));
			if(m_t>=0.75f){
				p_Free();
			}
		}
		return 0;
	}
}
