/*
 * A Japanese title variant with ten letter highlight children placed at pixel offsets, with
 * stagger delays from 0 to 0.85 s. A fixed y of 95 replaces the 14%-of-height position. Every 5–7
 * random seconds p_StartShine replays all the letters as a sweep; the first sweep happens on the
 * first update. The last letter peaks at 0.75 instead of 0.525.
 */
package com.brinomex.aq2free;

//${TRANSCODE_BEGIN}

class c_CAqTitle_Jp extends c_CSprite {
	float m_timer = 0.0f;
	c_CAqTitle_Jp() {
	}
	public final c_CAqTitle_Jp m_CAqTitle_Jp_new() {
		super.m_CSprite_new();
		this.p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("TITLE_JP"));
		this.p_SetPosition(0.0f,95.0f);
		this.p_SetAnchor(0.5f,0.5f);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("A_JP"),0,2,0.0f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("B_JP"),60,22,0.1f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("C_JP"),127,1,0.2f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("D_JP"),187,13,0.3f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("E_JP"),240,4,0.4f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("F_JP"),302,13,0.5f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("G_JP"),353,0,0.6f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("H_JP"),414,0,0.7f,this);
		c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("I_JP"),467,22,0.75f,this);
		c_CAqLetter t_al=c_CAqLetter.m_Init(bb_resmgr.g_ResMgr.p_GetImage("2_JP"),497,0,0.85f,this);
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
