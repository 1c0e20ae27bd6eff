/*
 * Holds the application's static state and thin helpers that forward to the shared BBGame object.
 * They cover time, data and state loading, update rate, the date, and cached device and window
 * sizes. The cached sizes are only refreshed by g_ValidateDeviceWindow, and g_EnumDisplayModes
 * uses them as the fallback desktop mode.
 */
package com.brinomex.aq2free;

class bb_app {
    static c_App g__app;
    static c_GameDelegate g__delegate;
    static BBGame g__game;
    static int g__devWidth;
    static int g__devHeight;
    static int g__devWinWidth;
    static int g__devWinHeight;
    static c_DisplayMode[] g__displayModes;
    static c_DisplayMode g__desktopMode;
    static int g__updateRate;
    public static int g_Millisecs() {
        return g__game.Millisecs();
    }
    public static String g_LoadString(String t_path) {
        // The path is passed through g_FixDataPath before the game loads it.
        return g__game.LoadString(bb_data.g_FixDataPath(t_path));
    }
    /**
     * The four sizes are compared with the cached values, and nothing is stored or signalled when
     * none has changed; on a change all four are stored, and p_OnResize is called only when
     * t_notifyApp is true.
     */
    public static void g_ValidateDeviceWindow(boolean t_notifyApp) {
        int t_w=g__game.GetDeviceWindowWidth();
        int t_h=g__game.GetDeviceWindowHeight();
        int t_dw=g__game.GetDeviceWidth();
        int t_dh=g__game.GetDeviceHeight();
        if(t_dw==g__devWidth && t_dh==g__devHeight && t_w==g__devWinWidth && t_h==g__devWinHeight){
            return;
        }
        g__devWidth=t_dw;
        g__devHeight=t_dh;
        g__devWinWidth=t_w;
        g__devWinHeight=t_h;
        if(t_notifyApp){
            g__app.p_OnResize();
        }
    }
    public static int g_DeviceWidth() {
        return g__devWidth;
    }
    public static int g_DeviceHeight() {
        return g__devHeight;
    }
    public static void g_EnumDisplayModes() {
        BBDisplayMode[] t_modes=g__game.GetDisplayModes();
        c_IntMap2 t_mmap=(new c_IntMap2()).m_IntMap_new();
        c_Stack6 t_mstack=(new c_Stack6()).m_Stack_new();
        for(int t_i=0;t_i<bb_std_lang.length(t_modes);t_i=t_i+1){
            int t_w=t_modes[t_i].width;
            int t_h=t_modes[t_i].height;
            // Width and height are packed into one key, so 1280×720 gives 1280 × 65536 + 720 =
            // 83886800; keys stay distinct while height is below 65536.
            int t_size=t_w<<16 | t_h;
            // A repeated size is skipped, so the resulting array keeps only the first mode of each
            // size, in input order.
            if(!t_mmap.p_Contains(t_size)){
                c_DisplayMode t_mode=(new c_DisplayMode()).m_DisplayMode_new(t_modes[t_i].width,t_modes[t_i].height);
                t_mmap.p_Insert(t_size,t_mode);
                t_mstack.p_Push16(t_mode);
            }
        }
        g__displayModes=t_mstack.p_ToArray();
        BBDisplayMode t_mode2=g__game.GetDesktopMode();
        if(t_mode2!=null){
            g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(t_mode2.width,t_mode2.height);
        }else{
            // With no desktop mode reported, the cached device size is used instead, which is
            // still 0 × 0 if g_ValidateDeviceWindow has not run yet.
            g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
        }
    }
    public static void g_EndApp() {
        bb_std_lang.error("");
    }
    public static void g_SetUpdateRate(int t_hertz) {
        g__updateRate=t_hertz;
        // The rate is stored locally as well as passed to the game, so it can be read back later
        // from g__updateRate.
        g__game.SetUpdateRate(t_hertz);
    }
    public static String g_LoadState() {
        return g__game.LoadState();
    }
    public static void g_SaveState(String t_state) {
        g__game.SaveState(t_state);
    }
    public static void g_GetDate(int[] t_date) {
        g__game.GetDate(t_date);
    }
    public static int[] g_GetDate2() {
        // A new array of seven ints is allocated for each call and filled in place by g_GetDate.
        int[] t_r=new int[7];
        g_GetDate(t_r);
        return t_r;
    }
}
