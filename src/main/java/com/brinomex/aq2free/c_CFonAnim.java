/*
 * Sways an image around a base angle using a sine wave, for swaying background details such as
 * leaves and grass. The sway range is set at creation; p_Update moves the phase on and p_Draw
 * rotates the image about its handle at the stored position.
 */
package com.brinomex.aq2free;

class c_CFonAnim {
	c_Image m_image=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_angle=.0f;
	float m_angle_start=.0f;
	float m_angle_rotate=.0f;
	float m_angle_speed=.0f;
	float m_angle_sin=.0f;
	public static c_CFonAnim m_Create(c_Image image,int x,int y,int angle,float rotate,float speed){
		c_CFonAnim f=(new c_CFonAnim().m_CFonAnim_new());
		f.m_image=image;
		f.m_x=(float)x;
		f.m_y=(float)y;
		f.m_angle=(float)angle;
		// The sway is centred below the given angle. For angle 45 and rotate 2, start is 44 and
		// the angle swings from 42 to 46.
		f.m_angle_start=(float)angle-rotate/2.0f;
		f.m_angle_rotate=rotate;
		f.m_angle_speed=speed;
		// A random starting phase keeps objects made together from swaying in step.
		f.m_angle_sin=bb_random.g_Rnd2(0.0f,360.0f);
		return f;
	}
	public final int p_SetPosition2(int x,int y){
		m_x=(float)x;
		m_y=(float)y;
		return 0;
	}
	public final int p_Update(float t){
		// Phase is in degrees and moves speed degrees per unit of t; it wraps at 360 to stay
		// small.
		m_angle_sin+=t*m_angle_speed;
		if(m_angle_sin>=360.0f){
			m_angle_sin-=360.0f;
		}
		m_angle=m_angle_start+(float)Math.sin(m_angle_sin*bb_std_lang.D2R)*m_angle_rotate;
		return 0;
	}
	public final int p_Free(){
		if(m_image!=null){
			m_image=null;
		}
		return 0;
	}
	public final int p_Draw(){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_x,m_y);
		bb_graphics.g_Rotate(m_angle);
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f,0);
		bb_graphics.g_PopMatrix();
		return 0;
	}
	public final c_CFonAnim m_CFonAnim_new(){
		return this;
	}
}
