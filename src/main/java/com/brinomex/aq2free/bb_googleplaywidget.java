/*
 * Holds the shared widget instance and a flag, false at start, that marks pending achievement
 * refreshes.
 */
package com.brinomex.aq2free;

class bb_googleplaywidget{
	static c_CGooglePlayWidget g_GooglePlayWidget;
	static boolean g_NeedRefreshAchievements=false;
}
