/*
 * A slide-in panel drawn over a full-screen fade sprite. Show and Hide drive a small state
 * machine. In state 1 time counts up to m_d while the panel moves down a spline and fades in, with
 * the backdrop at 55% of its opacity. State 2 is idle and watches for taps. State 3 counts time
 * back to zero, then calls OnComplete and returns to 0. While idle, a short press outside the
 * panel sets a flag that TouchOutsideTable reports once.
 */
package com.brinomex.aq2free;

class c_CTable extends c_CSprite{
	c_CSplineVar m_ty;
	c_CSprite m_fade;
	float m_d;
	int m_state;
	float m_time;
	boolean m__hit;
	int m__time;
	int m__hitX;
	int m__hitY;
	int m__dist;
	boolean m_touchOutsideTable;
	public c_CTable() {
		super();
		m_ty = null;
		m_fade = null;
		m_d = 0.5f;
		m_state = 0;
		m_time = .0f;
		m__hit = false;
		m__time = 0;
		m__hitX = 0;
		m__hitY = 0;
		m__dist = 0;
		m_touchOutsideTable = false;
	}
	/**
	 * t is elapsed time in 0..m_d, but the spline takes 0..1, so t is divided by m_d; e.g. t=0.3
	 * with m_d=0.5 samples the spline at 0.6, its middle key.
	 */
	public final int p_UpdateAnim(float t) {
		p_SetOpacity(c_Sine.m_EaseOut(t,0.0f,1.0f,m_d));
		m_fade.p_SetOpacity(p_GetOpacity()*0.55f);
		p_SetPosition(p_GetX(),m_ty.p_GetPoint(t/m_d));
		return 0;
	}
	public final c_CTable m_CTable_new() {
		super.m_CSprite_new();
		if(bb_app2.g_Game.p_IsWide()){
			m_ty=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.6f,1.0f},new float[]{100.0f,380.0f,(float)(bb_app2.g_SCREEN_HEIGHT2)},bb_std_lang.emptyFloatArray,1.0f);
		}else{
			m_ty=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.6f,1.0f},new float[]{100.0f,440.0f,(float)(bb_app2.g_SCREEN_HEIGHT2-10)},bb_std_lang.emptyFloatArray,1.0f);
		}
		m_fade=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("FADE"),0,0,null);
		m_fade.p_FitTo(bb_app2.g_SCREEN_WIDTH,bb_app2.g_SCREEN_HEIGHT);
		p_SetX((float)(bb_app2.g_SCREEN_WIDTH2));
		p_SetAnchor(0.5f,0.5f);
		p_SetScale2(1.1f);
		// Puts the panel at the spline's start, fully transparent, before any Show.
		p_UpdateAnim(0.0f);
		return this;
	}
	@Override
	public int p_Free() {
		m_ty=null;
		m_fade.p_Free();
		m_fade=null;
		super.p_Free();
		return 0;
	}
	@Override
	public int p_Draw() {
		m_fade.p_Draw();
		super.p_Draw();
		return 0;
	}
	@Override
	public int p_OnUpdate2(float t) {
		if(m_state==1){
			// Clamping makes the final frame land exactly on the end pose.
			m_time=bb_math.g_Min2(m_time+t,m_d);
			p_UpdateAnim(m_time);
			if(m_time>=m_d){
				m_state=2;
			}
		}else{
			if(m_state==3){
				m_time=bb_math.g_Max2(m_time-t,0.0f);
				p_UpdateAnim(m_time);
				if(m_time<=0.0f){
					// OnComplete is an overridable hook; the base version does nothing.
					p_OnComplete();
					m_state=0;
				}
			}else{
				if(m_state==2){
					if(!m__hit){
						// A new press starts only when the touch is not over the panel; its start
						// time and position are recorded and travel is reset.
						if(!p_GetOvered() && bb_app2.g_Game.p_GetTouchHit(0)!=0){
							m__time=bb_app.g_Millisecs();
							m__hitX=bb_app2.g_Game.p_GetTouchX(0);
							m__hitY=bb_app2.g_Game.p_GetTouchY(0);
							m__dist=0;
							m__hit=true;
						}
					}else{
						if(bb_app2.g_Game.m_mouse.p_Moved(0)==1){
							// Travel is summed over every move, so a drag that wanders and comes
							// back still counts its full path.
							m__dist=(int)(m__dist+bb_functions.g_Distance(m__hitX,m__hitY,bb_app2.g_Game.p_GetTouchX(0),bb_app2.g_Game.p_GetTouchY(0)));
							m__hitX=bb_app2.g_Game.p_GetTouchX(0);
							m__hitY=bb_app2.g_Game.p_GetTouchY(0);
						}
						if(bb_app2.g_Game.p_GetTouchDown(0)==0){
							m__hit=false;
							// Counts as a tap outside only if released within 500 ms, after under
							// 50 units of travel, and not over the panel; e.g. a 300 ms press
							// drifting 20 units qualifies.
							if(bb_app.g_Millisecs()-m__time<500 && m__dist<50 && !p_GetOvered()){
								m_touchOutsideTable=true;
							}
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnScreenSizeChanged() {
		if(m_fade!=null){
			m_fade.p_FitTo(bb_app2.g_SCREEN_WIDTH,bb_app2.g_SCREEN_HEIGHT);
		}
		p_SetX((float)(bb_app2.g_SCREEN_WIDTH2));
		return 0;
	}
	public boolean p_TouchOutsideTable() {
		// Reading clears the flag, so each tap is reported once.
		if(m_touchOutsideTable){
			m_touchOutsideTable=false;
			return true;
		}
		return false;
	}
	public final int p_Hide() {
		bb_audio2.g_SoundMgr.p_Play2("SOUND_SLIDE_OUT",1.0f);
		m_state=3;
		// Reverses from the fully shown pose; Hide during a slide-in jumps to that pose first.
		m_time=m_d;
		return 0;
	}
	public final int p_Show() {
		bb_audio2.g_SoundMgr.p_Play2("SOUND_SLIDE_IN",1.0f);
		m_touchOutsideTable=false;
		m_state=1;
		m_time=0.0f;
		return 0;
	}
	public int p_OnComplete() {
		return 0;
	}
}
