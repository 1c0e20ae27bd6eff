/*
 * Shop sprite for one building, with three behaviours. A built (active) item emits a particle on
 * click, a closed one shows the shared closed image and shivers, and an open one toggles the
 * shared buy dialog and rises 10 pixels while selected. m_state drives a vertical slide along the
 * m_tr curve: 1 rises in after p_Show, 2 falls out after p_Hide. Only a fully opaque item at rest
 * takes clicks. p_OnDialogBtnPressed carries out the choice made in the dialog.
 */
package com.brinomex.aq2free;

//item is a clip button (with mask)
class c_CShopItem extends c_CSprite{
	
	static c_Image m_ClosedImage;
	static c_CShopDialog m_Dialog;
	static c_CEffect m_Fx;
	static c_CSplineVar m_shiver;
	static c_CSplineVar m_tr;
        
	c_CBuilding m_building=null;
	float m_delTimer=.0f;//using on first show of items list
	/**
	 * 0 at rest, 1 sliding in, 2 sliding out; m_timer holds the curve progress for both the slide
	 * and the shiver.
	 */
	int m_state=0;
	int m_shivering=0;
	float m_shiverX=.0f;
	int m_closed=1;//it's if this is not built and curr items index+4 less then this index
	float m_timer=.0f;
	int m_overed=0;
	
	public final c_CShopItem m_CShopItem_new(){
		super.m_CSprite_new();
		return this;
	}
	
	public final int p_Reset(){
		m_delTimer=.0f;
		m_state=0;
		p_SetY(0.0f);
		// The frame follows the building's active value, so built and unbuilt items draw different
		// frames of one image.
		m_frame=(float)(m_building.m_active);
		m_shivering=0;
		m_shiverX=.0f;
		return 0;
	}
	
	public final int p_Show(){
		m_state=1;
		m_timer=.0f;
		m_overed=0;
		// From here the m_tr curve sets y each frame as m_timer rises.
		p_SetY(110.0f);
		return 0;
	}
	
	public final int p_Hide(){
		m_state=2;
		m_timer=1.0f;
		m_overed=0;
		return 0;
	}
	
	public final int p_UpdateItem(float dt){
		if(m_building.m_active!=0){
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
				if(p_GetOvered()){
					// A click only emits while fewer than three particles are live, which caps the
					// effect under rapid clicks.
					if(m_Fx.m_emitter[0].m_particleCounter<3){
						bb_audio2.g_SoundMgr.p_Play2("SOUND_CLICK",1.0f);
						m_Fx.p_SetEmitterPos((int)(m_pos.m_x+44.0f),(int)(m_pos.m_y+42.0f),0);
						m_Fx.p_AddParticle2(0);
					}
				}
			}
			return 0;
		}
		if(m_closed!=0){
			if(m_shivering==0 && p_GetOvered() && bb_app2.g_Game.p_GetMouseHit(1)!=0){
				bb_audio2.g_SoundMgr.p_Play2("SOUND_WRONG",1.0f);
				m_shivering=1;
				m_timer=.0f;
			}
		}else{
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
				if(p_GetOvered()){
					// Clicking the selected item again closes the dialog; clicking another item
					// moves the dialog to it.
					if(m_Dialog.m_item!=this){
						m_Dialog.p_Show6(this);
					}else{
						m_Dialog.p_Hide();
					}
				}
			}
			if(m_Dialog.m_item==this){//selected item
				// The selected item rises at 80 pixels per second to -10, and the others sink back
				// to 0 at the same rate.
				if(p_GetY()>(-10.0f)){
					p_SetY(m_pos.m_y-80.0f*dt);
					if(p_GetY()<(-10.0f)){p_SetY(-10.0f);}
				}
			}else{
				if(p_GetY()<0.0f){
					p_SetY(m_pos.m_y+80.0f*dt);
					if(p_GetY()>0.0f){p_SetY(0.0f);}
				}
			}
		}
		if(m_shivering!=0){
			// A rate of 5 makes a shiver last about 0.2 seconds, shifting the drawing sideways
			// along m_shiver.
			m_timer+=5.0f*dt;
			m_shiverX=m_shiver.p_GetPoint(m_timer);
			if(m_timer>=1.0f){
				m_shivering=0;
				m_shiverX=.0f;
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2(float dt){
		if(p_IsVisible()==false){return 0;}
		if(m_delTimer>0.0f){
			m_delTimer-=dt;
			return 0;
		}
		if(m_state==0){
			// Items still partly faded at the strip edges ignore clicks.
			if(p_GetOpacity()>=1.0f){
				p_UpdateItem(dt);
			}
		}else if(m_state==1){
			m_timer+=dt*1.9f;
			p_SetY(m_tr.p_GetPoint(m_timer));
			if(m_timer>=1.0f){
				m_state=0;
				m_timer=.0f;
			}
		}else if(m_state==2){
			m_timer-=dt*1.9f;
			p_SetY(m_tr.p_GetPoint(m_timer));
			if(m_timer<=.0f){
				m_state=0;
			}
		}
		return 0;
	}
        
	@Override
	public final int p_OnDraw(){
		if(m_closed!=0){
			bb_graphics.g_DrawImage(m_ClosedImage,m_shiverX,0.0f,0);
		}else{
			bb_graphics.g_DrawImage(m_image,m_shiverX,0.0f,(int)(m_frame));
		}
		return 0;
	}
        
	@Override
	public final boolean p_IsOn(int mx,int my){
		// The lower edge test adds the current y offset: raised to -10, the hit area reaches 10
		// pixels below the height.
		return mx>=0 && my>=0 && mx<=m_size.m_x && my+m_pos.m_y<=m_size.m_y;
	}
        
	public final int p_OnDialogBtnPressed(int flag){
		if(flag!=0){
			// Buying deducts the coins, animates the HUD counter and zooms the island to the
			// building. It then starts the build over the camera move time, or one second if that
			// is longer, and hides the shop.
			if(c_GameInfo.m_Coins>=m_building.m_cost){
				//have enough coins: init building, close shop
				c_GameInfo.m_Coins-=m_building.m_cost;
				bb_map2.g_MapScreen.m_hud.m_coinText.p_Plus(-m_building.m_cost,0.75f);
				bb_map2.g_MapScreen.m_island.p_GoToAndZoom(m_building.m_x+m_building.m_hx,m_building.m_y+m_building.m_hy,.0f);
				float a=bb_math.g_Max2(1.0f,bb_map2.g_MapScreen.m_island.m_moveTime);
				m_building.p_StartBuilding(a);
				bb_map2.g_MapScreen.m_shop.p_Hide();
			}else{
				bb_audio2.g_SoundMgr.p_Play2("SOUND_WRONG",1.0f);
				// Short of coins, the first press shivers the item and plays the cost animation
				// while the dialog stays open; a press during a shiver falls through and closes
				// it.
				if(m_shivering==0){
					m_Dialog.p_PlayWrongAnim();
					m_shivering=1;
					m_timer=.0f;
					return 0;
				}
			}
		}
		m_Dialog.p_Hide();
		return 0;
	}
	
}
