/*
 * Turns the cursor into a hammer bonus. While armed (state 1) the hammer follows the pointer,
 * picks the gem under its head, outlines it with a selection sprite attached to the board and
 * shakes it. p_Hit either starts the kick on an active gem or restores the bonus when nothing is
 * aimed at; p_Update then plays the hammer frames and, when they end, removes that one gem and
 * resets.
 */
package com.brinomex.aq2free;

class c_CBonusHammer extends c_CHudBonus
{
	c_CSprite m_frame=null;
	c_CMatch3Field m_board=null;
	int m_kick=0;
	c_CGem m_gem=null;
	
	public c_CBonusHammer()
	{
		super();
	}
	
	public c_CBonusHammer m_CBonusHammer_new()
	{
		super.m_CHudBonus_new();
		return this;
	}
	
	public int p_Init18(c_CMatch3Field board,float scale)
	{
		m_fonImage=bb_resmgr.g_ResMgr.p_GetImage("HAMMER_EMPTY");
		m_barImage=bb_resmgr.g_ResMgr.p_GetImage("HAMMER_FULL");
		m_glowImage=bb_resmgr.g_ResMgr.p_GetImage("HAMMER_GLOW");
		m_active.p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("CURSOR_HAMMER"));
		m_frame=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("SELECTED_MATCH3"),0,0,null);
		m_frame.p_SetAnchor(.5f,.5f);
		m_frame.m_blend=1;
		p_SetScale2(scale);
		p_BonusInit();
		m_board=board;
		return 0;
	}
	
	public int p_Update(float dt)
	{
		float scalex=.0f;
		float scaley=.0f;
		int i=0;
		int j=0;
		super.p_Update(dt);
		// While kicking nothing else is updated; the gem is removed only after the last hammer
		// frame.
		if(m_kick!=0){
			m_active.m_frame=m_active.m_frame+10.0f*dt;
			if(m_active.m_frame>=(float)(m_active.p_GetFrameCount())){
				m_board.p_RemoveLine(m_gem.m_i,m_gem.m_j,1,1,0);
				m_board.p_UnselectGem();
				m_active.p_SetVisible(false);
				m_active.m_frame=0.0f;
				m_gem=null;
				m_kick=0;
			}
			return 0;
		}
		if(m_state==1){
			// Keeps the board's hint timer at zero for as long as the player is aiming.
			m_board.m_hintCounter=0.0f;
			if(bb_app2.g_Game.m_mouse.p_Moved(0)!=0){
				// Near the right or bottom edge the head offset shrinks: 60 px from the right edge
				// gives 0.6, so the -35 px offset becomes -21 px.
				scalex=(float)(bb_app2.g_SCREEN_WIDTH-bb_app2.g_Game.p_GetMouseX())/100.0f;
				scalex=bb_math.g_Min2(scalex,1.0f);
				scaley=(float)(bb_app2.g_SCREEN_HEIGHT-bb_app2.g_Game.p_GetMouseY())/100.0f;
				scaley=bb_math.g_Min2(scaley,1.0f);
				// The screen offset is divided by the board scale to get board units.
				i=(int)((float)(m_board.m_mouseX)+-35.0f/m_board.p_GetScaleX()*scalex);
				j=(int)((float)(m_board.m_mouseY)+-40.0f/m_board.p_GetScaleY()*scaley);
				m_active.p_SetX((float)(bb_app2.g_Game.p_GetMouseX())+m_sx+-35.0f*scalex);
				m_active.p_SetY((float)(bb_app2.g_Game.p_GetMouseY())+m_sy+-40.0f*scaley);
				if(m_board.p_IsOn(i,j)){
					// Cells are 80 units wide, so a point at 250 falls in column 3.
					i=i/80;
					j=j/80;
					m_gem=m_board.p_GetGem(i,j);
				}else if(m_gem!=null){
					m_gem=null;
				}
				if(m_gem!=null && m_gem.p_IsActive()!=0){
					m_frame.p_SetPosition(m_gem.m_x,m_gem.m_y);
					if(m_frame.p_GetParent()==null){
						m_frame.p_AttachTo(m_board);
					}
				}else{
					m_frame.p_Detach();
				}
			}
			if(m_gem!=null && m_gem.p_IsActive()!=0){
				// Resetting first keeps the random one-unit jitter from adding up across frames.
				m_gem.p_ResetPosition();
				m_gem.m_x=m_gem.m_x+(float)(bb_functions.g_Rand(-1,1));
				m_gem.m_y=m_gem.m_y+(float)(bb_functions.g_Rand(-1,1));
			}
		}
		return 0;
	}
	
	public int p_OnPresseed()
	{
		m_board.p_UnselectGem();
		return 0;
	}
	
	public int p_Hit()
	{
		if(m_gem!=null && m_gem.p_IsActive()!=0){
			m_state=0;
			m_frame.p_Detach();
			p_SetValue(0.0f);
			m_kick=1;
		}else{
			m_frame.p_Detach();
			m_gem=null;
			p_Restore();
		}
		return 0;
	}
}
