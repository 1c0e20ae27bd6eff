/*
 * Wraps booleans, ints, floats and strings in box objects so they can travel as plain Object
 * values, and reads them back. Each unbox call casts with bb_std_lang.as to the matching box type
 * and returns that type's m_value.
 */
package com.brinomex.aq2free;

class bb_boxes{
public static Object g_BoxBool(boolean t_x){
	return (new c_BoolObject().m_BoolObject_new(t_x));
}
public static Object g_BoxInt(int t_x){
	return (new c_IntObject().m_IntObject_new(t_x));
}
public static Object g_BoxFloat(float t_x){
	return (new c_FloatObject().m_FloatObject_new2(t_x));
}
public static Object g_BoxString(String t_x){
	return (new c_StringObject().m_StringObject_new3(t_x));
}
/**
 * The argument must be the matching box type, for example a value made by g_BoxBool.
 */
public static boolean g_UnboxBool(Object t_x){
	return bb_std_lang.as(c_BoolObject.class, t_x).m_value;
}
public static int g_UnboxInt(Object t_x){
	return bb_std_lang.as(c_IntObject.class, t_x).m_value;
}
public static float g_UnboxFloat(Object t_x){
	return bb_std_lang.as(c_FloatObject.class, t_x).m_value;
}
public static String g_UnboxString(Object t_x){
	return bb_std_lang.as(c_StringObject.class, t_x).m_value;
}
}
