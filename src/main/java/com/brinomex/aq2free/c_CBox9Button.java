/*
 * Draws a button with two nine-slice sprites attached to it: the normal look, and a frame-1 copy
 * whose opacity follows the button's alpha each update. While the button is touched with the
 * pointer over it, the scale eases down to 98% of the target scale set through SetScale, and it
 * eases back up otherwise. The label is drawn in PostDraw.
 */
package com.brinomex.aq2free;

class c_CBox9Button extends c_CButton{
	c_CBox9Sprite m_normal=new c_CBox9Sprite().m_CBox9Sprite_new();
	c_CBox9Sprite m_overed=new c_CBox9Sprite().m_CBox9Sprite_new();
	float m_scaleX=1.0f;
	float m_scaleY=1.0f;
	@Override
	public final int p_SetImage(c_Image t_image){
		m_normal.p_SetImage(t_image);
		m_overed.p_SetImage(t_image);
		m_overed.p_SetFrame(1);
		m_overed.p_SetOpacity(0.0f);
		return 0;
	}
	/**
	 * The guides mark the stretchable middle bands of both sprites; the button starts active with
	 * the click sound.
	 */
	public final c_CBox9Button m_CBox9Button_new(c_Image t_image,int t_x,int t_y,int t_x0,int t_x1,int t_y0,int t_y1){
		super.m_CButton_new();
		m_normal.p_SetGuides(t_x0,t_x1,t_y0,t_y1);
		m_overed.p_SetGuides(t_x0,t_x1,t_y0,t_y1);
		m_normal.p_AttachTo(this);
		m_overed.p_AttachTo(this);
		p_SetSound(bb_resmgr.g_ResMgr.p_GetSound("SOUND_CLICK"));
		p_SetPosition(t_x,t_y);
		p_SetImage(t_image);
		m_active=1;
		return this;
	}
	/**
	 * Leaves both sprites unattached, with no image or guides.
	 */
	public final c_CBox9Button m_CBox9Button_new2(){
		super.m_CButton_new();
		return this;
	}
	/**
	 * A non-positive dimension falls back to the image size. For example, (0, 40) with a 120-wide
	 * image gives 120 x 40. Only the sprites are resized here, not the button.
	 */
	public final int p_SetButtonSize(float t_x,float t_y){
		if(t_x<=0.0f && m_normal.m_image!=null){
			t_x=(float)(m_normal.m_image.p_Width());
		}
		if(t_y<=0.0f && m_normal.m_image!=null){
			t_y=(float)(m_normal.m_image.p_Height());
		}
		m_normal.p_SetSize(t_x,t_y);
		m_overed.p_SetSize(t_x,t_y);
		return 0;
	}
	@Override
	public final int p_SetSize(float t_px,float t_py){
		// Applies the same fallback to the button's own size.
		if(t_px<=0.0f && m_normal.m_image!=null){
			t_px=(float)(m_normal.m_image.p_Width());
		}
		if(t_py<=0.0f && m_normal.m_image!=null){
			t_py=(float)(m_normal.m_image.p_Height());
		}
		super.p_SetSize(t_px,t_py);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_px){
		super.p_OnUpdate2(t_px);
		// The scale changes by t_px per update and is clamped, so a target of 1.0 stops at 0.98
		// when pressed. The transform is marked dirty so it is rebuilt.
		if(!m_touched || !p_GetOvered()){
			if(m_scale.m_x<m_scaleX || m_scale.m_y<m_scaleY){
				m_scale.m_x=bb_math.g_Min2(m_scale.m_x+t_px,m_scaleX);
				m_scale.m_y=bb_math.g_Min2(m_scale.m_y+t_px,m_scaleY);
				m_transformDirty=true;
			}
		}else if(m_scale.m_x>m_scaleX*0.98f || m_scale.m_y>m_scaleY*0.98f){
			m_scale.m_x=bb_math.g_Max2(m_scale.m_x-t_px,m_scaleX*0.98f);
			m_scale.m_y=bb_math.g_Max2(m_scale.m_y-t_px,m_scaleY*0.98f);
			m_transformDirty=true;
		}
		if(m_overed.m_opacity!=m_alpha){
			m_overed.m_opacity=m_alpha;
		}
		return 0;
	}
	@Override
	public final int p_OnDraw(){
		return 0;
	}
	@Override
	public final int p_PostDraw(){
		m_text.p_Draw();
		return 0;
	}
	@Override
	public final int p_SetScale(float t_x,float t_y){
		super.p_SetScale(t_x,t_y);
		m_scaleX=t_x;
		m_scaleY=t_y;
		return 0;
	}
	@Override
	public final int p_SetScale2(float t_scale){
		p_SetScale(t_scale,t_scale);
		return 0;
	}
}
