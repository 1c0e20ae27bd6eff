/*
 * Shows a nine-slice speech bubble with wrapped text and animates it in and out. State 0 is
 * hidden, 1 is fading in, 2 is shown and waiting for a click, and 3 is fading out. Show and Hide
 * only switch state, while OnUpdate2 advances the timer m_t that drives the opacity and an
 * overshooting scale curve. Nothing is drawn in state 0.
 */
package com.brinomex.aq2free;

class c_CSpeechDialog extends c_CBox9Sprite{
	c_CText m_text=null;
	int m_state=0;
	/**
	 * Scale curve over time 0..1: it starts at 0.85, overshoots to 1.07 at 0.6 and settles on 1.0.
	 */
	c_CSplineVar m_trScale=(new c_CSplineVar().m_CSplineVar_new(new float[]{.0f,0.6f,1.0f},new float[]{0.85f,1.07f,1.0f},new float[0],1.0f));
	float m_t=.0f;
	public final c_CSpeechDialog m_CSpeechDialog_new(){
		super.m_CBox9Sprite_new();
		return this;
	}
	public int p_Init12(c_Image t_image,int t_x,int t_y){
		this.p_SetImage(t_image);
		this.p_SetGuides(100,110,50,55);
		this.p_SetSize(450.0f,200.0f);
		this.p_SetAnchor(.0f,1.0f);
		this.p_SetPosition(t_x,t_y);
		this.m_text=(new c_CText().m_CText_new2());
		this.m_text.m_font=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		this.m_text.p_SetPosition2(35,27);
		this.m_text.p_SetFontSize(bb_app2.g_DIALOG_FONT_SIZE);
		return 0;
	}
	public final int p_Hide(){
		if(this.m_state!=0 && this.m_state!=3){
			this.m_state=3;
		}
		return 0;
	}
	public final int p_UpdateAnim(float t_v){
		this.p_SetOpacity(c_Sine.m_EaseOut(t_v,.0f,1.0f,1.0f));
		float t_s=this.m_trScale.p_GetPoint(t_v);
		this.p_SetScale(t_s,t_s);
		return 0;
	}
	public int p_Show(){
		if(this.m_state!=2){
			bb_audio2.g_SoundMgr.p_Play2("SOUND_DIALOG",1.0f);
			this.m_state=1;
			this.p_UpdateAnim(.0f);
		}
		return 0;
	}
	public int p_SetText(String t_text){
		// The wrap width is 475 divided by the text's x scale, so scaled text still fits. The box
		// then grows to the text size plus padding, but never below 400 by 150.
		String t_clearText=bb_functions.g_SplitText(this.m_text.m_font,t_text,(int)(475.0f / this.m_text.m_scaleX));
		this.m_text.p_SetText4(t_clearText,0,0);
		this.p_SetSize((float)(bb_math.g_Max(400,(int)(this.m_text.p_GetRealWidth())+70)),(float)(bb_math.g_Max(150,(int)(this.m_text.p_GetRealHeight())+105)));
		return 0;
	}
	public int p_OnUpdate2(float t){
		if(this.m_state==1){
			this.m_t+=t*3.0f;
			this.p_UpdateAnim(this.m_t);
			if(this.m_t>=1.0f){
				this.m_state=2;
				this.p_SetScale(1.0f,1.0f);
				this.p_SetOpacity(1.0f);
			}
		}else if(this.m_state==3){
			this.m_t-=t*3.3f;
			this.p_UpdateAnim(this.m_t);
			if(this.m_t<=.0f){
				this.m_state=0;
			}
		}else if(this.m_state==2){
			if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
				bb_audio2.g_SoundMgr.p_Play2("SOUND_CLICK",1.0f);
				this.p_Hide();
			}
		}
		return 0;
	}
	public final int p_OnDraw(){
		if(this.m_state!=0){
			super.p_OnDraw();
			this.m_text.p_Draw();
		}
		return 0;
	}
}
