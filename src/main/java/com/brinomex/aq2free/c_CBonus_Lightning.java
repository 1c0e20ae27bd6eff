/*
 * A lightning bolt queued on a puzzle tile. It waits out m_timer, then plays its sound once and
 * loops three animation frames at the tile centre for a random 1 to 1.5 s. Just before the end it
 * deletes the tile from the board, and at zero it removes itself from the shared bonus list.
 */
package com.brinomex.aq2free;

class c_CBonus_Lightning extends c_CBonus
{
	c_CTile m_tile=null;
	int m_x=0;
	int m_y=0;
	float m_timer=.0f;
	float m_time=.0f;
	c_Image m_image=null;
	int m_isSoundPlayed=0;
	float m_frame=.0f;
	
	public c_CBonus_Lightning()
	{
	}
	
	public c_CBonus_Lightning m_CBonus_Lightning_new()
	{
		super.m_CBonus_new();
		return this;
	}
	
	public static int m_Create(c_CTile tile,float timer)
	{
		c_CBonus_Lightning Lightning=new c_CBonus_Lightning().m_CBonus_Lightning_new();
		Lightning.m_tile=tile;
		// The bolt is centred on the tile by adding half a tile to its corner.
		Lightning.m_x=(int)(tile.m_x+c_CPuzzleBoard.m_TileWidth*0.5f);
		Lightning.m_y=(int)(tile.m_y+c_CPuzzleBoard.m_TileHeight*0.5f);
		Lightning.m_timer=timer;
		Lightning.m_time=bb_random.g_Rnd2(1.0f,1.5f);
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("PUZZLE");
		Lightning.m_image=bb_resmgr.g_ResMgr.p_GetImage("LIGHTNING");
		// The handle sits at the horizontal centre, 15 px above the bottom, so the foot of the
		// bolt lands on the tile centre.
		bb_functions.g_SetImageHandle(Lightning.m_image,Lightning.m_image.p_Width()/2,Lightning.m_image.p_Height()-15);
		c_CBonus.m_list.p_AddLast10(Lightning);
		return 0;
	}
	
	public int p_Update(float dt)
	{
		if(m_timer>0.0f){
			//wait
			m_timer=m_timer-dt;
		}else{
			//appear
			if(m_isSoundPlayed==0){
				bb_audio2.g_SoundMgr.p_Play2("SOUND_LIGHTNING",1.0f);
				m_isSoundPlayed=1;
			}
			m_frame=m_frame+dt*12.0f;
			if(m_frame>=3.0f){
				m_frame=m_frame-3.0f;
			}
			m_time=m_time-dt;
			// This is checked every frame from 0.1 s down; the m_board check skips the call once
			// the tile has no board.
			if(m_time<=0.1f){
				if(m_tile.m_board!=null){
					bb_puzzle.g_Puzzle.m_board.p_DeleteBoard(m_tile);
				}
			}
			if(m_time<=0.0f){
				c_CBonus.m_list.p_Remove4(this);
			}
		}
		return 0;
	}
	
	public int p_Draw()
	{
		// Nothing is drawn while the bolt is still waiting.
		if(m_timer>0.0f){
			return 0;
		}
		bb_graphics.g_SetBlend(1);
		bb_graphics.g_DrawImage(m_image,m_x,m_y,(int)m_frame);
		bb_graphics.g_SetBlend(0);
		return 0;
	}
}
