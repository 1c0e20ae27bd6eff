/*
 * Collects host input events into per-key state: p_SetKey records held keys in m__keyDown and
 * counts fresh presses in m__hitsNew, and each frame p_BeginUpdate moves those counts into
 * m__keyHit for p_KeyHit to report until p_EndUpdate clears them. Touch and mouse positions are
 * kept per index in m__touchX and m__touchY.
 */
package com.brinomex.aq2free;

// Event codes from the host: key down 1, key up 2, mouse down/up/move 4/5/6, touch down/up/move 7/8/9.
// Touch i is key 384+i; the left mouse button (key 1) and touch 0 (key 384) mirror each other.
class c_InputDevice extends Object
{
	boolean m__keyDown[] = new boolean[512];
	int m__hitsNew[] = new int[512];
	int m__keyHit[] = new int[512];
	float m__touchX[] = new float[32];
	float m__touchY[] = new float[32];
	
	public final c_InputDevice m_InputDevice_new()
	{
		return this;
	}
	
	public final void p_BeginUpdate()
	{
		for(int t_i=0;t_i<512;t_i=t_i+1){
			m__keyHit[t_i] = m__hitsNew[t_i];
			m__hitsNew[t_i] = 0;
		}
	}
	
	public final void p_EndUpdate()
	{
		java.util.Arrays.fill(m__keyHit,0);
	}
	
	private void p_SetKey(int t_key,boolean t_down)
	{
		if(t_key<=0 || t_key>=512){
			return;
		}
		// Only an up-to-down change counts as a hit, so a repeated down event for a held key adds
		// nothing.
		if(t_down && !m__keyDown[t_key]){
			m__hitsNew[t_key] = m__hitsNew[t_key]+1;
		}
		m__keyDown[t_key] = t_down;
	}
	
	public final void p_KeyEvent(int t_ev,int t_data)
	{
		if(t_ev!=1 && t_ev!=2){
			return;
		}
		p_SetKey(t_data,t_ev==1);
		// The mirror calls p_SetKey directly, not p_KeyEvent, so it cannot bounce back and forth.
		if(t_data==1){
			p_SetKey(384,t_ev==1);
		}else if(t_data==384){
			p_SetKey(1,t_ev==1);
		}
	}
	
	public final void p_MouseEvent(int t_ev,int t_data,float t_x,float t_y,float t_z)
	{
		if(t_ev==4 || t_ev==5){
			// Button 0 maps to key 1, so a left press also presses touch 0 through the mirroring
			// in p_KeyEvent.
			p_KeyEvent(t_ev==4?1:2,1+t_data);
		}
		if(t_ev==4 || t_ev==6){
			m__touchX[0] = t_x;
			m__touchY[0] = t_y;
		}
	}
	
	public final void p_TouchEvent(int t_ev,int t_data,float t_x,float t_y)
	{
		if(t_data<0 || t_data>=32){
			return;
		}
		if(t_ev==7 || t_ev==9){
			m__touchX[t_data] = t_x;
			m__touchY[t_data] = t_y;
		}
		if(t_ev==7 || t_ev==8){
			p_KeyEvent(t_ev==7?1:2,384+t_data);
		}
	}
	
	// The game reads no accelerometer values.
	public final void p_MotionEvent(int t_ev,int t_data,float t_x,float t_y,float t_z)
	{
	}
	
	public final boolean p_KeyDown(int t_key)
	{
		return t_key>0 && t_key<512 && m__keyDown[t_key];
	}
	
	public final int p_KeyHit(int t_key)
	{
		return (t_key>0 && t_key<512)?m__keyHit[t_key]:0;
	}
	
	public final float p_TouchX(int t_index)
	{
		return (t_index>=0 && t_index<32)?m__touchX[t_index]:0.0f;
	}
	
	public final float p_TouchY(int t_index)
	{
		return (t_index>=0 && t_index<32)?m__touchY[t_index]:0.0f;
	}
	
}
