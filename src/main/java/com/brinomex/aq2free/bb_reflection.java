package com.brinomex.aq2free;

/**
 * Reflection tables. The game reads none of them, so they stay empty.
 */
class bb_reflection {
	static c_ClassInfo[] g__classes;
	static c_ClassInfo g__boolClass;
	static c_ClassInfo g__intClass;
	static c_ClassInfo g__floatClass;
	static c_ClassInfo g__stringClass;
	static c_FunctionInfo[] g__functions;
	static Object g__getClass;
	static int g__init;
	static c_StringMap g__classesMap;
	static c_ClassInfo g__unknownClass;
	public static int g___init() {
		return 0;
	}
}
