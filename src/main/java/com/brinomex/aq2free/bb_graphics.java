/*
 * Implements immediate-mode 2D drawing over a graphics device, with shared state (matrix, matrix
 * stack, color, alpha, blend, scissor, font) kept in g_context. g_device is set by
 * g_SetGraphicsDevice and is used for loading images. g_renderDevice is set to that device by
 * g_BeginRender and cleared by g_EndRender. The color, alpha, blend, scissor and draw calls go
 * through g_renderDevice, so they need an open render pass. Transform helpers compose onto the
 * current matrix, and rotated or scaled draws wrap their work in a push/pop pair so the caller's
 * matrix comes back unchanged.
 */
package com.brinomex.aq2free;

class bb_graphics{
	public static int g_SetGraphicsDevice(gxtkGraphics m_dev){
		bb_graphics.g_device=m_dev;
		return 0;
	}
	/**
	 * Resolves the path through g_FixDataPath and loads through g_device, so g_SetGraphicsDevice
	 * must have run first. A failed load logs a message and returns null.
	 */
	public static c_Image g_LoadImage(String m_path,int m_frameCount,int m_flags){
		gxtkSurface t_surf=bb_graphics.g_device.LoadSurface(bb_data.g_FixDataPath(m_path));
		if(t_surf!=null){
			return new c_Image().m_Image_new().p_Init3(t_surf,m_frameCount,m_flags);
		}
		bb_lang2.g_DebugLog("Error - Unable to load image: "+m_path);
		return null;
	}
	public static c_Image g_LoadImage2(String m_path,int m_frameWidth,int m_frameHeight,int m_frameCount,int m_flags){
		gxtkSurface t_surf=bb_graphics.g_device.LoadSurface(bb_data.g_FixDataPath(m_path));
		if(t_surf!=null){
			// The frame grid starts at the surface origin, and the full surface width and height
			// are passed as its bounds.
			return new c_Image().m_Image_new().p_Init4(t_surf,0,0,m_frameWidth,m_frameHeight,m_frameCount,m_flags,null,0,0,t_surf.Width(),t_surf.Height());
		}
		bb_lang2.g_DebugLog("Error - Unable to load image: "+m_path);
		return null;
	}
	static c_GraphicsContext g_context;
	/**
	 * A null font selects the default font, which is loaded on first need and reused afterwards,
	 * so later null calls do not reload it.
	 */
	public static void g_SetFont(c_Font m_font){
		if(m_font==null){
			if(bb_graphics.g_context.m_defaultFont==null){
				bb_graphics.g_context.m_defaultFont=c_Font.m_Load("mojo_font.png",32,96,true);
			}
			m_font=bb_graphics.g_context.m_defaultFont;
		}
		bb_graphics.g_context.m_font=m_font;
	}
	static gxtkGraphics g_device;
	public static int g_SetMatrix(float m_ix,float m_iy,float m_jx,float m_jy,float m_tx,float m_ty){
		bb_graphics.g_context.m_ix=m_ix;
		bb_graphics.g_context.m_iy=m_iy;
		bb_graphics.g_context.m_jx=m_jx;
		bb_graphics.g_context.m_jy=m_jy;
		bb_graphics.g_context.m_tx=m_tx;
		bb_graphics.g_context.m_ty=m_ty;
		// m_tformed is 1 for any matrix other than identity, and m_matDirty marks the new matrix
		// as changed.
		bb_graphics.g_context.m_tformed=((m_ix!=1.0f || m_iy!=0.0f || m_jx!=0.0f || m_jy!=1.0f || m_tx!=0.0f || m_ty!=0.0f)?1:0);
		bb_graphics.g_context.m_matDirty=1;
		return 0;
	}
	public static int g_SetMatrix2(float[] m__arg){
		bb_graphics.g_SetMatrix(m__arg[0],m__arg[1],m__arg[2],m__arg[3],m__arg[4],m__arg[5]);
		return 0;
	}
	public static int g_SetColor(float m_r,float m_g,float m_b){
		bb_graphics.g_context.m_color_r=m_r;
		bb_graphics.g_context.m_color_g=m_g;
		bb_graphics.g_context.m_color_b=m_b;
		bb_graphics.g_renderDevice.SetColor(m_r,m_g,m_b);
		return 0;
	}
	/**
	 * Unpacks a 0xRRGGBB int into 0..255 channels; for example, 0x336699 gives r 51, g 102, b 153,
	 * and any bits above the low 24 are ignored.
	 */
	public static int g_SetColor2(int m_color){
		bb_graphics.g_context.m_color_r=(float)((m_color>>16)&255);
		bb_graphics.g_context.m_color_g=(float)((m_color>>8)&255);
		bb_graphics.g_context.m_color_b=(float)(m_color&255);
		bb_graphics.g_renderDevice.SetColor(bb_graphics.g_context.m_color_r,bb_graphics.g_context.m_color_g,bb_graphics.g_context.m_color_b);
		return 0;
	}
	public static int g_SetColor3(c_Color m_color){
		bb_graphics.g_context.m_color_r=m_color.m_r;
		bb_graphics.g_context.m_color_g=m_color.m_g;
		bb_graphics.g_context.m_color_b=m_color.m_b;
		bb_graphics.g_renderDevice.SetColor(bb_graphics.g_context.m_color_r,bb_graphics.g_context.m_color_g,bb_graphics.g_context.m_color_b);
		// Re-sends the context's current alpha, so alpha stays at whatever g_SetAlpha last set.
		bb_graphics.g_renderDevice.SetAlpha(bb_graphics.g_context.m_alpha);
		return 0;
	}
	public static int g_SetAlpha(float m_alpha){
		bb_graphics.g_context.m_alpha=m_alpha;
		bb_graphics.g_renderDevice.SetAlpha(m_alpha);
		return 0;
	}
	public static int g_SetBlend(int m_blend){
		bb_graphics.g_context.m_blend=m_blend;
		bb_graphics.g_renderDevice.SetBlend(m_blend);
		return 0;
	}
	public static int g_SetScissor(float m_x,float m_y,float m_width,float m_height){
		bb_graphics.g_context.m_scissor_x=m_x;
		bb_graphics.g_context.m_scissor_y=m_y;
		bb_graphics.g_context.m_scissor_width=m_width;
		bb_graphics.g_context.m_scissor_height=m_height;
		// The device takes ints, so fractional scissor values are truncated toward zero while the
		// context keeps the floats.
		bb_graphics.g_renderDevice.SetScissor((int)m_x,(int)m_y,(int)m_width,(int)m_height);
		return 0;
	}
	static gxtkGraphics g_renderDevice;
	public static int g_BeginRender(){
		// The render device is assigned first because each setter below calls it.
		bb_graphics.g_renderDevice=bb_graphics.g_device;
		// Empties the matrix stack so each frame starts with no pushed matrices.
		bb_graphics.g_context.m_matrixSp=0;
		bb_graphics.g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetBlend(0);
		// The scissor spans the whole device, so nothing is clipped by default.
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()));
		return 0;
	}
	public static int g_EndRender(){
		// After this, color, alpha, blend, scissor and draw calls have no device until the next
		// g_BeginRender.
		bb_graphics.g_renderDevice=null;
		return 0;
	}
	public static float g_GetAlpha(){
		return bb_graphics.g_context.m_alpha;
	}
	public static int g_PushMatrix(){
		int t_sp=bb_graphics.g_context.m_matrixSp;
		// The stack stores six floats per entry and doubles its length when full; for example,
		// length 12 with sp 12 grows to 24.
		if(t_sp==bb_std_lang.length(bb_graphics.g_context.m_matrixStack)){
			bb_graphics.g_context.m_matrixStack=(float[])bb_std_lang.resize(bb_graphics.g_context.m_matrixStack,t_sp*2,float.class);
		}
		bb_graphics.g_context.m_matrixStack[t_sp+0]=bb_graphics.g_context.m_ix;
		bb_graphics.g_context.m_matrixStack[t_sp+1]=bb_graphics.g_context.m_iy;
		bb_graphics.g_context.m_matrixStack[t_sp+2]=bb_graphics.g_context.m_jx;
		bb_graphics.g_context.m_matrixStack[t_sp+3]=bb_graphics.g_context.m_jy;
		bb_graphics.g_context.m_matrixStack[t_sp+4]=bb_graphics.g_context.m_tx;
		bb_graphics.g_context.m_matrixStack[t_sp+5]=bb_graphics.g_context.m_ty;
		bb_graphics.g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	/**
	 * Composes the given matrix onto the current one, so the given matrix applies first, in local
	 * coordinates. For example, Translate(10,0) under a Scale(2,2) moves tx by 20.
	 */
	public static int g_Transform(float m_ix,float m_iy,float m_jx,float m_jy,float m_tx,float m_ty){
		float t_ix=m_ix*bb_graphics.g_context.m_ix+m_iy*bb_graphics.g_context.m_jx;
		float t_iy=m_ix*bb_graphics.g_context.m_iy+m_iy*bb_graphics.g_context.m_jy;
		float t_jx=m_jx*bb_graphics.g_context.m_ix+m_jy*bb_graphics.g_context.m_jx;
		float t_jy=m_jx*bb_graphics.g_context.m_iy+m_jy*bb_graphics.g_context.m_jy;
		float t_tx=m_tx*bb_graphics.g_context.m_ix+m_ty*bb_graphics.g_context.m_jx+bb_graphics.g_context.m_tx;
		float t_ty=m_tx*bb_graphics.g_context.m_iy+m_ty*bb_graphics.g_context.m_jy+bb_graphics.g_context.m_ty;
		bb_graphics.g_SetMatrix(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
		return 0;
	}
	public static int g_Transform2(float[] m__arg){
		bb_graphics.g_Transform(m__arg[0],m__arg[1],m__arg[2],m__arg[3],m__arg[4],m__arg[5]);
		return 0;
	}
	public static int g_PopMatrix(){
		// Must pair with an earlier g_PushMatrix. The top six floats are reloaded through
		// g_SetMatrix, which also marks the matrix dirty.
		int t_sp=bb_graphics.g_context.m_matrixSp-6;
		bb_graphics.g_SetMatrix(bb_graphics.g_context.m_matrixStack[t_sp+0],bb_graphics.g_context.m_matrixStack[t_sp+1],bb_graphics.g_context.m_matrixStack[t_sp+2],bb_graphics.g_context.m_matrixStack[t_sp+3],bb_graphics.g_context.m_matrixStack[t_sp+4],bb_graphics.g_context.m_matrixStack[t_sp+5]);
		bb_graphics.g_context.m_matrixSp=t_sp;
		return 0;
	}
	public static int g_DrawImageRect(c_Image m_image,float m_x,float m_y,int m_srcX,int m_srcY,int m_srcWidth,int m_srcHeight,int m_frame){
		// m_frame indexes m_frames directly, so it must lie within the image's frame count.
		c_Frame t_f=m_image.m_frames[m_frame];
		bb_graphics.g_context.p_Validate();
		// Source offsets are relative to the frame's origin in the surface. The image handle m_tx,
		// m_ty is subtracted so the handle lands on x, y.
		bb_graphics.g_renderDevice.DrawSurface2(m_image.m_surface,-m_image.m_tx+m_x,-m_image.m_ty+m_y,m_srcX+t_f.m_x,m_srcY+t_f.m_y,m_srcWidth,m_srcHeight);
		return 0;
	}
	public static int g_Translate(float m_x,float m_y){
		bb_graphics.g_Transform(1.0f,0.0f,0.0f,1.0f,m_x,m_y);
		return 0;
	}
	public static int g_Rotate(float m_angle){
		// The angle is in degrees and is converted by D2R before cos and sin.
		bb_graphics.g_Transform((float)Math.cos(m_angle*bb_std_lang.D2R),-((float)Math.sin(m_angle*bb_std_lang.D2R)),(float)Math.sin(m_angle*bb_std_lang.D2R),(float)Math.cos(m_angle*bb_std_lang.D2R),0.0f,0.0f);
		return 0;
	}
	public static int g_Scale(float m_x,float m_y){
		bb_graphics.g_Transform(m_x,0.0f,0.0f,m_y,0.0f,0.0f);
		return 0;
	}
	public static int g_DrawImageRect2(c_Image m_image,float m_x,float m_y,int m_srcX,int m_srcY,int m_srcWidth,int m_srcHeight,float m_rotation,float m_scaleX,float m_scaleY,int m_frame){
		c_Frame t_f=m_image.m_frames[m_frame];
		// The order matters: move to x, y, then rotate, then scale, then shift by the handle, so
		// rotation and scaling pivot on the handle.
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_x,m_y);
		bb_graphics.g_Rotate(m_rotation);
		bb_graphics.g_Scale(m_scaleX,m_scaleY);
		bb_graphics.g_Translate(-m_image.m_tx,-m_image.m_ty);
		bb_graphics.g_context.p_Validate();
		bb_graphics.g_renderDevice.DrawSurface2(m_image.m_surface,0.0f,0.0f,m_srcX+t_f.m_x,m_srcY+t_f.m_y,m_srcWidth,m_srcHeight);
		bb_graphics.g_PopMatrix();
		return 0;
	}
	public static int g_GetBlend(){
		return bb_graphics.g_context.m_blend;
	}
	public static int g_DrawImage(c_Image m_image,float m_x,float m_y,int m_frame){
		c_Frame t_f=m_image.m_frames[m_frame];
		bb_graphics.g_context.p_Validate();
		// With flag bit 65536 set, the whole surface is drawn; otherwise only this frame's
		// rectangle of m_width by m_height is drawn.
		if((m_image.m_flags&65536)!=0){
			bb_graphics.g_renderDevice.DrawSurface(m_image.m_surface,m_x-m_image.m_tx,m_y-m_image.m_ty);
		}else{
			bb_graphics.g_renderDevice.DrawSurface2(m_image.m_surface,m_x-m_image.m_tx,m_y-m_image.m_ty,t_f.m_x,t_f.m_y,m_image.m_width,m_image.m_height);
		}
		return 0;
	}
	public static int g_DrawImage2(c_Image m_image,float m_x,float m_y,float m_rotation,float m_scaleX,float m_scaleY,int m_frame){
		c_Frame t_f=m_image.m_frames[m_frame];
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_x,m_y);
		bb_graphics.g_Rotate(m_rotation);
		bb_graphics.g_Scale(m_scaleX,m_scaleY);
		bb_graphics.g_Translate(-m_image.m_tx,-m_image.m_ty);
		bb_graphics.g_context.p_Validate();
		if((m_image.m_flags&65536)!=0){
			bb_graphics.g_renderDevice.DrawSurface(m_image.m_surface,0.0f,0.0f);
		}else{
			bb_graphics.g_renderDevice.DrawSurface2(m_image.m_surface,0.0f,0.0f,t_f.m_x,t_f.m_y,m_image.m_width,m_image.m_height);
		}
		bb_graphics.g_PopMatrix();
		return 0;
	}
	public static int g_DrawRect(float m_x,float m_y,float m_w,float m_h){
		bb_graphics.g_context.p_Validate();
		bb_graphics.g_renderDevice.DrawRect(m_x,m_y,m_w,m_h);
		return 0;
	}
}
