/*
 * Runs the game shell. It owns the current screen, a stack of modal widgets, a fade transition, a
 * clock, a mouse and an FPS counter, and passes lifecycle, update and render callbacks on to them.
 * On creation it picks a virtual resolution from the device aspect ratio and works out a uniform
 * scale and letterbox margins. Rendering applies that transform, then fills the margins with a
 * border image. Updates run fixed clock steps that advance the fade, the music, the screen and the
 * topmost modal widget, and screen changes either swap at once or let the fade swap on completion.
 */
package com.brinomex.aq2free;

class c_CGameApp extends c_App
{
	c_CWidget m_modal;
	c_CClock m_clock;
	c_CMouse m_mouse;
	c_CGameFade m_fade;
	c_CFpsCounter m_fps;
	String m_dataPath;
	String m_savePath;
	int m_device;
	float m_scrScale;
	int m_bx;
	int m_by;
	c_Image m_border;
	c_CScreen m_screen;
	int m_suspended;
	int m_pausedOnLossFocus;
	String m_language;
	String m_localPath;
	public c_CGameApp()
	{
		super();
		m_modal=null;
		m_clock=null;
		m_mouse=null;
		m_fade=null;
		m_fps=null;
		m_dataPath="";
		m_savePath="";
		m_device=0;
		m_scrScale=.0f;
		m_bx=0;
		m_by=0;
		m_border=null;
		m_screen=null;
		m_suspended=0;
		m_pausedOnLossFocus=0;
		m_language="";
		m_localPath="";
	}
	/**
	 * Registers this instance in bb_app2.g_Game, which c_CGameFade.p_OnComplete calls back through
	 * to swap screens, so this must run before any fade can finish.
	 */
	public final c_CGameApp m_CGameApp_new()
	{
		super.m_App_new();
		m_modal=new c_CWidget().m_CWidget_new();
		m_clock=new c_CClock().m_CClock_new();
		m_mouse=new c_CMouse().m_CMouse_new();
		m_fade=new c_CGameFade().m_CGameFade_new();
		m_fps=new c_CFpsCounter().m_CFpsCounter_new();
		bb_app2.g_Game=this;
		return this;
	}
	/**
	 * The border image loads the first time either margin is positive, and it stays loaded even if
	 * later margins are zero.
	 */
	public final int p_SetBorder(int t_dx,int t_dy)
	{
		m_bx=t_dx;
		m_by=t_dy;
		if((m_bx>0 || m_by>0) && m_border==null){
			m_border=bb_graphics.g_LoadImage("border.jpg",1,c_Image.m_DefaultFlags);
		}
		return 0;
	}
	public final int p_SetGameResolution(float t_w,float t_h)
	{
		// Clamp the aspect ratio to the supported range, then pick the virtual resolution
		float t_dar=t_w/t_h;
		if(t_dar<1.3334f){
			t_dar=1.3334f;
		}
		if(t_dar>2.1654f){
			t_dar=2.1654f;
		}
		// Ratios below 1.465 get an 864-high virtual screen (device 0, which p_IsWide reports as
		// not wide). Higher ratios get 720 high, and 1.78 only separates device 1 from device 2.
		if(t_dar<1.4650f){
			bb_app2.g_SCREEN_HEIGHT=864;
			m_device=0;
		}else{
			if(t_dar<1.78f){
				bb_app2.g_SCREEN_HEIGHT=720;
				m_device=1;
			}else{
				bb_app2.g_SCREEN_HEIGHT=720;
				m_device=2;
			}
		}
		// Width follows the clamped ratio, rounded. For example, 1920x1080 gives ratio 1.7778,
		// height 720, device 1, and width 720*1.7778+0.5 = 1280.5, which becomes 1280.
		bb_app2.g_SCREEN_WIDTH=(int)((float)(bb_app2.g_SCREEN_HEIGHT)*t_dar+0.5f);
		bb_app2.g_SCREEN_WIDTH2=(int)((float)(bb_app2.g_SCREEN_WIDTH)*0.5f);
		bb_app2.g_SCREEN_HEIGHT2=(int)((float)(bb_app2.g_SCREEN_HEIGHT)*0.5f);
		// Taking the smaller axis scale keeps the whole virtual screen visible. For 2400x1080 the
		// ratio clamps to 2.1654, the width becomes 1559, and the scale is min(1.539, 1.5) = 1.5.
		m_scrScale=bb_math.g_Min2(t_w/(float)(bb_app2.g_SCREEN_WIDTH),t_h/(float)(bb_app2.g_SCREEN_HEIGHT));
		// Margins centre the scaled view. In the 2400x1080 case, bx = (2400-1559*1.5)/2+0.5 =
		// 31.25, which becomes 31, and by = (1080-720*1.5)/2+0.5 = 0.5, which becomes 0.
		p_SetBorder((int)((t_w-(float)(bb_app2.g_SCREEN_WIDTH)*m_scrScale)/2.0f+0.5f),(int)((t_h-(float)(bb_app2.g_SCREEN_HEIGHT)*m_scrScale)/2.0f+0.5f));
		return 0;
	}
	public int p_OnCreate()
	{
		bb_audio2.g_InitAudio();
		m_dataPath="cerberus://data/";
		m_savePath="cerberus://internal/";
		// If a screen already exists, it and the modal layer are told that the virtual size may
		// have changed.
		p_SetGameResolution((float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		if(m_screen!=null){
			m_screen.p_OnScreenSizeChanged();
			m_modal.p_OnScreenSizeChanged();
		}
		return 1;
	}
	public int p_OnSuspend()
	{
		if(m_screen!=null){
			m_screen.p_OnSuspend();
		}
		// Only the flag is set here; the audio pause happens in p_UpdateWindowFocus on the next
		// update.
		m_suspended=1;
		return 0;
	}
	public int p_OnResume()
	{
		if(m_screen!=null){
			m_screen.p_OnResume();
		}
		m_suspended=0;
		return 0;
	}
	public final int p_OnBack()
	{
		if(m_screen!=null){
			m_screen.p_OnBackPressed();
		}
		return 0;
	}
	/**
	 * m_pausedOnLossFocus makes Pause and Resume run once per change of suspension rather than on
	 * every frame.
	 */
	public final int p_UpdateWindowFocus()
	{
		if(m_suspended!=0){
			if(m_pausedOnLossFocus==0){
				bb_audio2.g_MusicMgr.p_Pause();
				bb_audio2.g_SoundMgr.p_Pause();
				m_pausedOnLossFocus=1;
			}
		}else{
			if(m_pausedOnLossFocus==1){
				bb_audio2.g_MusicMgr.p_Resume();
				bb_audio2.g_SoundMgr.p_Resume();
				m_pausedOnLossFocus=0;
			}
		}
		return 0;
	}
	public final int p_SwapScreen(c_CScreen t_scr)
	{
		// A null screen is ignored and the current one stays. Otherwise the old screen gets
		// OnLeave before the new one gets OnEnter.
		if(t_scr!=null){
			if(m_screen!=null){
				m_screen.p_OnLeave();
				m_screen=null;
			}
			m_screen=t_scr;
			m_screen.p_OnEnter();
		}
		return 0;
	}
	public int p_OnUpdate()
	{
		p_UpdateWindowFocus();
		// Nothing is ticked while suspended, including the FPS counter, mouse and clock.
		if(m_suspended==0){
			m_fps.p_Update2();
			m_mouse.p_Update2();
			m_clock.p_Update2();
			// Tick is called until it returns zero, so one frame may run several fixed steps or
			// none.
			for(float t_dt=m_clock.p_Tick();t_dt>.0f;t_dt=m_clock.p_Tick()){
				m_fade.p_Update(t_dt);
				bb_audio2.g_MusicMgr.p_Update(t_dt);
				if(m_screen!=null){
					m_screen.p_Update(t_dt);
				}
				// Only the last modal child updates, so widgets below it stay frozen while another
				// is on top.
				if(m_modal.p_HasChildren()){
					c_CWidget t_widget=m_modal.m_children.p_Last();
					if(t_widget!=null){
						t_widget.p_Update(t_dt);
					}
				}
			}
		}
		return 1;
	}
	public final int p_ResetTransform()
	{
		// Maps virtual coordinates to device pixels: uniform scale, then offset by the margins.
		bb_graphics.g_SetMatrix(m_scrScale,.0f,.0f,m_scrScale,(float)m_bx,(float)m_by);
		return 0;
	}
	public int p_OnRender()
	{
		bb_graphics.g_SetBlend(0);
		// Screen, modal layer and fade are drawn in that order, so the fade covers everything and
		// nothing but the border is drawn without a screen.
		if(m_screen!=null){
			p_ResetTransform();
			m_screen.p_Draw();
			m_modal.p_Draw();
			m_fade.p_Draw();
		}
		// Fill the letterbox areas around the scaled game view with the border image
		if((m_bx>0 || m_by>0) && m_border!=null){
			// Identity matrix so the border strips are placed in raw device pixels.
			bb_graphics.g_SetMatrix(1.0f,.0f,.0f,1.0f,.0f,.0f);
			if(m_by>0){
				// t_tb is the device y where the bottom margin starts, and the whole border image
				// is stretched over each strip.
				int t_tb=(int)((float)m_by+m_scrScale*(float)(bb_app2.g_SCREEN_HEIGHT));
				int t_bb=bb_app.g_DeviceHeight()-t_tb;
				bb_functions.g_DrawSubImageRect(m_border,0,0,bb_app.g_DeviceWidth(),m_by,0,0,m_border.p_Width(),m_border.p_Height(),0,0,0);
				bb_functions.g_DrawSubImageRect(m_border,0,t_tb,bb_app.g_DeviceWidth(),t_bb,0,0,m_border.p_Width(),m_border.p_Height(),0,0,0);
			}
			if(m_bx>0){
				int t_xl=(int)((float)m_bx+m_scrScale*(float)(bb_app2.g_SCREEN_WIDTH));
				int t_xr=bb_app.g_DeviceWidth()-t_xl;
				bb_functions.g_DrawSubImageRect(m_border,0,0,m_bx,bb_app.g_DeviceHeight(),0,0,m_border.p_Width(),m_border.p_Height(),0,0,0);
				bb_functions.g_DrawSubImageRect(m_border,t_xl,0,t_xr,bb_app.g_DeviceHeight(),0,0,m_border.p_Width(),m_border.p_Height(),0,0,0);
			}
		}
		return 1;
	}
	public final int p_SetLanguage(String t_language)
	{
		// An empty string falls back to the device localisation. Japanese gets larger dialog and
		// button sizes and a caption size of 37 instead of 25.
		if(t_language.compareTo("")!=0){
			m_language=t_language;
		}else{
			m_language=Extra.GetLocalisation();
		}
		m_localPath=bb_functions.g_GetLocalFolder(m_language);
		if(m_language.compareTo("ja")==0){
			bb_app2.g_DIALOG_FONT_SIZE=33.0f;
			bb_app2.g_BUTTON_FONT_SIZE=35.0f;
			bb_app2.g_CAPTION_FONT_SIZE=37;
		}else{
			bb_app2.g_DIALOG_FONT_SIZE=32.0f;
			bb_app2.g_BUTTON_FONT_SIZE=33.0f;
			bb_app2.g_CAPTION_FONT_SIZE=25;
		}
		return 0;
	}
	public final int p_GetMouseX()
	{
		// Mouse position is pointer slot 0 of the same arrays the touch getters index by t_ort.
		return m_mouse.m_x[0];
	}
	public final int p_GetMouseY()
	{
		return m_mouse.m_y[0];
	}
	public final int p_GetTouchDown(int t_ort)
	{
		return m_mouse.m_down[t_ort];
	}
	public final int p_PushModalWidget(c_CWidget t_w)
	{
		m_modal.p_AddChild(t_w);
		return 0;
	}
	public final int p_SetScreen(c_CScreen t_nxt,boolean t_anim)
	{
		// Animation needs an existing screen. The fade's result is returned, and it is 0 when a
		// fade is already running, in which case t_nxt is not applied.
		if(m_screen!=null && t_anim){
			return m_fade.p_Init2(0,t_nxt,400.0f);
		}
		p_SwapScreen(t_nxt);
		return 1;
	}
	public final int p_SetFade(int t_out,float t_sec)
	{
		// The target screen is null, so on completion p_SwapScreen does nothing and only the
		// visual fade occurs.
		return m_fade.p_Init2(t_out,null,t_sec);
	}
	public final boolean p_IsWide()
	{
		return m_device!=0;
	}
	public final int p_GetMouseDown(int t_ort)
	{
		return m_mouse.p_GetMd(t_ort);
	}
	public final int p_GetMouseHit(int t_ort)
	{
		return m_mouse.p_GetMh(t_ort);
	}
	public final c_CScreen p_GetScreen()
	{
		return m_screen;
	}
	public final boolean p_HasModal()
	{
		return m_modal.p_HasChildren();
	}
	public final int p_GetTouchHit(int t_ort)
	{
		return m_mouse.m_hit[t_ort];
	}
	public final int p_GetTouchX(int t_ort)
	{
		return m_mouse.m_x[t_ort];
	}
	public final int p_GetTouchY(int t_ort)
	{
		return m_mouse.m_y[t_ort];
	}
	public final c_CWidget p_PopModalWidget()
	{
		// Returns null on an empty stack. Otherwise the top widget is detached and freed but still
		// returned to the caller.
		if(!m_modal.p_HasChildren()){
			return null;
		}
		c_CWidget t_widget=m_modal.m_children.p_Last();
		if(t_widget!=null){
			t_widget.p_Detach();
			t_widget.p_Free();
		}
		return t_widget;
	}
	public final int p_ClearModal()
	{
		m_modal.p_RemoveChildren(1);
		return 0;
	}
	public final boolean p_iPhoneX()
	{
		return false;
	}
}
