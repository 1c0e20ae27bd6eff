/*
 * A 2D scene-graph node that keeps position, size, scale, anchor, rotation and opacity, and builds
 * a local affine matrix from them only when needed. The setters flag this widget and its
 * descendants through p_MarkDirty, so the next p_GetTransform or p_GetAbsTransform call rebuilds
 * the matrix. The absolute matrix chains each parent's absolute matrix ahead of the local one.
 * p_Update runs the children from last to first before the p_OnUpdate2 hook. p_Draw pushes the
 * local matrix, calls p_OnDraw, draws the children in list order, then calls p_PostDraw. Mouse hit
 * tests bring the game's mouse point into local space and compare it with the size box.
 */
package com.brinomex.aq2free;

class c_CWidget
{
	c_Vec2 m_pos;
	c_Vec2 m_size;
	c_Vec2 m_scale;
	c_Vec2 m_anchor;
	
	float m_opacity;
	
	c_CMatrix m_transform;
	
	boolean m_transformDirty;
	
	c_CMatrix m_absTransform;
	
	boolean m_absTransformDirty;
	
	boolean m_visible;
	
	boolean m_paused;
	
	c_List m_children;
	
	c_CWidget m_parent;
	
	float m_rotation;
	
	int m_extendedIsOn;
	
	/**
	 * Leaves every reference null, so m_CWidget_new must run before any other method, because most
	 * of them read m_pos, m_size or the matrices.
	 */
	public c_CWidget(){
		m_pos=null;
		m_size=null;
		m_scale=null;
		m_anchor=null;
		m_opacity=.0f;
		m_transform=null;
		m_transformDirty=false;
		m_absTransform=null;
		m_absTransformDirty=false;
		m_visible=false;
		m_paused=false;
		m_children=null;
		m_parent=null;
		m_rotation=.0f;
		m_extendedIsOn=0;
	}
	
	/**
	 * Both matrices start dirty so the first read builds them. m_children stays null until the
	 * first p_AddChild.
	 */
	final public c_CWidget m_CWidget_new(){
		m_pos=new c_Vec2().m_Vec2_new2();
		m_size=new c_Vec2().m_Vec2_new2();
		m_scale=new c_Vec2().m_Vec2_new2();
		m_scale.p_Set(1.0f,1.0f);
		m_anchor=new c_Vec2().m_Vec2_new2();
		m_opacity=1.0f;
		m_transform=new c_CMatrix().m_CMatrix_new();
		m_transformDirty=true;
		m_absTransform=new c_CMatrix().m_CMatrix_new();
		m_absTransformDirty=true;
		m_visible=true;
		m_paused=false;
		return this;
	}
	
	final public c_Vec2 p_GetLocalPos(){
		// Inverts a fresh copy of the absolute matrix, so the cached m_absTransform is left as it
		// is, and maps the mouse into this widget's local coordinates.
		return (new c_CMatrix().m_CMatrix_new2(p_GetAbsTransform())).p_Invert().p_Transform((float)(bb_app2.g_Game.p_GetMouseX()),(float)(bb_app2.g_Game.p_GetMouseY()));
	}
	
	final public float p_GetX(){
		return m_pos.m_x;
	}
	
	final public float p_GetY(){
		return m_pos.m_y;
	}
	
	final public int p_SetPosition(float t_x,float t_y){
		// Skips p_MarkDirty when nothing changes, which avoids dirtying the whole subtree.
		if(m_pos.m_x!=t_x || m_pos.m_y!=t_y){
			m_pos.m_x=t_x;
			m_pos.m_y=t_y;
			p_MarkDirty();
		}
		return 0;
	}
	
	final public int p_SetX(float t_val){
		p_SetPosition(t_val,m_pos.m_y);
		return 0;
	}
	
	final public int p_SetY(float t_val){
		p_SetPosition(m_pos.m_x,t_val);
		return 0;
	}
	
	/**
	 * Unlike p_SetPosition, this marks the widget dirty even for a zero delta.
	 */
	final public int p_Move(float t_dx,float t_dy){
		m_pos.m_x+=t_dx;
		m_pos.m_y+=t_dy;
		p_MarkDirty();
		return 0;
	}
	
	final public float p_GetWidth(){
		return m_size.m_x;
	}
	
	/**
	 * Has no equality check and is overridable; c_CZoomWidget overrides it to recompute its zoom
	 * limits.
	 */
	public int p_SetSize(float t_w,float t_h){
		m_size.m_x=t_w;
		m_size.m_y=t_h;
		p_MarkDirty();
		return 0;
	}
	
	final public float p_GetHeight(){
		return m_size.m_y;
	}
	
	public int p_SetScale(float t_sx,float t_sy){
		if(m_scale.m_x!=t_sx || m_scale.m_y!=t_sy){
			m_scale.m_x=t_sx;
			m_scale.m_y=t_sy;
			p_MarkDirty();
		}
		return 0;
	}
	
	public int p_SetScale2(float t_s){
		p_SetScale(t_s,t_s);
		return 0;
	}
	
	final public float p_GetScaleX(){
		return m_scale.m_x;
	}
	
	final public float p_GetScaleY(){
		return m_scale.m_y;
	}
	
	/**
	 * Only the parent's absolute origin is added as a translation. The ancestors' scale and
	 * rotation are not applied to this point, unlike in p_GetAbsTransform.
	 */
	final public c_Vec2 p_GetAbsPos(float t_dx,float t_dy){
		c_Vec2 t_tf=p_GetTransform().p_Transform(t_dx,t_dy);
		if((m_parent)!=null){
			t_tf.p_Add(m_parent.p_GetAbsPos(0.0f,0.0f));
		}
		return t_tf;
	}
	
	/**
	 * Returns a copy, so a caller cannot change the anchor without going through p_SetAnchor and
	 * its dirty marking.
	 */
	final public c_Vec2 p_GetAnchor(){
		return (new c_Vec2().m_Vec2_new(m_anchor.m_x,m_anchor.m_y));
	}
	
	final public int p_SetAnchor(float t_ax,float t_ay){
		if(m_anchor.m_x!=t_ax || m_anchor.m_y!=t_ay){
			m_anchor.m_x=t_ax;
			m_anchor.m_y=t_ay;
			p_MarkDirty();
		}
		return 0;
	}
	
	/**
	 * Leaves the transform clean. p_Draw multiplies this value into the current alpha, so nested
	 * opacities compound: 0.5 inside 0.5 draws at 0.25.
	 */
	final public int p_SetOpacity(float t_val){
		m_opacity=t_val;
		return 0;
	}
	
	final public float p_GetOpacity(){
		return m_opacity;
	}
	
	final public int p_SetVisible(boolean t_flag){
		m_visible=t_flag;
		return 0;
	}
	
	final public int p_SetPaused(boolean t_flag){
		m_paused=t_flag;
		return 0;
	}
	
	final public boolean p_IsVisible(){
		return m_visible;
	}
	
	final public boolean p_GetPaused(){
		return m_paused;
	}
	
	/**
	 * Recurses only into children whose parent link is set, and does nothing else, so the layout
	 * work is left to overrides.
	 */
	public int p_OnScreenSizeChanged(){
		if(!p_HasChildren()){
			return 0;
		}
		c_Enumerator t_=m_children.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CWidget t_child=t_.p_NextObject();
			if((t_child.m_parent)!=null){
				t_child.p_OnScreenSizeChanged();
			}
		}
		return 0;
	}
	
	final public c_CWidget p_GetParent(){
		return m_parent;
	}
	
	/**
	 * Only a widget whose local flag is clear sets both flags and recurses. A widget that is
	 * already dirty stops the walk there.
	 */
	final public int p_MarkDirty(){
		if(!m_transformDirty){
			m_transformDirty=true;
			m_absTransformDirty=true;
			if(p_HasChildren()){
				c_Enumerator t_=m_children.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					t_.p_NextObject().p_MarkDirty();
				}
			}
		}
		return 0;
	}
	
	/**
	 * The widget's parent link is cleared whether or not it is in this list.
	 */
	final public int p_RemoveChild(c_CWidget t_widget){
		if(!p_HasChildren()){
			return 0;
		}
		if((t_widget)!=null && t_widget!=this){
			t_widget.m_parent=null;
			m_children.p_Remove(t_widget);
		}
		return 0;
	}
	
	/**
	 * Detaching first keeps a widget in one parent list at a time. Re-adding it moves it to the
	 * end, so it is drawn last and updated first.
	 */
	final public int p_AddChild(c_CWidget t_widget){
		if((t_widget)!=null && t_widget!=this){
			if(m_children==null){
				m_children=new c_List().m_List_new();
			}
			t_widget.p_Detach();
			t_widget.m_parent=this;
			m_children.p_AddLast(t_widget);
		}
		return 0;
	}
	
	final public int p_AttachTo(c_CWidget t_widget){
		if((t_widget)==null){
			return 0;
		}
		t_widget.p_AddChild(this);
		return 0;
	}
	
	/**
	 * Returns the former parent, or null if there was none.
	 */
	final public c_CWidget p_Detach(){
		c_CWidget t_curparent=m_parent;
		if((m_parent)!=null){
			m_parent.p_RemoveChild(this);
		}
		return t_curparent;
	}
	
	final public int p_SetAngle(float t_angle){
		if(m_rotation!=t_angle){
			m_rotation=t_angle;
			p_MarkDirty();
		}
		return 0;
	}
	
	final public float p_GetAngle(){
		return m_rotation;
	}
	
	final public boolean p_HasChildren(){
		if(m_children==null){
			return false;
		}
		return !m_children.p_IsEmpty();
	}
	
	/**
	 * The rotation is in degrees and is converted with D2R; at zero rotation the trig calls are
	 * skipped. The anchor shift is -anchor*size, truncated to int: size 100x50 with anchor
	 * (0.5,0.5) translates by (-50,-25).
	 */
	public int p_UpdateTransform(){
		if(!m_transformDirty){
			return 0;
		}
		float t_ra=1.0f;
		float t_rb=0.0f;
		if(m_rotation!=0.0f){
			t_ra=(float)(Math.cos((double)(m_rotation * bb_std_lang.D2R)));
			t_rb=(float)(Math.sin((double)(m_rotation * bb_std_lang.D2R)));
		}
		float t_cra=m_scale.m_x*t_ra;
		float t_crb=m_scale.m_x*t_rb;
		float t_crc=m_scale.m_y*-t_rb;
		float t_crd=t_ra*m_scale.m_y;
		m_transform.p_Set2(t_cra,t_crb,t_crc,t_crd,m_pos.m_x,m_pos.m_y);
		if(m_anchor.m_x!=0.0f || m_anchor.m_y!=0.0f){
			m_transform.p_Translate((int)(-m_anchor.m_x * m_size.m_x),(int)(-m_anchor.m_y * m_size.m_y));
		}
		m_transformDirty=false;
		return 0;
	}
	
	final public c_CMatrix p_GetTransform(){
		p_UpdateTransform();
		return m_transform;
	}
	
	final public int p_UpdateAbsTransform(){
		if(m_absTransformDirty){
			m_absTransform.p_Identity();
			if((m_parent)!=null){
				// The parent's absolute matrix goes in first, so the ancestors compose ahead of
				// the local matrix. This recurses up the chain.
				m_absTransform.p_MultiplyMatrix(m_parent.p_GetAbsTransform());
			}
			m_absTransform.p_MultiplyMatrix(p_GetTransform());
			m_absTransformDirty=false;
		}
		return 0;
	}
	
	final public c_CMatrix p_GetAbsTransform(){
		p_UpdateAbsTransform();
		return m_absTransform;
	}
	
	/**
	 * Maps the local rectangle (t_a,t_b) with extent (t_x,t_y) through the absolute matrix. It
	 * then scales by m_scrScale and offsets by m_bx/m_by; the width and height come from the
	 * difference between the two corners.
	 */
	final public int p_SetScissor(int t_a,int t_b,float t_x,float t_y){
		c_CMatrix t_mat=p_GetAbsTransform();
		c_Vec2 t_p1=t_mat.p_Transform((float)(t_a),(float)(t_b));
		c_Vec2 t_p2=t_mat.p_Transform((float)(t_a)+t_x,(float)(t_b)+t_y);
		bb_graphics.g_SetScissor(t_p1.m_x*bb_app2.g_Game.m_scrScale+(float)(bb_app2.g_Game.m_bx),t_p1.m_y*bb_app2.g_Game.m_scrScale+(float)(bb_app2.g_Game.m_by),(t_p2.m_x-t_p1.m_x)*bb_app2.g_Game.m_scrScale,(t_p2.m_y-t_p1.m_y)*bb_app2.g_Game.m_scrScale);
		return 0;
	}
	
	final public int p_ClearScissor(){
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()));
		return 0;
	}
	
	public int p_Update(float t_dt){
		if(m_paused){
			return 0;
		}
		if(p_HasChildren()){
			// The previous node is fetched before the child updates, so the walk does not depend
			// on the current node after that child's update.
			c_Node3 t_e=m_children.p_LastNode();
			while(t_e!=null){
				c_CWidget t_child=t_e.p_Value();
				t_e=t_e.p_PrevNode();
				t_child.p_Update(t_dt);
			}
		}
		p_OnUpdate2(t_dt);
		return 0;
	}
	
	public int p_OnUpdate2(float t_dt){
		return 0;
	}
	
	public boolean p_IsOn(int t_x,int t_y){
		// The test is inclusive and grown by m_extendedIsOn on every side: with size 40x20 and
		// extension 5, x passes from -5 to 45.
		if(t_x>=-m_extendedIsOn && t_y>=-m_extendedIsOn && t_x<=m_size.m_x+(float)(m_extendedIsOn) && t_y<=m_size.m_y+(float)(m_extendedIsOn)){
			return true;
		}
		return false;
	}
	
	public boolean p_GetOvered(){
		c_Vec2 t_lpos=p_GetLocalPos();
		return p_IsOn((int)(t_lpos.m_x),(int)(t_lpos.m_y));
	}
	
	public boolean p_GetPressed(){
		return bb_app2.g_Game.p_GetMouseDown(1)!=0 && p_GetOvered();
	}
	
	final public int p_SetExtendedIsOn(float t_val){
		m_extendedIsOn=(int)(t_val);
		return 0;
	}
	
	/**
	 * The alpha is restored after the children and p_PostDraw, so this widget's opacity does not
	 * reach its siblings. Children inherit the parent matrix from the graphics stack, not from
	 * m_absTransform.
	 */
	public int p_Draw(){
		if(!m_visible){
			return 0;
		}
		float t_alpha=bb_graphics.g_GetAlpha();
		if(m_opacity<1.0f){
			bb_graphics.g_SetAlpha(m_opacity*t_alpha);
		}
		bb_graphics.g_PushMatrix();
		c_CMatrix t_mat=p_GetTransform();
		bb_graphics.g_Transform(t_mat.m_a,t_mat.m_b,t_mat.m_c,t_mat.m_d,t_mat.m_x,t_mat.m_y);
		p_OnDraw();
		if(p_HasChildren()){
			c_Enumerator t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_CWidget t_child=t_.p_NextObject();
				if((t_child.m_parent)!=null){
					t_child.p_Draw();
				}
			}
		}
		p_PostDraw();
		if(bb_graphics.g_GetAlpha()!=t_alpha){
			bb_graphics.g_SetAlpha(t_alpha);
		}
		bb_graphics.g_PopMatrix();
		return 0;
	}
	
	public int p_OnDraw(){
		return 0;
	}
	
	public int p_PostDraw(){
		return 0;
	}
	
	/**
	 * When t_dispose is nonzero, each child is freed first, which also frees its own subtree.
	 */
	final public int p_RemoveChildren(int t_dispose){
		if(!p_HasChildren()){
			return 0;
		}
		c_Enumerator t_=m_children.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CWidget t_child=t_.p_NextObject();
			if(t_dispose!=0){
				t_child.p_Free();
			}
			m_children.p_Remove(t_child);
		}
		return 0;
	}
	
	/**
	 * Afterwards the widget cannot be used, because most methods dereference the vectors nulled
	 * here.
	 */
	public int p_Free(){
		p_RemoveChildren(1);
		p_Detach();
		m_pos=null;
		m_size=null;
		m_scale=null;
		m_anchor=null;
		m_transform=null;
		m_parent=null;
		m_children=null;
		return 0;
	}
}
