/*
 * Arrow button with its own fade. p_Show waits half a second, then state 1 fades it in over about
 * a third of a second; p_Hide's state 2 fades it out into state 3. Only state 0 accepts presses,
 * and it nudges the button one pixel down-right while held.
 */
package com.brinomex.aq2free;

class c_CShopButton extends c_CButton{
	
	int m_x=0;
	int m_y=0;
	int m_state=0;
	float m_timer=0.0f;
	int m_pressed=0;
	
	public final c_CShopButton m_CShopButton_new(c_Image image,int x,int y){
		super.m_CButton_new();
		p_SetSound(bb_resmgr.g_ResMgr.p_GetSound("SOUND_CLICK"));
		p_SetPosition(x,y);
		p_SetImage(image);
		m_active=1;
		m_x=x;
		m_y=y;
		return this;
	}
	
	public final c_CShopButton m_CShopButton_new2(){
		super.m_CButton_new();
		return this;
	}
	
	public final int p_Show(){
		m_opacity=.0f;
		m_state=1;
		m_timer=0.5f;
		return 0;
	}
	
	public final int p_Hide(){
		m_opacity=1.0f;
		m_state=2;
		return 0;
	}
	
	@Override
	public final boolean p_GetPressed(){
		// A press needs the idle state, the first mouse button down over the button, and the
		// active and touched flags.
		return m_state==0 && bb_app2.g_Game.p_GetMouseDown(1)!=0 && p_GetOvered() && m_active!=0 && m_touched;
	}
	
	@Override
	public final int p_OnUpdate2(float dt){
		// The delay set by p_Show holds the button at zero opacity before the fade starts.
		if(m_timer>0.0f){
			m_timer-=dt;
			return 0;
		}
		if(m_state==0){
			super.p_OnUpdate2(dt);
			if(m_pressed==0 && p_GetPressed()){
				p_SetPosition(m_x+1,m_y+1);
				m_pressed=1;
			}else if(m_pressed!=0 && bb_app2.g_Game.p_GetMouseDown(1)==0){
				p_SetPosition(m_x,m_y);
				m_pressed=0;
			}
		}else if(m_state==1){
			m_opacity+=dt*3.0f;
			if(m_opacity>=1.0f){
				m_opacity=1.0f;
				m_state=0;
			}
		}else if(m_state==2){
			m_opacity-=dt*3.0f;
			if(m_opacity<=.0f){
				m_opacity=.0f;
				m_state=3;
			}
		}
		return 0;
	}
}
