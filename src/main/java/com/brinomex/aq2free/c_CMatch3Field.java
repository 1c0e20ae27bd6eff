/*
 * Runs the match-three board of a level: an 11 by 10 grid of cells and gems indexed [column][row],
 * with row numbers growing in the direction gems fall. Init builds the grid and effects once,
 * LoadLevel reads a level file into it and fills it, and OnUpdate2 updates cells and gems, then
 * handles input, spawns gems in born cells, scans for matches, starts falls, checks completion and
 * shows hints. Matches and bonuses funnel through RemoveLine and KillGem, which strip tile paint,
 * ice and boxes and build up gold, tile hits and sound flags that RemoveLine, CheckMatches and
 * OnUpdate2 later pay out or play. A finished fall goes through OnFallComplete, which sets the
 * match-scan flag.
 */
package com.brinomex.aq2free;

class c_CMatch3Field extends c_CWidget{

	/**
	 * Coins earned by the current RemoveLine call through KillGem and TryRemoveTile; RemoveLine
	 * pays them out and zeroes this.
	 */
	int m_gold = 0;
	c_CHint m_hint = null;
	/**
	 * Cells whose level data had born set to 1; AddNewGems spawns a fresh gem in each whenever it
	 * can take one.
	 */
	c_List8 m_bornList = null;
	float m_shineTimer = .0f;
	float m_completeTimer = .0f;
	/**
	 * Copy of the replay mode taken in Reset; when nonzero, a tile layer pays 2 coins instead of 5
	 * and ice or boxes pay nothing.
	 */
	int m_replay = 0;

	/**
	 * Needs Init to have run, since it dereferences the hint, the born list and the full grid; it
	 * walks all 11 by 10 slots because m_WIDTH and m_HEIGHT still hold the previous level's size.
	 */
	public final int p_Reset(){
		m_gold=0;
		bb_gametask.g_GameTask.p_Clear();
		m_hint.p_Stop();
		m_bornList.p_Clear();
		m_shineTimer=.0f;
		m_completeTimer=.0f;
		c_Glow_Match3.m_Reset();
		c_CBonus.m_Clear();
		m_replay=c_GameInfo.m_ReplayMode;
		for(int i=0;i<11;i=i+1){
			for(int j=0;j<10;j=j+1){
				m_gems[i][j].p_SetActive(0);
				m_cells[i][j].p_SetActive(0);
				m_cells[i][j].m_born=0;
			}
		}
		m_gemFx.p_Clear();
		m_iceFx.p_Clear();
		m_boxFx.p_Clear();
		m_bombFx.p_Clear();
		m_bonusFx.p_Clear();
		m_tileFx.p_Clear();
		m_shineFx.p_Clear();
		return 0;
	}
	/**
	 * Both grids are 11 columns of 10 rows, built in Init; LoadLevel and Reset rely on that fixed
	 * shape.
	 */
	c_CGem[][] m_gems = new c_CGem[0][];
	c_CCell[][] m_cells = new c_CCell[0][];
	c_CEmitter m_gemFx = null;
	c_CEmitter m_iceFx = null;
	c_CEmitter m_boxFx = null;
	c_CEffect m_bombFx = null;
	c_CEffect m_bonusFx = null;
	c_CEmitter m_tileFx = null;
	c_CEmitter m_shineFx = null;
	int[] m_gemSet = bb_std_lang.emptyIntArray;
	/**
	 * Bounding size of the active cells, measured from column 0 and row 0; both are 0 until
	 * LoadLevel, so IsValidCoord rejects everything before then.
	 */
	int m_WIDTH = 0;
	int m_HEIGHT = 0;
	c_CReshuffle m_reshuffle = null;
	c_Image m_selectedImage = null;
	/**
	 * Tile, ice and box hits made since the last CheckMatches call, which turns them into a star
	 * score.
	 */
	int m_tileCounter = 0;
	/**
	 * Sound request flags set during kills and played at most once each at the end of OnUpdate2,
	 * so many hits in one update give one sound.
	 */
	int m_soundIce = 0;
	int m_soundGem = 0;
	int m_soundBox = 0;
	/**
	 * Picks one of the level's gem colors uniformly; it expects a non-empty gem set, which
	 * LoadLevel reads before drawing any color.
	 */
	public final int p_GetRandomColor(){
		return m_gemSet[bb_functions.g_Rand(0,bb_std_lang.length(m_gemSet)-1)];
	}
	/**
	 * A positive score is used as given; zero or less derives one from the board: each extra paint
	 * layer counts 1, each frozen gem 1, each box its color value and each bonus 2, then the total
	 * is scaled by 2.75. For example, 8 three-layer tiles and 4 frozen gems give 16 + 4 = 20,
	 * scaled to 55.
	 */
	public final int p_SetStarsScore(int t_score){
		int t_sc=t_score;
		if(t_sc<=0){
			for(int t_i=0;t_i<11;t_i=t_i+1){
				for(int t_j=0;t_j<10;t_j=t_j+1){
					if(m_cells[t_i][t_j].p_IsActive()!=0){
						if(m_cells[t_i][t_j].m_paint>1){
							t_sc=t_sc+m_cells[t_i][t_j].m_paint-1;
						}
						if(m_gems[t_i][t_j].m_frozen!=0){
							t_sc+=1;
						}
						if(m_gems[t_i][t_j].m_gemType==1){
							t_sc=t_sc+m_gems[t_i][t_j].m_color;
						}
						if(m_gems[t_i][t_j].m_gemType==2){
							t_sc+=2;
						}
					}
				}
			}
			t_sc=(int)(((float)(t_sc))*2.75f);
		}
		// The three star thresholds are 60%, 80% and 100% of the score; a score of 100 gives 60,
		// 80 and 100.
		float t_sf=(float)(t_sc);
		int t_s1=(int)(t_sf*0.6f);
		int t_s2=(int)(t_sf*0.8f);
		bb_stars.g_Stars.p_SetTargets(t_s1,t_s2,t_sc);
		return 0;
	}
	/**
	 * Counts countable gems of one color in a straight run starting at the given cell itself: side
	 * 0 steps to smaller columns, 1 to larger columns, 2 to smaller rows, 3 to larger rows. It
	 * stops at the first miss or the edge of the used area. Any other side value counts just the
	 * first cell.
	 */
	public final int p_CountGems(int t_i2,int t_j2,int t_color,int t_side){
		int t_count=0;
		boolean t_cont=true;
		while(t_i2>=0 && t_i2<m_WIDTH && t_j2>=0 && t_j2<m_HEIGHT && t_cont==true){
			c_CGem t_gem=m_gems[t_i2][t_j2];
			if(t_gem.p_IsCountable()!=0 && t_gem.m_color==t_color){
				t_count+=1;
				if(t_side==0){
					t_i2+=-1;
				}else{
					if(t_side==1){
						t_i2+=1;
					}else{
						if(t_side==2){
							t_j2+=-1;
						}else{
							if(t_side==3){
								t_j2+=1;
							}else{
								t_cont=false;
							}
						}
					}
				}
			}else{
				t_cont=false;
			}
		}
		return t_count;
	}
	/**
	 * Fills a freshly loaded board in three passes: empty born cells get random gems, then every
	 * active unfrozen gem above fills empty active cells straight and diagonally below it, and
	 * finally any run of three or more going back or across is broken by recoloring.
	 */
	public final int p_FillGems(){
		c_Enumerator7 t_born=m_bornList.p_ObjectEnumerator();
		while(t_born.p_HasNext()){
			c_CCell t_cc=t_born.p_NextObject();
			c_CGem t_gem=m_gems[t_cc.m_i][t_cc.m_j];
			if(t_cc.p_IsActive()!=0 && t_gem.p_IsActive()==0){
				t_gem.p_Renew(0,p_GetRandomColor(),0);
			}
		}
		// Rows are scanned top to bottom, so a gem placed in one row can in turn fill the row
		// under it in the same pass; the last row has nothing below it and is skipped.
		for(int t_j=0;t_j<m_HEIGHT-1;t_j=t_j+1){
			for(int t_i=0;t_i<m_WIDTH;t_i=t_i+1){
				if(m_cells[t_i][t_j].p_IsActive()!=0 && m_gems[t_i][t_j].p_IsActive()!=0 && m_gems[t_i][t_j].m_frozen==0){
					if(m_cells[t_i][t_j+1].p_IsActive()!=0 && m_gems[t_i][t_j+1].p_IsActive()==0){
						m_gems[t_i][t_j+1].p_Renew(0,p_GetRandomColor(),0);
					}
					if(t_i>0){
						if(m_cells[t_i-1][t_j+1].p_IsActive()!=0 && m_gems[t_i-1][t_j+1].p_IsActive()==0){
							m_gems[t_i-1][t_j+1].p_Renew(0,p_GetRandomColor(),0);
						}
					}
					if(t_i+1<m_WIDTH){
						if(m_cells[t_i+1][t_j+1].p_IsActive()!=0 && m_gems[t_i+1][t_j+1].p_IsActive()==0){
							m_gems[t_i+1][t_j+1].p_Renew(0,p_GetRandomColor(),0);
						}
					}
				}
			}
		}
		int t_i3=0;
		while(t_i3<m_WIDTH){
			boolean t_cont=true;
			int t_j3=0;
			while(t_j3<m_HEIGHT && t_cont==true){
				if(m_cells[t_i3][t_j3].p_IsActive()!=0){
					int t_color2=m_gems[t_i3][t_j3].m_color;
					// after recoloring a gem, the scan restarts from the first column
					if(p_CountGems(t_i3,t_j3,t_color2,2)>2){
						m_gems[t_i3][t_j3].p_SetColor2(p_GetRandomColor());
						t_cont=false;
						t_i3=-1;
					}else{
						if(p_CountGems(t_i3,t_j3,t_color2,1)>2){
							m_gems[t_i3][t_j3].p_SetColor2(p_GetRandomColor());
							t_cont=false;
							t_i3=-1;
						}
					}
				}
				t_j3=t_j3+1;
			}
			t_i3=t_i3+1;
		}
		return 0;
	}
	/**
	 * Reads the level file as a sequence of 4-byte ints: time, goal, gem count, then that many
	 * colors, then five ints per cell (paint, born, type, color, frozen) for 10 rows per column.
	 * With 4 colors the cell data starts at byte 28.
	 */
	public final int p_LoadLevel(){
		p_Reset();
		String t_lvl_file=bb_app2.g_Game.m_dataPath+bb_levelmanager.g_GetCurrLevel().m_file;
		c_DataBuffer t_buf=c_DataBuffer.m_Load(t_lvl_file);
		if(t_buf!=null){
			int t_int_offset=0;
			int t_lvl_time=t_buf.PeekInt(t_int_offset);
			t_int_offset+=4;
			int t_lvl_goal=t_buf.PeekInt(t_int_offset);
			t_int_offset+=4;
			int t_gem_count=t_buf.PeekInt(t_int_offset);
			t_int_offset+=4;
			// Resizing to the count read from the file sizes the color table exactly, so
			// GetRandomColor draws only from this level's colors.
			m_gemSet=(int[])bb_std_lang.resize(m_gemSet,t_gem_count,int.class);
			for(int t_i=0;t_i<bb_std_lang.length(m_gemSet);t_i=t_i+1){
				m_gemSet[t_i]=t_buf.PeekInt(t_int_offset);
				t_int_offset+=4;
			}
			int t_task_index=1;
			int t_task_count=0;
			int t_x=0;
			while(t_x<11){
				int t_y=0;
				while(t_y<10){
					int t_paint=t_buf.PeekInt(t_int_offset);
					t_int_offset+=4;
					int t_born=t_buf.PeekInt(t_int_offset);
					t_int_offset+=4;
					int t_gem_type=t_buf.PeekInt(t_int_offset);
					t_int_offset+=4;
					int t_color=t_buf.PeekInt(t_int_offset);
					t_int_offset+=4;
					int t_frozen=t_buf.PeekInt(t_int_offset);
					t_int_offset+=4;
					if(t_paint!=0){
						m_cells[t_x][t_y].p_SetPaint(t_paint);
						m_cells[t_x][t_y].m_born=t_born;
					}
					if(m_cells[t_x][t_y].m_born==1){
						m_bornList.p_AddLast8(m_cells[t_x][t_y]);
					}
					// Each paint layer above 1 is one task unit; a paint-3 tile switches the task
					// image from TASK_1 to TASK_2.
					if(t_paint>1){
						t_task_count+=t_paint-1;
						if(t_paint==3){
							if(t_task_index!=2){
								t_task_index=2;
							}
						}
					}
					// A frozen plain gem gets a random color whatever the file says; any other
					// cell whose color is 0 or less keeps its gem inactive.
					if(t_gem_type==0 && t_frozen!=0){
						t_color=p_GetRandomColor();
					}
					if(t_color>0){
						m_gems[t_x][t_y].p_Renew(t_gem_type,t_color,t_frozen);
					}
					t_y=t_y+1;
				}
				// Each column in the file holds one extra five-int record after its 10 rows, so 20
				// more bytes are skipped and every column takes 220 bytes.
				t_int_offset+=5*4;
				t_x=t_x+1;
			}
			t_buf.Discard();
			// A level with no paint layer to clear has no task and is reported as an error.
			if(t_task_count<=0){
				bb_std_lang.error("Level task init error");
			}
			bb_gametask.g_GameTask.p_Set13(t_task_count,bb_resmgr.g_ResMgr.p_GetImage("TASK_"+String.valueOf(t_task_index)));
			p_SetStarsScore(t_lvl_goal);
			if(c_GameInfo.m_Relaxed==0){
				bb_match3.g_Match3.m_timer.p_Set12(t_lvl_time);
			}
		}else{
			bb_std_lang.error("File not load "+t_lvl_file);
		}
		// The size must be measured before FillGems and SetSize, which both depend on m_WIDTH and
		// m_HEIGHT; an 80 pixel cell gives a 5 by 4 level a size of 400 by 320.
		m_WIDTH=0;
		m_HEIGHT=0;
		for(int t_x2=0;t_x2<11;t_x2=t_x2+1){
			for(int t_y2=0;t_y2<10;t_y2=t_y2+1){
				if(m_cells[t_x2][t_y2].p_IsActive()!=0){
					m_WIDTH=bb_math.g_Max(m_WIDTH,t_x2+1);
					m_HEIGHT=bb_math.g_Max(m_HEIGHT,t_y2+1);
				}
			}
		}
		p_FillGems();
		p_SetSize(m_WIDTH*80,m_HEIGHT*80);
		return 0;
	}
	/**
	 * Returns 1 as soon as any active gem inside the used area is falling; CheckMatches and
	 * TryCompleteLevel wait on this.
	 */
	public final int p_GemsIsFall(){
		for(int t_i=0;t_i<m_WIDTH;t_i=t_i+1){
			for(int t_j=0;t_j<m_HEIGHT;t_j=t_j+1){
				if(m_gems[t_i][t_j].p_IsActive()!=0 && m_gems[t_i][t_j].p_IsFall()!=0){
					return 1;
				}
			}
		}
		return 0;
	}
	public final c_CMatch3Field m_CMatch3Field_new(){
		super.m_CWidget_new();
		return this;
	}
	/**
	 * Must run once before Reset or LoadLevel; it creates every cell and gem object, each given
	 * its column and row, plus the effect emitters, the hint and the reshuffle bound to this
	 * board.
	 */
	public final int p_Init(){
		this.m_bornList=new c_List8().m_List_new();
		m_cells=new c_CCell[11][];
		m_gems=new c_CGem[11][];
		for(int t_i=0;t_i<11;t_i=t_i+1){
			m_cells[t_i]=new c_CCell[10];
			m_gems[t_i]=new c_CGem[10];
		}
		for(int t_i2=0;t_i2<11;t_i2=t_i2+1){
			for(int t_j=0;t_j<10;t_j=t_j+1){
				m_cells[t_i2][t_j]=new c_CCell().m_CCell_new();
				m_cells[t_i2][t_j].p_Create3(t_i2,t_j);
				m_gems[t_i2][t_j]=new c_CGem().m_CGem_new();
				m_gems[t_i2][t_j].p_Init16(this,t_i2,t_j);
			}
		}
		m_iceFx=bb_resmgr.g_ResMgr.p_GetEmitter("FX_ICE",0);
		m_boxFx=bb_resmgr.g_ResMgr.p_GetEmitter("FX_BOX",0);
		m_gemFx=bb_resmgr.g_ResMgr.p_GetEmitter("FX_GEM_1",0);
		m_tileFx=bb_resmgr.g_ResMgr.p_GetEmitter("FX_TILE_1",0);
		m_shineFx=bb_resmgr.g_ResMgr.p_GetEmitter("FX_TILE_SHINE",0);
		m_bombFx=bb_resmgr.g_ResMgr.p_GetEffect("FX_BOMB");
		m_bonusFx=bb_resmgr.g_ResMgr.p_GetEffect("FX_BONUS_APPEAR");
		this.m_hint=new c_CHint().m_CHint_new();
		this.m_reshuffle=new c_CReshuffle().m_CReshuffle_new();
		this.m_reshuffle.m_board=this;
		return 0;
	}
	public final int p_Load2(){
		bb_resmgr.g_ResMgr.p_LoadGroup("MATCH3");
		this.m_hint.m_image=bb_resmgr.g_ResMgr.p_GetImage("HINT_ARROW");
		this.m_selectedImage=bb_resmgr.g_ResMgr.p_GetImage("SELECTED_CELL");
		c_Glow_Match3.m_Init();
		return 0;
	}
	/**
	 * Image references held by the hint, glow, gems and cells are cleared before the MATCH3
	 * resource group is unloaded.
	 */
	public final int p_Unload2(){
		this.m_hint.p_Free();
		m_selectedImage=null;
		c_Glow_Match3.m_image=null;
		for(int t_i=0;t_i<11;t_i=t_i+1){
			for(int t_j=0;t_j<10;t_j=t_j+1){
				m_gems[t_i][t_j].m_image=null;
				m_cells[t_i][t_j].m_image=null;
			}
		}
		bb_resmgr.g_ResMgr.p_UnloadGroup("MATCH3",false);
		return 0;
	}
	/**
	 * Checks against the used area, not the full 11 by 10 grid.
	 */
	public final int p_IsValidCoord(int t_x3,int t_y3){
		if(t_x3>=0 && t_x3<m_WIDTH && t_y3>=0 && t_y3<m_HEIGHT){
			return 1;
		}
		return 0;
	}
	public final c_CCell p_GetCell(int t_x3,int t_y3){
		if(p_IsValidCoord(t_x3, t_y3)!=0){
			return m_cells[t_x3][t_y3];
		}
		return null;
	}
	public final int p_UpdateFx(float t_dt){
		this.m_tileFx.p_Update(t_dt);
		this.m_gemFx.p_Update(t_dt);
		this.m_iceFx.p_Update(t_dt);
		this.m_boxFx.p_Update(t_dt);
		this.m_bombFx.p_Update(t_dt);
		this.m_bonusFx.p_Update(t_dt);
		this.m_shineFx.p_Update(t_dt);
		c_Glow_Match3.m_Update(t_dt);
		return 0;
	}
	/**
	 * Advances score popups, bonuses, screen shake and all board effects by the same time step.
	 */
	public final int p_UpdateAnim(float t_dt){
		c_ScoreFX.m_UpdateAll(t_dt);
		c_CBonus.m_UpdateAll(t_dt);
		bb_fx.g_Shake.p_Update(t_dt);
		p_UpdateFx(t_dt);
		return 0;
	}
	/**
	 * Only tiles with paint above 1 react: the layer is stripped with particles at the cell center
	 * (cell corner plus 40), frames 0 to 3 for paint 2 and 4 to 7 for paint 3, and the task, tile
	 * counter and gold all grow. Setting the gem sound flag to 2 makes the tile sound win over the
	 * piece sound in OnUpdate2.
	 */
	public final int p_TryRemoveTile(c_CCell t_cell){
		if(t_cell.m_paint>1){
			int t_paint=t_cell.m_paint;
			if(t_paint==2){
				this.m_tileFx.p_SetPosition2(t_cell.m_x+40,t_cell.m_y+40);
				this.m_tileFx.m_parFrameStart=0;
				this.m_tileFx.m_parFrameEnd=3;
				this.m_tileFx.p_CreateParticles(0.0f);
			}else if(t_paint==3){
				this.m_tileFx.p_SetPosition2(t_cell.m_x+40,t_cell.m_y+40);
				this.m_tileFx.m_parFrameStart=4;
				this.m_tileFx.m_parFrameEnd=7;
				this.m_tileFx.p_CreateParticles(0.0f);
			}
			t_cell.p_SetPaint(t_cell.m_paint-1);
			bb_gametask.g_GameTask.p_Increase();
			m_tileCounter+=1;
			m_soundGem=2;
			if(m_replay==0){
				this.m_gold+=5;
			}else{
				this.m_gold+=2;
			}
		}
		return 0;
	}
	/**
	 * Only an active bonus gem of color 4 reacts: it spawns a flying coin worth 5 from the gem's
	 * screen position toward a point 90 pixels right of the HUD's x at y 190, shrinking to 75% of
	 * the board scale, then deactivates the gem.
	 */
	public final int p_ActivateCoinBonus(c_CGem t_gem){
		if(t_gem.m_gemType==2){
			if(t_gem.m_color==4){
				if(t_gem.p_IsActive()!=0){
					float t_sx=(float)(p_GetX()) + (float)(t_gem.m_x) * p_GetScaleX();
					float t_sy=(float)(p_GetY()) + (float)(t_gem.m_y) * p_GetScaleY();
					c_CGameHUD t_hud=c_CGameHUD.m_GetInstance();
					float t_fx=(float)(t_hud.p_GetX()) + 90.0f;
					float t_fy=190.0f;
					c_CBonusCoin.m_Create(5,t_gem.m_image,t_sx,t_sy,t_fx,t_fy,p_GetScaleX(),p_GetScaleX()*0.75f);
					// A 1.2 second delay on the cell keeps CanPlaceGem false there while the coin
					// flies off.
					p_GetCell(t_gem.m_i,t_gem.m_j).m_fallDelay=1.2f;
					bb_audio2.g_SoundMgr.p_Play2("SOUND_PIECE_3",1.0f);
					t_gem.p_SetActive(0);
				}
			}
		}
		return 0;
	}
	/**
	 * Fires a bonus gem only once it is active, of bonus type and in state 5, the state
	 * OnFallComplete sets; returns 1 when it fired so TryCompleteLevel can extend its wait.
	 */
	public final int p_ActivateBonus(c_CGem t_gem){
		if(t_gem.p_IsActive()!=0){
			if(t_gem.m_gemType==2 && t_gem.m_state==5){
				bb_stars.g_Stars.p_AddScore(15);
				c_CCell t_cell=m_cells[t_gem.m_i][t_gem.m_j];
				t_cell.m_fallDelay=0.33f;
				// The coin check must run before the gem is deactivated, because ActivateCoinBonus
				// ignores inactive gems.
				if(t_gem.m_color==4){
					p_ActivateCoinBonus(t_gem);
				}else{
					t_gem.p_SetActive(0);
					p_TryRemoveTile(t_cell);
				}
				if(t_gem.m_color==1 || t_gem.m_color==2){
					int t_rad=1;
					if(t_gem.m_color==2){
						t_rad=2;
					}
					// The blast takes cells whose squared distance from the gem is at most the
					// radius: radius 1 hits the 4 side neighbours, radius 2 also the 4 diagonals
					// (squared distance 2) but not cells two steps away (4). Loop bounds are
					// clamped to the used area.
					int t_i=bb_math.g_Max(0,t_gem.m_i-t_rad);
					int t_j=bb_math.g_Max(0,t_gem.m_j-t_rad);
					while(t_i<=bb_math.g_Min(m_WIDTH-1,t_gem.m_i+t_rad)){
						int t_jj=t_j;
						while(t_jj<=bb_math.g_Min(m_HEIGHT-1,t_gem.m_j+t_rad)){
							int t_rr=(t_gem.m_i-t_i)*(t_gem.m_i-t_i)+(t_gem.m_j-t_jj)*(t_gem.m_j-t_jj);
							if(t_rr<=t_rad){
								if(t_i!=t_gem.m_i || t_jj!=t_gem.m_j){
									// Each blasted cell is a one-cell RemoveLine with no popup, so
									// it gets the full KillGem handling and pays out gold.
									p_RemoveLine(t_i,t_jj,1,0,0);
								}
							}
							t_jj=t_jj+1;
						}
						t_i=t_i+1;
					}
					bb_fx.g_Shake.p_Create5(this);
					bb_audio2.g_SoundMgr.p_Play2("SOUND_BOMB",1.0f);
					this.m_bombFx.p_FireEmittersAt((int)(t_gem.m_x),(int)(t_gem.m_y));
				}else if(t_gem.m_color==3){
					c_CMatch3Flash.m_Create(this,t_gem.m_i,t_gem.m_j);
					// A lightning bonus holds the cell longer than other bonuses, 0.33 plus 0.75
					// seconds.
					t_cell.m_fallDelay+=0.75f;
					bb_audio2.g_SoundMgr.p_Play2("SOUND_LIGHTNING",1.0f);
				}
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Hits one cell; an inactive gem is ignored. An unfrozen gem other than a box also hits any
	 * side neighbour that is a box or a frozen bonus; the condition reads box OR (bonus AND
	 * frozen). Those neighbours skip this spread themselves, so the recursion goes one level deep.
	 */
	public final int p_KillGem(int t_i,int t_j){
		c_CGem t_gem=m_gems[t_i][t_j];
		c_CCell t_cell=m_cells[t_i][t_j];
		if(t_gem.p_IsActive()!=0){
			t_cell.m_fallDelay=0.33f;
			if(t_gem.m_gemType!=1){
				if(t_gem.m_frozen==0){
					int t_di=0;
					int t_dj=0;
					for(int t_d=0;t_d<=3;t_d=t_d+1){
						if(t_d==0){
							t_di=t_i-1;
							t_dj=t_j;
						}else{
							if(t_d==1){
								t_di=t_i+1;
								t_dj=t_j;
							}else{
								if(t_d==2){
									t_di=t_i;
									t_dj=t_j-1;
								}else{
									if(t_d==3){
										t_di=t_i;
										t_dj=t_j+1;
									}
								}
							}
						}
						if(t_di>=0 && t_di<m_WIDTH && t_dj>=0 && t_dj<m_HEIGHT){
							if(m_gems[t_di][t_dj].m_gemType==1 || m_gems[t_di][t_dj].m_gemType==2 && m_gems[t_di][t_dj].m_frozen!=0){
								p_KillGem(t_di,t_dj);
							}
						}
					}
				}
			}
			// Ice takes one hit per frame step; once the frame count drops below 0 the gem thaws
			// and pays 3 coins outside replay.
			if(t_gem.m_frozen!=0){
				t_gem.m_frame=t_gem.m_frame-1;
				if(t_gem.m_frame<0){
					t_gem.m_frozen=0;
					t_gem.m_frame=0;
					if(m_replay==0){
						this.m_gold+=3;
					}
				}
				t_gem.p_RefreshImage();
				this.m_iceFx.p_SetPosition2((int)(t_gem.m_x),(int)(t_gem.m_y));
				this.m_iceFx.p_CreateParticles(0.0f);
				m_tileCounter+=1;
				m_soundIce=1;
			}else{
				if(t_gem.m_gemType==0){
					p_TryRemoveTile(t_cell);
					t_gem.p_SetActive(0);
					if(m_soundGem==0){
						m_soundGem=1;
					}
					this.m_gemFx.p_AddParticle().p_Set10(t_gem.m_image,(int)(t_gem.m_x),(int)(t_gem.m_y));
				}else{
					// For a box the color is its remaining hit count: above 1 it drops by one, at
					// 1 the box disappears and pays 3 coins outside replay.
					if(t_gem.m_gemType==1){
						if(t_gem.m_color>1){
							t_gem.m_color=t_gem.m_color-1;
							t_gem.p_RefreshImage();
						}else{
							t_gem.m_active=0;
							if(m_replay==0){
								this.m_gold+=3;
							}
						}
						this.m_boxFx.p_SetPosition2((int)(t_gem.m_x),(int)(t_gem.m_y));
						this.m_boxFx.p_CreateParticles(0.0f);
						m_tileCounter+=1;
						m_soundBox=1;
					}else if(t_gem.m_gemType==2){
						p_ActivateBonus(t_gem);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Kills size cells from (i, j), stepping right for side 1 and down for side 3; other sides
	 * kill the first cell only. The popup is centered on the line, so a three-gem row puts it 120
	 * pixels right of the first cell and 16 down.
	 */
	public final int p_RemoveLine(int t_i,int t_j,int t_size,int t_side,int t_show){
		int t_xx=m_cells[t_i][t_j].m_x;
		int t_yy=m_cells[t_i][t_j].m_y;
		if(t_show!=0){
			if(t_side==1){
				t_xx+=(t_size*80)/2;
				t_yy+=(float)(16);
			}else if(t_side==3){
				t_yy+=(t_size*80)/2;
				t_xx+=(float)(40);
			}
		}
		while(t_size>0){
			p_KillGem(t_i,t_j);
			if(t_side==1){
				t_i+=1;
			}else if(t_side==3){
				t_j+=1;
			}
			t_size+=-1;
		}
		// Gold earned by the kills is paid out at once; totals of 5 or less play the coin sound at
		// 0.3 volume instead of 0.75.
		if(this.m_gold>0){
			if(t_show!=0){
				c_ScoreFX.m_Create(t_xx,t_yy,"+"+String.valueOf(this.m_gold));
			}
			float t_vol=0.75f;
			if(this.m_gold<=5){
				t_vol=0.3f;
			}
			bb_coin.g_Coins.p_Plus(this.m_gold,t_vol);
			this.m_gold=0;
		}
		// Every call, including each blast cell, adds 0.017 to the bonus energy.
		bb_match3.g_Match3.m_bonus.p_AddEnergy(0.017f);
		return 0;
	}
	c_CCell m_selectedCell = null;
	float m_hintCounter = .0f;
	public final int p_UnselectGem(){
		m_selectedCell=null;
		return 0;
	}
	public final c_CGem p_GetGem(int t_x3,int t_y3){
		if(p_IsValidCoord(t_x3, t_y3)!=0){
			return m_gems[t_x3][t_y3];
		}
		return null;
	}
	/**
	 * Does no bounds check, so callers pass coordinates inside the used area; a nonzero fall delay
	 * keeps the cell closed.
	 */
	public final int p_CanPlaceGem(int t_x3,int t_y3){
		if(m_cells[t_x3][t_y3].p_IsActive()!=0 && m_cells[t_x3][t_y3].m_fallDelay==0.0f && m_gems[t_x3][t_y3].p_IsActive()==0){
			return 1;
		}
		return 0;
	}
	/**
	 * Walks from (i, j) toward smaller rows: returns 1 when it first meets an inactive cell or an
	 * active frozen gem, or passes the top, and 0 when it first meets a born cell or an active
	 * unfrozen gem. The condition reads inactive cell OR (active gem AND frozen).
	 */
	public final int p_CanSlide(int t_i,int t_j){
		while(t_j>=0){
			if(m_cells[t_i][t_j].p_IsActive()==0 || m_gems[t_i][t_j].p_IsActive()!=0 && m_gems[t_i][t_j].m_frozen!=0){
				return 1;
			}else if(m_cells[t_i][t_j].m_born!=0 || m_gems[t_i][t_j].p_IsActive()!=0){
				return 0;
			}
			t_j+=-1;
		}
		return 1;
	}
	public final int p_SwapGems(int t_i,int t_j,int t_ii,int t_jj){
		c_CGem t_tmp=m_gems[t_ii][t_jj];
		m_gems[t_i][t_j].p_SetToMap(t_ii,t_jj);
		t_tmp.p_SetToMap(t_i,t_j);
		return 0;
	}
	/**
	 * Tries to move a fallable gem one row down: straight down first, then down-left and
	 * down-right, where a diagonal is taken only if CanSlide is true for the target column above
	 * the target. Returns 1 when a fall started; a gem on the bottom row never falls.
	 */
	public final int p_StartFall(c_CGem t_gem){
		c_CCell t_cell=m_cells[t_gem.m_i][t_gem.m_j];
		if(t_gem.p_IsFallable()!=0 && t_cell.p_Paused()==0){
			int t_ii=t_gem.m_i;
			int t_jj=t_gem.m_j+1;
			if(t_jj>=m_HEIGHT){
				return 0;
			}
			if(p_CanPlaceGem(t_ii,t_jj)!=0){
				t_gem.p_StartFallAnim(t_ii,t_jj);
				p_SwapGems(t_gem.m_i,t_gem.m_j,t_ii,t_jj);
				return 1;
			}else{
				int t_di=-1;
				while(t_di<=1){
					t_ii=t_gem.m_i+t_di;
					if(t_ii>=0 && t_ii<m_WIDTH){
						if(p_CanPlaceGem(t_ii,t_jj)!=0){
							if(p_CanSlide(t_ii,t_jj-1)!=0){
								t_gem.p_StartFallAnim(t_ii,t_jj);
								p_SwapGems(t_gem.m_i,t_gem.m_j,t_ii,t_jj);
								return 1;
							}
						}
					}
					t_di+=2;
				}
				return 0;
			}
		}
		return 0;
	}
	/**
	 * Called when a gem lands. It keeps falling at the same speed behind a gem still falling below
	 * it, and waits while the cell below is closed and both lower diagonal gems are falling with
	 * slidable columns. Otherwise it asks for a match scan, marks the gem state 5 and either falls
	 * again or plays a landing jump.
	 */
	public final int p_OnFallComplete(c_CGem t_gem){
		c_CGem t_gDown=p_GetGem(t_gem.m_i,t_gem.m_j+1);
		if(t_gDown!=null && t_gDown.p_IsActive()!=0 && t_gDown.p_IsFall()!=0){
			t_gem.m_fallSpeed=t_gDown.m_fallSpeed;
			return 0;
		}
		if(t_gDown!=null && p_CanPlaceGem(t_gDown.m_i,t_gDown.m_j)==0){
			c_CGem t_gLeft=p_GetGem(t_gem.m_i-1,t_gem.m_j+1);
			if(t_gLeft!=null && t_gLeft.p_IsActive()!=0 && t_gLeft.p_IsFall()!=0){
				if(p_CanSlide(t_gLeft.m_i,t_gLeft.m_j-1)!=0){
					c_CGem t_gRight=p_GetGem(t_gem.m_i+1,t_gem.m_j+1);
					if(t_gRight!=null && t_gRight.p_IsActive()!=0 && t_gRight.p_IsFall()!=0){
						if(p_CanSlide(t_gRight.m_i,t_gRight.m_j-1)!=0){
							return 0;
						}
					}
				}
			}
		}
		this.m_scanForMatches=1;
		t_gem.m_state=5;
		if(p_StartFall(t_gem)==0){
			t_gem.p_StartJumpAnim();
		}
		return 0;
	}
	/**
	 * Turns the gem at (i, j) into a random bonus of color 1 to 4, equivalent to Renew(2, c, 0).
	 */
	public final int p_AddBonus(int t_i,int t_j){
		c_CGem t_gem=m_gems[t_i][t_j];
		bb_audio2.g_SoundMgr.p_Play2("SOUND_BONUS",1.0f);
		int t_c=bb_functions.g_Rand(1,4);
		if(t_c==1){
			t_gem.p_Renew(2,1,0);
		}else if(t_c==2){
			t_gem.p_Renew(2,2,0);
		}else if(t_c==3){
			t_gem.p_Renew(2,3,0);
		}else if(t_c==4){
			t_gem.p_Renew(2,4,0);
		}
		// With tips on, a tip for the bonus color is queued when its flags allow, and a general
		// bonus tip is queued pointing at this gem.
		if(c_GameInfo.m_ShowTips!=0){
			if(t_gem.m_color==1){
				if(c_TipBomb_Match3.m_NeedShow!=0){
					c_TutorialMgr.m_AddTutorial(new c_TipBomb_Match3().m_TipBomb_Match3_new());
					c_TutorialMgr.m_timer=0.5f;
				}
			}else if(t_gem.m_color==2){
				if(c_TipDynamite_Match3.m_NeedShow!=0 && c_TipDynamite_Coll.m_NeedShow!=0){
					c_TutorialMgr.m_AddTutorial(new c_TipDynamite_Match3().m_TipDynamite_Match3_new());
					c_TutorialMgr.m_timer=0.5f;
				}
			}else if(t_gem.m_color==3){
				if(c_TipLightning_Match3.m_NeedShow!=0 && c_TipLightning_Coll.m_NeedShow!=0){
					c_TutorialMgr.m_AddTutorial(new c_TipLightning_Match3().m_TipLightning_Match3_new());
					c_TutorialMgr.m_timer=0.5f;
				}
			}
			if(c_TipBonus_Match3.m_NeedShow!=0){
				c_TipBonus_Match3 t_tip=new c_TipBonus_Match3().m_TipBonus_Match3_new();
				c_TutorialMgr.m_AddTutorial(t_tip);
				c_TutorialMgr.m_timer=0.5f;
				t_tip.m_gem=t_gem;
			}
		}
		// The bonus starts invisible, and a 1 second delay keeps CanPlaceGem false on its cell.
		t_gem.m_alpha=0.0f;
		m_cells[t_i][t_j].m_fallDelay=1.0f;
		this.m_bonusFx.p_FireEmittersAt((int)(t_gem.m_x),(int)(t_gem.m_y));
		return 0;
	}
	/**
	 * Counts same-colored gems on each side, excluding the gem itself, so a side total above 1
	 * means three or more in a line. A row of 5 (h = 4) or an L or cross (both totals above 1)
	 * adds a bonus in the gem's cell after the lines are removed. A line of 4 adds 7 score, a line
	 * of 3 adds 1. Returns 1 when anything matched.
	 */
	public final int p_TryMatch(c_CGem t_gem){
		boolean t_result=false;
		if(t_gem.p_IsCountable()==0){
			return 0;
		}
		int t_vL=p_CountGems(t_gem.m_i,t_gem.m_j-1,t_gem.m_color,2);
		int t_vH=p_CountGems(t_gem.m_i,t_gem.m_j+1,t_gem.m_color,3);
		int t_hR=p_CountGems(t_gem.m_i+1,t_gem.m_j,t_gem.m_color,1);
		int t_hL=p_CountGems(t_gem.m_i-1,t_gem.m_j,t_gem.m_color,0);
		int t_h=t_hL+t_hR;
		int t_v=t_vH+t_vL;
		if(t_h>1){
			// The row starts hL cells to the left and spans both sides plus the gem, e.g. hL 1 and
			// hR 2 remove 4 cells.
			this.p_RemoveLine(t_gem.m_i-t_hL,t_gem.m_j,t_h+1,1,1);
		}
		if(t_v>1){
			this.p_RemoveLine(t_gem.m_i,t_gem.m_j-t_vL,t_v+1,3,1);
		}
		if(t_h>3 || t_v>3){
			p_AddBonus(t_gem.m_i,t_gem.m_j);
			bb_stars.g_Stars.p_AddScore(15);
		}else if(t_h>1 && t_v>1){
			p_AddBonus(t_gem.m_i,t_gem.m_j);
			bb_stars.g_Stars.p_AddScore(15);
		}
		if(t_h==3 || t_v==3){
			bb_stars.g_Stars.p_AddScore(7);
		}else if(t_h==2 || t_v==2){
			bb_stars.g_Stars.p_AddScore(1);
		}
		if(t_h>1 || t_v>1){
			t_result=true;
		}
		return t_result?1:0;
	}
	/**
	 * Saves the first gem's coordinates before the SetToMap calls, which take new coordinates.
	 */
	public final int p_SwapGems2(c_CGem t_gem2,c_CGem t_g2){
		int t_tmpI=t_gem2.m_i;
		int t_tmpJ=t_gem2.m_j;
		t_gem2.p_SetToMap(t_g2.m_i,t_g2.m_j);
		t_g2.p_SetToMap(t_tmpI,t_tmpJ);
		return 0;
	}
	/**
	 * A nonzero swap flag takes the player-move path: a bonus in the pair fires at once without
	 * matching, otherwise both gems are matched and, if neither matched, swapped back with flag 0
	 * and a wrong-move sound. A zero flag only retries matches on both.
	 */
	public final int p_OnSwapComplete(c_CGem t_gem,c_CGem t_g,int t_swap){
		t_gem.p_StopAnim();
		t_g.p_StopAnim();
		if(t_swap!=0){
			if(t_gem.m_gemType==2 || t_g.m_gemType==2){
				if(t_gem.m_gemType==2){
					p_ActivateBonus(t_gem);
				}
				if(t_g.m_gemType==2){
					p_ActivateBonus(t_g);
				}
				this.m_hintCounter=0.0f;
				this.m_hint.p_Hide();
				return 0;
			}
			int t_e1=p_TryMatch(t_gem);
			int t_e2=p_TryMatch(t_g);
			int t_e=t_e1+t_e2;
			if(t_e==0){
				t_gem.p_StartSwapAnim(t_g,0);
				t_g.p_StartSwapAnim(t_gem,0);
				p_SwapGems2(t_gem,t_g);
				bb_audio2.g_SoundMgr.p_Play2("SOUND_WRONG",1.0f);
			}else{
				this.m_hintCounter=0.0f;
				this.m_hint.p_Hide();
			}
		}else{
			p_TryMatch(t_gem);
			p_TryMatch(t_g);
		}
		return 0;
	}
	int m_mouseX = 0;
	int m_mouseY = 0;
	int m_scanForMatches = 0;
	public final int p_GetMouseX(){
		return m_mouseX;
	}
	public final int p_GetMouseY(){
		return m_mouseY;
	}
	/**
	 * Grid distance of exactly 1 accepts only side neighbours; a diagonal gives about 1.414.
	 */
	public final int p_CellsIsNear(c_CCell t_c1,c_CCell t_c2){
		float t_d=bb_functions.g_Distance(t_c1.m_i,t_c1.m_j,t_c2.m_i,t_c2.m_j);
		if(t_d==1.0f){
			return 1;
		}
		return 0;
	}
	/**
	 * Starts the swap animations with flag 1 and moves both gems in the grid at once; in timed
	 * mode the first accepted swap unpauses the timer.
	 */
	public final int p_TrySwap(c_CCell t_c1,c_CCell t_c2){
		c_CGem t_gem=m_gems[t_c1.m_i][t_c1.m_j];
		c_CGem t_g=m_gems[t_c2.m_i][t_c2.m_j];
		if(p_CellsIsNear(t_c1,t_c2)!=0 && t_gem.p_IsSwapable()!=0 && t_g.p_IsSwapable()!=0){
			if(c_GameInfo.m_Relaxed==0 && bb_match3.g_Match3.m_timer.p_GetPaused()){
				bb_match3.g_Match3.m_timer.p_SetPaused(false);
			}
			t_gem.p_StartSwapAnim(t_g,1);
			t_g.p_StartSwapAnim(t_gem,1);
			p_SwapGems2(t_gem,t_g);
			return 1;
		}
		return 0;
	}
	int m_mx = 0;
	int m_my = 0;
	int m_mouseDownX = 0;
	int m_mouseDownY = 0;
	/**
	 * With nothing selected, tapping a coin bonus collects it first. Tapping the selected cell
	 * deselects it; tapping another swappable cell either swaps with the selected one or becomes
	 * the new selection; anything else clears the selection and flushes the mouse.
	 */
	public final int p_TrySelectGem(int t_i,int t_j){
		c_CCell t_cell=p_GetCell(t_i,t_j);
		c_CGem t_gem=p_GetGem(t_i,t_j);
		if(t_gem!=null && m_selectedCell==null){
			p_ActivateCoinBonus(t_gem);
		}
		if(t_cell==m_selectedCell){
			p_UnselectGem();
		}else{
			if(t_cell.p_IsActive()!=0 && t_gem.p_IsSwapable()!=0){
				if(m_selectedCell!=null && m_selectedCell!=t_cell){
					if(p_TrySwap(m_selectedCell,t_cell)!=0){
						p_UnselectGem();
					}else{
						m_selectedCell=t_cell;
					}
				}else{
					m_selectedCell=t_cell;
				}
			}else{
				p_UnselectGem();
				bb_app2.g_Game.m_mouse.p_Flush();
			}
		}
		return 0;
	}
	/**
	 * Converts the pointer to board pixels by removing the widget offset and scale, then to an
	 * 80-pixel cell; outside the widget the cell becomes (-1, -1), which IsValidCoord rejects.
	 */
	public final int p_UpdateInput(){
		if(bb_gametask.g_GameTask.p_IsComplete()!=0){
			return 0;
		}
		if(bb_app2.g_Game.p_GetTouchDown(0)!=0){
			m_mouseX=(int)((bb_app2.g_Game.p_GetMouseX()-p_GetX())/p_GetScaleX());
			m_mouseY=(int)((bb_app2.g_Game.p_GetMouseY()-p_GetY())/p_GetScaleY());
			if(this.p_GetOvered()){
				this.m_mx=(int)((float)(this.m_mouseX)/80.0f);
				this.m_my=(int)((float)(this.m_mouseY)/80.0f);
			}else if(this.m_mx>=0 || this.m_my>=0){
				this.m_mx=-1;
				this.m_my=-1;
			}
		}
		if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
			this.m_mouseDownX=this.p_GetMouseX();
			this.m_mouseDownY=this.p_GetMouseY();
			if(p_IsValidCoord(m_mx,m_my)!=0){
				p_TrySelectGem(m_mx,m_my);
			}else{
				p_UnselectGem();
			}
		}
		if(bb_app2.g_Game.m_mouse.p_Moved(0)!=0){
			if(bb_app2.g_Game.p_GetMouseDown(1)!=0){
				if(m_selectedCell!=null){
					// The drag delta is press minus current, so positive dx means the pointer
					// moved to smaller columns. Pressing at x 100 and dragging to 130 gives dx
					// -30, above the 15-pixel threshold, so the neighbour at the next column is
					// tried.
					int t_dx=m_mouseDownX-this.p_GetMouseX();
					int t_dy=m_mouseDownY-this.p_GetMouseY();
					int t_adx=bb_math.g_Abs(t_dx);
					int t_ady=bb_math.g_Abs(t_dy);
					int t_i=m_selectedCell.m_i;
					int t_j=m_selectedCell.m_j;
					if(t_adx>t_ady && t_adx>15){
						if(t_dx>0){
							t_i+=-1;
						}else{
							t_i+=1;
						}
						if(p_IsValidCoord(t_i,t_j)!=0){
							p_TrySelectGem(t_i,t_j);
						}
						// Deselects even when the swap was refused, so one drag makes at most one
						// move.
						p_UnselectGem();
					}else if(t_ady>t_adx && t_ady>15){
						if(t_dy>0){
							t_j+=-1;
						}else{
							t_j+=1;
						}
						if(p_IsValidCoord(t_i,t_j)!=0){
							p_TrySelectGem(t_i,t_j);
						}
						p_UnselectGem();
					}
				}
			}
		}
		return 0;
	}
	public final int p_AddNewGems(){
		c_Enumerator7 t_born=m_bornList.p_ObjectEnumerator();
		while(t_born.p_HasNext()){
			c_CCell t_cell=t_born.p_NextObject();
			if(p_CanPlaceGem(t_cell.m_i,t_cell.m_j)!=0){
				c_CGem t_gem=m_gems[t_cell.m_i][t_cell.m_j];
				t_gem.p_Renew(0,p_GetRandomColor(),0);
				t_gem.p_StartBornAnim();
			}
		}
		return 0;
	}
	/**
	 * Full-board matching runs only once the scan flag is set and no gem is still falling. Tile
	 * hits are scored with a bonus for combos: 5 or more scale by 1.3, 3 or 4 by 1.1, truncated,
	 * so 6 hits give 7 and 3 hits give 3.
	 */
	public final int p_CheckMatches(){
		if(bb_gametask.g_GameTask.p_IsComplete()!=0){
			return 0;
		}
		if(m_scanForMatches!=0){
			int t_fall=p_GemsIsFall();
			if(t_fall==0){
				m_scanForMatches=0;
				for(int t_i=0;t_i<m_WIDTH;t_i=t_i+1){
					for(int t_j=0;t_j<m_HEIGHT;t_j=t_j+1){
						p_TryMatch(m_gems[t_i][t_j]);
					}
				}
			}
		}
		if(m_tileCounter>0){
			if(m_tileCounter>=5){
				bb_stars.g_Stars.p_AddScore((int)((float)(m_tileCounter)*1.3f));
			}else if(m_tileCounter>=3){
				bb_stars.g_Stars.p_AddScore((int)((float)(m_tileCounter)*1.1f));
			}else{
				bb_stars.g_Stars.p_AddScore((int)((float)(m_tileCounter)));
			}
			m_tileCounter=0;
		}
		return 0;
	}
	/**
	 * Tries every gem above the bottom row; a gem that starts falling has its speed reset and puts
	 * a 0.03 second delay on the cell it left.
	 */
	public final int p_CheckFalling(){
		for(int t_j=0;t_j<m_HEIGHT-1;t_j=t_j+1){
			for(int t_i=0;t_i<m_WIDTH;t_i=t_i+1){
				c_CGem t_gem=m_gems[t_i][t_j];
				if(p_StartFall(t_gem)!=0){
					t_gem.p_ResetFallSpeed();
					m_cells[t_i][t_j].p_SetDelay(0.03f);
				}
			}
		}
		return 0;
	}
	/**
	 * After the task completes and no modal is shown, it pauses the timer once, waits until gems
	 * settle and 0.5 seconds pass, then fires every remaining bonus. Any firing resets the timer
	 * to -1, so another 1.5 seconds pass before the statistics screen is pushed, which happens
	 * only on a pass with no bonus left.
	 */
	public final int p_TryCompleteLevel(float t_dt){
		if(bb_gametask.g_GameTask.p_IsComplete()!=0){
			if(bb_app2.g_Game.p_HasModal()==false){
				m_completeTimer+=t_dt;
				if(c_GameInfo.m_Relaxed==0 && bb_match3.g_Match3.m_timer.p_GetPaused()==false){
					bb_match3.g_Match3.m_timer.p_SetPaused(true);
					bb_match3.g_Match3.m_timer.m_fx.p_Clear();
				}
				if(p_GemsIsFall()==0){
					if(m_completeTimer>0.5f){
						if(this.m_hint.m_active!=0){
							this.m_hint.p_Hide();
						}
						for(int t_i=0;t_i<m_WIDTH;t_i=t_i+1){
							for(int t_j=0;t_j<m_HEIGHT;t_j=t_j+1){
								int t_res=p_ActivateBonus(m_gems[t_i][t_j]);
								if(t_res!=0){
									m_completeTimer=-1.0f;
								}
							}
						}
					}
					if(m_completeTimer>0.5f){
						bb_app2.g_Game.p_PushModalWidget(new c_CStatistics().m_CStatistics_new());
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Scans row by row for the first swappable gem with a swappable neighbour: a bonus gem is
	 * returned at once. Otherwise it counts the gem's color around the neighbour's cell, skipping
	 * the side the gem comes from, and needs 2 in a row or column. The returned direction code is
	 * the side pointing from the gem to the neighbour. The shared list is filled only right before
	 * returning, so it holds just the run shown by the hint.
	 */
	public final c_CHintInfo p_GetHint(){
		c_List7 t_gems=new c_List7().m_List_new();
		int t_i=0;
		int t_j=0;
		for(t_j=0;t_j<m_HEIGHT;t_j=t_j+1){
			for(t_i=0;t_i<m_WIDTH;t_i=t_i+1){
				c_CGem t_gem=m_gems[t_i][t_j];
				if(m_cells[t_i][t_j].p_IsActive()!=0 && t_gem.p_IsSwapable()!=0){
					int t_color=t_gem.m_color;
					int t_side=0;
					int t_d=0;
					int t_ii=0;
					int t_jj=0;
					for(int t_d2=0;t_d2<=3;t_d2=t_d2+1){
						if(t_d2==0){
							t_ii=t_i+1;
							t_d=1;
							t_jj=t_j;
							t_side=0;
						}else if(t_d2==1){
							t_ii=t_i-1;
							t_side=1;
							t_jj=t_j;
							t_d=0;
						}else if(t_d2==2){
							t_jj=t_j+1;
							t_side=2;
							t_d=3;
							t_ii=t_i;
						}else if(t_d2==3){
							t_jj=t_j-1;
							t_d=2;
							t_side=3;
							t_ii=t_i;
						}
						if(t_ii>=0 && t_ii<m_WIDTH && t_jj>=0 && t_jj<m_HEIGHT){
							c_CGem t_g=m_gems[t_ii][t_jj];
							if(m_cells[t_ii][t_jj].p_IsActive()!=0 && t_g.p_IsSwapable()!=0){
								if(t_gem.m_gemType==2){
									return (new c_CHintInfo().m_CHintInfo_new(t_gem,t_d,t_gems));
								}
								int t_lC=0;
								int t_rC=0;
								int t_dC=0;
								int t_uC=0;
								if(t_side!=0){
									t_lC=p_CountGems(t_ii-1,t_jj,t_color,0);
								}
								if(t_side!=1){
									t_rC=p_CountGems(t_ii+1,t_jj,t_color,1);
								}
								if(t_side!=2){
									t_dC=p_CountGems(t_ii,t_jj-1,t_color,2);
								}
								if(t_side!=3){
									t_uC=p_CountGems(t_ii,t_jj+1,t_color,3);
								}
								if(t_lC+t_rC>=2){
									for(int t_k=1;t_k<=t_lC;t_k=t_k+1){
										t_gems.p_AddLast7(m_gems[t_ii-t_k][t_jj]);
									}
									for(int t_k2=1;t_k2<=t_rC;t_k2=t_k2+1){
										t_gems.p_AddLast7(m_gems[t_ii+t_k2][t_jj]);
									}
									return (new c_CHintInfo().m_CHintInfo_new(t_gem,t_d,t_gems));
								}else if(t_dC+t_uC>=2){
									for(int t_k3=1;t_k3<=t_dC;t_k3=t_k3+1){
										t_gems.p_AddLast7(m_gems[t_ii][t_jj-t_k3]);
									}
									for(int t_k4=1;t_k4<=t_uC;t_k4=t_k4+1){
										t_gems.p_AddLast7(m_gems[t_ii][t_jj+t_k4]);
									}
									return (new c_CHintInfo().m_CHintInfo_new(t_gem,t_d,t_gems));
								}
							}
						}
					}
				}
			}
		}
		return null;
	}
	/**
	 * A hint appears after 7 idle seconds when none is showing; if no move exists the
	 * no-more-moves text is shown instead. Once that text starts going away the board reshuffles
	 * and the idle count restarts at 3, so the next hint comes 4 seconds later.
	 */
	public final int p_UpdateHint(float t_dt){
		if(bb_gametask.g_GameTask.p_IsComplete()!=0){
			return 0;
		}
		float t_showPeriod=7.0f;
		if(this.m_hint.m_active==0){
			if(m_noMoreMoves==0){
				this.m_hintCounter+=t_dt;
				if(this.m_hintCounter>=t_showPeriod){
					this.m_hintCounter=0.0f;
					c_CHintInfo t_hi=p_GetHint();
					if(t_hi!=null){
						this.m_hint.p_Show4(t_hi,4.5f);
					}else{
						p_CreateNoMoreMoves();
					}
				}
			}
			if(m_noMoreMoves==1){
				if(m_nmmText.p_IsDestroing()!=0){
					m_reshuffle.p_Start();
					m_hintCounter=3.0f;
					m_nmmText=null;
					m_noMoreMoves=0;
				}
			}
		}
		// When 2 or fewer task units remain, every 5 seconds each remaining painted tile gets a
		// shine particle at its center.
		int t_goalDelta=bb_gametask.g_GameTask.m_target-bb_gametask.g_GameTask.m_count;
		if(t_goalDelta<=2){
			m_shineTimer+=t_dt;
			if(m_shineTimer>=5.0f){
				for(int t_i=0;t_i<m_WIDTH;t_i=t_i+1){
					for(int t_j=0;t_j<m_HEIGHT;t_j=t_j+1){
						if(m_cells[t_i][t_j].p_IsActive()!=0){
							if(m_cells[t_i][t_j].m_paint>1){
								c_CParticle t_par=this.m_shineFx.p_AddParticle();
								t_par.m_pos.m_x=(float)(m_cells[t_i][t_j].m_x+40);
								t_par.m_pos.m_y=(float)(m_cells[t_i][t_j].m_y+40);
							}
						}
					}
				}
				m_shineTimer=0.0f;
			}
		}
		return 0;
	}
	c_CAnimText m_nmmText = null;
	int m_noMoreMoves = 0;
	public final int p_CreateNoMoreMoves(){
		m_noMoreMoves=1;
		m_nmmText=c_CAnimText.m_Create(bb_resmgr.g_ResMgr.p_GetFont("START_FONT"),bb_gametext.g_GameText.p_Find("NO_MORE_MOVES").toUpperCase(),0,0);
		bb_audio2.g_SoundMgr.p_Play2("SOUND_TIME_IS_UP",1.0f);
		return 0;
	}
	/**
	 * Cells and gems update from the bottom row upward in each column. While a reshuffle runs the
	 * rest is skipped, and the order that follows lets gems spawned and matched this update start
	 * falling before completion and hints are checked.
	 */
	@Override
	public final int p_OnUpdate2(float t_dt){
		for(int t_x=0;t_x<m_WIDTH;t_x=t_x+1){
			for(int t_y=m_HEIGHT-1;t_y>=0;t_y=t_y+-1){
				m_cells[t_x][t_y].p_Update(t_dt);
				m_gems[t_x][t_y].p_Update(t_dt);
			}
		}
		if(this.m_reshuffle.p_Update(t_dt)!=0){
			return 0;
		}
		p_UpdateInput();
		p_AddNewGems();
		p_CheckMatches();
		p_CheckFalling();
		p_TryCompleteLevel(t_dt);
		p_UpdateHint(t_dt);
		this.m_hint.p_Update(t_dt);
		c_CGem.m_UpdateAnim(t_dt);
		if(m_soundGem==1){
			bb_audio2.g_SoundMgr.p_Play2("SOUND_PIECE_1",1.0f);
			m_soundGem=0;
		}else if(m_soundGem==2){
			bb_audio2.g_SoundMgr.p_Play2("SOUND_TILE_1",1.0f);
			m_soundGem=0;
		}
		if(m_soundIce==1){
			bb_audio2.g_SoundMgr.p_Play2("SOUND_ICE",1.0f);
			m_soundIce=0;
		}
		if(m_soundBox==1){
			bb_audio2.g_SoundMgr.p_Play2("SOUND_BOX",1.0f);
			m_soundBox=0;
		}
		return 0;
	}
	public final int p_DrawFx(){
		this.m_tileFx.p_Draw();
		this.m_gemFx.p_Draw();
		this.m_iceFx.p_Draw();
		this.m_boxFx.p_Draw();
		this.m_bombFx.p_Draw();
		this.m_bonusFx.p_Draw();
		c_Glow_Match3.m_Draw();
		return 0;
	}
	/**
	 * Draws in layers: cells, the selection frame, tile shine, gems, bonuses, the reshuffle,
	 * effects, score popups and finally the hint on top.
	 */
	@Override
	public final int p_OnDraw(){
		for(int t_x=0;t_x<m_WIDTH;t_x=t_x+1){
			for(int t_y=0;t_y<m_HEIGHT;t_y=t_y+1){
				m_cells[t_x][t_y].p_Draw();
			}
		}
		if(m_selectedCell!=null){
			bb_graphics.g_SetBlend(1);
			bb_graphics.g_DrawImage(m_selectedImage,(float)(m_selectedCell.m_x),(float)(m_selectedCell.m_y),0);
			bb_graphics.g_SetBlend(0);
		}
		this.m_shineFx.p_Draw();
		for(int t_x2=0;t_x2<m_WIDTH;t_x2=t_x2+1){
			for(int t_y2=0;t_y2<m_HEIGHT;t_y2=t_y2+1){
				m_gems[t_x2][t_y2].p_Draw();
			}
		}
		c_CBonus.m_DrawAll();
		this.m_reshuffle.p_Draw();
		p_DrawFx();
		c_ScoreFX.m_DrawAll();
		this.m_hint.p_Draw();
		return 0;
	}
	/**
	 * Returns the first active cell with the given paint in a column-by-column scan of the full
	 * grid, not a random one; null when none matches.
	 */
	public final c_CCell p_GetRandomCell(int t_paint){
		for(int t_i=0;t_i<11;t_i=t_i+1){
			for(int t_j=0;t_j<10;t_j=t_j+1){
				if(m_cells[t_i][t_j].p_IsActive()!=0 && m_cells[t_i][t_j].m_paint==t_paint){
					return m_cells[t_i][t_j];
				}
			}
		}
		return null;
	}
	/**
	 * Returns the first active gem with the given type and frozen value in a column-by-column
	 * scan; a color of -1 matches any color, and null means none matched.
	 */
	public final c_CGem p_GetRandomGem(int t_type,int t_color,int t_freeze){
		for(int t_i=0;t_i<11;t_i=t_i+1){
			for(int t_j=0;t_j<10;t_j=t_j+1){
				if(m_gems[t_i][t_j].p_IsActive()!=0){
					if(m_gems[t_i][t_j].m_gemType==t_type && m_gems[t_i][t_j].m_frozen==t_freeze){
						if(t_color==-1 || m_gems[t_i][t_j].m_color==t_color){
							return m_gems[t_i][t_j];
						}
					}
				}
			}
		}
		return null;
	}
}
