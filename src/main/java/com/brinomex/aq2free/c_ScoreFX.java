package com.brinomex.aq2free;

/**
 * A "+N" text that rises 50 px/s and fades out over one second. Drawn in the caller's transform.
 */
class c_ScoreFX{
	static c_CBitmapFont m_font;
	static c_List19 m_list;
	float m_x=.0f;
	float m_y=.0f;
	float m_t=.0f;
	String m_text="";
	public final c_ScoreFX m_ScoreFX_new(){
		return this;
	}
	public static c_ScoreFX m_Create(int t_x,int t_y,String t_text){
		c_ScoreFX t_fx=new c_ScoreFX().m_ScoreFX_new();
		t_fx.m_x=(float)(t_x);
		t_fx.m_y=(float)(t_y);
		t_fx.m_text=t_text;
		m_list.p_AddLast19(t_fx);
		return t_fx;
	}
	public static int m_UpdateAll(float t_dt){
		c_Enumerator19 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ScoreFX t_fx=t_.p_NextObject();
			t_fx.m_t+=t_dt;
			t_fx.m_y-=50.0f*t_dt;
			if(t_fx.m_t>=1.0f){
				m_list.p_Remove8(t_fx);
			}
		}
		return 0;
	}
	public static int m_DrawAll(){
		if(m_list.p_IsEmpty()){
			return 0;
		}
		// Fetched on each draw, since a language change may reload the fonts.
		m_font=bb_resmgr.g_ResMgr.p_GetFont("GUI_FONT");
		float t_sc=32.0f/(float)(bb_math.g_Max(m_font.m_size,1));
		float t_a=bb_graphics.g_GetAlpha();
		c_Enumerator19 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ScoreFX t_fx=t_.p_NextObject();
			bb_graphics.g_SetAlpha(t_a*(1.0f-t_fx.m_t));
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(t_fx.m_x,t_fx.m_y);
			bb_graphics.g_Scale(t_sc,t_sc);
			m_font.p_Draw2(t_fx.m_text,0.0f,0.0f,1,1);
			bb_graphics.g_PopMatrix();
		}
		bb_graphics.g_SetAlpha(t_a);
		return 0;
	}
}
