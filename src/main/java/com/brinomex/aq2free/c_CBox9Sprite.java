/*
 * Draws a nine-slice sprite: two vertical and two horizontal guides split the image into a 3x3
 * grid. The corners keep their source size, and the middle bands stretch to fill the sprite size.
 * _Prepare computes the cell edges lazily and caches them. Changing the size, image or guides
 * clears m_prepare, so the next draw recomputes the edges.
 */
package com.brinomex.aq2free;

class c_CBox9Sprite extends c_CSprite{
	int m_prepare=0;
	int m_x1=0;
	int m_x2=0;
	int m_y1=0;
	int m_y2=0;
	/**
	 * Guides hold source edges in the image, and points hold destination edges.
	 */
	float[] m_guidesX=new float[4];
	float[] m_guidesY=new float[4];
	float[] m_pointsX=new float[4];
	float[] m_pointsY=new float[4];
	public final c_CBox9Sprite m_CBox9Sprite_new(){
		super.m_CSprite_new();
		return this;
	}
	@Override
	public final int p_SetSize(float t_px,float t_py){
		super.p_SetSize(t_px,t_py);
		m_prepare=0;
		return 0;
	}
	@Override
	public int p_SetImage(c_Image t_image){
		m_image=t_image;
		p_SetSize((float)(t_image.p_Width()),(float)(t_image.p_Height()));
		m_prepare=0;
		return 0;
	}
	public final int p_SetGuides(int t_x1,int t_x2,int t_y1,int t_y2){
		m_x1=t_x1;
		m_x2=t_x2;
		m_y1=t_y1;
		m_y2=t_y2;
		m_prepare=0;
		return 0;
	}
	/**
	 * The destination size is never smaller than the image. For example, an image 60 wide with
	 * guides 20 and 40 at width 100 gives points 0,20,80,100 and sources 0,20,40,60, so the middle
	 * 20 pixels stretch to 60. Source guides are clamped to the image size, but destination points
	 * use the raw guide values.
	 */
	public final int p__Prepare(){
		int t_sw=bb_math.g_Max((int)(p_GetWidth()),m_image.p_Width());
		int t_sh=bb_math.g_Max((int)(p_GetHeight()),m_image.p_Height());
		m_guidesX[0]=0.0f;
		m_guidesX[1]=(float)(bb_math.g_Min(m_image.p_Width(),m_x1));
		m_guidesX[2]=(float)(bb_math.g_Min(m_image.p_Width(),m_x2));
		m_guidesX[3]=(float)(m_image.p_Width());
		m_guidesY[0]=0.0f;
		m_guidesY[1]=(float)(bb_math.g_Min(m_image.p_Height(),m_y1));
		m_guidesY[2]=(float)(bb_math.g_Min(m_image.p_Height(),m_y2));
		m_guidesY[3]=(float)(m_image.p_Height());
		m_pointsX[0]=0.0f;
		m_pointsX[1]=(float)m_x1;
		m_pointsX[2]=(float)(t_sw-(m_image.p_Width()-m_x2));
		m_pointsX[3]=(float)t_sw;
		m_pointsY[0]=0.0f;
		m_pointsY[1]=(float)m_y1;
		m_pointsY[2]=(float)(t_sh-(m_image.p_Height()-m_y2));
		m_pointsY[3]=(float)t_sh;
		m_prepare=1;
		return 0;
	}
	@Override
	public int p_OnDraw(){
		if(m_prepare==0){
			p__Prepare();
		}
		// The blend mode is switched only when it differs, and is restored after drawing.
		int t_blend=bb_graphics.g_GetBlend();
		if(t_blend!=m_blend){
			bb_graphics.g_SetBlend(m_blend);
		}
		for(int t_y=0;t_y<=2;t_y=t_y+1){
			for(int t_x=0;t_x<=2;t_x=t_x+1){
				int t_gx=1;
				if(t_x==0){
					t_gx=0;
				}else if(t_x==2){
					t_gx=2;
				}
				int t_gy=1;
				if(t_y==0){
					t_gy=0;
				}else if(t_y==2){
					t_gy=2;
				}
				// Each cell copies its source rectangle into its destination rectangle from the
				// current frame.
				bb_functions.g_DrawSubImageRect(m_image,(int)(m_pointsX[t_x]),(int)(m_pointsY[t_y]),(int)(m_pointsX[t_x+1]-m_pointsX[t_x]),(int)(m_pointsY[t_y+1]-m_pointsY[t_y]),(int)(m_guidesX[t_gx]),(int)(m_guidesY[t_gy]),(int)(m_guidesX[t_gx+1]-m_guidesX[t_gx]),(int)(m_guidesY[t_gy+1]-m_guidesY[t_gy]),0,0,(int)(m_frame));
			}
		}
		if(t_blend!=m_blend){
			bb_graphics.g_SetBlend(t_blend);
		}
		return 0;
	}
}
