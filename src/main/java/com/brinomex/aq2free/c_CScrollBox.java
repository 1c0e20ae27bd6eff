/*
 * Clips the drawing of the widget and its children to its own width and height with a scissor
 * rectangle.
 */
package com.brinomex.aq2free;

class c_CScrollBox extends c_CWidget{
	public final c_CScrollBox m_CScrollBox_new(){
		super.m_CWidget_new();
		return this;
	}
	public final int p_Draw(){
		p_SetScissor(0,0,p_GetWidth(),p_GetHeight());
		super.p_Draw();
		p_ClearScissor();
		return 0;
	}
}
