/*
 * A puzzle glow tied to tile m_t; it unlinks its list node on fade-out, or at delay end when
 * c_Glow_Puzzle.m_Possible rejects the tile.
 */
package com.brinomex.aq2free;

class c_CGlowFx_Puzzle extends c_CGlowFx {
	c_CTile m_t = null;
	c_Node22 m_link = null;
	
	public c_CGlowFx_Puzzle() {
		super();
	}
	
	final public c_CGlowFx_Puzzle m_CGlowFx_Puzzle_new() {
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
		if (c_Glow_Puzzle.m_Possible(m_t) == 0) {
			p_Remove2();
		}
		return 0;
	}
	
}
