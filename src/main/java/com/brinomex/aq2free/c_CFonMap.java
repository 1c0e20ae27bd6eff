/*
 * Draws and animates the map background: two base images, animated water and waves, a cloud, a
 * water-shine emitter and a volcano-smoke emitter. p_Load2 loads the resource group and creates
 * the parts, p_OnUpdate2 moves them on each frame, and p_OnDraw paints them back to front. Volcano
 * smoke follows m_volcanoSmoke, which is copied from c_CFinalScene.m_NeedShow at load time; the
 * final scene clears it directly later.
 */
package com.brinomex.aq2free;

class c_CFonMap extends c_CWidget{
	int m_volcanoSmoke=0;
	c_Image m_fon1=null;
	c_Image m_fon2=null;
	c_Image m_waterBack=null;
	c_Image m_grass1=null;
	c_Image m_grass2=null;
	c_CWave m_wave1=null;
	c_CWave m_wave2=null;
	c_CCloud m_cloud=null;
	c_CWater m_water=null;
	c_CEmitter m_shine=null;
	c_CEmitter m_smoke=null;
	public final c_CFonMap m_CFonMap_new(){
		super.m_CWidget_new();
		return this;
	}
	public final int p_Load2(){
		bb_resmgr.g_ResMgr.p_LoadGroup("FON_MAP");
		m_fon1=bb_resmgr.g_ResMgr.p_GetImage("FON_1");
		m_fon2=bb_resmgr.g_ResMgr.p_GetImage("FON_2");
		m_waterBack=bb_resmgr.g_ResMgr.p_GetImage("WATER_BACK");
		m_grass1=bb_resmgr.g_ResMgr.p_GetImage("GRASS_1");
		m_grass2=bb_resmgr.g_ResMgr.p_GetImage("GRASS_2");
		// Moves grass2's handle to its right edge, so its x position marks where the image ends.
		m_grass2.p_SetHandle((float)m_grass2.p_Width(),0.0f);
		m_wave1=c_CWave.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WAVE_1"),871,349,180,10,30);
		m_wave2=c_CWave.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WAVE_2"),1037,317,1,8,27);
		// Device 2 gets no cloud at all, so every use of m_cloud checks it for null.
		if(bb_app2.g_Game.m_device!=2){
			m_cloud=c_CCloud.m_Create(bb_resmgr.g_ResMgr.p_GetImage("CLOUD"),0,18,8.0f);
			// The cloud spans both base images together, since fon2 is drawn to the right of fon1.
			m_cloud.p_SetWidth(m_fon1.p_Width()+m_fon2.p_Width());
			m_cloud.p_SetScale(2.89f,1.0f);
		}
		m_water=c_CWater.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WATER_ANIM"),785,315,5.0f,0.1f);
		m_water.p_SetScale(1.0f,1.57f);
		m_water.m_angle=48.0f;
		m_shine=bb_resmgr.g_ResMgr.p_GetEmitter("FX_MAP_WATER_SHINE",0);
		m_smoke=bb_resmgr.g_ResMgr.p_GetEmitter("FX_MAP_VOLCANO",0);
		m_volcanoSmoke=c_CFinalScene.m_NeedShow;
		m_shine.p_SetPosition2(643,151);
		m_smoke.p_SetPosition2(418,96);
		return 0;
	}
	public final int p_UnloadImages(){
		// Cloud and water may be null, the cloud on device 2, so only these two are freed under a
		// check.
		if(m_cloud!=null){
			m_cloud.p_Free();
			m_cloud=null;
		}
		if(m_water!=null){
			m_water.p_Free();
			m_water=null;
		}
		m_fon1=null;
		m_fon2=null;
		m_waterBack=null;
		m_wave1=null;
		m_wave2=null;
		m_grass1=null;
		m_grass2=null;
		m_shine=null;
		m_smoke=null;
		return 0;
	}
	public final int p_Unload2(){
		p_UnloadImages();
		bb_resmgr.g_ResMgr.p_UnloadGroup("FON_MAP",true);
		return 0;
	}
	public final int p_OnUpdate2(float t){
		m_water.p_Update(t);
		m_shine.p_Update(t);
		m_smoke.p_Update(t);
		m_wave1.p_Update(t);
		m_wave2.p_Update(t);
		if(m_cloud!=null){
			m_cloud.p_Update(t);
		}
		// When smoke is on, a burst is emitted each time the timer runs out, and the timer is
		// reset to a random value between the emitter's min and max. Clearing the flag stops new
		// bursts, but existing particles keep updating.
		if(m_volcanoSmoke!=0){
			m_smoke.m_emmTimer-=t;
			if(m_smoke.m_emmTimer<=0.0f){
				m_smoke.m_emmTimer=bb_random.g_Rnd2(m_smoke.m_emmTimerMin,m_smoke.m_emmTimerMax);
				m_smoke.p_CreateParticles(0.0f);
			}
		}
		return 0;
	}
	public final int p_OnDraw(){
		// Water is painted first so the base images drawn after it cover all of it except the open
		// areas.
		bb_graphics.g_DrawImage2(m_waterBack,722.0f,208.0f,0.0f,2.0f,2.0f,0);
		m_water.p_Draw();
		bb_graphics.g_DrawImage(m_fon1,0.0f,0.0f,0);
		bb_graphics.g_DrawImage(m_fon2,859.0f,0.0f,0);
		if(m_cloud!=null){
			m_cloud.p_Draw();
		}
		m_shine.p_Draw();
		m_smoke.p_Draw();
		m_wave1.p_Draw();
		m_wave2.p_Draw();
		return 0;
	}
}
