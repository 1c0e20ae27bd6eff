package com.brinomex.aq2free;

/**
 * Stands for a class with no reflection record.
 */
class c_UnknownClass extends c_ClassInfo {
	public final c_UnknownClass m_UnknownClass_new() {
		return this;
	}
}
