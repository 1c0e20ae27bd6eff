/*
 * Builds and animates a layered background scene for a widget. p_Load2 loads the FON_PUZZLE
 * resource group, creates the animated pieces and then calls p_FitToScreen, which scales the
 * widget to the screen height and places the pieces according to g_Game.m_device. p_OnUpdate2
 * advances the animated pieces each frame, and p_OnDraw paints them back to front. p_Unload2
 * releases the group and nulls the references, so update and draw need p_Load2 to have run first
 * and must not run after an unload.
 */
package com.brinomex.aq2free;

class c_CFonPuzzle extends c_CWidget{
	c_Image m_fon;
	c_Image m_sail;
	c_Image m_waterBack;
	c_Image m_palm;
	c_Image m_leaf;
	c_CCloud m_cloud;
	c_CWater m_water;
	c_CFonAnim m_leaf1;
	c_CFonAnim m_leaf2;
	c_CFonAnim m_leaf3;
	c_CFonAnim m_leaf4;
	c_CFonAnim m_grass1;
	c_CFonAnim m_grass2;
	c_CWave m_wave1;
	c_CWave m_wave2;
	c_CEmitter m_shine;
	c_Image m__interface;
	c_CWave m_wave3;
	/**
	 * Four butterflies: p_Load2 fills all four slots, and p_FitToScreen, p_OnUpdate2 and p_OnDraw
	 * index 0 to 3 without null checks.
	 */
	c_CButterfly[] m_b;
	int m_sailX;
	int m_sailY;
	int m_leafX;
	int m__intX;
	int m__intY;
	public c_CFonPuzzle(){
		super();
		this.m_fon=null;
		this.m_sail=null;
		this.m_waterBack=null;
		this.m_palm=null;
		this.m_leaf=null;
		this.m_cloud=null;
		this.m_water=null;
		this.m_leaf1=null;
		this.m_leaf2=null;
		this.m_leaf3=null;
		this.m_leaf4=null;
		this.m_grass1=null;
		this.m_grass2=null;
		this.m_wave1=null;
		this.m_wave2=null;
		this.m_shine=null;
		this.m__interface=null;
		this.m_wave3=null;
		this.m_b=new c_CButterfly[4];
		this.m_sailX=0;
		this.m_sailY=0;
		this.m_leafX=0;
		this.m__intX=0;
		this.m__intY=0;
	}
	public final c_CFonPuzzle m_CFonPuzzle_new(){
		super.m_CWidget_new();
		return this;
	}
	/**
	 * The logical size is 1024x768 on device 0 and 1404x648 otherwise, and the scale is
	 * SCREEN_HEIGHT divided by that height. For example, device 1 on a 1296-high screen gets scale
	 * 2.
	 */
	public final int p_FitToScreen(){
		if(bb_app2.g_Game.m_device==0){
			this.p_SetSize(1024.0f, 768.0f);
		}else{
			this.p_SetSize(1404.0f, 648.0f);
		}
		this.p_SetScale2((float)bb_app2.g_SCREEN_HEIGHT/p_GetHeight());
		// Shifts the widget left by an eighth of how far its scaled width overflows the screen.
		// With width 1404 at scale 2 (2808) on a 2048-wide screen, the overflow is 760, so X
		// becomes -95.
		this.p_SetX((-((p_GetWidth()*p_GetScaleX())-(float)bb_app2.g_SCREEN_WIDTH))*0.125f);
		float f=1.0f/p_GetScaleX();
		// f2 to f3 is the band of local x that lands on screen (47.5 to 1071.5 in the example),
		// and f4 keeps the top 80 percent of the height. The butterflies are confined to this box
		// and given m_scale 1/scale, replacing the scale passed in p_Load2.
		float f2=(-p_GetX())/p_GetScaleX();
		float f3=f2+(((float)bb_app2.g_SCREEN_WIDTH)/p_GetScaleX());
		float f4=p_GetHeight()*0.8f;
		for(int i=0;i<=3;i=i+1){
			this.m_b[i].m_rect.p_Set9(f2,f3,0.0f,f4);
			this.m_b[i].m_scale=f;
		}
		// f5 is the screen width in local units minus GetX (1024 + 95 = 1119 in the example), and
		// f6 is the widget height. The grass and the interface image are placed relative to this
		// point.
		float f5=(((float)bb_app2.g_SCREEN_WIDTH)/p_GetScaleX())-p_GetX();
		float f6=p_GetHeight();
		int i2=0;
		// Device 0 uses one layout and every other value uses the second. wave3 is only positioned
		// in the second branch, matching p_Load2, which creates it only when the device is not 0.
		if(bb_app2.g_Game.m_device==0){
			this.m_shine.p_SetPosition2(760,530);
			this.m_water.p_SetPosition2(275,560);
			this.m_wave1.p_SetPosition2(395,630);
			this.m_wave2.p_SetPosition2(283,623);
			this.m_grass1.p_SetPosition2((int)(f5-5.0f),(int)(f6-18.0f));
			this.m_grass2.p_SetPosition2((int)(f5+35.0f),(int)(f6-76.0f));
			this.m_cloud.m_y=35;
			this.m_sailX=-64;
			this.m_sailY=223;
			this.m_leafX=120;
			i2=0;
		}else{
			this.m_shine.p_SetPosition2(940,435);
			this.m_water.p_SetPosition2(337,463);
			this.m_wave1.p_SetPosition2(426,510);
			this.m_wave2.p_SetPosition2(343,522);
			this.m_wave3.p_SetPosition2(465,520);
			this.m_grass1.p_SetPosition2((int)(f5-50.0f),(int)(f6-33.0f));
			this.m_grass2.p_SetPosition2((int)(f5+5.0f),(int)(f6-86.0f));
			this.m_cloud.m_y=25;
			this.m_sailX=0;
			this.m_sailY=124;
			this.m_leafX=140;
			i2=-15;
		}
		this.m_leaf1.p_SetPosition2(250,i2);
		this.m_leaf2.p_SetPosition2(233,i2-15);
		this.m_leaf3.p_SetPosition2(130,i2);
		this.m_leaf4.p_SetPosition2(150,i2+20);
		// The interface image is only placed for devices 1 and 2. Device 1 shifts it 90 screen
		// units right, and both shift it 25 down, divided by the scale to get local units; the
		// p_iPhoneX check drops that vertical shift. Other values keep the previous position.
		if(bb_app2.g_Game.m_device==1){
			this.m__intX=(int)(f5+(90.0f/p_GetScaleX()));
			this.m__intY=(int)(f6+(25.0f/p_GetScaleX()));
		}else{
			if(bb_app2.g_Game.m_device==2){
				this.m__intX=(int)f5;
				this.m__intY=(int)(f6+(25.0f/p_GetScaleX()));
				if(bb_app2.g_Game.p_iPhoneX()){
					this.m__intY=(int)f6;
				}
			}
		}
		return 0;
	}
	/**
	 * The group must be loaded before any lookup, and the butterflies must exist before
	 * p_FitToScreen, which dereferences every m_b slot. Positions passed to the Create calls are
	 * overridden wherever p_FitToScreen sets them.
	 */
	public final int p_Load2(){
		bb_resmgr.g_ResMgr.p_LoadGroup("FON_PUZZLE");
		this.m_fon=bb_resmgr.g_ResMgr.p_GetImage("FON");
		this.m_sail=bb_resmgr.g_ResMgr.p_GetImage("SAIL");
		this.m_waterBack=bb_resmgr.g_ResMgr.p_GetImage("WATER");
		this.m_palm=bb_resmgr.g_ResMgr.p_GetImage("PALM");
		this.m_leaf=bb_resmgr.g_ResMgr.p_GetImage("LEAF");
		this.m_cloud=c_CCloud.m_Create(bb_resmgr.g_ResMgr.p_GetImage("CLOUD"),0,25,18.0f);
		this.m_water=c_CWater.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WATER_ANIM"),337,463,5.0f,0.27f);
		this.m_leaf1=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_1"),250,0,50,2.0f,35.0f);
		this.m_leaf2=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_2"),233,-15,29,2.3f,30.0f);
		this.m_leaf3=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_3"),130,0,-55,2.5f,30.0f);
		this.m_leaf4=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("LEAF_4"),150,20,-45,2.0f,40.0f);
		this.m_grass1=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("GRASS_1"),1320,730,20,2.0f,35.0f);
		this.m_grass2=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("GRASS_2"),1375,670,15,3.0f,50.0f);
		this.m_wave1=c_CWave.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WAVE_1"),426,510,90,27,35);
		this.m_wave2=c_CWave.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WAVE_2"),339,522,90,30,30);
		this.m_shine=bb_resmgr.g_ResMgr.p_GetEmitter("FX_PUZZLE_WATER_SHINE",0);
		if(bb_app2.g_Game.m_device!=0){
			this.m__interface=bb_resmgr.g_ResMgr.p_GetImage("INT");
			// Putting the handle at the image's bottom-right corner makes m__intX, m__intY the
			// point where that corner is drawn.
			this.m__interface.p_SetHandle((float)this.m__interface.p_Width(),(float)this.m__interface.p_Height());
			this.m_wave3=c_CWave.m_Create(bb_resmgr.g_ResMgr.p_GetImage("WAVE_3"),465,518,90,45,30);
		}
		// This scale is read before p_FitToScreen runs, and p_FitToScreen then overwrites each
		// butterfly's m_scale.
		float f=1.0f/p_GetScaleX();
		this.m_b[0]=c_CButterfly.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BUTTERFLY_1"),true,f);
		this.m_b[1]=c_CButterfly.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BUTTERFLY_2"),true,f);
		this.m_b[2]=c_CButterfly.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BUTTERFLY_1"),true,f);
		this.m_b[3]=c_CButterfly.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BUTTERFLY_2"),true,f);
		// Sets the handle that each leaf and grass position refers to; the grass handles sit 245
		// and 232 pixels down their images.
		bb_functions.g_SetImageHandle(this.m_leaf1.m_image,40,0);
		bb_functions.g_SetImageHandle(this.m_leaf2.m_image,70,0);
		bb_functions.g_SetImageHandle(this.m_leaf3.m_image,40,0);
		bb_functions.g_SetImageHandle(this.m_leaf4.m_image,44,-20);
		bb_functions.g_SetImageHandle(this.m_grass1.m_image,65,245);
		bb_functions.g_SetImageHandle(this.m_grass2.m_image,65,232);
		this.p_FitToScreen();
		return 0;
	}
	/**
	 * p_Free is called on the pieces that have it here, while the waves and the emitter are only
	 * nulled. The loop expects all four butterfly slots to be filled.
	 */
	public final int p_UnloadImages(){
		this.m_fon=null;
		this.m_sail=null;
		this.m__interface=null;
		this.m_waterBack=null;
		this.m_palm=null;
		this.m_leaf=null;
		this.m_cloud.p_Free();
		this.m_cloud=null;
		this.m_water.p_Free();
		this.m_water=null;
		this.m_leaf1.p_Free();
		this.m_leaf1=null;
		this.m_leaf2.p_Free();
		this.m_leaf2=null;
		this.m_leaf3.p_Free();
		this.m_leaf3=null;
		this.m_leaf4.p_Free();
		this.m_leaf4=null;
		this.m_grass1.p_Free();
		this.m_grass1=null;
		this.m_grass2.p_Free();
		this.m_grass2=null;
		this.m_wave1=null;
		this.m_wave2=null;
		this.m_wave3=null;
		this.m_shine=null;
		for(int i=0;i<=3;i=i+1){
			this.m_b[i].p_Free();
			this.m_b[i]=null;
		}
		return 0;
	}
	public final int p_Unload2(){
		bb_resmgr.g_ResMgr.p_UnloadGroup("FON_PUZZLE",true);
		this.p_UnloadImages();
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float f){
		this.m_cloud.p_Update(f);
		this.m_water.p_Update(f);
		this.m_leaf1.p_Update(f);
		this.m_leaf2.p_Update(f);
		this.m_leaf3.p_Update(f);
		this.m_leaf4.p_Update(f);
		this.m_grass1.p_Update(f);
		this.m_grass2.p_Update(f);
		this.m_wave1.p_Update(f);
		this.m_wave2.p_Update(f);
		// wave3 exists only when the device is not 0, so the same test guards it here and in
		// p_OnDraw.
		if(bb_app2.g_Game.m_device!=0){
			this.m_wave3.p_Update(f);
		}
		this.m_shine.p_Update(f);
		c_Vec2 localPos = this.p_GetLocalPos();
		for(int i=0;i<=3;i=i+1){
			this.m_b[i].p_Update3(f,(int)localPos.m_x,(int)localPos.m_y);
		}
		return 0;
	}
	@Override
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage2(this.m_waterBack,(float)this.m_water.m_x,(float)this.m_water.m_y,0.0f,2.0f,2.0f,0);
		this.m_water.p_Draw();
		if(bb_app2.g_Game.m_device==0){
			bb_graphics.g_DrawImage(this.m_fon,0.0f,0.0f,0);
		}else{
			bb_graphics.g_DrawImage2(this.m_fon,0.0f,0.0f,0.0f,1.37101f,1.37101f,0);
		}
		this.m_cloud.p_Draw();
		this.m_shine.p_Draw();
		this.m_wave1.p_Draw();
		this.m_wave2.p_Draw();
		this.m_grass2.p_Draw();
		this.m_grass1.p_Draw();
		if(bb_app2.g_Game.m_device!=0){
			this.m_wave3.p_Draw();
			bb_graphics.g_DrawImage(this.m__interface,(float)this.m__intX,(float)this.m__intY,0);
		}
		bb_graphics.g_DrawImage(this.m_sail,(float)this.m_sailX,(float)this.m_sailY,0);
		for(int i=0;i<=3;i=i+1){
			this.m_b[i].p_Draw();
		}
		bb_graphics.g_DrawImage(this.m_palm,5.0f,0.0f,0);
		this.m_leaf3.p_Draw();
		this.m_leaf4.p_Draw();
		this.m_leaf1.p_Draw();
		this.m_leaf2.p_Draw();
		bb_graphics.g_DrawImage(this.m_leaf,(float)this.m_leafX,0.0f,0);
		return 0;
	}
}
