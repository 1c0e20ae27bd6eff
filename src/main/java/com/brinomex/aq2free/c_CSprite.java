/*
 * Draws one frame of an image as a widget sized to that image, under the sprite's own blend mode.
 * OnDraw switches the blend only when it differs from the current one and restores it afterwards,
 * so later drawing keeps the old mode. Create sets the image, position and parent in one call, and
 * FitTo scales by the target size over the current width and height.
 */
package com.brinomex.aq2free;

class c_CSprite extends c_CWidget{
	c_Image m_image=null;
	int m_blend=0;
	float m_frame=.0f;
	public final c_CSprite m_CSprite_new(){
		super.m_CWidget_new();
		return this;
	}
	public int p_SetImage(c_Image t_image){
		this.m_image=t_image;
		this.p_SetSize((float)(t_image.p_Width()),(float)(t_image.p_Height()));
		return 0;
	}
	public static c_CSprite m_Create(c_Image t_img,int t_x,int t_y,c_CWidget t_attachTo){
		c_CSprite t_sprite=(new c_CSprite().m_CSprite_new());
		t_sprite.p_SetImage(t_img);
		t_sprite.p_SetPosition(t_x,t_y);
		t_sprite.p_AttachTo(t_attachTo);
		return t_sprite;
	}
	public final int p_FitTo(int t_w,int t_h){
		this.p_SetScale((float)(t_w)/this.p_GetWidth(),(float)(t_h)/this.p_GetHeight());
		return 0;
	}
	public int p_OnDraw(){
		int t_oldBlend=bb_graphics.g_GetBlend();
		if(t_oldBlend!=this.m_blend){
			bb_graphics.g_SetBlend(this.m_blend);
		}
		bb_graphics.g_DrawImage(this.m_image,.0f,.0f,(int)(this.m_frame));
		if(t_oldBlend!=this.m_blend){
			bb_graphics.g_SetBlend(t_oldBlend);
		}
		return 0;
	}
	public final int p_GetFrameCount(){
		return this.m_image.p_Frames();
	}
	public final int p_SetFrame(int t_frame){
		this.m_frame=(float)(t_frame);
		return 0;
	}
	public int p_Free(){
		super.p_Free();
		this.m_image=null;
		return 0;
	}
}
