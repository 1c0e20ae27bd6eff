/*
 * A title sprite with nine letter highlight children, each placed at a pixel offset with a stagger
 * delay from 0 to 0.85 s. Calling p_Play3 on all of them together makes a left-to-right shine
 * sweep. The sweep repeats every 5–7 random seconds, starting on the first update because m_timer
 * begins at 0. The final "2" letter peaks brighter (0.75).
 */
package com.brinomex.aq2free;

//${TRANSCODE_BEGIN}

class c_CAqTitle extends c_CSprite {
	float m_timer = 0.0f;
	c_CAqTitle() {
	}
	public final c_CAqTitle m_CAqTitle_new() {
		super.m_CSprite_new();
		this.p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("TITLE"));
		this.p_SetPosition(0.0f,bb_app2.g_SCREEN_HEIGHT*0.14f);
		this.p_SetAnchor(0.5f,0.5f);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("A"),0,2,0.0f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("R"),88,1,0.1f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("T"),159,1,0.2f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("I"),234,1,0.3f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("F"),269,0,0.4f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("A2"),315,0,0.5f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("C"),380,0,0.6f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("T2"),438,1,0.7f,this);
		c_CAqLetter t_al=c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("2"),512,0,0.85f,this);
		t_al.m_a=0.75f;
		return this;
	}
	public final int p_StartShine() {
		c_Enumerator t_=this.m_children.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CWidget t_ch=t_.p_NextObject();
			// Every child is treated as a c_CAqLetter, so only letters are attached in the
			// constructor.
			c_CAqLetter t_al=((c_CAqLetter)bb_std_lang.as(c_CAqLetter.class,t_ch));
			t_al.p_Play3();
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float p_dt) {
		this.m_timer-=p_dt;
		if(this.m_timer<=0.0f){
			this.p_StartShine();
			this.m_timer=bb_random.g_Rnd2(5.0f,7.0f);
		}
		return 0;
	}
}
//${TRANSCODE_END}
