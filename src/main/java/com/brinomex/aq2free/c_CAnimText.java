/*
 * Lays out a string with a bitmap font as separate animated characters. Each character pops in
 * with a short stagger, the text stays for m_showTime seconds, then the characters fall and fade
 * away one after another. The static m_list holds every live text. m_Update and m_Draw drive them
 * all, and m_Update drops a text once its character list is empty. m_list must be assigned before
 * m_Create, m_Update or m_Draw run, since only m_Clear checks it for null.
 */
package com.brinomex.aq2free;

//${TRANSCODE_BEGIN}

class c_CAnimText extends c_CTextBuilder {
	static c_List11 m_list;
	c_CBitmapFont m_font = null;
	int m_destroy = 0;
	c_List23 m_chars = (new c_List23()).m_List_new();
	float m_showTime = 2.0f;
	c_CAnimText() {
	}
	public static int m_Clear() {
		if(m_list!=null && !m_list.p_IsEmpty()){
			m_list.p_Clear();
		}
		return 0;
	}
	public final c_CAnimText m_CAnimText_new() {
		super.m_CTextBuilder_new();
		return this;
	}
	public static c_CAnimText m_Create(c_CBitmapFont p_font,String p_txt,int p_x,int p_y) {
		c_CAnimText t_at=(new c_CAnimText()).m_CAnimText_new();
		// Characters reach m_chars through the p_CharCallback override below.
		t_at.p_Build2(p_font,p_txt,1,1);
		t_at.m_font=p_font;
		m_list.p_AddLast11(t_at);
		return t_at;
	}
	public final int p_IsDestroing() {
		return m_destroy;
	}
	public final int p_StartDestroing() {
		this.m_destroy=1;
		c_Enumerator15 t_=m_chars.p_ObjectEnumerator();
		int t_c=0;
		while(t_.p_HasNext()){
			c_CAnimChar t_ch=t_.p_NextObject();
			// Sets each character's random fade rate and upward (negative) speed. The delay grows
			// by 0.06 s per list position, so characters drop in list order.
			t_ch.m_alphaVel=bb_random.g_Rnd2(1.0f,1.8f);
			t_ch.m_speed=-bb_random.g_Rnd2(150.0f,240.0f);
			t_ch.m_timer=(float)(t_c)*0.06f;
			t_c+=1;
		}
		return 0;
	}
	public final int p_UpdateChars(float p_dt) {
		c_Enumerator15 t_=m_chars.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CAnimChar t_ch=t_.p_NextObject();
			if(m_destroy==0){
				if(t_ch.m_timer>0.0f){
					t_ch.m_timer-=p_dt;
				}
				// m_count runs 0 to 180 at 270 per second, about 0.67 s.
				// Alpha=(sin(270-count)+1)/2 gives 0 at count 0, 0.5 at 90 and 1 at 180. Scale and
				// y ease from their random start offsets to 1 and m_basePos.
				if(t_ch.m_timer<=0.0f && t_ch.m_count<180.0f){
					t_ch.m_count+=p_dt*270.0f;
					if(t_ch.m_count<180.0f){
						t_ch.m_alpha=((float)Math.sin((270.0f-t_ch.m_count)*bb_std_lang.D2R)+1.0f)*0.5f;
						t_ch.m_scale=1.0f+(1.0f-t_ch.m_alpha)*t_ch.m_startScale;
						t_ch.m_y=t_ch.m_basePos+(1.0f-t_ch.m_alpha)*t_ch.m_startPos;
					}else{
						t_ch.m_alpha=1.0f;
						t_ch.m_scale=1.0f;
						t_ch.m_y=t_ch.m_basePos;
					}
				}
			}else{
				if(t_ch.m_timer>0.0f){
					t_ch.m_timer-=p_dt;
				}
				if(t_ch.m_timer<=0.0f){
					// Gravity of 1200 units/s² pulls the initially upward speed downward.
					t_ch.m_y+=t_ch.m_speed*p_dt;
					t_ch.m_speed+=1200.0f*p_dt;
					t_ch.m_alpha-=t_ch.m_alphaVel*p_dt;
				}
				// A character is dropped once fully faded or once its y passes g_SCREEN_WIDTH.
				if(t_ch.m_alpha<=0.0f || t_ch.m_y>bb_app2.g_SCREEN_WIDTH){
					m_chars.p_Remove9(t_ch);
				}
			}
		}
		// The show time counts down from creation only while not destroying, then triggers the
		// fall-off automatically.
		if(this.p_IsDestroing()==0 && this.m_showTime>0.0f){
			this.m_showTime-=p_dt;
			if(this.m_showTime<=0.0f){
				this.p_StartDestroing();
			}
		}
		return 0;
	}
	public final int p_DrawChars() {
		bb_graphics.g_PushMatrix();
		// Character coordinates are offsets from the screen centre, with everything scaled by 1.1.
		// The caller's alpha is restored after drawing.
		bb_graphics.g_Translate(bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT2);
		bb_graphics.g_Scale(1.1f,1.1f);
		float t_orgAlpha=bb_graphics.g_GetAlpha();
		c_Enumerator15 t_=m_chars.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CAnimChar t_ch=t_.p_NextObject();
			bb_graphics.g_PushMatrix();
			bb_graphics.g_SetAlpha(t_ch.m_alpha);
			bb_graphics.g_Scale(t_ch.m_scale,t_ch.m_scale);
			m_font.p_DrawChar(t_ch.m_ch,(int)(t_ch.m_x),(int)(t_ch.m_y));
			bb_graphics.g_PopMatrix();
		}
		bb_graphics.g_SetAlpha(t_orgAlpha);
		bb_graphics.g_PopMatrix();
		return 0;
	}
	public static int m_Update(float p_dt) {
		if(m_list.p_IsEmpty()){
			return 0;
		}
		c_Enumerator20 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CAnimText t_at=t_.p_NextObject();
			t_at.p_UpdateChars(p_dt);
			if(t_at.m_chars.p_IsEmpty()){
				m_list.p_Remove5(t_at);
			}
		}
		return 0;
	}
	public static int m_Draw() {
		if(m_list.p_IsEmpty()){
			return 0;
		}
		c_Enumerator20 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CAnimText t_at=t_.p_NextObject();
			t_at.p_DrawChars();
		}
		return 0;
	}
	@Override
	public final int p_CharCallback(int p_id,c_CChar p_chData,int p_x,int p_y) {
		// Id 32 (space) creates no animated character, but the layout positions of the others are
		// kept.
		if(p_chData.m_id!=32){
			c_CAnimChar t_ch=(new c_CAnimChar()).m_CAnimChar_new();
			t_ch.p_Set11(p_chData,p_x,p_y);
			t_ch.m_basePos=p_y;
			// Odd ids wait 0.05 s and even ids start at once. The start offset is -(rnd(-30,50)),
			// roughly -50..30, and the extra start scale is 0.5..1.1.
			t_ch.m_timer=(float)(p_id%2)*0.05f;
			t_ch.m_startPos=(int)-bb_random.g_Rnd2(-30.0f,50.0f);
			t_ch.m_startScale=bb_random.g_Rnd2(0.5f,1.1f);
			m_chars.p_AddLast23(t_ch);
		}
		return 0;
	}
}
//${TRANSCODE_END}
