/*
 * Widget wrapping a c_CText that resizes itself to the text's real size after every text, font
 * size or bounds change. An optional color is applied before the text draws and reset after.
 */
package com.brinomex.aq2free;

class c_CLabel extends c_CWidget{
	c_CText m_text=null;
	c_CColor m_color=null;
	public c_CLabel(){
	}
	
	public final c_CLabel m_CLabel_new(){
		super.m_CWidget_new();
		return this;
	}
	
	public final int p_UpdateSize(){
		p_SetSize((int)this.m_text.p_GetRealWidth(),(int)this.m_text.p_GetRealHeight());
		return 0;
	}
	
	public final int p_SetText3(String s,int align){
		this.m_text.p_SetText4(s,align,0);
		p_UpdateSize();
		// Shifts the text by half its width for align 1 or its full width for align 2; a 200-wide
		// text with align 1 sits at x=100.
		if(align==1){
			this.m_text.p_SetPosition2((int)(this.m_text.p_GetWidth()*0.5f),0);
		}else{
			if(align==2){
				this.m_text.p_SetPosition2(this.m_text.p_GetWidth(),0);
			}else{
				this.m_text.p_SetPosition2(0,0);
			}
		}
		return 0;
	}
	
	public static c_CLabel m_Create(c_CBitmapFont f,String txt,int x,int y,float ax,float ay,int align,c_CWidget p){
		c_CLabel lable=(new c_CLabel()).m_CLabel_new();
		
		// m_text must be set before p_SetText3, which uses it; m_CLabel_new does not create it.
		lable.m_text=(new c_CText()).m_CText_new2();
		lable.m_text.m_font=f;
		lable.p_SetText3(txt,align);
		
		lable.p_SetPosition(x,y);
		
		lable.p_SetAnchor(ax,ay);
		lable.p_UpdateSize();
		
		if(p!=null){
			lable.p_AttachTo(p);
		}
		return lable;
	}
	
	public final int p_SetFontSize(float sz){
		this.m_text.p_SetFontSize(sz);
		p_UpdateSize();
		return 0;
	}
	
	public final int p_SetColor(int r,int g,int b){
		// The color is created on first use; p_OnDraw applies and resets it only when it exists.
		if(this.m_color==null){
			this.m_color=(new c_CColor()).m_CColor_new();
		}
		this.m_color.p_SetiRGB(r,g,b);
		return 0;
	}
	
	public final int p_SetBounds(int w,int h){
		this.m_text.p_SetBounds(w,h);
		p_UpdateSize();
		return 0;
	}
	
	@Override
	public final int p_Free(){
		super.p_Free();
		// m_text is nulled, so the label must not be drawn or changed after p_Free.
		this.m_text.p_Free();
		this.m_text=null;
		return 0;
	}
	
	@Override
	public int p_OnDraw(){
		if(this.m_color!=null){
			this.m_color.p_Apply();
		}
		
		this.m_text.p_Draw();
		
		if(this.m_color!=null){
			this.m_color.p_Reset();
		}
		return 0;
	}
	
	public final String p_GetText(){
		return this.m_text.m_text;
	}
}
