package com.brinomex.aq2free;

/**
 * Stands for a class with no reflection record: name "?", no super class, no interfaces.
 */
class c_UnknownClass extends c_ClassInfo {
	public final c_UnknownClass m_UnknownClass_new() {
		super.m_ClassInfo_new("?", 0, null, new c_ClassInfo[0]);
		return this;
	}
}
