/*
 * Holds a method's name, integer attribute value, return type and argument types. m_MethodInfo_new
 * sets all four and returns this for chaining, and before that the argument list is an empty
 * array, not null.
 */
package com.brinomex.aq2free;

abstract class c_MethodInfo {
	String m__name;
	int m__attrs;
	c_ClassInfo m__retType;
	c_ClassInfo[] m__argTypes;
	public c_MethodInfo() {
		super();
		m__name = "";
		m__attrs = 0;
		m__retType = null;
		m__argTypes = new c_ClassInfo[0];
	}
	public final c_MethodInfo m_MethodInfo_new(String t_name,int t_attrs,c_ClassInfo t_retType,c_ClassInfo[] t_argTypes) {
		m__name = t_name;
		m__attrs = t_attrs;
		m__retType = t_retType;
		m__argTypes = t_argTypes;
		return this;
	}
	public final c_MethodInfo m_MethodInfo_new2() {
		return this;
	}
}
