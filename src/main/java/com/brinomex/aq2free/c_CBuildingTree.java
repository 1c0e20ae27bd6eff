/*
 * Shows the tree building. A mouse hit inside a 130 by 110 box at its position spawns c_CLeaf
 * leaves, which sit in a shared static list. p_Build clears that list, and this class updates and
 * draws it. The tree sound plays at most once every 350 ms, while leaves are added on any hit as
 * long as the list holds fewer than five.
 */
package com.brinomex.aq2free;

class c_CBuildingTree extends c_CBuilding{
	public final c_CBuildingTree m_CBuildingTree_new(){
		super.m_CBuilding_new();
		return this;
	}
	public c_CBuildingTree(){
		m__time=0;
	}
	/**
	 * Millisecond time of the last tree sound, used to limit how often it plays.
	 */
	int m__time;
	public final int p_Create(){
		p_SetPosition2(307,156);
		p_SetAnchor2(65,170);
		m_cost=8200;
		m_id=10;
		m_info=bb_gametext.g_GameText.p_Find("TREE");
		m_image=bb_resmgr.g_ResMgr.p_GetImage("TREE");
		return 0;
	}
	public final int p_OnLanguageChange(){
		m_info=bb_gametext.g_GameText.p_Find("TREE");
		return 0;
	}
	public final int p_Build(){
		super.p_Build();
		m_StarsFx.p_SetMask(bb_pixmap.g_LoadPixmap("Map/tree_mask.mask"));
		m_StarsFx.p_SetPosition2(m_x,m_y);
		m_StarsFx.m_emmMaxParticle=150;
		m_SalutFx.p_SetPosition(m_x+50,m_y);
		m_SalutFx.p_SetScale(.9f,.9f);
		c_CLeaf.m_list.p_Clear();
		return 0;
	}
	public final int p_Update(float t){
		if(m_active!=0){
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0 && !bb_app2.g_Game.p_HasModal() && bb_map2.g_MapScreen.m_book.p_IsAnim()==0){
				int mx=bb_map2.g_MapScreen.m_island.p_MouseX();
				int my=bb_map2.g_MapScreen.m_island.p_MouseY();
				// Unlike the pump, the box here is tested in map coordinates, with m_x and m_y as
				// its corner.
				if(bb_functions.g_BoxColl(this.m_x,this.m_y,130,110,mx,my,1,1,0)!=0){
					if(bb_app.g_Millisecs()-m__time>350){
						bb_audio2.g_SoundMgr.p_Play2("SOUND_TREE",1.0f);
						m__time=bb_app.g_Millisecs();
					}
					if(c_CLeaf.m_list.p_Count()<5){
						// Rnd2(2,4) cut to an int passes 2 or 3.
						c_CLeaf.m_Create((int)bb_random.g_Rnd2(2.0f,4.0f));
					}
				}
			}
			// Because the click check runs first, leaves created in this frame also advance in
			// this same frame's c_CLeaf.m_Update.
			super.p_Update(t);
			c_CLeaf.m_Update(t);
		}
		return 0;
	}
	public final int p_OnDraw(){
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		c_CLeaf.m_Draw();
		return 0;
	}
}
