/*
 * A rocket that flies right at 300 units a second from where it was made, with a trail from the
 * board's rocket emitter. Any piece whose box overlaps it is copied into a particle from the piece
 * emitter and removed. The rocket removes itself once it is 80 units past the screen's right edge.
 */
package com.brinomex.aq2free;

class c_CBonus_Roket extends c_CBonus
{
	float m_x=.0f;
	float m_y=.0f;
	c_Image m_image=null;
	c_CEmitter m_roketFx=null;
	c_CEmitter m_pieceFx=null;
	
	public c_CBonus_Roket()
	{
	}
	
	public c_CBonus_Roket m_CBonus_Roket_new()
	{
		super.m_CBonus_new();
		return this;
	}
	
	public static int m_Create(int x,int y)
	{
		c_CBonus_Roket r=new c_CBonus_Roket().m_CBonus_Roket_new();
		r.m_x=(float)(x);
		r.m_y=(float)(y);
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("PUZZLE");
		r.m_image=bb_resmgr.g_ResMgr.p_GetImage("ROKET");
		r.m_roketFx=bb_puzzle.g_Puzzle.m_board.m_roketFx;
		r.m_pieceFx=bb_puzzle.g_Puzzle.m_board.m_pieceFx;
		c_CBonus.m_list.p_AddLast10(r);
		return 0;
	}
	
	public int p_Remove2()
	{
		c_CBonus.m_list.p_Remove4(this);
		return 0;
	}
	
	public int p_CreateParticles2(c_CPiece piece)
	{
		// The particle copies the piece's image, position, frame and the board scale, so it
		// matches the piece it replaces.
		c_CParticle p=m_pieceFx.p_AddParticle();
		p.m_image=piece.m_image;
		p.m_pos.p_Set(piece.m_x,piece.m_y);
		p.m_frame=(int)(piece.m_frame);
		p.m_scale=c_CPuzzleBoard.m_SCALE;
		return 0;
	}
	
	public int p_Update(float dt)
	{
		m_x+=300.0f*dt;
		// The trail is emitted 30 units behind the rocket.
		m_roketFx.p_SetPosition2((int)(m_x-30.0f),(int)(m_y));
		m_roketFx.p_CreateParticles(0.0f);
		if(m_x>bb_app2.g_SCREEN_WIDTH+80){
			this.p_Remove2();
		}
		c_Enumerator10 it=c_CPiece.m_list.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_CPiece piece=it.p_NextObject();
			// The rocket's box is 40 by 24 and each piece's box is 44 by 44.
			if(bb_functions.g_BoxColl2((int)(m_x),(int)(m_y),40,24,(int)(piece.m_x),(int)(piece.m_y),44,44,0)!=0){
				p_CreateParticles2(piece);
				piece.p_Remove2();
			}
		}
		return 0;
	}
	
	public int p_Draw()
	{
		bb_graphics.g_DrawImage2(m_image,m_x,m_y,0.0f,c_CPuzzleBoard.m_SCALE,c_CPuzzleBoard.m_SCALE,1);
		return 0;
	}
}
