/*
 * Moves an animated butterfly inside a rectangle whose origin is (m_rx, m_ry). Every two seconds
 * it picks a random offset of up to 50 pixels and eases toward it from its current point. Its
 * frames cycle at 18 per second.
 */
package com.brinomex.aq2free;

class c_CMapButterfly{
	c_Image m_image=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_frame=.0f;
	int m_rx=300;
	int m_ry=600;
	int m_rw=200;
	int m_rh=100;
	/**
	 * Starting at 1 makes the first update choose a target at once.
	 */
	float m_t=1.0f;
	int[] m_tx=new int[2];
	int[] m_ty=new int[2];
	public final c_CMapButterfly m_CMapButterfly_new(c_Image t_image,int t_rx,int t_ry,int t_rw,int t_rh){
		m_image=t_image;
		m_x=bb_random.g_Rnd3((float)(t_rw));
		m_y=bb_random.g_Rnd3((float)(t_rh));
		m_frame=bb_random.g_Rnd3((float)(t_image.p_Frames()-1));
		m_rx=t_rx;
		m_ry=t_ry;
		m_rw=t_rw;
		m_rh=t_rh;
		return this;
	}
	public final int p_Update(float t_dt){
		m_frame+=18.0f*t_dt;
		if(m_frame>=(float)(m_image.p_Frames())){
			m_frame-=(float)(m_image.p_Frames());
		}
		m_t+=t_dt*0.5f;
		if(m_t>=1.0f){
			m_tx[0]=(int)(m_x);
			m_ty[0]=(int)(m_y);
			m_tx[1]=(int)(bb_random.g_Rnd2(-50.0f,50.0f));
			m_ty[1]=(int)(bb_random.g_Rnd2(-50.0f,50.0f));
			// Entry 1 is an offset from entry 0 and is pulled back 50 when the target leaves the
			// rectangle: x 190 plus 30 with width 200 becomes plus -20.
			if(m_tx[0]+m_tx[1]>m_rw){
				m_tx[1]-=50;
			}else if(m_tx[0]+m_tx[1]<0){
				m_tx[1]+=50;
			}
			if(m_ty[0]+m_ty[1]>m_rh){
				m_ty[1]-=50;
			}else if(m_ty[0]+m_ty[1]<0){
				m_ty[1]+=50;
			}
			m_t=0.0f;
		}
		m_x=c_Linear.m_Ease(m_t,(float)(m_tx[0]),(float)(m_tx[1]),1.0f);
		m_y=c_Linear.m_Ease(m_t,(float)(m_ty[0]),(float)(m_ty[1]),1.0f);
		return 0;
	}
	public final int p_Draw(){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate((float)(m_rx),(float)(m_ry));
		bb_graphics.g_DrawImage(m_image,m_x,m_y,(int)(m_frame));
		bb_graphics.g_PopMatrix();
		return 0;
	}
	public final c_CMapButterfly m_CMapButterfly_new2(){
		return this;
	}
}
