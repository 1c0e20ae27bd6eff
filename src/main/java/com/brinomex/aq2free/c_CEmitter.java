/*
 * Runs one particle emitter. LoadFromXml reads grouped settings into ranges, splines and a feature
 * bit mask, LoadImages reads the image and mask files, and then Update and Draw are called once
 * per frame. AddParticle seeds a particle from the enabled features and links it into
 * m_particleList, whose size m_particleCounter tracks. Update spawns new particles through the
 * CreateParticles accumulator, then ages, moves and recolors the living ones, dropping each one
 * when its life runs out. Emitters share images through the static m_Images cache, keyed by full
 * path.
 */
package com.brinomex.aq2free;

class c_CEmitter{
	/**
	 * Shared by all emitters; m_AddParImage fills it so that each path is loaded only once.
	 */
	static c_StringMap5 m_Images;
	c_Vec2 m_emmPos=null;
	/**
	 * Feature bits: 2 spawn placement by mask, points or zone, 4 velocity, 8 gravity, 16 angle and
	 * rotation, 32 scale, 64 color, 128 timed repeat bursts, 256 alpha. The default 510 sets all
	 * of them; LoadFromXml resets it to 0 and sets only the groups it finds.
	 */
	int m_emmFlag=510;
	float m_emmTimer=.0f;
	float m_emmTimerMin=.0f;
	float m_emmTimerMax=.0f;
	int m_emmMaxParticle=0;
	/**
	 * Fractional count of particles still owed; CreateParticles spawns while it is at least 1 and
	 * keeps the remainder for the next call.
	 */
	float m_particleToCreate=.0f;
	c_Pixmap m_emmMask=null;
	/**
	 * Flat list of candidate spawn points as x,y pairs, used when bit 2 is set and no mask is
	 * loaded.
	 */
	float[] m_emmPosArr=bb_std_lang.emptyFloatArray;
	c_Vec2 m_parZone=null;
	float m_parLifeMin=.0f;
	float m_parLifeMax=.0f;
	int m_parFrameStart=0;
	int m_parFrameEnd=0;
	int m_parDirection=0;
	int m_parSpread=0;
	float m_parSpeedMin=.0f;
	float m_parSpeedMax=.0f;
	int m_parAngleMin=0;
	int m_parAngleMax=0;
	float m_parRotationMin=.0f;
	float m_parRotationMax=.0f;
	c_CSplineVar m_spScale=null;
	float m_parScaleMin=.0f;
	float m_parScaleMax=.0f;
	int m_emmRandomColor=0;
	c_CSplineVar m_spR=null;
	c_CSplineVar m_spG=null;
	c_CSplineVar m_spB=null;
	c_CSplineVar m_spAlpha=null;
	c_Image m_emmImage=null;
	c_List3 m_particleList=null;
	int m_particleCounter=0;
	boolean m_playing=false;
	float m_emmEmitTimeBase=.0f;
	float m_emmEmitTime=.0f;
	c_CSplineVar m_spSpeed=null;
	c_CSplineVar m_spAngle=null;
	/**
	 * Per-unit-of-dt scale growth, used only when there is no scale spline.
	 */
	float m_parScaleDelta=.0f;
	float m_parGravityX=.0f;
	float m_parGravityY=.0f;
	String m_emmImageFile="";
	String m_emmMaskFile="";
	int m_emmFrames=0;
	int m_emmBlend=0;
	String m_emmName="";
	int m_parFrameCount=0;
	public final int p_SetPosition2(int t_x,int t_y){
		m_emmPos.m_x=(float)t_x;
		m_emmPos.m_y=(float)t_y;
		return 0;
	}
	public final c_CParticle p_AddParticle(){
		c_CParticle t_p=new c_CParticle().m_CParticle_new();
		if((m_emmFlag&2)!=0){
			if(m_emmMask!=null){
				int t_ex=0;
				int t_ey=0;
				int t_tries=0;
				// Samples random pixels up to 300 times and places the particle at the first
				// nonzero one, offset from the emitter position; if all 300 samples miss, this
				// code leaves the position as the new particle had it.
				do{
					t_ex=(int)(bb_random.g_Rnd2(0.0f,(float)(m_emmMask.m_width-1)));
					t_ey=(int)(bb_random.g_Rnd2(0.0f,(float)(m_emmMask.m_height-1)));
					t_tries+=1;
					if(m_emmMask.p_ReadPixel(t_ex,t_ey)!=0){
						t_p.m_pos.m_x=m_emmPos.m_x+(float)(t_ex);
						t_p.m_pos.m_y=m_emmPos.m_y+(float)(t_ey);
						break;
					}
				}while(!(t_tries==300));
			}else{
				if(m_emmPosArr.length!=0){
					// The entries are x,y pairs, so the draw is doubled to an even index. With 6
					// floats the bound is 6>>1=3.
					int t_pos=(int)(bb_random.g_Rnd2(0.0f,(float)(bb_std_lang.length(m_emmPosArr)>>1)))<<1;
					t_p.m_pos.m_x=m_emmPosArr[t_pos];
					t_p.m_pos.m_y=m_emmPosArr[t_pos+1];
				}else{
					// With no mask or points, the particle lands in a zone-sized box centered on
					// the emitter: with a zone 40 wide and emitter x at 100, x starts at 80 and
					// g_Rnd3(40) is added to it.
					t_p.m_pos.m_x=m_emmPos.m_x-m_parZone.m_x*0.5f+bb_random.g_Rnd3(m_parZone.m_x);
					t_p.m_pos.m_y=m_emmPos.m_y-m_parZone.m_y*0.5f+bb_random.g_Rnd3(m_parZone.m_y);
				}
			}
		}else{
			t_p.m_pos.m_x=m_emmPos.m_x;
			t_p.m_pos.m_y=m_emmPos.m_y;
		}
		t_p.m_maxLife=bb_random.g_Rnd2(m_parLifeMin,m_parLifeMax);
		t_p.m_frame=(int)(bb_random.g_Rnd2((float)(m_parFrameStart),(float)(m_parFrameEnd)));
		if((m_emmFlag&4)!=0){
			// The heading is the direction plus up to spread degrees, converted with D2R:
			// direction 90 and spread 30 give an angle from 90 to 120, which is scaled by a speed
			// drawn between the speed bounds.
			float t_a=(float)(m_parDirection)+bb_random.g_Rnd2(0.0f,(float)(m_parSpread));
			float t_vp=bb_random.g_Rnd2(m_parSpeedMin,m_parSpeedMax);
			t_p.m_vel.m_x=(float)Math.cos((bb_std_lang.D2R*t_a))*t_vp;
			t_p.m_vel.m_y=(float)Math.sin((t_a*bb_std_lang.D2R))*t_vp;
		}
		if((m_emmFlag&16)!=0){
			// When both bounds are zero the draw is skipped, so the particle keeps the angle or
			// rotation it was constructed with.
			if(m_parAngleMin!=0 || m_parAngleMax!=0){
				t_p.m_angle=bb_random.g_Rnd2((float)(m_parAngleMin),(float)(m_parAngleMax));
			}
			if(m_parRotationMin!=0.0f || m_parRotationMax!=0.0f){
				t_p.m_angleDelta=bb_random.g_Rnd2(m_parRotationMin,m_parRotationMax);
			}
		}
		if((m_emmFlag&32)!=0){
			// With a scale spline, the drawn value becomes the base that Update multiplies by the
			// spline; without one, it is the starting scale itself.
			if(m_spScale!=null){
				t_p.m_scaleDelta=bb_random.g_Rnd2(m_parScaleMin,m_parScaleMax);
			}else{
				t_p.m_scale=bb_random.g_Rnd2(m_parScaleMin,m_parScaleMax);
			}
		}
		if((m_emmFlag&64)!=0){
			float t_st=0.0f;
			// With rndColor set, one random point on the color splines is picked here and Update
			// never recolors the particle; otherwise the particle starts at point 0 and Update
			// follows the curve.
			if(m_emmRandomColor!=0){
				t_st=bb_random.g_Rnd();
			}
			t_p.m_r=(int)(m_spR.p_GetPoint(t_st));
			t_p.m_g=(int)(m_spG.p_GetPoint(t_st));
			t_p.m_b=(int)(m_spB.p_GetPoint(t_st));
		}
		if((m_emmFlag&256)!=0){
			t_p.m_alpha=m_spAlpha.p_GetPoint(0.0f);
		}
		t_p.m_image=m_emmImage;
		t_p.m_link=m_particleList.p_AddLast3(t_p);
		m_particleCounter+=1;
		return t_p;
	}
	public final int p_CreateParticles(float t_nbPart){
		// Zero or less replaces the owed count with a full burst of m_emmMaxParticle, dropping any
		// leftover fraction; a positive value adds to it. Example: an owed 0.5 plus 0.8 gives 1.3,
		// so one particle is made and 0.3 carries over.
		if(t_nbPart<=0.0f){
			m_particleToCreate=(float)(m_emmMaxParticle);
		}else{
			m_particleToCreate+=t_nbPart;
		}
		while(m_particleToCreate>=1.0f){
			p_AddParticle();
			m_particleToCreate-=1.0f;
		}
		return 0;
	}
	public final int p_Update(float t_dt){
		// Bit 128 repeats a full burst each time the random timer runs out, whether or not Play3
		// was called.
		if((m_emmFlag&128)!=0){
			m_emmTimer-=t_dt;
			if(m_emmTimer<=0.0f){
				m_emmTimer=bb_random.g_Rnd2(m_emmTimerMin,m_emmTimerMax);
				p_CreateParticles((float)(m_emmMaxParticle));
			}
		}else{
			if(m_playing){
				m_emmTimer-=t_dt;
				if(m_emmTimer<0.0f){
					// After the start delay, if a time is set, particles are spread over it at
					// (max-0.5)/time per unit of dt: max 10, time 2 and dt 0.1 give 0.475 per
					// update until m_emmEmitTime drops below zero. With no time set, one full
					// burst is made and playing stops.
					if(m_emmEmitTimeBase>0.0f){
						p_CreateParticles((float)(m_emmMaxParticle-0.5f)/m_emmEmitTimeBase*t_dt);
						m_emmEmitTime-=t_dt;
						if(m_emmEmitTime<0.0f){
							m_playing=false;
						}
					}else{
						p_CreateParticles((float)(m_emmMaxParticle));
						m_playing=false;
					}
				}
			}
		}
		if(m_particleList.p_IsEmpty()){
			return 0;
		}
		c_Enumerator4 t_enumerator=m_particleList.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_CParticle t_p=t_enumerator.p_NextObject();
			t_p.m_life+=t_dt;
			if(t_p.m_life>=t_p.m_maxLife){
				// Expired particles unlink themselves through their stored list link, and the
				// counter drops to match.
				t_p.m_link.p_Remove2();
				m_particleCounter-=1;
			}else{
				// Normalized age fed to every spline: a life of 0.5 out of a maxLife of 2 gives
				// 0.25.
				float t_st2=t_p.m_life/t_p.m_maxLife;
				if((m_emmFlag&4)!=0){
					if(m_spSpeed!=null){
						t_p.m_pos.m_x+=t_p.m_vel.m_x*t_dt*m_spSpeed.p_GetPoint(t_st2);
						t_p.m_pos.m_y+=t_p.m_vel.m_y*t_dt*m_spSpeed.p_GetPoint(t_st2);
					}else{
						t_p.m_pos.m_x+=t_p.m_vel.m_x*t_dt;
						t_p.m_pos.m_y+=t_p.m_vel.m_y*t_dt;
					}
				}
				if((m_emmFlag&16)!=0){
					if(m_spAngle!=null){
						t_p.m_angle+=t_p.m_angleDelta*t_dt*m_spAngle.p_GetPoint(t_st2);
					}else{
						t_p.m_angle+=t_p.m_angleDelta*t_dt;
					}
				}
				if((m_emmFlag&32)!=0){
					if(m_spScale!=null){
						t_p.m_scale=t_p.m_scaleDelta*m_spScale.p_GetPoint(t_st2);
					}else{
						t_p.m_scale+=m_parScaleDelta*t_dt;
					}
				}
				// Gravity changes velocity after this frame's move, so it first shows up in
				// position on the next update.
				if((m_emmFlag&8)!=0){
					t_p.m_vel.m_x+=m_parGravityX*t_dt;
					t_p.m_vel.m_y+=m_parGravityY*t_dt;
				}
				if((m_emmFlag&64)!=0){
					if(m_emmRandomColor==0){
						t_p.m_r=(int)(m_spR.p_GetPoint(t_st2));
						t_p.m_g=(int)(m_spG.p_GetPoint(t_st2));
						t_p.m_b=(int)(m_spB.p_GetPoint(t_st2));
					}
				}
				if((m_emmFlag&256)!=0){
					t_p.m_alpha=m_spAlpha.p_GetPoint(t_st2);
				}
			}
		}
		return 0;
	}
	public final c_CEmitter m_CEmitter_new(){
		m_particleList=new c_List3().m_List_new();
		m_emmPos=new c_Vec2().m_Vec2_new2();
		m_parZone=new c_Vec2().m_Vec2_new2();
		return this;
	}
	public final int p_Clear(){
		m_particleList.p_Clear();
		m_particleCounter=0;
		m_playing=false;
		return 0;
	}
	public final int p_SetImage(c_Image t_image){
		if(t_image!=null){
			m_emmImage=t_image;
			m_parFrameStart=0;
			m_parFrameEnd=t_image.p_Frames()-1;
			bb_functions.g_MidHandleImage(m_emmImage);
		}
		return 0;
	}
	public final int p_Play3(){
		// Starting the owed count at 0.99 makes the first fractional emission produce a particle
		// at once; the short Update then ticks the timer and may emit straight away.
		m_playing=true;
		m_emmTimer=bb_random.g_Rnd2(m_emmTimerMin,m_emmTimerMax);
		m_emmEmitTime=m_emmEmitTimeBase;
		m_particleToCreate=0.99f;
		p_Update(0.001f);
		return 0;
	}
	public final int p_Draw(){
		if(m_particleList.p_IsEmpty()){
			return 0;
		}
		// Current alpha and blend are saved so they can be restored after the loop; each
		// particle's alpha is multiplied by the saved alpha.
		float t_oa=bb_graphics.g_GetAlpha();
		int t_ob=bb_graphics.g_GetBlend();
		if(t_ob!=m_emmBlend){
			bb_graphics.g_SetBlend(m_emmBlend);
		}
		c_Enumerator4 t_enumerator=m_particleList.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_CParticle t_p=t_enumerator.p_NextObject();
			if((m_emmFlag&64)!=0){
				bb_graphics.g_SetColor((float)(t_p.m_r),(float)(t_p.m_g),(float)(t_p.m_b));
			}
			if((m_emmFlag&256)!=0){
				bb_graphics.g_SetAlpha(t_p.m_alpha*t_oa);
			}
			if((m_emmFlag&32)==0 && (m_emmFlag&16)==0){
				bb_graphics.g_DrawImage(t_p.m_image,t_p.m_pos.m_x,t_p.m_pos.m_y,t_p.m_frame);
			}else{
				// With scale or rotation on, each particle is drawn at the origin inside a pushed
				// rotation-and-scale matrix translated to its position; without them, the plain
				// draw is used.
				float t_cosA=(float)Math.cos((t_p.m_angle*bb_std_lang.D2R));
				float t_sinA=(float)Math.sin((t_p.m_angle*bb_std_lang.D2R));
				bb_graphics.g_PushMatrix();
				bb_graphics.g_Transform((t_p.m_scale*t_cosA),(t_p.m_scale*t_sinA),(-t_p.m_scale*t_sinA),(t_p.m_scale*t_cosA),t_p.m_pos.m_x,t_p.m_pos.m_y);
				bb_graphics.g_DrawImage(t_p.m_image,0.0f,0.0f,t_p.m_frame);
				bb_graphics.g_PopMatrix();
			}
		}
		if(bb_graphics.g_GetBlend()!=t_ob){
			bb_graphics.g_SetBlend(t_ob);
		}
		if(bb_graphics.g_GetAlpha()!=t_oa){
			bb_graphics.g_SetAlpha(t_oa);
		}
		// Color is reset to white only when this emitter changed it.
		if((m_emmFlag&64)!=0){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		return 0;
	}
	public final c_CSplineVar p_LoadSpline(c_XMLElement t_root){
		// Each child gives one key from its time and value attributes, in document order; with no
		// children the method returns null, which callers read as having no spline.
		c_Stack7 t_keys=t_root.p_GetChildren();
		if(t_keys!=null){
			int t_nb=t_keys.p_Length2();
			if(t_nb>0){
				float[] t_timeKeys=new float[t_nb];
				float[] t_valueKeys=new float[t_nb];
				int t_i=0;
				c_Enumerator3 t_enumerator=t_keys.p_ObjectEnumerator();
				while(t_enumerator.p_HasNext()){
					c_XMLElement t_key=t_enumerator.p_NextObject();
					t_timeKeys[t_i]=t_key.p_GetAttributeFloat("time","0.0");
					t_valueKeys[t_i]=t_key.p_GetAttributeFloat("value","0.0");
					t_i+=1;
				}
				return new c_CSplineVar().m_CSplineVar_new(t_timeKeys,t_valueKeys,bb_std_lang.emptyFloatArray,1.0f);
			}
		}
		return null;
	}
	public final int p_LoadFromXml(c_XMLElement t_emitter){
		m_emmFlag=0;
		c_Enumerator3 t_enumerator=t_emitter.p_GetChildren().p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_XMLElement t_group=t_enumerator.p_NextObject();
			String t_groupName=t_group.p_GetName();
			if(t_groupName.compareTo("info")==0){
				m_emmPos.m_x=(float)(t_group.p_GetAttributeInt("x","0"));
				m_emmPos.m_y=(float)(t_group.p_GetAttributeInt("y","0"));
				int t_blend=t_group.p_GetAttributeInt("blend","0");
				// Without this attribute, the emitter makes one particle per burst.
				m_emmMaxParticle=t_group.p_GetAttributeInt("particles","1");
				m_emmFrames=t_group.p_GetAttributeInt("frames","1");
				m_emmImageFile=t_group.p_GetAttribute("image","");
				m_emmMaskFile=t_group.p_GetAttribute("mask","");
				m_emmRandomColor=t_group.p_GetAttributeInt("rndColor","0");
				m_emmName=t_group.p_GetAttribute("name","Emitter");
				m_emmEmitTimeBase=t_group.p_GetAttributeFloat("time","0.0");
				// A mask named foo.png is looked up as foo.mask instead.
				if(m_emmMaskFile.compareTo("")!=0 && bb_functions.g_Right(m_emmMaskFile,3).compareTo("png")==0){
					m_emmMaskFile=bb_std_lang.slice(m_emmMaskFile,0,m_emmMaskFile.length()-3)+"mask";
				}
				// Only blend 4 maps to graphics blend 1; any other value maps to 0.
				if(t_blend==4){
					m_emmBlend=1;
				}else{
					m_emmBlend=0;
				}
				if(t_group.p_GetAttributeInt("addpar","0")!=0){
					m_emmFlag+=128;
				}
			}else{
				if(t_groupName.compareTo("timer")==0){
					// Timer bounds are divided by 1000, so 500 becomes 0.5 in whatever units dt is
					// given in.
					m_emmTimerMin=t_group.p_GetAttributeFloat("min","0.0")/1000.0f;
					m_emmTimerMax=t_group.p_GetAttributeFloat("max","0.0")/1000.0f;
					m_emmTimer=bb_random.g_Rnd2(m_emmTimerMin,m_emmTimerMax);
				}else{
					if(t_groupName.compareTo("life")==0){
						m_parLifeMin=t_group.p_GetAttributeFloat("min","0.0");
						m_parLifeMax=t_group.p_GetAttributeFloat("max","0.0");
					}else{
						if(t_groupName.compareTo("zone")==0){
							m_parZone.m_x=(float)(t_group.p_GetAttributeInt("x","0"));
							m_parZone.m_y=(float)(t_group.p_GetAttributeInt("y","0"));
							m_emmFlag+=2;
						}else{
							if(t_groupName.compareTo("speed")==0){
								m_parSpeedMin=t_group.p_GetAttributeFloat("min","0.0");
								m_parSpeedMax=t_group.p_GetAttributeFloat("max","0.0");
								m_parDirection=t_group.p_GetAttributeInt("direction","0");
								m_parSpread=t_group.p_GetAttributeInt("spread","0");
								m_spSpeed=p_LoadSpline(t_group);
								m_emmFlag+=4;
							}else{
								if(t_groupName.compareTo("gravity")==0){
									m_parGravityX=t_group.p_GetAttributeFloat("x","0.0");
									m_parGravityY=t_group.p_GetAttributeFloat("y","0.0");
									m_emmFlag+=8;
								}else{
									if(t_groupName.compareTo("rotation")==0){
										m_parRotationMin=t_group.p_GetAttributeFloat("min","0.0");
										m_parRotationMax=t_group.p_GetAttributeFloat("max","0.0");
										// The rotation and angle groups share bit 16, so it is
										// added only once.
										if((m_emmFlag&16)==0){
											m_emmFlag+=16;
										}
									}else{
										if(t_groupName.compareTo("angle")==0){
											m_parAngleMin=t_group.p_GetAttributeInt("min","0");
											m_parAngleMax=t_group.p_GetAttributeInt("max","0");
											m_spAngle=p_LoadSpline(t_group);
											if((m_emmFlag&16)==0){
												m_emmFlag+=16;
											}
										}else{
											if(t_groupName.compareTo("scale")==0){
												m_parScaleMin=t_group.p_GetAttributeFloat("min","1.0");
												m_parScaleMax=t_group.p_GetAttributeFloat("max","1.0");
												m_parScaleDelta=t_group.p_GetAttributeFloat("dt","0.0");
												m_spScale=p_LoadSpline(t_group);
												m_emmFlag+=32;
											}else{
												if(t_groupName.compareTo("alpha")==0){
													m_spAlpha=p_LoadSpline(t_group);
													// Without keyed children, alpha is built from three
													// keys: start at 0, middle at the trigger time and
													// end at 1.
													if(m_spAlpha==null){
														float[] t_timeKeys=new float[]{0.0f,0.0f,1.0f};
														float[] t_valueKeys=new float[]{t_group.p_GetAttributeFloat("start","0.0"),0.0f,t_group.p_GetAttributeFloat("end","0.0")};
														t_valueKeys[1]=t_group.p_GetAttributeFloat("middle","0.0");
														t_timeKeys[1]=t_group.p_GetAttributeFloat("trigger","0.0");
														m_spAlpha=new c_CSplineVar().m_CSplineVar_new(t_timeKeys,t_valueKeys,bb_std_lang.emptyFloatArray,1.0f);
													}
													m_emmFlag+=256;
												}else{
													if(t_groupName.compareTo("color")==0){
														// Each channel is a straight two-key curve from the
														// start value at 0 to the end value at 1.
														float[] t_timeKeys2=new float[]{0.0f,1.0f};
														float[] t_valueKeys2=new float[]{t_group.p_GetAttributeFloat("sr","0.0"),t_group.p_GetAttributeFloat("er","0.0")};
														m_spR=new c_CSplineVar().m_CSplineVar_new(t_timeKeys2,t_valueKeys2,bb_std_lang.emptyFloatArray,1.0f);
														t_valueKeys2=new float[]{t_group.p_GetAttributeFloat("sg","0.0"),t_group.p_GetAttributeFloat("eg","0.0")};
														m_spG=new c_CSplineVar().m_CSplineVar_new(t_timeKeys2,t_valueKeys2,bb_std_lang.emptyFloatArray,1.0f);
														t_valueKeys2=new float[]{t_group.p_GetAttributeFloat("sb","0.0"),t_group.p_GetAttributeFloat("eb","0.0")};
														m_spB=new c_CSplineVar().m_CSplineVar_new(t_timeKeys2,t_valueKeys2,bb_std_lang.emptyFloatArray,1.0f);
														m_emmFlag+=64;
													}else{
														if(t_groupName.compareTo("r")==0){
															m_spR=p_LoadSpline(t_group);
														}else{
															if(t_groupName.compareTo("g")==0){
																m_spG=p_LoadSpline(t_group);
															}else{
																if(t_groupName.compareTo("b")==0){
																	m_spB=p_LoadSpline(t_group);
																	// Only the b group turns on bit 64, so per-channel
																	// color needs a b group.
																	m_emmFlag+=64;
																}else{
																	// Unknown group names are logged and skipped.
																	bb_lang2.g_DebugLog(t_group.p_GetName());
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public static c_Image m_GetParImage(String t_imgName){
		c_Image t_image=m_Images.p_ValueForKey(t_imgName);
		return t_image;
	}
	public static c_Image m_AddParImage(String t_imgName,int t_nbFrames){
		c_Image t_image=m_GetParImage(t_imgName);
		// Only a successful load is cached, so a failed path is tried again on the next call.
		if(t_image==null){
			t_image=bb_graphics.g_LoadImage(t_imgName,t_nbFrames,c_Image.m_DefaultFlags);
			if(t_image!=null){
				m_Images.p_Insert5(t_imgName,t_image);
			}
		}
		return t_image;
	}
	public final int p_LoadImages(String t_path){
		// Both files are read from the images folder under the given path; setting the image also
		// resets the frame range to all of its frames.
		if(m_emmImageFile.length()!=0){
			p_SetImage(m_AddParImage(t_path+"/images/"+m_emmImageFile,m_emmFrames));
		}
		if(m_emmMaskFile.length()!=0){
			m_emmMask=bb_pixmap.g_LoadPixmap(t_path+"/images/"+m_emmMaskFile);
		}
		return 0;
	}
	public final int p_Free(){
		// After this the list, position and zone are null, so the emitter must not be updated,
		// drawn or positioned again.
		m_particleList.p_Clear();
		m_particleList=null;
		m_emmName="";
		m_emmImageFile="";
		m_emmMaskFile="";
		m_emmPos=null;
		m_emmImage=null;
		m_parZone=null;
		m_spAlpha=null;
		m_spR=null;
		m_spG=null;
		m_spB=null;
		m_spSpeed=null;
		m_spScale=null;
		m_spAngle=null;
		return 0;
	}
	public final int p_SetMask(c_Pixmap t_mask){
		m_emmMask=t_mask;
		return 0;
	}
}
