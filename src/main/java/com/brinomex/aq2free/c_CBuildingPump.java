/*
 * Animates the water pump: a propeller turns about a pivot at 27,27, with a stick and a looping
 * effect drawn over it. The spin speed m_speed rests at 20. Each qualifying mouse hit inside the
 * 90 by 90 box at the pivot adds 70, up to 120. Frames with no qualifying hit let it fall by 30
 * per unit of t back to 20. The propeller sound, and the chance of a speech event, happen at most
 * once per second, but the speed boost applies on every hit.
 */
package com.brinomex.aq2free;

class c_CBuildingPump extends c_CBuilding{
	public final c_CBuildingPump m_CBuildingPump_new(){
		super.m_CBuilding_new();
		return this;
	}
	c_Image m_stick;
	c_Image m_propeller;
	c_CEffect m_fx;
	float m_speed;
	float m_angle;
	/**
	 * Millisecond time of the last click that played the sound, used only to limit the sound and
	 * speech.
	 */
	int m_clickTime;
	public c_CBuildingPump(){
		m_stick=null;
		m_propeller=null;
		m_fx=null;
		m_speed=20.0f;
		m_angle=.0f;
		m_clickTime=0;
	}
	public final int p_Create(){
		p_SetPosition2(455,401);
		p_SetAnchor2(80,100);
		m_cost=2100;
		m_id=3;
		m_info=bb_gametext.g_GameText.p_Find("PUMP");
		m_image=bb_resmgr.g_ResMgr.p_GetImage("WATER_PUMP");
		m_stick=bb_resmgr.g_ResMgr.p_GetImage("PUMP_STICK");
		m_propeller=bb_resmgr.g_ResMgr.p_GetImage("PROPELLER");
		m_fx=bb_resmgr.g_ResMgr.p_GetEffect("FX_PUMP");
		return 0;
	}
	public final int p_OnLanguageChange(){
		m_info=bb_gametext.g_GameText.p_Find("PUMP");
		return 0;
	}
	public final int p_Build(){
		super.p_Build();
		m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/pump_mask.mask"));
		m_StarsFx.p_SetPosition2(m_x,m_y);
		m_StarsFx.m_emmMaxParticle=150;
		m_SalutFx.p_SetPosition(m_x+50,m_y-10);
		m_SalutFx.p_SetScale(1.0f,1.0f);
		return 0;
	}
	public final int p_Update(float t){
		if(m_active!=0){
			super.p_Update(t);
			m_fx.p_Update(t);
			// m_angle only ever decreases, by speed times t on each active update.
			m_angle-=m_speed*t;
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0 && !bb_app2.g_Game.p_HasModal() && bb_map2.g_MapScreen.m_book.p_IsAnim()==0){
				int x=bb_map2.g_MapScreen.m_island.p_MouseX();
				int y=bb_map2.g_MapScreen.m_island.p_MouseY();
				// The box corner at 27,27 matches the translate in p_OnDraw, so the click is
				// tested in the same local frame where the propeller is drawn.
				if(bb_functions.g_BoxColl2(27,27,90,90,x-this.m_x,y-this.m_y,1,1,0)!=0){
					if(bb_app.g_Millisecs()-m_clickTime>1000){
						bb_audio2.g_SoundMgr.p_Play2("SOUND_PROPELLER",1.0f);
						m_clickTime=bb_app.g_Millisecs();
						if(bb_random.g_Rnd3(10.0f)<3.0f){
							bb_villagers.g_SpeechMgr.p_AddEvent(14);
						}
					}
					// m_speed is cut to an int before adding 70. Example: 20.7 becomes 90, and 80
					// gives min(150,120), which is 120.
					m_speed=(float)bb_math.g_Min((int)m_speed+70,120);
				}
			}else{
				// This branch runs only when there was no qualifying mouse hit. A hit outside the
				// box leaves the speed as it is. Example: at 120 with t at 0.5, the speed drops by
				// 15 to 105, and the clamp below keeps it from going under 20.
				if(m_speed>20.0f){
					m_speed-=30.0f*t;
					if(m_speed<=20.0f){
						m_speed=20.0f;
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(27.0f,27.0f);
		bb_graphics.g_Rotate(m_angle);
		bb_graphics.g_DrawImage(m_propeller,0.0f,0.0f,0);
		bb_graphics.g_PopMatrix();
		bb_graphics.g_DrawImage(m_stick,21.0f,24.0f,0);
		m_fx.p_Draw();
		return 0;
	}
}
