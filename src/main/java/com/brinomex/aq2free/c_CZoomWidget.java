/*
 * A pannable, pinch-zoomable content widget. It keeps its scale between limits taken from the
 * screen height and the content height, and its position between borders that keep the content
 * over the screen. Each frame, p_OnUpdate2 first refreshes the content-space mouse. It then either
 * runs the animated move started by p_GoToAndZoom, or handles input: a one-finger drag with
 * elastic overshoot, a spring-back on release, a two-finger pinch around the midpoint, and an
 * eased zoom return, followed by a hard clamp. p_Init must run before any transform update,
 * because the inverse matrix is created there.
 */
package com.brinomex.aq2free;

class c_CZoomWidget extends c_CWidget
{
	c_CMatrix m_invMatrix;
	c_Vec2 m_mousePos;
	int m_offsetX;
	int m_offsetY;
	float m_maxX;
	float m_minX;
	float m_maxY;
	float m_minY;
	float m_moveMaxX;
	float m_moveMinX;
	float m_moveMaxY;
	float m_moveMinY;
	float m_MIN_ZOOM;
	float m_MAX_ZOOM;
	float m_range;
	boolean m_moving;
	float m_time;
	float m_moveTime;
	int m_startX;
	int m_destinationX;
	int m_startY;
	int m_destinationY;
	float m_startScale;
	float m_destScale;
	boolean m_allowMove;
	float m_curX;
	float m_curY;
	float m_touchDistance;
	float m_curScale;
	
	public c_CZoomWidget(){
		super();
		m_invMatrix=null;
		m_mousePos=null;
		m_offsetX=0;
		m_offsetY=0;
		m_maxX=.0f;
		m_minX=.0f;
		m_maxY=.0f;
		m_minY=.0f;
		m_moveMaxX=.0f;
		m_moveMinX=.0f;
		m_moveMaxY=.0f;
		m_moveMinY=.0f;
		m_MIN_ZOOM=.0f;
		m_MAX_ZOOM=.0f;
		// Used until p_SetSize overwrites it.
		m_range=.12f;
		m_moving=false;
		m_time=.0f;
		m_moveTime=.0f;
		m_startX=0;
		m_destinationX=0;
		m_startY=0;
		m_destinationY=0;
		m_startScale=.0f;
		m_destScale=.0f;
		m_allowMove=false;
		m_curX=.0f;
		m_curY=.0f;
		m_touchDistance=.0f;
		m_curScale=1.0f;
	}
	
	final public c_CZoomWidget m_CZoomWidget_new(){
		super.m_CWidget_new();
		return this;
	}
	
	/**
	 * Only the local matrix is inverted, so the parent transforms are not undone in the content
	 * coordinates.
	 */
	@Override
	final public int p_UpdateTransform(){
		if(m_transformDirty){
			super.p_UpdateTransform();
			m_invMatrix.p_Copy(m_transform);
			m_invMatrix.p_Invert();
		}
		return 0;
	}
	
	final public int p_UpdateMouse(){
		p_UpdateTransform();
		float t_mx=(float)(bb_app2.g_Game.p_GetMouseX());
		float t_my=(float)(bb_app2.g_Game.p_GetMouseY());
		m_mousePos=m_invMatrix.p_Transform(t_mx,t_my);
		return 0;
	}
	
	public int p_Init(){
		m_invMatrix=new c_CMatrix().m_CMatrix_new();
		m_mousePos=new c_Vec2().m_Vec2_new2();
		p_UpdateMouse();
		return 0;
	}
	
	/**
	 * m_maxX puts the content's left edge (after the offset) at the screen's left; m_minX puts its
	 * right edge at the screen width. The move bounds sit 30 px inside. Width 1000, anchor 0,
	 * scale 1, screen 800 gives hard bounds [-200,0] and move bounds [-170,-30]. If the content is
	 * narrower than the screen, the move range collapses to a single value.
	 */
	final public int p_UpdateBorder(){
		m_maxX=(p_GetWidth()*p_GetAnchor().m_x-(float)(m_offsetX))*p_GetScaleX();
		m_minX=m_maxX+((float)(bb_app2.g_SCREEN_WIDTH)-((p_GetWidth()-(float)(m_offsetX))*p_GetScaleX()));
		m_maxY=(p_GetHeight()*p_GetAnchor().m_y-(float)(m_offsetY))*p_GetScaleY();
		m_minY=m_maxY+((float)(bb_app2.g_SCREEN_HEIGHT)-((p_GetHeight()-(float)(m_offsetY))*p_GetScaleY()));
		m_moveMaxX=m_maxX-30.0f;
		m_moveMinX=m_minX+30.0f;
		m_moveMaxY=m_maxY-30.0f;
		m_moveMinY=m_minY+30.0f;
		if(m_moveMaxY<m_moveMinY){
			m_moveMaxY=m_moveMinY;
		}
		if(m_moveMaxX<m_moveMinX){
			m_moveMaxX=m_moveMinX;
		}
		return 0;
	}
	
	/**
	 * p_SetSize reads m_offsetY, so set the offset before the size if the zoom limits should
	 * include it.
	 */
	final public int p_SetOffset(int t_offsetX,int t_offsetY){
		m_offsetX=t_offsetX;
		m_offsetY=t_offsetY;
		p_UpdateBorder();
		return 0;
	}
	
	@Override
	public final int p_SetSize(float t_w,float t_h){
		super.p_SetSize(t_w,t_h);
		// With screen height 600, h 1200 and offset 0: MIN 0.5, MAX 0.75, range 0.5-540/1200=0.05,
		// and the starting scale is 0.55.
		m_MIN_ZOOM=(float)(bb_app2.g_SCREEN_HEIGHT)/(t_h-(float)(m_offsetY));
		m_MAX_ZOOM=m_MIN_ZOOM*1.5f;
		m_range=m_MIN_ZOOM-(float)((bb_app2.g_SCREEN_HEIGHT-60))/(t_h-(float)(m_offsetY));
		p_SetScale2(m_MIN_ZOOM+m_range);
		p_UpdateBorder();
		return 0;
	}
	
	// Elastic resistance while dragging past the movement bounds
	final public float p_MoveIn(float t_pos,float t_min,float t_max){
		// The overshoot is capped at 90 and passed through EaseOut with a change of 30.
		if(t_pos>t_max){
			float t_diff=bb_math.g_Min2(t_pos-t_max,90.0f);
			return c_Quad.m_EaseOut(t_diff,t_max,30.0f,90.0f);
		}else{
			if(t_pos<t_min){
				float t_diff2=bb_math.g_Min2(t_min-t_pos,90.0f);
				return c_Quad.m_EaseOut(t_diff2,t_min,-30.0f,90.0f);
			}
		}
		return t_pos;
	}
	
	// Springs the position back inside the movement bounds
	final public float p_MoveOut(float t_dt,float t_pos,float t_min,float t_max){
		// Each call moves back by (overshoot+1)*10*dt and never passes the bound: pos 130, max
		// 100, dt 0.016 gives 125.04.
		if(t_pos>t_max){
			float t_diff=t_pos-t_max;
			return bb_math.g_Max2(t_pos-((t_diff+1.0f)*10.0f*t_dt),t_max);
		}else{
			if(t_pos<t_min){
				float t_diff2=t_min-t_pos;
				return bb_math.g_Min2(t_pos-((t_diff2+1.0f)*10.0f*-t_dt),t_min);
			}
		}
		return t_pos;
	}
	
	final public c_Vec2 p_RootToContent(float t_dx,float t_dy){
		p_UpdateTransform();
		return m_invMatrix.p_Transform(t_dx,t_dy);
	}
	
	final public c_Vec2 p_ContentToRoot(float t_dx,float t_dy){
		p_UpdateTransform();
		return m_transform.p_Transform(t_dx,t_dy);
	}
	
	final public float p_ZoomIn(float t_curZoom){
		// The allowed zoom range is [MIN+range, MAX-range]. The overshoot is capped at 5*range and
		// eased like p_MoveIn.
		float t_maxZoom=m_MAX_ZOOM-m_range;
		float t_minZoom=m_MIN_ZOOM+m_range;
		if(t_curZoom>t_maxZoom){
			return c_Quad.m_EaseOut(bb_math.g_Min2(t_curZoom-t_maxZoom,m_range*5.0f),t_maxZoom,m_range,m_range*5.0f);
		}else{
			if(t_curZoom<t_minZoom){
				return c_Quad.m_EaseOut(bb_math.g_Min2(t_minZoom-t_curZoom,m_range*5.0f),t_minZoom,-m_range,m_range*5.0f);
			}
		}
		return t_curZoom;
	}
	
	final public boolean p_ZoomOut(float t_dt){
		float t_cur=p_GetScaleX();
		// Here t_minZoom holds the upper bound and t_maxZoom the lower one. The result goes into
		// m_curScale, and true tells the caller to apply it.
		float t_minZoom=m_MAX_ZOOM-m_range;
		float t_maxZoom=m_MIN_ZOOM+m_range;
		if(t_cur>t_minZoom){
			float t_diff=t_cur-t_minZoom;
			m_curScale=bb_math.g_Max2(t_cur-((t_diff+1.0f)*0.5f*t_dt),t_minZoom);
		}else{
			if(t_cur<t_maxZoom){
				float t_diff2=t_maxZoom-t_cur;
				m_curScale=bb_math.g_Min2(t_cur-((t_diff2+1.0f)*0.5f*-t_dt),t_maxZoom);
			}else{
				return false;
			}
		}
		return true;
	}
	
	final public int p_CorrectPos(){
		if(p_GetX()<m_minX){
			p_SetX(m_minX);
		}
		if(p_GetX()>m_maxX){
			p_SetX(m_maxX);
		}
		if(p_GetY()<m_minY){
			p_SetY(m_minY);
		}
		if(p_GetY()>m_maxY){
			p_SetY(m_maxY);
		}
		return 0;
	}
	
	final public int p_GoToAndZoom(float t_dx,float t_dy,float t_scale){
		// Re-anchoring at the target point and moving the widget to that point's root position
		// makes the zoom pivot there. The destination scale is applied only long enough to compute
		// the borders for the clamped destination. Duration is 0.7 s plus 0.001 s per pixel, so
		// 300 px takes 1.0 s.
		c_Vec2 t_vec=p_ContentToRoot(t_dx,t_dy);
		p_SetAnchor(t_dx/p_GetWidth(),t_dy/p_GetHeight());
		p_SetPosition(t_vec.m_x,t_vec.m_y);
		m_destScale=bb_math.g_Clamp2(t_scale,m_MIN_ZOOM+m_range,m_MAX_ZOOM-m_range);
		m_startScale=p_GetScaleX();
		p_SetScale2(m_destScale);
		p_UpdateBorder();
		m_destinationX=(int)(bb_math.g_Clamp2((float)(bb_app2.g_SCREEN_WIDTH2),m_moveMinX,m_moveMaxX));
		m_destinationY=(int)(bb_math.g_Clamp2((float)(bb_app2.g_SCREEN_HEIGHT2),m_moveMinY,m_moveMaxY));
		m_startX=(int)(p_GetX());
		m_startY=(int)(p_GetY());
		m_moveTime=0.7f+bb_functions.g_Distance((m_startX),(m_startY),(m_destinationX),(m_destinationY))*.001f;
		p_SetScale2(m_startScale);
		m_moving=true;
		m_time=0.0f;
		return 0;
	}
	
	final public int p_MouseX(){
		return (int)(m_mousePos.m_x);
	}
	
	final public int p_MouseY(){
		return (int)(m_mousePos.m_y);
	}
	
	/**
	 * Returning false when a touch starts blocks dragging for that gesture.
	 */
	public boolean p_CanMoving(){
		return true;
	}
	
	@Override
	public int p_OnUpdate2(float t_dt){
		if(bb_app2.g_Game.m_mouse.p_Moved(0)!=0 || bb_app2.g_Game.m_mouse.p_GetMh(1)!=0){
			p_UpdateMouse();
		}
		// The animated move takes the whole frame and skips touch handling and p_CorrectPos.
		if(m_moving){
			m_time+=t_dt;
			if(m_time<m_moveTime){
				p_SetX(c_Sine.m_EaseInOut(m_time,(float)(m_startX),(float)(m_destinationX-m_startX),m_moveTime));
				p_SetY(c_Sine.m_EaseInOut(m_time,(float)(m_startY),(float)(m_destinationY-m_startY),m_moveTime));
				p_SetScale2(c_Sine.m_EaseInOut(m_time,m_startScale,m_destScale-m_startScale,m_moveTime));
			}else{
				m_moving=false;
				p_SetPosition((float)(m_destinationX),(float)(m_destinationY));
				p_SetScale2(m_destScale);
			}
			p_UpdateBorder();
			return 0;
		}
		if(bb_app2.g_Game.p_GetTouchHit(0)!=0){
			m_allowMove=p_CanMoving();
			m_curX=p_GetX();
			m_curY=p_GetY();
		}
		// The drag builds up in m_curX/m_curY, so p_MoveIn eases the raw finger travel. Vertical
		// drag runs only when the vertical move range is wider than 5.
		if(bb_app2.g_Game.p_GetTouchDown(0)!=0 && bb_app2.g_Game.p_GetTouchDown(1)==0 && m_allowMove){
			m_curX+=(float)(bb_app2.g_Game.m_mouse.m_sx[0]);
			p_SetX(p_MoveIn(m_curX,m_moveMinX,m_moveMaxX));
			if(m_moveMaxY-m_moveMinY>5.0f){
				m_curY+=(float)(bb_app2.g_Game.m_mouse.m_sy[0]);
				p_SetY(p_MoveIn(m_curY,m_moveMinY,m_moveMaxY));
			}
		}else{
			if(p_GetX()>m_moveMaxX || p_GetX()<m_moveMinX){
				p_SetX(p_MoveOut(t_dt,p_GetX(),m_moveMinX,m_moveMaxX));
			}
			if(p_GetY()>m_moveMaxY || p_GetY()<m_moveMinY){
				p_SetY(p_MoveOut(t_dt,p_GetY(),m_moveMinY,m_moveMaxY));
			}
		}
		// When the second touch lands, the spacing is recorded and the widget re-anchors at the
		// midpoint, so the pinch scales around it.
		if((bb_app2.g_Game.p_GetTouchHit(1)!=0 && bb_app2.g_Game.p_GetTouchDown(0)!=0) || (bb_app2.g_Game.p_GetTouchHit(0)!=0 && bb_app2.g_Game.p_GetTouchDown(1)!=0)){
			m_touchDistance=bb_functions.g_Distance((bb_app2.g_Game.p_GetTouchX(0)),(bb_app2.g_Game.p_GetTouchY(0)),(bb_app2.g_Game.p_GetTouchX(1)),(bb_app2.g_Game.p_GetTouchY(1)));
			int t_midX=bb_app2.g_Game.p_GetTouchX(0)+(bb_app2.g_Game.p_GetTouchX(1)-bb_app2.g_Game.p_GetTouchX(0))/2;
			int t_midY=bb_app2.g_Game.p_GetTouchY(0)+(bb_app2.g_Game.p_GetTouchY(1)-bb_app2.g_Game.p_GetTouchY(0))/2;
			c_Vec2 t_content=p_RootToContent((float)(t_midX),(float)(t_midY));
			p_SetAnchor(t_content.m_x/p_GetWidth(),t_content.m_y/p_GetHeight());
			p_SetPosition((float)(t_midX),(float)(t_midY));
			m_curScale=p_GetScaleX();
			m_curX=(float)(t_midX);
			m_curY=(float)(t_midY);
		}
		if((bb_app2.g_Game.p_GetTouchDown(0)!=0 && bb_app2.g_Game.p_GetTouchDown(1)!=0) || bb_input.g_KeyDown(32)!=0){
			float t_curDist=bb_functions.g_Distance((bb_app2.g_Game.p_GetTouchX(0)),(bb_app2.g_Game.p_GetTouchY(0)),(bb_app2.g_Game.p_GetTouchX(1)),(bb_app2.g_Game.p_GetTouchY(1)));
			// Key 32 also enters this branch. Spreading the fingers 60 px apart raises m_curScale
			// by 0.2.
			m_curScale-=((m_touchDistance-t_curDist)/300.0f);
			m_touchDistance=t_curDist;
			p_SetScale2(p_ZoomIn(m_curScale));
			p_UpdateBorder();
		}else{
			if(p_ZoomOut(t_dt)){
				p_SetScale2(m_curScale);
				p_UpdateBorder();
			}
		}
		// The hard border clamp runs every frame after the elastic steps.
		p_CorrectPos();
		return 0;
	}
}
