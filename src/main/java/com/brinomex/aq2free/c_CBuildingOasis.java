/*
 * Animates the pond building with two swaying palms, two butterflies, a wave emitter clipped by a
 * mask, and a fish effect that replays on a random timer. While the building is active, a mouse
 * hit on a nonzero mask pixel adds two wave particles where it landed and plays a splash sound,
 * and sometimes raises a speech event. p_Create loads every part and must run before p_Update or
 * p_OnDraw. p_Build resets the fish timer to 3 and aims the inherited star and salute effects.
 */
package com.brinomex.aq2free;

class c_CBuildingOasis extends c_CBuilding{
	public final c_CBuildingOasis m_CBuildingOasis_new(){
		super.m_CBuilding_new();
		return this;
	}
	c_Pixmap m_mask;
	c_CEffect m_fish;
	c_CEmitter m_wave;
	/**
	 * Counts down by t on each active update. When it reaches zero the fish plays and the timer
	 * reloads with a value from 7 to 10.
	 */
	float m_fishTimer;
	c_CFonAnim m_palm1;
	c_CFonAnim m_palm2;
	c_CMapButterfly butterfly1;
	c_CMapButterfly butterfly2;
	public c_CBuildingOasis(){
		m_mask=null;
		m_fish=null;
		m_wave=null;
		m_fishTimer=.0f;
		m_palm1=null;
		m_palm2=null;
		butterfly1=null;
		butterfly2=null;
	}
	public final int p_Create(){
		p_SetPosition2(309,541);
		p_SetAnchor2(140,70);
		m_cost=750;
		m_id=1;
		m_info=bb_gametext.g_GameText.p_Find("POND");
		m_image=bb_resmgr.g_ResMgr.p_GetImage("OASIS");
		// The same mask clips the wave emitter and also decides which clicks in p_Update count as
		// hits on the water.
		m_mask=bb_pixmap.g_LoadPixmap("Map/oasis_wave_mask.mask");
		m_fish=bb_resmgr.g_ResMgr.p_GetEffect("FX_FISH");
		m_wave=bb_resmgr.g_ResMgr.p_GetEmitter("FX_OASIS_WAVE",0);
		// The first fish jump comes after 2 to 5 units of t, but p_Build overwrites this with 3.
		m_fishTimer=bb_random.g_Rnd2(2.0f,5.0f);
		m_wave.p_SetPosition2(0,0);
		m_wave.p_SetMask(m_mask);
		m_palm1=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("PALM_1"),62,-16,0,7.0f,90.0f);
		m_palm2=c_CFonAnim.m_Create(bb_resmgr.g_ResMgr.p_GetImage("PALM_2"),116,0,0,5.0f,85.0f);
		butterfly1=(new c_CMapButterfly()).m_CMapButterfly_new(bb_resmgr.g_ResMgr.p_GetImage("BTF1_ANIM"),20,90,200,90);
		butterfly2=(new c_CMapButterfly()).m_CMapButterfly_new(bb_resmgr.g_ResMgr.p_GetImage("BTF2_ANIM"),40,70,170,90);
		return 0;
	}
	public final int p_OnLanguageChange(){
		m_info=bb_gametext.g_GameText.p_Find("POND");
		return 0;
	}
	public final int p_Build(){
		super.p_Build();
		m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/oasis_mask.mask"));
		m_StarsFx.p_SetPosition2(m_x+20,m_y-28);
		m_SalutFx.p_SetPosition(m_x+150,m_y-10);
		m_StarsFx.m_emmMaxParticle=190;
		m_fishTimer=3.0f;
		return 0;
	}
	public final int p_Update(float t){
		if(m_active!=0){
			super.p_Update(t);
			m_palm1.p_Update(t);
			m_palm2.p_Update(t);
			butterfly1.p_Update(t);
			butterfly2.p_Update(t);
			m_wave.p_Update(t);
			m_fish.p_Update(t);
			m_fishTimer-=t;
			// Example: with the timer at 0.2 and t at 0.25, it falls to -0.05, so the fish plays
			// at a random spot in 175..205 by 55..75 and the timer restarts at 7 to 10. The
			// overshoot is dropped, not carried over.
			if(m_fishTimer<=0.0f){
				bb_audio2.g_SoundMgr.p_Play2("SOUND_FISH",0.5f);
				m_fish.p_SetX(bb_random.g_Rnd2(175.0f,205.0f));
				m_fish.p_SetY(bb_random.g_Rnd2(55.0f,75.0f));
				m_fishTimer=bb_random.g_Rnd2(7.0f,10.0f);
				m_fish.p_Play3();
			}
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0 && !bb_app2.g_Game.p_HasModal() && bb_map2.g_MapScreen.m_book.p_IsAnim()==0){
				// Turns the island mouse position into the building's local frame so it can index
				// the mask directly.
				int x=bb_map2.g_MapScreen.m_island.p_MouseX()-this.m_x;
				int y=bb_map2.g_MapScreen.m_island.p_MouseY()-this.m_y;
				// Keeps p_ReadPixel inside the mask. A click left of or above the building gives a
				// negative x or y and is dropped.
				if(x>=0 && y>=0 && x<m_mask.m_width && y<m_mask.m_height){
					if(m_mask.p_ReadPixel(x,y)!=0){
						c_CParticle part=m_wave.p_AddParticle();
						part.m_pos.p_Set((float)x,(float)y);
						part.m_scale=bb_random.g_Rnd2(.2f,.5f);
						part=m_wave.p_AddParticle();
						part.m_pos.p_Set((float)x,(float)y);
						part.m_scale=bb_random.g_Rnd2(.5f,.8f);
						bb_audio2.g_SoundMgr.p_Play2("SOUND_SPLASH",0.5f);
						// Rnd3(10) below 3 raises the speech event on about 3 clicks in 10.
						if(bb_random.g_Rnd3(10.0f)<3.0f){
							bb_villagers.g_SpeechMgr.p_AddEvent(15);
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		m_palm1.p_Draw();
		m_palm2.p_Draw();
		m_wave.p_Draw();
		m_fish.p_Draw();
		butterfly1.p_Draw();
		butterfly2.p_Draw();
		return 0;
	}
}
