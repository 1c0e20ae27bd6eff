/*
 * A ray sprite anchored at top-centre with a copy of the FX_RAYS particle effect as a child. The
 * effect replays every 5–7 random seconds. m_timer starts at 0, so it plays on the first update.
 */
package com.brinomex.aq2free;

//${TRANSCODE_BEGIN}

class c_CAqRays extends c_CSprite {
	c_CEffect m_eff = null;
	float m_timer = 0.0f;
	c_CAqRays() {
	}
	public final c_CAqRays m_CAqRays_new() {
		super.m_CSprite_new();
		this.p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("RAYS"));
		this.m_eff=bb_particles.g_CopyEffect(bb_resmgr.g_ResMgr.p_GetEffect("FX_RAYS"));
		this.p_SetScale(1.1f,1.1f);
		this.p_SetAnchor(0.5f,0.0f);
		this.p_AddChild(this.m_eff);
		this.m_opacity=0.7f;
		return this;
	}
	@Override
	public final int p_OnUpdate2(float p_dt) {
		this.m_timer-=p_dt;
		if(this.m_timer<=0.0f){
			this.m_eff.p_Play3();
			this.m_timer=bb_random.g_Rnd2(5.0f,7.0f);
		}
		return 0;
	}
}
//${TRANSCODE_END}
