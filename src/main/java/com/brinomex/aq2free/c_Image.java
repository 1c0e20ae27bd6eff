/*
 * Describes an image as frames cut from one gxtkSurface: p_Init3 splits the whole surface into a
 * horizontal strip and p_Init4 cuts frames from a sub-rectangle, both ending in p_ApplyFlags,
 * which sets the handle and flags. p_Discard releases the surface.
 */
package com.brinomex.aq2free;

class c_Image extends Object
{
	static int m_DefaultFlags = 0;
	gxtkSurface m_surface = null;
	int m_width = 0;
	int m_height = 0;
	c_Frame m_frames[] = new c_Frame[0];
	// Bit 1 = handle at the centre (MidHandle); bit 65536 = one frame covering the whole surface.
	int m_flags = 0;
	float m_tx = .0f;
	float m_ty = .0f;
	
	public final c_Image m_Image_new()
	{
		return this;
	}
	
	// A horizontal strip of nframes equal frames across the surface.
	public final c_Image p_Init3(gxtkSurface t_surf,int t_nframes,int t_iflags)
	{
		m_surface = t_surf;
		// Integer division: width 100 with 3 frames gives 33-pixel frames at x 0, 33 and 66;
		// t_nframes of 0 would throw.
		m_width = t_surf.Width()/t_nframes;
		m_height = t_surf.Height();
		m_frames = new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i] = (new c_Frame()).m_Frame_new(t_i*m_width,0);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	
	// Frames of iwidth x iheight read row by row from (x,y) within the area (srcx,srcy,srcw,srch).
	public final c_Image p_Init4(gxtkSurface t_surf,int t_x,int t_y,int t_iwidth,int t_iheight,int t_nframes,int t_iflags,c_Image t_src,int t_srcx,int t_srcy,int t_srcw,int t_srch)
	{
		m_surface = t_surf;
		m_width = t_iwidth;
		m_height = t_iheight;
		m_frames = new c_Frame[t_nframes];
		int t_fx = t_x;
		int t_fy = t_y;
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			// A frame that would pass srcw wraps to x 0 one row down: srcw 64, width 32, x 0 gives
			// frames at 0, 32, then 0 on the next row.
			if(t_fx+t_iwidth>t_srcw){
				t_fx = 0;
				t_fy = t_fy+t_iheight;
			}
			// Checked after wrapping, so it catches frames wider than the area and rows running
			// past srch.
			if(t_fx+t_iwidth>t_srcw || t_fy+t_iheight>t_srch){
				bb_std_lang.error("Image frame outside surface");
			}
			m_frames[t_i] = (new c_Frame()).m_Frame_new(t_fx+t_srcx,t_fy+t_srcy);
			t_fx = t_fx+t_iwidth;
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	
	private void p_ApplyFlags(int t_iflags)
	{
		m_flags = t_iflags;
		if((m_flags&1)!=0){
			p_SetHandle((float)(m_width)/2.0f,(float)(m_height)/2.0f);
		}
		if(m_frames.length==1 && m_frames[0].m_x==0 && m_frames[0].m_y==0 && m_width==m_surface.Width() && m_height==m_surface.Height()){
			m_flags |= 65536;
		}
	}
	
	public final int p_Width()
	{
		return m_width;
	}
	
	public final int p_Height()
	{
		return m_height;
	}
	
	public final int p_Frames()
	{
		return m_frames.length;
	}
	
	public final void p_SetHandle(float t_tx,float t_ty)
	{
		m_tx = t_tx;
		m_ty = t_ty;
	}
	
	public final void p_Discard()
	{
		if(m_surface!=null){
			m_surface.Discard();
			m_surface = null;
		}
	}
	
}
