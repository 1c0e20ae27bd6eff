/*
 * Analytics entry points whose bodies do nothing: the create calls return 0 and every g_LogEvent
 * variant returns without acting.
 */
package com.brinomex.aq2free;

class bb_flurry{
public static int g_CreateFlurryAgent(String t_apiKey){
	return 0;
}
public static int g_CreateFlurryAgent2(String t_apiKey,String t_appVersion){
	return 0;
}
public static void g_LogEvent(String t_eventID,String t_key,String t_value){
}
public static void g_LogEvent2(String t_eventID,String[] t_parameters){
}
public static void g_LogEvent3(String t_eventID){
}
}
