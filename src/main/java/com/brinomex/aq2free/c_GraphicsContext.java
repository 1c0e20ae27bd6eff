/*
 * Holds the drawing state: fonts, a 2D affine transform (ix, iy, jx, jy, tx, ty), colour, alpha,
 * blend mode, scissor rectangle and a matrix stack indexed by m_matrixSp. p_Validate sends the
 * transform to the render device only when m_matDirty is set.
 */
package com.brinomex.aq2free;

class c_GraphicsContext extends Object{
	c_Font m_defaultFont;
	c_Font m_font;
	int m_matrixSp;
	float m_ix;
	float m_iy;
	float m_jx;
	float m_jy;
	float m_tx;
	float m_ty;
	int m_tformed;
	int m_matDirty;
	float m_color_r;
	float m_color_g;
	float m_color_b;
	float m_alpha;
	int m_blend;
	float m_scissor_x;
	float m_scissor_y;
	float m_scissor_width;
	float m_scissor_height;
	float[] m_matrixStack;
	public c_GraphicsContext(){
		m_defaultFont=null;
		m_font=null;
		m_matrixSp=0;
		// The basis starts as the identity, so nothing is transformed until the fields change.
		m_ix=1.0f;
		m_iy=0.0f;
		m_jx=0.0f;
		m_jy=1.0f;
		m_tx=0.0f;
		m_ty=0.0f;
		m_tformed=0;
		m_matDirty=0;
		m_color_r=.0f;
		m_color_g=.0f;
		m_color_b=.0f;
		m_alpha=.0f;
		m_blend=0;
		m_scissor_x=.0f;
		m_scissor_y=.0f;
		m_scissor_width=.0f;
		m_scissor_height=.0f;
		// 192 floats hold 32 saved matrices of 6 values each.
		m_matrixStack=new float[192];
	}
	final public int p_Validate(){
		if((m_matDirty)!=0){
			// The values are read from the global bb_graphics.g_context, but the dirty flag
			// cleared is this instance's.
			bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix,bb_graphics.g_context.m_iy,bb_graphics.g_context.m_jx,bb_graphics.g_context.m_jy,bb_graphics.g_context.m_tx,bb_graphics.g_context.m_ty);
			m_matDirty=0;
		}
		return 0;
	}
	final public c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
}
