/*
 * A homing piece that flies from a start point to its target tile, steering toward it on each
 * update with a turn rate that grows over time and trailing magic particles. Once within 25 units
 * (the sum of x and y distances) it puts the piece on the tile and removes itself.
 */
package com.brinomex.aq2free;

class c_CBonus_MagicWant extends c_CBonus
{
	c_CTile m_tile=null;
	float m_x=.0f;
	float m_y=.0f;
	int m_tx=0;
	int m_ty=0;
	float m_speed=.0f;
	int m_angle=0;
	c_Image m_image=null;
	float m_turnRate=0.1f;
	float m_speedX=.0f;
	float m_speedY=.0f;
	
	public c_CBonus_MagicWant()
	{
	}
	
	public c_CBonus_MagicWant m_CBonus_MagicWant_new()
	{
		super.m_CBonus_new();
		return this;
	}
	
	public static int m_Create(c_CTile tile,int x,int y,int tx,int ty)
	{
		c_CBonus_MagicWant mw=new c_CBonus_MagicWant().m_CBonus_MagicWant_new();
		mw.m_tile=tile;
		mw.m_x=(float)(x);
		mw.m_y=(float)(y);
		mw.m_tx=tx;
		mw.m_ty=ty;
		mw.m_speed=450.0f;
		mw.m_angle=270;
		bb_resmgr.g_ResMgr.p_SetCurrentGroup("PUZZLE");
		mw.m_image=bb_resmgr.g_ResMgr.p_GetImage("PIECES");
		c_CBonus.m_list.p_AddLast10(mw);
		return 0;
	}
	
	public final float p_AngleToTarget(float x1,float y1,float x2,float y2)
	{
		// Returns degrees in the range 0 to 360.
		float a=(float)(Math.atan2((double)(y2-y1),(double)(x2-x1))*bb_std_lang.R2D);
		if (a<0.0f) a+=360.0f;
		return a;
	}
	
	public final float p_Point(float a1,float a2,float ts)
	{
		// The difference is wrapped to the shorter way round: 350 and 10 give 340, wrapped to -20,
		// so with ts 0.1 the result is -2.
		float d=a1-a2;
		if(d>180.0f){
			d-=360.0f;
		}else if(d<-180.0f){
			d+=360.0f;
		}
		if(ts==0.0f){
			return (float)(bb_math.g_Sgn2(d));
		}else{
			return d*ts;
		}
	}
	
	public int p_Remove2()
	{
		c_CBonus.m_list.p_Remove4(this);
		return 0;
	}
	
	public int p_Update(float dt)
	{
		// The angle points from the target to the piece, and the lines below move against it, so
		// the piece heads toward the target. Truncating to int drops fractions of a degree each
		// step. The starting 270 first sends it toward larger y.
		m_angle=(int)(m_angle-p_Point(m_angle,p_AngleToTarget((float)(m_tx),(float)(m_ty),m_x,m_y),m_turnRate));
		m_speedX=(float)Math.cos(m_angle*bb_std_lang.D2R)*m_speed;
		m_speedY=(float)Math.sin(m_angle*bb_std_lang.D2R)*-m_speed;
		m_x-=m_speedX*dt;
		m_y+=m_speedY*dt;
		// Growing by 0.05 a second from 0.1, the turn rate reaches its cap of 1 after 18 s.
		if(m_turnRate<1.0f){
		  m_turnRate+=0.05f*dt;
		}
		if(m_turnRate>1.0f){
			m_turnRate=1.0f;
		}
		if(bb_math.g_Abs2(m_x-m_tx)+bb_math.g_Abs2(m_y-m_ty)<=25.0f){
			bb_puzzle.g_Puzzle.m_board.p_PutPieceToTile(m_tile);
			this.p_Remove2();
		}
		bb_puzzle.g_Puzzle.m_board.m_magicFx.p_SetPosition2((int)m_x,(int)m_y);
		bb_puzzle.g_Puzzle.m_board.m_magicFx.p_CreateParticles(1.0f);
		return 0;
	}
	
	public int p_Draw()
	{
		// Draws the tile's own piece frame at the board scale.
		bb_graphics.g_DrawImage2(m_image,m_x,m_y,0.0f,c_CPuzzleBoard.m_SCALE,c_CPuzzleBoard.m_SCALE,m_tile.m_frame);
		return 0;
	}
}
