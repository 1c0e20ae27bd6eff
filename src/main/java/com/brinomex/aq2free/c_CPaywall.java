/*
 * Shows the unlock screen: p_OnEnter builds and lays out the widgets, p_OnUpdate2 rotates three
 * screenshots and handles the two buttons, p_OnDraw paints everything, and p_OnLeave releases
 * resources. m_fromMap, set by m_CPaywall_new, is read again on close and on leave to pick the
 * return screen and to decide whether m_fon is freed. Layout values computed once in p_OnEnter
 * (m_cx, m_scrX, m_scrY) are reused every frame by p_OnDraw. m_sale is read on entry and reused
 * when the unlock button asks for a product ID.
 */
package com.brinomex.aq2free;

class c_CPaywall extends c_CScreen{
	c_CImageFade m_fade;
	float m_timer;
	boolean m_fromMap;
	c_CFonMenu m_fon;
	c_CWidget m_title;
	boolean m_sale;
	c_Image m_frame;
	c_Image[] m_images;
	int m_cx;
	int m_scrX;
	c_CText[] m_text;
	c_CBox9Button m_btnUnlock;
	c_CButton m_btnClose;
	int m_scrY;
	int m_curImage;
	c_CPaywall(){
		m_fade = null;
		m_timer = 0.0f;
		m_fromMap = false;
		m_fon = null;
		m_title = null;
		m_sale = false;
		m_frame = null;
		m_images = new c_Image[3];
		m_cx = 0;
		m_scrX = 10;
		m_text = new c_CText[4];
		m_btnUnlock = null;
		m_btnClose = null;
		m_scrY = 60;
		m_curImage = 0;
	}
	public final c_CPaywall m_CPaywall_new(boolean t_fromMap){
		// Starting m_timer at 3 means the first screenshot change happens three seconds after
		// entry.
		super.m_CScreen_new();
		this.m_fade = (new c_CImageFade()).m_CImageFade_new();
		this.m_timer = 3.0f;
		this.m_fromMap = t_fromMap;
		return this;
	}
	public final c_CPaywall m_CPaywall_new2(){
		// This constructor leaves m_fade null and m_timer at 0, so the rotation branch in
		// p_OnUpdate2 never runs and the null checks on m_fade keep update and draw going.
		super.m_CScreen_new();
		return this;
	}
	public final int p_OnEnter(){
		this.m_fon = bb_menu.g_Menu.m_fon;
		this.m_fon.p_Load2();
		this.m_title = bb_menu.g_Menu.p_CreateAQ2Title();
		this.m_title.p_AttachTo((c_CWidget)(this));
		this.m_sale = c_CSale.m_IsActive();
		this.m_frame = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("IMAGE_FRAME"));
		this.m_images[0] = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("SCREENSHOT_1"));
		this.m_images[1] = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("SCREENSHOT_2"));
		this.m_images[2] = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("SCREENSHOT_3"));
		c_CBitmapFont t_font = bb_resmgr.g_ResMgr.p_GetFont(String.valueOf("BUTTON_FONT"));
		// Space left after the frame, a 50 px gap and a 640 px text column, clamped at -30 on
		// narrow screens. For example, a 1280 wide screen with a 600 wide frame gives -10, so m_cx
		// = 1280 - 630*0.5 = 965 and m_scrX = -5 + 10 = 5.
		int t_width = bb_app2.g_SCREEN_WIDTH - (this.m_frame.p_Width() + 50 + 640);
		if(t_width<-30){
			t_width = -30;
		}
		this.m_cx = (int)((float)(bb_app2.g_SCREEN_WIDTH)-((float)(640 + t_width))*0.5f);
		this.m_scrX = (int)((float)(t_width)*0.5f+10.0f);
		if(bb_app2.g_Game.m_device==0){
			this.m_cx -= 20;
		}
		// Lines are first stacked from y 0, each line's height plus 12 apart, with 25 more after
		// the third line; the block is then centred as a whole.
		int t_maxWidth = 0;
		int t_height = 0;
		for(int t_i=0;t_i<4;t_i=t_i+1){
			this.m_text[t_i] = (new c_CText()).m_CText_new(t_font,bb_gametext.g_GameText.p_Find(String.valueOf("UPSELL_")+String.valueOf(t_i+1)),0,t_height,0,0);
			this.m_text[t_i].p_SetFontSize(43.0f);
			t_maxWidth = bb_math.g_Max(t_maxWidth,(int)this.m_text[t_i].p_GetRealWidth());
			t_height += (int)(this.m_text[t_i].p_GetRealHeight()+12.0f);
			if(t_i==2){
				t_height += 25;
			}
		}
		for(int t_i2=0;t_i2<4;t_i2=t_i2+1){
			// Every line shares the left edge m_cx - t_maxWidth/2, so the widest line is centred
			// on m_cx; m_y is added to because it already holds the stacked offset.
			this.m_text[t_i2].m_x = this.m_cx-t_maxWidth/2;
			this.m_text[t_i2].m_y += bb_app2.g_SCREEN_HEIGHT2-t_height/2;
		}
		c_Image t_img = bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("BTN_MENU_1"));
		String t_text = bb_gametext.g_GameText.p_Find(String.valueOf("BTN_UNLOCK"));
		this.m_btnUnlock = (new c_CBox9Button()).m_CBox9Button_new(t_img,this.m_cx,bb_app2.g_SCREEN_HEIGHT-90,100,315,65,67);
		this.m_btnUnlock.p_SetButtonSize(450.0f,130.0f);
		this.m_btnUnlock.p_SetSize(450.0f,130.0f);
		this.m_btnUnlock.p_SetText2(t_font,t_text,45.0f);
		this.m_btnUnlock.p_SetAnchor(0.5f,0.5f);
		this.m_btnUnlock.p_SetExtendedIsOn(15.0f);
		this.m_btnUnlock.p_AttachTo((c_CWidget)(this));
		c_CEffect t_fx = bb_particles.g_CopyEffect(bb_resmgr.g_ResMgr.p_GetEffect(String.valueOf("FX_BTN_MENU")));
		// The button effect is stretched horizontally by the ratio of the button width (450) to
		// the source image width.
		t_fx.p_SetScale(this.m_btnUnlock.p_GetWidth()/(float)(t_img.p_Width()),1.0f);
		t_fx.p_AttachTo((c_CWidget)(this.m_btnUnlock));
		c_CPrice t_price = (new c_CPrice()).m_CPrice_new(bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("IMAGE_PRICE")),t_font,bb_purchase.g_GamePrice,(int)(this.m_btnUnlock.p_GetWidth()-30.0f),100);
		t_price.p_AttachTo((c_CWidget)(this.m_btnUnlock));
		t_price.p_SetAnchor(1.0f,0.0f);
		// The price label is created hidden, and a zero delay starts its fade-in at once.
		t_price.p_Show2(0.0f);
		c_CSprite t_shaman = c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("SHAMAN")),45,320,(c_CWidget)(this));
		this.m_btnClose = c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage(String.valueOf("BTN_X")),bb_app2.g_SCREEN_WIDTH-100,17,0,0);
		this.m_btnClose.p_AttachTo((c_CWidget)(this));
		// The title sits at m_cx but is kept at least 300 px left of the close button; with a 1280
		// wide screen the button is at 1180, so the title goes to min(965, 880) = 880.
		int t_btnX = bb_math.g_Min(this.m_cx,(int)((float)(this.m_btnClose.p_GetX())-300.0f));
		this.m_title.p_SetPosition((float)(t_btnX),0.0f);
		// These overrides for device 0 run after the title is placed, so moving the close button
		// here does not move the title.
		if(bb_app2.g_Game.m_device==0){
			this.m_btnUnlock.p_SetY(bb_app2.g_SCREEN_HEIGHT-110);
			this.m_btnClose.p_SetX(bb_app2.g_SCREEN_WIDTH-75);
			t_shaman.p_SetY((float)(bb_app2.g_SCREEN_HEIGHT)-t_shaman.p_GetHeight());
			this.m_scrY = 110;
		}
		// The sale sticker appears only while a sale is active and both price strings are
		// non-empty.
		if(this.m_sale && bb_purchase.g_GamePrice.length()!=0 && bb_purchase.g_SalePrice.length()!=0){
			c_CSaleStiker t_stiker = (new c_CSaleStiker()).m_CSaleStiker_new(bb_purchase.g_GamePrice,bb_purchase.g_SalePrice);
			t_stiker.p_SetPosition(this.m_btnUnlock.p_GetX()-320.0f,this.m_btnUnlock.p_GetY());
			t_stiker.p_SetAnchor(0.5f,0.5f);
			t_stiker.p_AttachTo((c_CWidget)(this));
			c_CLabel t_salePrice = c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find(String.valueOf("SALE_TEXT")),0,(int)(this.m_btnUnlock.p_GetY()-100.0f),0.5f,0.5f,0,null);
			t_salePrice.p_SetFontSize(34.0f);
			// The label is centred on the unlock button, but pulled left so that its right half
			// plus 20 px stays on screen.
			t_salePrice.p_SetX(bb_math.g_Min2(this.m_btnUnlock.p_GetX(),(float)(bb_app2.g_SCREEN_WIDTH)-t_salePrice.p_GetWidth()/2.0f-20.0f));
			t_salePrice.p_SetColor(255,250,200);
			t_salePrice.p_AttachTo((c_CWidget)(this));
			// During a sale the price label shows the SALE_DISCOUNT text in place of the normal
			// price.
			t_price.p_SetPrice(bb_gametext.g_GameText.p_Find(String.valueOf("SALE_DISCOUNT")));
		}
		bb_audio2.g_MusicMgr.p_Play(String.valueOf("Music/menu.ogg"),750,1);
		bb_app2.g_Game.p_SetFade(1,400.0f);
		return 0;
	}
	public final int p_OnLeave(){
		// m_fon is freed only when the screen was opened from the map.
		bb_resmgr.g_ResMgr.p_UnloadGroup(String.valueOf("PAYWALL"),false);
		if(this.m_fromMap){
			this.m_fon.p_Free();
		}
		this.p_Free();
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		this.m_fon.p_Update(t_delta);
		if(this.m_timer>0.0f){
			this.m_timer -= t_delta;
			// The fade gets the image that was showing, then m_curImage moves on, 0→1→2→0, and the
			// three-second timer restarts.
			if(this.m_timer<=0.0f){
				this.m_fade.p_Init22(this.m_images[this.m_curImage]);
				this.m_curImage = (this.m_curImage+1) % 3;
				this.m_timer = 3.0f;
			}
		}
		if(this.m_fade!=null){
			this.m_fade.p_Update(t_delta);
		}
		if(this.m_btnUnlock.p_GetPressed()){
			// A press does nothing unless the connection check passes; during a sale the product
			// ID comes from g_getProductID with m_sale true.
			if(bb_functions.g_CheckForInternetConnection()){
				String t_productID = bb_purchase.g_getProductID(this.m_sale);
				IAPWrapper.sharedInstance().launchPurchaseFlow(t_productID);
			}
		}
		if(this.m_btnClose.p_GetPressed()){
			if(this.m_fromMap){
				bb_app2.g_Game.p_SetScreen(bb_map2.g_MapScreen,true);
			}else{
				bb_app2.g_Game.p_SetScreen(bb_menu.g_Menu,true);
			}
			// The reset clears the pressed state so the screen change is not triggered again on
			// the next update.
			this.m_btnClose.p_Reset();
		}
		return 0;
	}
	public final int p_OnDraw(){
		this.m_fon.p_Draw();
		// A black rectangle at half alpha darkens everything drawn before it. Colour and alpha are
		// then reset to white and opaque for the images that follow.
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_DrawRect(0.0f,0.0f,(float)(bb_app2.g_SCREEN_WIDTH),(float)(bb_app2.g_SCREEN_HEIGHT));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// The frame is drawn 8 px left of and 10 px above the screenshot so that it surrounds it.
		bb_graphics.g_DrawImage(this.m_frame,(float)(this.m_scrX-8),(float)(this.m_scrY-10),0);
		bb_graphics.g_DrawImage(this.m_images[this.m_curImage],(float)(this.m_scrX),(float)(this.m_scrY),0);
		if(this.m_fade!=null){
			// The fade is drawn after the current screenshot, so it covers it.
			this.m_fade.p_Draw3(this.m_scrX,this.m_scrY);
		}
		this.m_btnUnlock.p_Draw();
		this.m_btnClose.p_Draw();
		for(int t_i=0;t_i<4;t_i=t_i+1){
			this.m_text[t_i].p_Draw();
		}
		return 0;
	}
	/**
	 * A back press has no handling here and just returns 0.
	 */
	public final int p_OnBackPressed(){
		return 0;
	}
}
