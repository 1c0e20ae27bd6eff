/*
 * Holds program-wide static settings that other code reads: two screen sizes, a version name, the
 * running game instance and the font sizes.
 */
package com.brinomex.aq2free;

class bb_app2{
static int g_SCREEN_WIDTH;
static int g_SCREEN_HEIGHT;
static int g_SCREEN_WIDTH2;
static int g_SCREEN_HEIGHT2;
static String g_VERSION_NAME;
static c_CGameApp g_Game;
static float g_BUTTON_FONT_SIZE;
static int g_CAPTION_FONT_SIZE;
static float g_DIALOG_FONT_SIZE;
}
