/*
 * Buy popup shown above a chosen shop item. p_Show6 fills in the building's info and cost, sizes
 * the box around the text and centres it over the item. p_OnUpdate2 then runs a scale-and-fade in
 * or out and forwards Buy or Close presses to the item that opened it. Items compare themselves
 * against m_item to know whether they are selected, and it is cleared whenever the dialog hides. A
 * click outside the box starts the fade-out.
 */
package com.brinomex.aq2free;

//buy dialog used by shop, it's attached directly to c_CShop
class c_CShopDialog extends c_CBox9Sprite{
	c_CText m_text=null;
	c_CCost m_cost=null;
	
	c_CButton m_btnBuy=null;
	c_CButton m_btnClose=null;
	
	c_CShop m_shop=null;
	c_CShopItem m_item=null;
	
	/**
	 * 0 idle, 1 opening, 2 closing; m_timer is the animation progress from 0 to 1.
	 */
	int m_state=0;
	float m_timer=.0f;
	
	public final c_CShopDialog m_CShopDialog_new(){
		super.m_CBox9Sprite_new();
		
		m_text=new c_CText().m_CText_new2();
		m_text.m_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		m_text.p_SetFontSize(34.0f);
		m_cost=new c_CCost().m_CCost_new();
		m_cost.p_Init23(m_text.m_font);
		m_cost.m_text.p_SetFontSize(33.0f);
		m_btnBuy=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_SHOP_OK"),0,0,110,45);
		m_btnBuy.p_SetAnchor(0.5f,0.5f);
		m_btnBuy.p_SetExtendedIsOn(10.0f);
		m_btnBuy.p_SetScale2(1.17f);
		m_btnBuy.p_AttachTo(this);
		m_btnClose=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_X"),0,0,0,0);
		m_btnClose.p_SetAnchor(0.5f,0.5f);
		m_btnClose.p_SetExtendedIsOn(5.0f);
		m_btnClose.p_AttachTo(this);
		m_btnClose.p_SetScale2(0.77f);
		
		p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("BOX9"));
		p_SetGuides(30,125,22,40);
		p_SetAnchor(0.5f,1.0f);
		p_SetVisible(false);
		return this;
	}
	
	//call me to hide dialog
	public final int p_Hide(){
		// Clearing m_item at once lets the selected item start sinking while the box is still
		// fading out.
		m_item=null;
		m_state=2;
		m_timer=1.0f;
		return 0;
	}
	
	public final int p_UpdateAnim(float p){
		p=bb_math.g_Clamp2(p,.0f,1.0f);
		// Scale eases from 0.85 at p=0 to 1.0 at p=1, while opacity follows p directly.
		float scale=c_Sine.m_EaseOut(p,0.85f,0.15f,1.0f);
		p_SetScale(scale,scale);
		p_SetOpacity(p);
		return 0;
	}
	
	//call me to show dialog - usually from c_CShopItem
	public final int p_Show6(c_CShopItem item){
		// Ignored while the strip is sliding, since the item's position is still changing.
		if(m_shop.m_moving!=0){return 0;}
		m_item=item;
		m_state=1;
		m_timer=.0f;
		p_UpdateAnim(.0f);
		p_SetVisible(true);
		m_text.p_SetText4(m_item.m_building.m_info,1,0);
		m_cost.p_SetText(String.valueOf(m_item.m_building.m_cost));
		// Width is the text width, at least 240, plus 45 padding: 180-wide text gives 285, and the
		// centre is 140.
		int width=bb_math.g_Max((int)(m_text.p_GetRealWidth()),240)+45;
		int height=(int)(m_text.p_GetRealHeight()+35.0f);
		int center=(int)((float)(width)*0.5f-2.0f);
		m_text.p_SetPosition2(center,15);
		m_cost.p_SetPosition((float)center,(float)(height));
		m_btnBuy.p_SetPosition((float)center,(float)(height+53));
		m_btnClose.p_SetPosition((float)(width-20),18.0f);
		p_SetSize((float)width,(float)(height+105));
		m_cost.p_StopAnim();
		// x is the item's centre in shop coordinates: the body offset plus the item's x plus half
		// its width. The bottom anchor puts the box above that point.
		p_SetPosition(m_item.m_parent.p_GetX()+m_item.p_GetX()+m_item.p_GetWidth()*0.5f,-5.0f);
		// Cost shows red when the coins do not cover it.
		m_cost.p_SetRed(m_item.m_building.m_cost<=c_GameInfo.m_Coins?0:1);
		return 0;
	}
	
	//call me if we don't have enough gold
	public final int p_PlayWrongAnim(){
		m_cost.p_PlayAnim();
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2(float dt){
		if(m_visible){
			m_cost.p_Update(dt);
			if(m_state==1){
				// A rate of 6 makes each animation take about a sixth of a second.
				m_timer+=dt*6.0f;
				p_UpdateAnim(m_timer);
				if(m_timer>=1.0f){
					m_state=0;
				}
			}else if(m_state==2){
				m_timer-=dt*6.0f;
				p_UpdateAnim(m_timer);
				if(m_timer<.0f){
					p_SetVisible(false);
					m_item=null;
					m_state=0;
				}
			}else if(m_item!=null){
				if(m_btnBuy.p_GetPressed()){
					m_item.p_OnDialogBtnPressed(1);
				}
				if(m_btnClose.p_GetPressed()){
					m_item.p_OnDialogBtnPressed(0);
				}
			}
			// A click outside the box while open or opening starts the close; m_item stays set
			// until the fade ends.
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0 && p_GetOvered()==false && m_state!=2){
				m_state=2;
				m_timer=1.0f;
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnDraw(){
		super.p_OnDraw();
		m_text.p_Draw();
		m_cost.p_Draw();
		return 0;
	}
	
	public final int p_OnLanguageChange(){
		m_text.m_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		m_text.p_SetFontSize(34.0f);
		m_cost.m_text.m_font=m_text.m_font;
		m_cost.m_text.p_SetFontSize(33.0f);
		p_SetVisible(false);
		p_Hide();
		return 0;
	}
}
