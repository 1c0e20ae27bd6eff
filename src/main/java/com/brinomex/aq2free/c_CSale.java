/*
 * Sale countdown sticker. The static m_Time holds the end time in milliseconds. Each update shows
 * the time left and opens the paywall on a click, and every 3.5 units of dt it plays a short
 * pulse. Once the time has passed, the sticker frees itself and clears the static instance.
 */
package com.brinomex.aq2free;

class c_CSale extends c_CSprite{
	c_CLabel m_text=null;
	static c_CDate m_Date;
	static int m_Time;
	static c_CSale m_Instance;
	boolean m_anim=false;
	float m_t=.0f;
	c_CSplineVar m_tr_alpha=null;
	float m_alpha=.0f;
	c_CSplineVar m_tr_scale=null;
	public final int p_Free(){
		super.p_Free();
		m_Instance=null;
		return 0;
	}
	/**
	 * The duration is in milliseconds. Minutes and seconds are padded to two digits, and hours
	 * appear only when nonzero: 3725000 gives "1:02:05" and 65000 gives "01:05".
	 */
	public final String p_TimeToText(int duration){
		int s=duration/1000;
		int h=s/3600;
		s=s-h*3600;
		int m_=s/60;
		s=s-m_*60;
		String text="";
		String str_s=String.valueOf(s);
		if(str_s.length()<2){
			str_s="0"+str_s;
		}
		String str_m=String.valueOf(m_);
		if(str_m.length()<2){
			str_m="0"+str_m;
		}
		String str_h=String.valueOf(h);
		if(str_h.compareTo("0")==0){
			text=str_m+":"+str_s;
		}else{
			text=str_h+":"+str_m+":"+str_s;
		}
		return text;
	}
	public final int p_OnUpdate2(float dt){
		int ms=bb_app.g_Millisecs();
		if(m_Time>ms){
			int diff=m_Time-ms;
			m_text.p_SetText3(p_TimeToText(diff),0);
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
				// A click counts only when it is over the sticker, no fade is running and no modal
				// is open.
				if(p_GetOvered()==true && bb_app2.g_Game.m_fade.m_active==0){
					if(bb_app2.g_Game.p_HasModal()==false){
						bb_flurry.g_LogEvent3("Click Sale Sticker");
						bb_app2.g_Game.p_SetScreen(new c_CPaywall().m_CPaywall_new(true),true);
					}
				}
			}
			// In the idle phase m_t counts up to 3.5. The pulse then runs at double speed, so it
			// lasts 0.5 units of dt.
			if(m_anim==false){
				m_t+=dt;
				if(m_t>3.5f){
					m_anim=true;
					m_t=.0f;
				}
			}else{
				m_t+=2.0f*dt;
				if(m_t<1.0f){
					m_alpha=m_tr_alpha.p_GetPoint(m_t);
					p_SetScale2(m_tr_scale.p_GetPoint(m_t));
				}else{
					// At the end of the pulse the overlay alpha and the scale are reset so the
					// next idle phase starts clean.
					m_anim=false;
					m_alpha=.0f;
					p_SetScale2(1.0f);
					m_t=.0f;
				}
			}
			return 0;
		}else{
			// Once expired, the sticker frees itself, which also clears m_Instance.
			p_Free();
		}
		return 0;
	}
	public final int p_OnDraw(){
		super.p_OnDraw();
		// During a pulse the image is drawn again with blend mode 1 at m_alpha, then the state is
		// restored.
		if(m_anim==true){
			bb_graphics.g_SetBlend(1);
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_SetBlend(0);
		}
		return 0;
	}
	public final c_CSale m_CSale_new(){
		super.m_CSprite_new();
		p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("SALE_STIKER"));
		m_text=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT"),"",57,81,0.5f,0.5f,0,null);
		m_text.p_SetFontSize(23.0f);
		m_text.p_AttachTo(this);
		// The alpha rises to 0.15, holds between 0.4 and 0.6, and falls back to 0. The scale peaks
		// at 1.05 at the middle of the pulse.
		m_tr_alpha=new c_CSplineVar().m_CSplineVar_new(new float[]{.0f,0.40f,0.60f,1.0f},new float[]{.0f,0.15f,0.15f,.0f},bb_std_lang.emptyFloatArray,1.0f);
		m_tr_scale=new c_CSplineVar().m_CSplineVar_new(new float[]{.0f,0.5f,1.0f},new float[]{1.0f,1.05f,1.0f},bb_std_lang.emptyFloatArray,1.0f);
		// Only the most recently created sticker is kept in m_Instance.
		m_Instance=this;
		return this;
	}
	public static boolean m_IsActive(){
		return m_Time>bb_app.g_Millisecs();
	}
	public final int p_OnLanguageChange(){
		if(m_text!=null){
			// The font is reloaded because TEXT_FONT can change with the language, and the size is
			// reapplied.
			m_text.m_text.p_SetFont(bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT"));
			m_text.p_SetFontSize(23.0f);
		}
		return 0;
	}
}
