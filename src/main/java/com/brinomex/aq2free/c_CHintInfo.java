/*
 * Carries the gem, direction code and gem list that c_CHint.p_Show4 reads; m_CHintInfo_new2 leaves
 * them null and 0.
 */
package com.brinomex.aq2free;

class c_CHintInfo {
	c_List7 m_list;
	c_CGem m_gem;
	int m_dir;
	public c_CHintInfo() {
		m_list = null;
		m_gem = null;
		m_dir = 0;
	}
	public final c_CHintInfo m_CHintInfo_new(c_CGem t_gem, int t_dir, c_List7 t_list) {
		m_list = t_list;
		m_gem = t_gem;
		m_dir = t_dir;
		return this;
	}
	public final c_CHintInfo m_CHintInfo_new2() {
		return this;
	}
}
