/*
 * A sprite that stays hidden for 0.7 s, then fades, grows and turns into place over half a second,
 * then swings back and forth without end. The constructor attaches it to the parent invisible and
 * fully transparent, and p_OnUpdate2 steps through the states, resetting the timer at each switch.
 */
package com.brinomex.aq2free;

class c_CBonusSprite extends c_CSprite
{
	int m_state=0;
	float m_timer=.0f;
	
	public c_CBonusSprite()
	{
	}
	
	public c_CBonusSprite m_CBonusSprite_new(int x,int y,c_CWidget parent)
	{
		super.m_CSprite_new();
		p_SetPosition(x,y);
		p_AttachTo(parent);
		p_SetVisible(false);
		p_SetOpacity(.0f);
		return this;
		
	}
	
	public c_CBonusSprite m_CBonusSprite_new2()
	{
		super.m_CSprite_new();
		return this;
	}
	
	public int p_OnUpdate2(float dt)
	{
		float scale=.0f;
		if(m_state==0){
			//delay before appearing
			m_timer=m_timer+dt;
			if(m_timer>0.7f){
				m_visible=true;
				m_state=1;
				m_timer=0.0f;
			}
		}else if(m_state==1){
			//fade, scale and rotate in
			m_timer=m_timer+dt*2.0f;
			scale=c_Sine.m_EaseOut(m_timer,0.3f,0.7f,1.0f);
			p_SetOpacity(c_Sine.m_EaseInOut(m_timer,0.0f,1.0f,1.0f));
			// As opacity goes from 0 to 1 the angle goes from 280 to 365, which is 5 degrees,
			// where state 3 begins.
			p_SetAngle(280.0f+m_opacity*85.0f);
			p_SetScale(scale,scale);
			if(m_timer>1.0f){
				// It jumps straight to state 3 because that swing starts at 5 degrees.
				m_state=3;
				m_timer=0.0f;
				p_SetAngle(5.0f);
				p_SetOpacity(1.0f);
				p_SetScale(1.0f,1.0f);
			}
		}else if(m_state==2){
			//swing from -5 to 5 degrees
			m_timer=m_timer+dt*0.7f;
			p_SetAngle(c_Sine.m_EaseInOut(m_timer,-5.0f,10.0f,1.0f));
			if(m_timer>1.0f){
				m_timer=0.0f;
				m_state=3;
			}
		}else if(m_state==3){
			//swing from 5 to -5 degrees
			m_timer=m_timer+dt*0.7f;
			p_SetAngle(c_Sine.m_EaseInOut(m_timer,5.0f,-10.0f,1.0f));
			if(m_timer>1.0f){
				m_timer=0.0f;
				m_state=2;
			}
		}
		return 0;
	}
}
