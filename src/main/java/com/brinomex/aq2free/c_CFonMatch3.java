/*
 * Builds and runs an animated background scene for the match-3 screen: images, cloud, water,
 * swaying leaves and grass, waves and two particle emitters. p_Load2 must run first; it fetches
 * everything from resource groups and ends with p_FitToScreen, which sets the positions and
 * offsets that p_OnDraw later reads. Device 0 uses a 1024x768 layout with three waves, while other
 * devices use 1404x648 and create no waves, so the wave fields stay null there. Each frame
 * p_OnUpdate2 advances the animations and p_OnDraw paints them back to front. p_Unload2 frees the
 * group and nulls the fields, so p_Load2 must run again before the next update or draw.
 */
package com.brinomex.aq2free;

class c_CFonMatch3 extends c_CWidget{
	c_Image m_fon = null;
	c_Image m_fallBack = null;
	c_Image m_waterBack = null;
	c_Image m_palm = null;
	c_Image m_grassImg = null;
	
	c_CCloud m_cloud = null;
	c_CWater m_fall = null;
	c_CWater m_water = null;
	
	c_CFonAnim m_leaf1 = null;
	c_CFonAnim m_leaf2 = null;
	c_CFonAnim m_leaf3 = null;
	c_CFonAnim m_leaf4 = null;
	
	c_CWave m_wave1 = null;
	c_CWave m_wave2 = null;
	c_CWave m_wave3 = null;
	
	c_CFonAnim m_grass1 = null;
	c_CFonAnim m_grass2 = null;
	c_CFonAnim m_grass3 = null;
	
	c_CEmitter m_fx = null;	
	c_CEmitter m_fx2 = null;
	
	int m_palmX = 0;
	int m_palmY = 0;
	int m_grassX = 0;
	int m_grassY	 = 0;
	int m_fallX = 0;
	int m_fallY = 0;
	
	/**
	 * Runs the base widget setup and returns this, so creation can be chained.
	 */
	public final c_CFonMatch3 m_CFonMatch3_new() {
		super.m_CWidget_new();
		return this;
	}

	public final int p_FitToScreen() {
		//1. Фон (градиент)
		//2. Облако	
		//3. Пальма
		//4. Листья
		//5. Водопад
		//6. Волны
		//7. Трава
		
		if (bb_app2.g_Game.m_device == 0) {
			p_SetSize((float)(1024), (float)(768));
		} else {
			p_SetSize((float)(1404), (float)(648));
		}
		
		// Fits the scene height to the screen height, e.g. a screen height of 1536 on device 0
		// gives scale 768 to 1536, i.e. 2.
		p_SetScale2(bb_app2.g_SCREEN_HEIGHT / p_GetHeight());
		// Shifts the scene left by one eighth of the width that overflows the screen: at scale 2
		// and screen width 1800, (2048 - 1800) * 0.125 = 31, so X becomes -31.
		p_SetX((-(p_GetWidth() * p_GetScaleX() - bb_app2.g_SCREEN_WIDTH)*0.125f));
 		
		// x and xr track the left and right screen edges, and y the bottom edge, so the grass
		// tufts stay at the visible edges whatever the aspect ratio.
		float x = -p_GetX();
		float xr = (bb_app2.g_SCREEN_WIDTH / p_GetScaleX()) - p_GetX();
		
		float y = (bb_app2.g_SCREEN_HEIGHT / p_GetScaleY());
		
		//7. Трава
		m_grass1.p_SetPosition2((int)(x + 50), (int)(y + 20));
		m_grass2.p_SetPosition2((int)(x + 87), (int)(y + 32));
		m_grass3.p_SetPosition2((int)(xr + 15), (int)(y + 10));
		
		int xOff = 0;
		int yOff = 0;
		// On devices other than 0 the leaves move 10 right and 10 up to match the other palm
		// placement.
		if (bb_app2.g_Game.m_device != 0) {
			xOff = +10;
			yOff = -10;
		}
		
		//4. Листья
		m_leaf1.p_SetPosition2(xOff + 135, yOff - 10);
		m_leaf2.p_SetPosition2(xOff + 193, yOff - 10);
		m_leaf3.p_SetPosition2(xOff + 252, yOff - 10);
		m_leaf4.p_SetPosition2(xOff + 272, yOff - 10);
		
		m_fx.p_SetPosition2(0, 0);
		
		if (bb_app2.g_Game.m_device == 0) {
			m_palmX = -36;
			m_palmY = 0;
			m_grassX = 86;
			m_grassY = 608;
			m_fallX = 157;
			m_fallY = 620;
			// Only the cloud's height is set here; its horizontal motion stays with the cloud
			// itself.
			m_cloud.m_y = 55;
			m_fx2.p_SetPosition2(142, 435);
			m_fall.p_SetPosition2(69, 316);
			m_water.p_SetPosition2(213, 574);
		} else {
			m_palmX = 0;
			m_palmY = -28;
			m_grassX = 128;
			m_grassY	 = 512;
			m_fallX = 195;
			m_fallY = 535;
			m_cloud.m_y = 30;
			m_fx2.p_SetPosition2(185, 363);
			m_fall.p_SetPosition2(111, 246);
			m_water.p_SetPosition2(266, 485);
		} 
		
		return 0;
	}
	
	public final int p_Load2() {
		bb_resmgr.g_ResMgr.p_LoadGroup("FON_MATCH3");
		
		m_fon = bb_resmgr.g_ResMgr.p_GetImage("FON");
		m_fallBack = bb_resmgr.g_ResMgr.p_GetImage("FALL_BACK");
		m_waterBack = bb_resmgr.g_ResMgr.p_GetImage("WATER_BACK");
		m_palm = bb_resmgr.g_ResMgr.p_GetImage("PALM");
		m_grassImg = bb_resmgr.g_ResMgr.p_GetImage("GRASS_IMG");
		// The cloud gets the value 18 (15 + 3) as its last argument.
		m_cloud	 = c_CCloud.m_Create(bb_resmgr.g_ResMgr.p_GetImage("CLOUD"), 0, 0, (float)(15 + 3));
		
		m_fall = c_CWater.m_Create(bb_resmgr.g_ResMgr.p_GetImage("FALL_ANIM"), 0, 0, 50.0f, 0.2f);
		m_water = c_CWater.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WATER_ANIM"), 0, 0, (float)(5 + 5), 0.2f);	
		
		if (bb_app2.g_Game.m_device == 0) {
			// Stretches the water strip from its x to the scene's right edge. m_x is read before
			// p_FitToScreen moves the water, so it is the value set at creation.
			m_water.p_SetWidth(1024 - m_water.m_x);
		} else {
			m_water.p_SetWidth(1404 - m_water.m_x);
		}
		 		
		m_leaf1 = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_1"), 0, 0, -37, (float)(1.5), (float)(30));
		m_leaf2 = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_2"), 0, 0, 19, (float)(2.3), (float)(30));
		m_leaf3 = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_3"), 0, 0, 30, (float)(2.5), (float)(30));
		m_leaf4 = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_4"), 0, 0, 45, (float)(2), (float)(40));
		
		// Waves exist only on device 0; the update, draw and unload code all test for this.
		if (bb_app2.g_Game.m_device == 0) {
			m_wave1 = c_CWave.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WAVE_1"), 265, 641, 80, 25, 35);
			m_wave2 = c_CWave.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WAVE_2"), 449, 683, 83, 30, 35);	
			m_wave3 = c_CWave.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WAVE_3"), 292, 655, 80, 25, 30);
			m_wave2.m_s = 70;
		}
		
		m_grass1 = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("GRASS_1"), 0, 0, 5, (float)(2), (float)(35));
		m_grass2 = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("GRASS_2"), 0, 0, 347, (float)(3), (float)(50));
		m_grass3 = c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("GRASS_3"), 0, 0, 18, (float)(3), (float)(50));
	
			
		// Switches the current group so the emitters come from COMMON rather than FON_MATCH3.
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("COMMON");
		m_fx = bb_resmgr.g_ResMgr.p_GetEmitter("FX_MATCH3_WATERFALL_1", 0);		
		m_fx2 = bb_resmgr.g_ResMgr.p_GetEmitter("FX_MATCH3_WATERFALL_2", 0);

		// These handles set the pivot points that the leaves and grass sway around.
		bb_functions.g_SetImageHandle(m_leaf1.m_image, 48, 20);
		bb_functions.g_SetImageHandle(m_leaf2.m_image, 67, 10);
		bb_functions.g_SetImageHandle(m_leaf3.m_image, 56, 27);
		bb_functions.g_SetImageHandle(m_leaf4.m_image, 44, 12);
		
		bb_functions.g_SetImageHandle(m_grass1.m_image, 65, 250);
		bb_functions.g_SetImageHandle(m_grass2.m_image, 65, 232);
		bb_functions.g_SetImageHandle(m_grass3.m_image, 65, 250);
		
		// Layout runs last because it dereferences every object created above.
		p_FitToScreen();
		
		return 0;
	}
	
	public final int p_UnloadImages() {
		m_fon = null;
		m_fallBack = null;
		m_waterBack = null;
		m_palm = null;
		m_grassImg = null;

		
		m_cloud.p_Free(); m_cloud = null;
		
		m_water.p_Free(); m_water = null;
		m_fall.p_Free(); m_fall = null;
		
		m_leaf1.p_Free(); m_leaf1 = null;
		m_leaf2.p_Free(); m_leaf2 = null;
		m_leaf3.p_Free(); m_leaf3 = null;
		m_leaf4.p_Free(); m_leaf4 = null;
			
		m_grass1.p_Free(); m_grass1 = null;
		m_grass2.p_Free(); m_grass2 = null;
		m_grass3.p_Free(); m_grass3 = null;
		
		m_fx = null;
		m_fx2 = null;
		
		// Waves are null-checked here because only device 0 creates them.
		if (m_wave1 != null) {
			m_wave1.p_Free(); m_wave1 = null;
		}
		if (m_wave2 != null)  {
			m_wave2.p_Free();	m_wave2 = null;	
		}
		if (m_wave3 != null) {
			m_wave3.p_Free();  m_wave3 = null;
		}
		
		return 0;
	}
	
	public final int p_Unload2() {
		
		// The group is unloaded first; the fields are then cleared so no freed image is drawn.
		bb_resmgr.g_ResMgr.p_UnloadGroup("FON_MATCH3", true);
		
		p_UnloadImages();
		
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2( float dt){
		//Облака	
		m_cloud.p_Update(dt);
		//Водопад
		m_water.p_Update(dt);
		m_fall.p_Update(dt);
	
		//Листья
		m_leaf1.p_Update(dt);
		m_leaf2.p_Update(dt);
		m_leaf3.p_Update(dt);
		m_leaf4.p_Update(dt);
	
		//Трава
		m_grass1.p_Update(dt);
		m_grass2.p_Update(dt);
		m_grass3.p_Update(dt);
			
		//Эффекты у водопада
		m_fx.p_Update(dt);
		m_fx2.p_Update(dt);
			
		// Waves are updated only on device 0, the only device that creates them.
		if (bb_app2.g_Game.m_device == 0) {
			//Волны
			m_wave1.p_Update(dt);
			m_wave2.p_Update(dt);
			m_wave3.p_Update(dt);
		}
		
		return 0;
	}
	
	@Override
	public final int p_OnDraw() {
		
		// The two back images sit at the animated water positions at scale 2 and are drawn first,
		// so they stay behind everything else.
		bb_graphics.g_DrawImage2(m_fallBack, m_fall.m_x, m_fall.m_y, 0, 2, 2, 0);
		bb_graphics.g_DrawImage2(m_waterBack, m_water.m_x, m_water.m_y,  0, 2, 2, 0);
	
		//Водопад
		m_fall.p_Draw();
		m_water.p_Draw();
	
		//Фон
		if (bb_app2.g_Game.m_device == 0) {
			bb_graphics.g_DrawImage(m_fon, 0, 0, 0);
			//Облака
			p_SetScissor(245, 0, p_GetWidth() - 244, 500);
			m_cloud.p_Draw();
			p_ClearScissor();
		} else {
			bb_graphics.g_DrawImage2(m_fon, 0, 0, 0, 1.37101f, 1.37101f, 0);
			//Облака
			m_cloud.p_Draw();
		}
			  
		//Пальма			  		  	
		bb_graphics.g_DrawImage(m_palm, m_palmX, m_palmY, 0);
		
		//Листья
		m_leaf4.p_Draw();
		m_leaf3.p_Draw();
		m_leaf2.p_Draw();
		m_leaf1.p_Draw();
	
		//Эффекты водопада
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_fallX, m_fallY);
		bb_graphics.g_Rotate(8);
		m_fx.p_Draw();
		bb_graphics.g_PopMatrix();
	
		//Брызги
		m_fx2.p_Draw();
	
		//Трава
		bb_graphics.g_DrawImage(m_grassImg, m_grassX, m_grassY, 0);
		m_grass2.p_Draw();
		m_grass1.p_Draw();
		m_grass3.p_Draw();
			
		if (bb_app2.g_Game.m_device == 0) {
			//Волны
			m_wave1.p_Draw();
			m_wave2.p_Draw();
			m_wave3.p_Draw();
		}
		
		return 0;
	}		
}
