/*
 * Builds and runs a scrollable level-select table. Init loads the SELECT_LEVEL resource group,
 * puts a tall body widget inside a scroll box, and fills it with seven stages of path sprites,
 * stage photos, titles, star totals and tappable level points. It then restores the last scroll
 * fraction or derives one from the active level. Each frame OnUpdate2 keeps three scroll sources
 * in step: the scroll bar, a touch drag with a ten-sample speed ring, and the smooth variable
 * m_handScroll. A short tap on a point starts that level in replay mode, or first pushes a replay
 * tip dialog. Reaching state 0 pops the table and unloads its resources.
 */
package com.brinomex.aq2free;

class c_CSelectLevel extends c_CTable
{
	c_CLevelPoint m_overedPoint=null;
	c_CScrollBar m_scroll=null;
	c_CWidget m_body=null;
	c_CScrollBox m_box=null;
	c_List24 m_points=null;
	c_CSmoothVar m_handScroll=null;
	float m_curScrollValue=.0f;
	boolean m_handScrollActive=false;
	float m_scrollSpeed=.0f;
	int m_hitX=0;
	int m_hitY=0;
	int[] m_speed=new int[10];
	int m_si=0;
	c_CButton m_btnOk=null;
	/**
	 * Static, so its value is shared across instances; UpdateBodyPos writes the bar fraction here,
	 * and Init falls back to SetScrollByLevel only when it is negative.
	 */
	static float m_ScrollPos;
	c_Image m_path_start=null;
	c_Image m_path_line=null;
	c_Image m_path_corner=null;
	/**
	 * Sets the global replay mode before starting the level, then clears the highlight so the same
	 * point cannot fire again; does nothing when no point is held.
	 */
	public final int p_StartReplay(){
		if(m_overedPoint!=null){
			c_GameInfo.m_ReplayMode=1;
			bb_levelmanager.g_StartLevel(m_overedPoint.m_level,true);
			m_overedPoint.m_overed=0;
			m_overedPoint=null;
		}
		return 0;
	}
	/**
	 * Maps the bar fraction onto the overflow height; with a 2770-high body in a 563-high box the
	 * overflow is 2207, so value 0.5 moves the body up by 1103.5 pixels.
	 */
	public final int p_UpdateBodyPos(){
		int t_scrollH=(int)(m_body.p_GetHeight()-m_box.p_GetHeight());
		m_body.p_SetY(-((float)(m_scroll.p_GetValue()*(float)(t_scrollH))));
		m_ScrollPos=m_scroll.p_GetValue();
		return 0;
	}
	/**
	 * Returns the first point in list order that reports the pointer over it, or null.
	 */
	public final c_CLevelPoint p_GetOveredPoint(){
		c_Enumerator16 t_=m_points.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CLevelPoint t_p=t_.p_NextObject();
			if(t_p.p_GetOvered()){
				return t_p;
			}
		}
		return null;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		super.p_OnUpdate2(t_dt);
		// Interaction runs only in state 2; the else branch tears the table down once it reaches
		// state 0.
		if(m_state==2){
			if(m_scroll.m_mPressed!=0){
				p_UpdateBodyPos();
			}
			// On a new touch inside the box the highlight moves to the point under the finger, but
			// only while no fade is running. A touch away from the scroll bar also starts a drag:
			// the bar fraction is turned into pixels, and the hit position is saved for the tap
			// test.
			if(m_box.p_GetOvered() && bb_app2.g_Game.p_GetTouchHit(0)!=0){
				if(bb_app2.g_Game.m_fade.m_active==0){
					if(m_overedPoint!=null){
						m_overedPoint.m_overed=0;
					}
					m_overedPoint=p_GetOveredPoint();
					if(m_overedPoint!=null){
						m_overedPoint.m_overed=1;
					}
				}
				if(!m_scroll.p_GetOvered()){
					// Despite its name this holds the scroll range (max minus min), used to
					// convert between pixels and the 0..1 bar fraction.
					float t_min=m_handScroll.m_max-m_handScroll.m_min;
					m_curScrollValue=m_scroll.p_GetValue()*(t_min);
					m_handScrollActive=true;
					m_scrollSpeed=.0f;
					bb_app2.g_Game.m_mouse.p_ResetSpeed();
					m_hitX=bb_app2.g_Game.p_GetMouseX();
					m_hitY=bb_app2.g_Game.p_GetMouseY();
					for(int t_i=0;t_i<10;t_i=t_i+1){
						m_speed[t_i]=0;
					}
				}
			}
			// A held point is dropped once the pointer drifts more than 5 pixels from the hit on
			// either axis, so a drag is not read as a tap. An unmoved release opens the tip dialog
			// or starts the replay, and ends any drag.
			if(m_overedPoint!=null){
				if(bb_app2.g_Game.m_mouse.p_Moved(0)!=0){
					int t_dx=bb_math.g_Abs(bb_app2.g_Game.p_GetMouseX()-m_hitX);
					int t_dy=bb_math.g_Abs(bb_app2.g_Game.p_GetMouseY()-m_hitY);
					if(t_dx>5 || t_dy>5){
						m_overedPoint.m_overed=0;
						m_overedPoint=null;
					}
				}else{
					if(bb_app2.g_Game.p_GetTouchDown(0)==0){
						if(c_TipReplay.m_NeedShow!=0){
							c_TipReplay t_replayDlg=new c_TipReplay().m_TipReplay_new();
							bb_app2.g_Game.p_PushModalWidget(t_replayDlg);
						}else{
							p_StartReplay();
						}
						m_handScrollActive=false;
						m_scrollSpeed=.0f;
					}
				}
			}
			// During a drag each frame's pointer y-delta is subtracted from the pixel position and
			// passed through m_handScroll. The result is mirrored into the bar fraction, and the
			// body's Y is then set straight from the pixel value.
			if(m_handScrollActive){
				m_curScrollValue=m_curScrollValue-(float)(bb_app2.g_Game.m_mouse.m_sy[0]);
				float t_min2=m_handScroll.m_max-m_handScroll.m_min;
				m_handScroll.p_SetValue(m_curScrollValue);
				m_scroll.p_SetValue(m_handScroll.m_value/t_min2);
				p_UpdateBodyPos();
				m_body.p_SetY(-m_handScroll.m_value);
				// m_speed is a ring of the last ten y-deltas, with m_si as the write index
				// wrapping at 10.
				m_speed[m_si]=bb_app2.g_Game.m_mouse.m_sy[0];
				m_si+=1;
				if(m_si>=10){
					m_si=0;
				}
				// On release the fling speed is the mean over all ten slots, since t_c always
				// reaches 10. Slots still zero from the reset pull it down: samples 20 and 10
				// alone give 30/10 = 3.
				if(bb_app2.g_Game.p_GetTouchDown(0)==0){
					m_scrollSpeed=.0f;
					float t_c=0.0f;
					for(int t_i2=0;t_i2<10;t_i2=t_i2+1){
						m_scrollSpeed+=(float)(m_speed[t_i2]);
						t_c+=1.0f;
					}
					if(t_c>0.0f && m_scrollSpeed!=.0f){
						m_scrollSpeed=m_scrollSpeed/t_c;
					}
					m_handScrollActive=false;
				}
			}else{
				// While m_handScroll reports an update, its value drives the bar and body and
				// cancels any fling; otherwise leftover fling speed decays and scrolls the bar.
				if(m_handScroll.p_Update(t_dt)){
					float t_min3=m_handScroll.m_max-m_handScroll.m_min;
					m_scroll.p_SetValue(m_handScroll.m_value/t_min3);
					p_UpdateBodyPos();
					m_body.p_SetY(-m_handScroll.m_value);
					if(m_scrollSpeed!=.0f){
						m_scrollSpeed=.0f;
					}
				}else{
					if(m_scrollSpeed!=.0f){
						if(m_scrollSpeed>0.0f){
							// The extra 0.1 makes speed reach zero instead of only approaching it;
							// speed 10 at dt 0.016 loses 10.1*5*0.016 = 0.808, leaving 9.192. The
							// check below stops the sign from flipping.
							m_scrollSpeed-=(m_scrollSpeed+0.1f)*5.0f*t_dt;
							if(m_scrollSpeed<=0.0f){
								m_scrollSpeed=.0f;
							}
						}else{
							m_scrollSpeed-=(m_scrollSpeed-0.1f)*5.0f*t_dt;
							if(m_scrollSpeed>=0.0f){
								m_scrollSpeed=.0f;
							}
						}
						float t_min4=m_handScroll.m_max-m_handScroll.m_min;
						// Speed is in pixels, so dividing by the range gives a bar fraction; it is
						// negated to match the drag, where a positive y-delta lowers the scroll
						// value.
						m_scroll.p_AddValue((-m_scrollSpeed)/t_min4);
						p_UpdateBodyPos();
					}
				}
			}
			if(m_btnOk.p_GetPressed() || p_TouchOutsideTable()){
				p_Hide();
			}
		}else{
			if(m_state==0){
				// Image references, including the static ones shared by every level point, are
				// dropped before their resource group is unloaded.
				bb_map2.g_MapScreen.m_selectLevel=null;
				bb_app2.g_Game.p_PopModalWidget();
				m_path_start=null;
				m_path_line=null;
				m_path_corner=null;
				c_CLevelPoint.m_starsImage=null;
				c_CLevelPoint.m_pointImage=null;
				c_CLevelPoint.m_font=null;
				bb_resmgr.g_ResMgr.p_UnloadGroup(String.valueOf("SELECT_LEVEL"),false);
			}
		}
		return 0;
	}
	/**
	 * Draws a zigzag path of t_N rows spaced 75 pixels apart, with a line per row. A corner sprite
	 * joins each pair of rows, alternating between the right end and the left end (rotated 180 and
	 * shifted down by its height). For N=3 at y=390, rows fall at 390, 465 and 540, with two
	 * corners.
	 */
	public final int p_DrawPath(int t_x,int t_y,int t_N,c_CWidget t_parent){
		c_CSprite.m_Create(m_path_start,t_x,t_y+12,t_parent);
		boolean t_right=true;
		for(int t_i=1;t_i<=t_N;t_i=t_i+1){
			c_CSprite.m_Create(m_path_line,t_x+48,t_y,t_parent);
			if(t_i<t_N){
				c_CSprite t_s=c_CSprite.m_Create(m_path_corner,0,0,t_parent);
				if(t_right){
					t_s.p_SetPosition(t_x+541,t_y+13);
					t_right=false;
				}else{
					t_s.p_SetPosition(t_x+51,t_y+13+t_s.p_GetHeight());
					t_s.p_SetAngle(180.0f);
					t_right=true;
				}
			}
			t_y+=75;
		}
		return 0;
	}
	/**
	 * Lays out levels start+1..start+N in a six-column zigzag, 90 pixels across and 75 down,
	 * matching DrawPath's rows, and labels each with its index within the stage. Only levels below
	 * the active level get a point, but the grid still advances for skipped ones. After i=6, bx
	 * reaches 6, so i=7 sits at column 5 of row 1 and moves left.
	 */
	public final int p_FillArtefact(int t_x,int t_y,int t_start,int t_N){
		int t_bx=0;
		int t_by=0;
		int t_fwd=1;
		for(int t_i=1;t_i<=t_N;t_i=t_i+1){
			int t_px=t_bx*90+t_x;
			int t_py=t_by*75+t_y;
			int t_level=t_start+t_i;
			if(t_level<c_GameInfo.m_ActiveLevel){
				c_CLevelPoint t_point=new c_CLevelPoint().m_CLevelPoint_new();
				t_point.p_Init13(t_px,t_py,t_level,String.valueOf(t_i));
				t_point.p_AttachTo(m_body);
				m_points.p_AddLast24(t_point);
			}
			if(t_fwd!=0){
				t_bx+=1;
				if(t_bx>5){
					t_fwd=0;
					t_bx=5;
					t_by+=1;
				}
			}else{
				t_bx+=-1;
				if(t_bx<0){
					t_fwd=1;
					t_bx=0;
					t_by+=1;
				}
			}
		}
		return 0;
	}
	/**
	 * t_to becomes an exclusive end, capped at the active level, so only unlocked levels count, at
	 * 3 stars each. For 13..30 with active level 20, the end is min(31,20)=20: levels 13..19 are
	 * summed and the label reads sum/21.
	 */
	public final int p_SetStarsLabel(int t_from,int t_to,c_CWidget t_parent){
		t_to=bb_math.g_Min(t_to+1,c_GameInfo.m_ActiveLevel);
		if(t_from>t_to){
			return 0;
		}
		int t_maxStars=(t_to-t_from)*3;
		int t_sum=0;
		for(int t_l=t_from;t_l<t_to;t_l=t_l+1){
			t_sum+=bb_levelmanager.g_GetLevelStars(t_l);
		}
		String t_s=String.valueOf(t_sum)+"/"+String.valueOf(t_maxStars);
		c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("SL_STAR"),44,114,t_parent);
		c_CLabel t_sLabel=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("GUI_FONT"),t_s,70,114,0.0f,0.0f,0,null);
		t_sLabel.p_AttachTo(t_parent);
		t_sLabel.p_SetFontSize(18.0f);
		t_sLabel.p_SetAngle(356.0f);
		return 0;
	}
	/**
	 * Builds seven stages of 12, 18, 18, 24, 24, 24 and 30 levels (150 in all), with 2, 3, 3, 4,
	 * 4, 4 and 5 path rows for six points per row. A stage shows its alternate photo once the
	 * active level passes its last level. The static point images are set before any point is
	 * created.
	 */
	public final int p_FillBody(){
		c_CLevelPoint.m_starsImage=bb_resmgr.g_ResMgr.p_GetImage("SL_STARS");
		c_CLevelPoint.m_pointImage=bb_resmgr.g_ResMgr.p_GetImage("SL_BTN");
		c_CLevelPoint.m_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		int t_activeLevel=c_GameInfo.m_ActiveLevel;
		c_CBitmapFont t_font=bb_resmgr.g_ResMgr.p_GetFont("GUI_FONT");
		p_DrawPath(130,120,2,m_body);
		String t_img="FOTO_1";
		if(t_activeLevel>12){
			t_img="FOTO_COMPASS";
		}
		c_CSprite t_foto=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage(t_img),0,90,m_body);
		c_CLabel t_title=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("STAGE_1"),390,55,0.5f,0.5f,0,m_body);
		t_title.p_SetFontSize(32.0f);
		p_FillArtefact(202,140,0,12);
		p_SetStarsLabel(1,12,t_foto);
		p_DrawPath(130,390,3,m_body);
		t_img="FOTO_2";
		if(t_activeLevel>30){
			t_img="FOTO_JUG";
		}
		t_foto=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage(t_img),0,360,m_body);
		t_title=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("STAGE_2"),390,325,0.5f,0.5f,0,m_body);
		t_title.p_SetFontSize(32.0f);
		p_FillArtefact(202,410,12,18);
		p_SetStarsLabel(13,30,t_foto);
		p_DrawPath(130,740,3,m_body);
		t_img="FOTO_3";
		if(t_activeLevel>48){
			t_img="FOTO_SCROLL";
		}
		t_foto=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage(t_img),0,710,m_body);
		t_title=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("STAGE_3"),390,675,0.5f,0.5f,0,m_body);
		t_title.p_SetFontSize(32.0f);
		p_FillArtefact(202,760,30,18);
		p_SetStarsLabel(31,48,t_foto);
		p_DrawPath(130,1090,4,m_body);
		t_img="FOTO_1";
		if(t_activeLevel>72){
			t_img="FOTO_HOURGLASS";
		}
		t_foto=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage(t_img),0,1060,m_body);
		t_title=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("STAGE_4"),390,1025,0.5f,0.5f,0,m_body);
		t_title.p_SetFontSize(32.0f);
		p_FillArtefact(202,1110,48,24);
		p_SetStarsLabel(49,72,t_foto);
		p_DrawPath(130,1510,4,m_body);
		t_img="FOTO_2";
		if(t_activeLevel>96){
			t_img="FOTO_MASK";
		}
		t_foto=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage(t_img),0,1480,m_body);
		t_title=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("STAGE_5"),390,1445,0.5f,0.5f,0,m_body);
		t_title.p_SetFontSize(32.0f);
		p_FillArtefact(202,1530,72,24);
		p_SetStarsLabel(73,96,t_foto);
		p_DrawPath(130,1930,4,m_body);
		t_img="FOTO_3";
		if(t_activeLevel>120){
			t_img="FOTO_MAP";
		}
		t_foto=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage(t_img),0,1900,m_body);
		t_title=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("STAGE_6"),390,1865,0.5f,0.5f,0,m_body);
		t_title.p_SetFontSize(32.0f);
		p_FillArtefact(202,1950,96,24);
		p_SetStarsLabel(97,120,t_foto);
		p_DrawPath(130,2350,5,m_body);
		t_img="FOTO_4";
		if(t_activeLevel>150){
			t_img="FOTO_AMULET";
		}
		t_foto=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage(t_img),0,2320,m_body);
		t_title=c_CLabel.m_Create(t_font,bb_gametext.g_GameText.p_Find("STAGE_7"),390,2285,0.5f,0.5f,0,m_body);
		t_title.p_SetFontSize(32.0f);
		p_FillArtefact(202,2370,120,30);
		p_SetStarsLabel(121,150,t_foto);
		return 0;
	}
	/**
	 * Rebuilds the body contents from the current progress; the scroll position is left as it is.
	 */
	public final int p_Reinit(){
		m_body.p_RemoveChildren(0);
		m_points.p_Clear();
		p_FillBody();
		return 0;
	}
	/**
	 * Chooses a fixed bar fraction from the last level before the active one; active level 40
	 * gives 39, which is above 30, so 0.27. Levels up to 18 stay at 0.
	 */
	public final int p_SetScrollByLevel(){
		int t_level=c_GameInfo.m_ActiveLevel-1;
		m_scroll.p_SetValue(.0f);
		if(t_level>120){
			m_scroll.p_SetValue(1.0f);
		}else{
			if(t_level>96){
				m_scroll.p_SetValue(0.81f);
			}else{
				if(t_level>72){
					m_scroll.p_SetValue(0.62f);
				}else{
					if(t_level>48){
						m_scroll.p_SetValue(0.43f);
					}else{
						if(t_level>30){
							m_scroll.p_SetValue(0.27f);
						}else{
							if(t_level>18){
								m_scroll.p_SetValue(0.11f);
							}
						}
					}
				}
			}
		}
		p_UpdateBodyPos();
		return 0;
	}
	public final int p_Init(){
		// The group is selected before any image is fetched; teardown unloads the same group.
		bb_resmgr.g_ResMgr.p_SetCurrentGroup(String.valueOf("SELECT_LEVEL"));
		p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("SL_TABLE"));
		m_path_start=bb_resmgr.g_ResMgr.p_GetImage("PATH_START");
		m_path_line=bb_resmgr.g_ResMgr.p_GetImage("PATH_LINE");
		m_path_corner=bb_resmgr.g_ResMgr.p_GetImage("PATH_CORNER");
		if(bb_app2.g_Game.p_IsWide()){
			// Spline for the table's vertical position; wide screens use a different middle point
			// and end height.
			m_ty=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.6f,1.0f},new float[]{100.0f,380.0f,bb_app2.g_SCREEN_HEIGHT2},bb_std_lang.emptyFloatArray,1.0f);
		}else{
			m_ty=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,0.6f,1.0f},new float[]{100.0f,440.0f,bb_app2.g_SCREEN_HEIGHT2-10},bb_std_lang.emptyFloatArray,1.0f);
		}
		m_d=0.5f;
		m_box=new c_CScrollBox().m_CScrollBox_new();
		m_box.p_SetPosition(65.0f,42.0f);
		m_box.p_SetSize(750.0f,563.0f);
		m_box.p_AttachTo(this);
		c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("SL_UP"),519,38,this);
		m_btnOk=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_X"),(int)(p_GetWidth()-35.0f),35,0,0);
		m_btnOk.p_SetExtendedIsOn(10.0f);
		m_btnOk.p_SetAnchor(0.5f,0.5f);
		m_btnOk.p_SetScale2(0.85f);
		m_btnOk.p_AttachTo(this);
		c_CLabel t_label=c_CLabel.m_Create(bb_resmgr.g_ResMgr.p_GetFont("CAPTION_FONT"),bb_gametext.g_GameText.p_Find("SELECT_LEVEL"),655,28,0.5f,0.5f,0,null);
		t_label.p_SetFontSize((float)(bb_app2.g_CAPTION_FONT_SIZE));
		// Captions wider than 257 pixels are squeezed horizontally to fit.
		if(t_label.p_GetWidth()>257.0f){
			t_label.p_SetScale(257.0f/t_label.p_GetWidth(),1.0f);
		}
		p_AddChild(t_label);
		m_scroll=c_CScrollBar.m_CreateScroll(bb_resmgr.g_ResMgr.p_GetImage("SCROLL"),bb_resmgr.g_ResMgr.p_GetImage("SCROLL_DOT"),795,60,this);
		m_body=new c_CWidget().m_CWidget_new();
		m_body.p_SetSize(m_box.p_GetWidth(),2770.0f);
		m_body.p_AttachTo(m_box);
		m_points=new c_List24().m_List_new();
		p_FillBody();
		if(m_ScrollPos<0.0f){
			p_SetScrollByLevel();
		}else{
			m_scroll.p_SetValue(m_ScrollPos);
			p_UpdateBodyPos();
		}
		// Created only after the body is filled and positioned, since its range 0..overflow uses
		// the body height, and OnUpdate2 needs it once Show runs.
		m_handScroll=new c_CSmoothVar().m_CSmoothVar_new();
		m_handScroll.p_Init21(0.0f,m_body.p_GetHeight()-m_box.p_GetHeight(),30.0f);
		p_SetScale2(1.1f);
		p_Show();
		return 0;
	}
	public final c_CSelectLevel m_CSelectLevel_new(){
		super.m_CTable_new();
		p_Init();
		return this;
	}
}
