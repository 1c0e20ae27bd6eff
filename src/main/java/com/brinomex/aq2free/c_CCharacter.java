/*
 * Character portrait that slides in from the left or right screen edge with a small overshoot and
 * carries a speech dialog. m_state runs 0 hidden, 1 entering, 3 shown, 2 leaving. m_t moves
 * between 0 and 0.67 s and is fed to the spline m_trX to place the sprite horizontally, so an init
 * call must come before p_Show.
 */
package com.brinomex.aq2free;

class c_CCharacter extends c_CSprite{
	c_CSpeechDialog m_dialog;
	float m_POS_X;
	float m_MOVE_DIST;
	c_CSplineVar m_trX;
	int m_invert;
	int m_isRight;
	int m_state;
	float m_t;
	public c_CCharacter(){
		m_dialog=null;
		m_POS_X=50.0f;
		m_MOVE_DIST=452.0f;
		m_trX=null;
		m_invert=0;
		m_isRight=0;
		m_state=0;
		m_t=.0f;
	}
	public final c_CCharacter m_CCharacter_new(){
		super.m_CSprite_new();
		m_dialog=new c_CSpeechDialog().m_CSpeechDialog_new();
		m_dialog.p_AttachTo(this);
		// On device type 2 the resting inset and slide distance are larger.
		if(bb_app2.g_Game.m_device==2){
			m_POS_X=110.0f;
			m_MOVE_DIST=512.0f;
		}
		return this;
	}
	public final int p_InitLeft(c_Image t_img,int t_invert){
		p_SetImage(t_img);
		p_SetAnchor(0.0f,1.0f);
		p_SetPosition(m_POS_X-m_MOVE_DIST,(float)(bb_app2.g_SCREEN_HEIGHT));
		// With the defaults 50 and 452, x runs from -402 off screen, overshoots to 75 and settles
		// at 50.
		m_trX=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.65f,1.0f},new float[]{m_POS_X-m_MOVE_DIST,m_POS_X+25.0f,m_POS_X},bb_std_lang.emptyFloatArray,1.0f);
		m_trX.m_time=0.67f;
		m_invert=t_invert;
		m_isRight=0;
		if(bb_app2.g_Game.p_IsWide()){
			p_SetY((float)(bb_app2.g_SCREEN_HEIGHT+40));
		}
		m_dialog.p_Init12(bb_resmgr.g_ResMgr.p_GetImage("SPEECH_LEFT"),250,0);
		m_dialog.p_SetAnchor(0.0f,1.0f);
		return 0;
	}
	public final int p_InitRight(c_Image t_img,int t_invert){
		p_SetImage(t_img);
		p_SetAnchor(1.0f,1.0f);
		float t_x=(float)(bb_app2.g_SCREEN_WIDTH)-m_POS_X;
		p_SetPosition(t_x+m_MOVE_DIST,(float)(bb_app2.g_SCREEN_HEIGHT));
		m_trX=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.67f,1.0f},new float[]{t_x+m_MOVE_DIST,t_x-25.0f,t_x},bb_std_lang.emptyFloatArray,1.0f);
		m_trX.m_time=0.67f;
		m_invert=t_invert;
		m_isRight=1;
		if(bb_app2.g_Game.p_IsWide()){
			p_SetY((float)(bb_app2.g_SCREEN_HEIGHT+40));
		}
		// The dialog is set up only once, so repeated calls from p_OnScreenSizeChanged keep its
		// text.
		if(m_dialog.m_text==null){
			m_dialog.p_Init12(bb_resmgr.g_ResMgr.p_GetImage("SPEECH_RIGHT"),100,0);
			m_dialog.p_SetAnchor(1.0f,1.0f);
		}
		return 0;
	}
	public final int p_Show(){
		m_state=1;
		return 0;
	}
	public final int p_IsShow(){
		return m_state==3 ? 1 : 0;
	}
	public final int p_Hide(){
		m_state=2;
		m_dialog.p_Hide();
		return 0;
	}
	public final int p_IsHide(){
		return m_state==0 ? 1 : 0;
	}
	public final int p_Say(String t_msg){
		m_dialog.p_Show();
		m_dialog.p_SetText(t_msg);
		return 0;
	}
	public final int p_DialogIsComplete(){
		return m_dialog.m_state==0 ? 1 : 0;
	}
	public final int p_UpdatePosition(){
		p_SetX(m_trX.p_GetPoint(m_t));
		return 0;
	}
	public final int p_OnScreenSizeChanged(){
		// Right-side characters rebuild their spline from the new screen width and jump to the
		// point for the current m_t; left-side ones need only the new height.
		if(m_isRight!=0 && m_trX!=null){
			p_InitRight(m_image,m_invert);
			p_UpdatePosition();
		}
		p_SetY((float)(bb_app2.g_SCREEN_HEIGHT));
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_state==1){
			m_t+=t_dt;
			p_UpdatePosition();
			// m_t may pass 0.67 slightly, and p_Hide then runs it back down from that value to 0.
			if(m_t>=0.67f){
				m_state=3;
			}
		}else{
			if(m_state==2){
				m_t-=t_dt;
				p_UpdatePosition();
				if(m_t<=0.0f){
					m_state=0;
				}
			}
		}
		return 0;
	}
	public final int p_OnDraw(){
		// Mirroring with scale -1 flips x, so drawing at -width keeps the image over the same
		// area.
		if(m_invert!=0){
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(-1.0f,1.0f);
			bb_graphics.g_DrawImage(m_image,-p_GetWidth(),0.0f,(int)m_frame);
			bb_graphics.g_PopMatrix();
		}else{
			bb_graphics.g_DrawImage(m_image,0.0f,0.0f,(int)m_frame);
		}
		return 0;
	}
}
