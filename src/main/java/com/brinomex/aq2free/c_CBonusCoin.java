/*
 * Spawns a batch of coins that wait in a staggered queue, then fly from a start point to a target
 * along an eased path while growing or shrinking, animating and leaving a particle trail. All
 * coins share one static list and one emitter: m_Create fills the list, m_Update advances every
 * coin, m_Draw renders them and m_Clear empties both. On arrival a coin plays a sound, bursts
 * particles, leaves the list and adds one to the coin counter.
 */
package com.brinomex.aq2free;

class c_CBonusCoin
{
	c_Image m_image=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_sx=.0f;
	float m_sy=.0f;
	float m_dx=.0f;
	float m_dy=.0f;
	float m_speed=.0f;
	float m_timer=.0f;
	float m_frame=.0f;
	float m_startScale=.0f;
	float m_targetScale=.0f;
	int m_state=0;
	float m_sc=.0f;
	
	static c_List12 m_list;
	static c_CEmitter m_fx;
	
	public c_CBonusCoin()
	{
	}
	
	public static int m_Clear()
	{
		if (m_list!=null) {
			m_list.p_Clear();
		}
		if (m_fx!=null) {
			m_fx.p_Clear();
		}
		return 0;
	}
	
	public static int m_Create(int num, c_Image img, float x, float y, float tx, float ty, float start_scale, float target_scale)
	{
		int i=0;
		float speed=.0f;
		c_CBonusCoin bc=null;
		// The emitter is fetched on the first creation and kept afterwards; m_Clear only empties
		// its particles.
		if (m_fx==null) {
			m_fx=bb_resmgr.g_ResMgr.p_GetEmitter("FX_ARTEFACT_PIECE",0);
		}
		speed=bb_functions.g_Distance((int)x,(int)y,(int)tx,(int)ty);
		// Farther targets fly slower: a distance of 500 gives 2 - 0.5 = 1.5, times 1.3 below =
		// 1.95, so the flight lasts about 0.51 s.
		speed=(2.0f-speed/1000.0f);
		i=0;
		while(i<num){
			bc=new c_CBonusCoin().m_CBonusCoin_new();
			bc.m_image=img;
			bc.m_x=x;
			bc.m_y=y;
			bc.m_sx=x;
			bc.m_sy=y;
			bc.m_dx=tx-x;
			bc.m_dy=ty-y;
			bc.m_speed=speed*1.3f;
			// In the waiting state the timer is a delay, so coin i leaves i*0.2 s after the first;
			// with five coins the last waits 0.8 s.
			bc.m_timer=(float)(i)*0.2f;
			// A random start frame keeps the coins from spinning in step.
			bc.m_frame=(float)(bb_random.g_Rnd3(img.p_Frames()-1));
			bc.m_startScale=start_scale;
			bc.m_targetScale=target_scale;
			m_list.p_AddLast12(bc);
			i=i+1;
		}
		return 0;
	}
	
	public c_CBonusCoin m_CBonusCoin_new()
	{
		return this;
	}
	
	public int p_OnDraw()
	{
		// Waiting coins are not drawn, since m_sc is only set once they fly.
		if(m_state>0){
			bb_graphics.g_DrawImage2(m_image,m_x,m_y,0.0f,m_sc,m_sc,(int)m_frame);
		}
		return 0;
	}
	
	public static int m_Draw()
	{
		c_CBonusCoin b=null;
		if (m_fx!=null) {
			m_fx.p_Draw();
		}
		if (m_list.p_IsEmpty()==false) {
			c_Enumerator22 it=m_list.p_ObjectEnumerator();
			while(it.p_HasNext()){
				b=it.p_NextObject();
				b.p_OnDraw();
			}
		}
		return 0;
	}
	
	public int p_OnUpdate2(float dt)
	{
		if(m_state==0){
			m_timer=m_timer-dt;
			if(m_timer<=0.0f){
				m_timer=0.0f;
				m_state=1;
			}
		}else{
			// While flying the timer is the progress from 0 to 1 fed to the easing and the scale.
			m_timer=m_timer+m_speed*dt;
			m_x=c_Quad.m_EaseInOut(m_timer,m_sx,m_dx,1.0f);
			m_y=c_Quad.m_EaseInOut(m_timer,m_sy,m_dy,1.0f);
			m_sc=m_startScale+(m_targetScale-m_startScale)*m_timer;
			m_frame=m_frame+dt*18.0f;
			if(m_frame>=(float)(m_image.p_Frames())){
				m_frame=m_frame-(float)(m_image.p_Frames());
			}
			m_fx.p_SetPosition2((int)m_x,(int)m_y);
			m_fx.p_CreateParticles(0.35f);
			if(m_timer>=1.0f){
				bb_audio2.g_SoundMgr.p_Play2("SOUND_COIN",1.0f);
				m_list.p_Remove6(this);
				m_fx.p_CreateParticles(3.0f);
				bb_coin.g_Coins.p_Plus(1,0.0f);
			}
		}
		return 0;
	}
	
	public static int m_Update(float dt)
	{
		c_CBonusCoin b=null;
		if (m_fx!=null) {
			m_fx.p_Update(dt);
		}
		if (m_list.p_IsEmpty()==false) {
			c_Enumerator22 it=m_list.p_ObjectEnumerator();
			while(it.p_HasNext()){
				b=it.p_NextObject();
				b.p_OnUpdate2(dt);
			}
		}
		return 0;
	}
}
