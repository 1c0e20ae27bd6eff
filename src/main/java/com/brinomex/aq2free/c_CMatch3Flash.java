package com.brinomex.aq2free;

//Class Flash																				###
class c_CMatch3Flash extends c_CBonus{
	c_CMatch3Field m_board=null;
	int m_col=0;
	float m_timer=0.0f;
	int m_x=0;
	int m_y=0;
	//image pointer.
	c_Image m_image=null;
	float m_frame=0.0f;
	//this variable guaranty that all gems in the param column will be removed.
	int m_removeGems=0;
	public final c_CMatch3Flash m_CMatch3Flash_new(){
		super.m_CBonus_new();
		return this;
	}
	/**
	 * The flash is drawn at the cell's x + 40, halfway down the board height. It is kept alive
	 * only by c_CBonus.m_list.
	 */
	public static int m_Create(c_CMatch3Field v_board,int t_col,int t_row){
		//create object.
		c_CMatch3Flash t_flash=new c_CMatch3Flash().m_CMatch3Flash_new();
		//apply values.
		t_flash.m_board=v_board;
		t_flash.m_col=t_col;
		// Lifetime in seconds. The column is cleared once 0.65 s have passed (timer <= 0.1).
		t_flash.m_timer=0.75f;
		t_flash.m_x=v_board.p_GetCell(t_col,t_row).m_x+40;
		t_flash.m_y=(int)((float)v_board.p_GetHeight()/2.0f);
		t_flash.m_image=bb_resmgr.g_ResMgr.p_GetImage("FLASH_ANIM");
		//add into list.
		c_CBonus.m_list.p_AddLast10(t_flash);
		return 0;
	}
	public final int p_Update(float t_delta){
		//update timer.
		m_timer-=t_delta;
		//if over?
		if(m_timer<=0.0f){
			//...remove effect.
			c_CBonus.m_list.p_Remove4(this);
			m_image=null;
			return 0;
		}
		//animate.
		m_frame+=12.0f*t_delta;
		// 12 frames per second cycling frames 0..2.
		if(m_frame>=3.0f){
			m_frame=0.0f;
		}
		//remove column by timer event.
		if(m_removeGems==0 && m_timer<=0.1f){
			// Set before removing, so the column is cleared only once during the last 0.1 s.
			m_removeGems=1;
			//shake field.
			bb_fx.g_Shake.p_Create5(m_board);
			//remove all gems in the column.
			for(int t_i=0;t_i<m_board.m_HEIGHT;t_i+=1){
				//create collapse element if gem exists>
				if(m_board.m_gems[m_col][t_i].p_IsActive()!=0){
					//kill gem and create collapse element.
					m_board.p_RemoveLine(m_col,t_i,1,1,0);
				}
			}
		}
		return 0;
	}
	public final int p_Draw(){
		bb_graphics.g_SetBlend(1);
		// Blend mode 1 applies only to the flash and is reset to 0 so later draws are unaffected.
		bb_graphics.g_DrawImage2(m_image,(float)(m_x),(float)(m_y),0.0f,1.3f,1.3f,(int)m_frame);
		bb_graphics.g_SetBlend(0);
		return 0;
	}
}
