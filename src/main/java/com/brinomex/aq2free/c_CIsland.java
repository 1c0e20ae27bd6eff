/*
 * Zoomable island map. Init creates the background and an upper layer published through the static
 * c_CVillager.m_UpLayer, and loads villager speeches. Each update animates the background and
 * buildings but skips the base pan and zoom update while a modal is open; drawing paints the
 * background, then all buildings.
 */
package com.brinomex.aq2free;

class c_CIsland extends c_CZoomWidget{
	
	c_CFonMap m_fon=null;
	
	public c_CIsland(){
	}
	
	public final c_CIsland m_CIsland_new(){
		super.m_CZoomWidget_new();
		return this;
	}
	
	@Override
	public final int p_Init(){
		m_fon=(new c_CFonMap()).m_CFonMap_new();
		super.p_Init();
		
		c_CVillager.m_UpLayer=(new c_CWidget()).m_CWidget_new();
		p_AddChild(c_CVillager.m_UpLayer);
		bb_villagers.g_SpeechMgr.p_LoadSpeeches(bb_app2.g_Game.m_localPath+"villagers.xml");
		return 0;
	}
	
	/**
	 * Device 2 gets a 1619x798 area offset down by 50, others 1550x828 offset right by 100. The
	 * start position then comes from the move limits: centred for device 2, at max X for device 1,
	 * 50 left of max X for device 0, unchanged otherwise.
	 */
	public final int p_FitSize(){
		if(bb_app2.g_Game.m_device==2){
			p_SetOffset(0,50);
			p_SetSize(1619.0f,798.0f);
		}else{
			p_SetOffset(100,0);
			p_SetSize(1550.0f,828.0f);
		}
		
		if(bb_app2.g_Game.m_device==2){
			p_SetPosition(m_moveMinX+(m_moveMaxX-m_moveMinX)/2.0f,m_moveMaxY);
		}else{
			if(bb_app2.g_Game.m_device==1){
				p_SetPosition(m_moveMaxX,m_moveMaxY);
			}else{
				if(bb_app2.g_Game.m_device==0){
					p_SetPosition(m_moveMaxX-50.0f,m_moveMaxY);
				}
			}
		}
		return 0;
	}
	
	@Override
	public final boolean p_CanMoving(){
		// Panning is refused while the pointer is over the map screen's interface.
		return !bb_map2.g_MapScreen.p_IsOverInterface();
	}
	
	@Override
	public final int p_OnUpdate2(float dt){
		m_fon.p_Update(dt);
		// Buildings and villagers test taps against m_mousePos, so it is refreshed before them.
		p_UpdateMouse();
		c_CBuilding.m_UpdateAll(dt);
		
		// Under a modal the background and buildings keep animating, but base pan and zoom
		// handling is skipped.
		if(bb_app2.g_Game.p_HasModal()){
			return 0;
		}
		
		super.p_OnUpdate2(dt);
		
		return 0;
	}
	
	@Override
	public final int p_OnDraw(){
		m_fon.p_Draw();
		c_CBuilding.m_DrawAll();
		return 0;
	}
}
