/*
 * Draws an animated jungle background made of a base image, a drifting cloud, five swaying leaves,
 * a fixed leaf overlay and three swaying grass clumps. p_Load2 loads the resource group, creates
 * the parts and sets their rotation pivots, then calls p_FitToScreen. p_FitToScreen scales the
 * whole widget to the screen height and pins the grass to the screen edges. p_FitToScreen reads
 * the grass and cloud objects, so it works only after loading.
 */
package com.brinomex.aq2free;

class c_CFonCollapse extends c_CWidget{
	c_Image m_fon=null;
	c_Image m_leaf=null;
	c_CCloud m_cloud=null;
	c_CFonAnim m_leaf1=null;
	c_CFonAnim m_leaf2=null;
	c_CFonAnim m_leaf3=null;
	c_CFonAnim m_leaf4=null;
	c_CFonAnim m_leaf5=null;
	c_CFonAnim m_grass1=null;
	c_CFonAnim m_grass2=null;
	c_CFonAnim m_grass3=null;
	int m_leafX=0;
	public final c_CFonCollapse m_CFonCollapse_new(){
		super.m_CWidget_new();
		return this;
	}
	/**
	 * Device 0 uses a 1024x768 design size and any other device uses 1404x648.
	 */
	public final int p_FitToScreen(){
		if(bb_app2.g_Game.m_device==0){
			p_SetSize(1024.0f,768.0f);
		}else{
			p_SetSize(1404.0f,648.0f);
		}
		p_SetScale2((float)bb_app2.g_SCREEN_HEIGHT/p_GetHeight());
		// Shifts the widget left by one eighth of the width by which it overflows the screen. For
		// a 1404x648 layout on a 1136x640 screen, scale is about 0.988, the scaled width is about
		// 1386.7, and X is about -31.3.
		p_SetX(-(p_GetWidth()*p_GetScaleX()-(float)bb_app2.g_SCREEN_WIDTH)*0.125f);
		// x and x2 are the left and right screen edges in the widget's unscaled units, and y is
		// the screen bottom; each grass clump is anchored to one of them.
		float x=-p_GetX();
		float x2=(float)bb_app2.g_SCREEN_WIDTH/p_GetScaleX()-p_GetX();
		float y=(float)bb_app2.g_SCREEN_HEIGHT/p_GetScaleY();
		m_grass1.p_SetPosition2((int)x,(int)y);
		m_grass3.p_SetPosition2((int)(x2+20.0f),(int)y);
		if(bb_app2.g_Game.m_device==0){
			m_grass2.p_SetPosition2((int)(x2-80.0f),(int)(y+52.0f));
			m_cloud.m_y=70;
			m_leafX=130;
		}else{
			m_grass2.p_SetPosition2((int)(x2-100.0f),(int)(y+52.0f));
			m_cloud.m_y=55;
			m_leafX=155;
		}
		return 0;
	}
	public final int p_Load2(){
		bb_resmgr.g_ResMgr.p_LoadGroup("FON_COLLAPSE");
		m_fon=bb_resmgr.g_ResMgr.p_GetImage("FON");
		m_leaf=bb_resmgr.g_ResMgr.p_GetImage("LEAF");
		m_cloud=c_CCloud.m_Create(bb_resmgr.g_ResMgr.p_GetImage("CLOUD"),0,115,18.0f);
		m_leaf1=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_1"),310,-10,45,2.0f,30.0f);
		m_leaf2=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_2"),290,-25,37,2.3f,30.0f);
		m_leaf3=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_3"),240,-10,18,2.0f,20.0f);
		m_leaf4=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_4"),190,-5,-37,2.0f,40.0f);
		m_leaf5=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_5"),100,-20,-39,2.0f,40.0f);
		m_grass1=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("GRASS_1"),0,0,-13,2.0f,35.0f);
		m_grass2=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("GRASS_2"),0,0,10,3.0f,50.0f);
		m_grass3=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("GRASS_3"),0,0,26,2.3f,40.0f);
		// Handles set the pivot point that p_Draw rotates each image around, so the leaves and
		// grass swing from their base rather than their corner.
		bb_functions.g_SetImageHandle(m_leaf1.m_image,27,0);
		bb_functions.g_SetImageHandle(m_leaf2.m_image,55,0);
		bb_functions.g_SetImageHandle(m_leaf3.m_image,50,27);
		bb_functions.g_SetImageHandle(m_leaf4.m_image,65,0);
		bb_functions.g_SetImageHandle(m_leaf5.m_image,35,0);
		bb_functions.g_SetImageHandle(m_grass1.m_image,60,215);
		bb_functions.g_SetImageHandle(m_grass2.m_image,65,210);
		bb_functions.g_SetImageHandle(m_grass3.m_image,70,250);
		p_FitToScreen();
		return 0;
	}
	public final int p_UnloadImages(){
		// Each animation is freed before its reference is cleared; calling this twice would fail
		// on the null fields.
		m_fon=null;
		m_leaf=null;
		m_cloud.p_Free();
		m_cloud=null;
		m_leaf1.p_Free();
		m_leaf1=null;
		m_leaf2.p_Free();
		m_leaf2=null;
		m_leaf3.p_Free();
		m_leaf3=null;
		m_leaf4.p_Free();
		m_leaf4=null;
		m_leaf5.p_Free();
		m_leaf5=null;
		m_grass1.p_Free();
		m_grass1=null;
		m_grass2.p_Free();
		m_grass2=null;
		m_grass3.p_Free();
		m_grass3=null;
		return 0;
	}
	public final int p_Unload2(){
		bb_resmgr.g_ResMgr.p_UnloadGroup("FON_COLLAPSE",true);
		p_UnloadImages();
		return 0;
	}
	public final int p_OnUpdate2(float t){
		m_cloud.p_Update(t);
		m_leaf1.p_Update(t);
		m_leaf2.p_Update(t);
		m_leaf3.p_Update(t);
		m_leaf4.p_Update(t);
		m_leaf5.p_Update(t);
		m_grass1.p_Update(t);
		m_grass2.p_Update(t);
		m_grass3.p_Update(t);
		return 0;
	}
	public final int p_OnDraw(){
		if(bb_app2.g_Game.m_device==0){
			bb_graphics.g_DrawImage(m_fon,0.0f,0.0f,0);
		}else{
			bb_graphics.g_DrawImage2(m_fon,0.0f,0.0f,0.0f,1.37101f,1.37101f,0);
		}
		m_cloud.p_Draw();
		m_leaf1.p_Draw();
		m_leaf2.p_Draw();
		m_leaf3.p_Draw();
		// Parts drawn later cover earlier ones, so leaf4 lies over leaf5, the fixed leaf image
		// covers all five, and grass2 is drawn in front.
		m_leaf5.p_Draw();
		m_leaf4.p_Draw();
		bb_graphics.g_DrawImage(m_leaf,(float)m_leafX,0.0f,0);
		m_grass1.p_Draw();
		m_grass3.p_Draw();
		m_grass2.p_Draw();
		return 0;
	}
}
