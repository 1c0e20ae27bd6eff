package com.brinomex.aq2free;

/**
 * Name, attributes, super class and interfaces of one class; used as a type by the other
 * reflection records.
 */
class c_ClassInfo {
	String m__name = "";
	int m__attrs = 0;
	c_ClassInfo m__sclass = null;
	c_ClassInfo[] m__ifaces = new c_ClassInfo[0];
	
	public final c_ClassInfo m_ClassInfo_new(String t_name, int t_attrs, c_ClassInfo t_sclass, c_ClassInfo[] t_ifaces) {
		this.m__name = t_name;
		this.m__attrs = t_attrs;
		this.m__sclass = t_sclass;
		this.m__ifaces = t_ifaces;
		return this;
	}
	
	public final c_ClassInfo m_ClassInfo_new2() {
		return this;
	}
}
