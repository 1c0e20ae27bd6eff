/*
 * Forwards the platform's lifecycle, input and render callbacks to the app object in bb_app.g__app
 * and to the graphics, audio and input devices this delegate owns. StartGame creates and registers
 * those devices before OnCreate, so it must run before the other callbacks, most of which use
 * those fields.
 */
package com.brinomex.aq2free;

class c_GameDelegate extends BBGameDelegate
{
	gxtkGraphics m__graphics=null;
	gxtkAudio m__audio=null;
	c_InputDevice m__input=null;
	
	public final void StartGame()
	{
		m__graphics=new gxtkGraphics();
		bb_graphics.g_SetGraphicsDevice(m__graphics);
		bb_graphics.g_SetFont(null);
		m__audio=new gxtkAudio();
		bb_audio.g_SetAudioDevice(m__audio);
		m__input=(new c_InputDevice()).m_InputDevice_new();
		bb_input.g_SetInputDevice(m__input);
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	
	public final void SuspendGame()
	{
		bb_app.g__app.p_OnSuspend();
		// The app is notified before audio stops; on resume, audio restarts before the app is
		// told.
		m__audio.Suspend();
	}
	
	public final void ResumeGame()
	{
		m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}
	
	public final void UpdateGame()
	{
		bb_app.g_ValidateDeviceWindow(true);
		m__input.p_BeginUpdate();
		bb_app.g__app.p_OnUpdate();
		m__input.p_EndUpdate();
	}
	
	public final void RenderGame()
	{
		bb_app.g_ValidateDeviceWindow(true);
		// A mode of 0 skips the bb_graphics begin and end but still calls the app; mode 2 calls
		// OnLoading instead of OnRender.
		int t_mode=m__graphics.BeginRender();
		if((t_mode)!=0){
			bb_graphics.g_BeginRender();
		}
		if(t_mode==2){
			bb_app.g__app.p_OnLoading();
		}else{
			bb_app.g__app.p_OnRender();
		}
		if((t_mode)!=0){
			bb_graphics.g_EndRender();
		}
		m__graphics.EndRender();
	}
	
	public final void KeyEvent(int t_ev,int t_data)
	{
		m__input.p_KeyEvent(t_ev,t_data);
		// Only event 1 is checked: data 432 calls OnClose and 416 calls OnBack, after the input
		// device has already received the event.
		if(t_ev!=1){
		}else{
			int t_1=t_data;
			if(t_1==432){
				bb_app.g__app.p_OnClose();
			}else if(t_1==416){
				bb_app.g__app.p_OnBack();
			}
		}
	}
	
	public final void MouseEvent(int t_ev,int t_data,float t_x,float t_y,float t_z)
	{
		m__input.p_MouseEvent(t_ev,t_data,t_x,t_y,t_z);
	}
	
	public final void TouchEvent(int t_ev,int t_data,float t_x,float t_y)
	{
		m__input.p_TouchEvent(t_ev,t_data,t_x,t_y);
	}
	
	public final void MotionEvent(int t_ev,int t_data,float t_x,float t_y,float t_z)
	{
		m__input.p_MotionEvent(t_ev,t_data,t_x,t_y,t_z);
	}
	
	public final void DiscardGraphics()
	{
		m__graphics.DiscardGraphics();
	}
	
	public final void FileDropEvent(String t_filePath)
	{
		bb_app.g__app.p_OnFileDrop(t_filePath);
	}
	
	public final c_GameDelegate m_GameDelegate_new()
	{
		return this;
	}
	
}
