/*
 * A match-three glow that unlinks its own list node when it fades out, or when
 * c_Glow_Match3.m_Possible rejects its target as the delay ends.
 */
package com.brinomex.aq2free;

class c_CGlowFx_Match3 extends c_CGlowFx {
	int m_tx = 0;
	int m_ty = 0;
	int m_id = 0;
	c_Node15 m_link = null;
	
	public c_CGlowFx_Match3() {
		super();
	}
	
	final public c_CGlowFx_Match3 m_CGlowFx_Match3_new() {
		super.m_CGlowFx_new();
		return this;
	}
	
	@Override
	final public int p_Remove2() {
		m_link.p_Remove2();
		return 0;
	}
	
	@Override
	final public int p_OnStart() {
		if (c_Glow_Match3.m_Possible(m_tx, m_ty, m_id) == 0) {
			p_Remove2();
		}
		return 0;
	}
	
}
