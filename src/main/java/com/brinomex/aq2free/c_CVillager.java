/*
 * Models a villager standing on a building: a two-frame idle animation, speeches loaded from XML
 * and keyed by game event codes, and a speech bubble for lines that come due. Each created
 * villager is registered with the shared speech manager. An event flows from p_ReactOnEvent, which
 * picks one matching speech at random and queues it with its delay, to p_Update, which counts that
 * delay down and calls p_Say2 when it expires.
 */
package com.brinomex.aq2free;

class c_CVillager{
	String m_name;
	c_List26 m_speechList;
	c_CVillagerDialog m_dialog;
	c_CBuilding m_building;
	int m_priority;
	c_List26 m_speechQueue;
	c_Image m_image;
	int m_ox;
	int m_oy;
	int m_x;
	int m_y;
	float m_t1;
	float m_t2;
	static c_CWidget m_UpLayer;
	int m_frame;
	float m_timer;
	public c_CVillager(){
		m_name="";
		m_speechList=(new c_List26().m_List_new());
		m_dialog=null;
		m_building=null;
		m_priority=0;
		m_speechQueue=(new c_List26().m_List_new());
		m_image=null;
		m_ox=0;
		m_oy=0;
		m_x=0;
		m_y=0;
		m_t1=.0f;
		m_t2=.0f;
		m_frame=0;
		m_timer=.0f;
	}
	public int p_AddSpeech(c_CSpeech speech){
		m_speechList.p_AddLast26(speech);
		return 0;
	}
	/**
	 * Each child element is one event, and each of its own children becomes one speech. The
	 * speeches share the event's code, timer and priority, so an event with three text children
	 * yields three speeches.
	 */
	public int p_LoadEvents(c_XMLElement root){
		c_Enumerator3 t_=root.p_GetChildren().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_XMLElement t_ev=t_.p_NextObject();
			int t_event;
			String t_id=t_ev.p_GetAttribute("id","");
			// Map the event id to its numeric code; unknown ids are skipped
			if(t_id.compareTo("CLICK")==0){
				t_event=1;
			}else{
				if(t_id.compareTo("BUILD_FARM")==0){
					t_event=2;
				}else{
					if(t_id.compareTo("BUILD_PUMP")==0){
						t_event=3;
					}else{
						if(t_id.compareTo("BUILD_HUTS")==0){
							t_event=4;
						}else{
							if(t_id.compareTo("BUILD_SHAMANS_HUT")==0){
								t_event=5;
							}else{
								if(t_id.compareTo("BUILD_IDOL")==0){
									t_event=6;
								}else{
									if(t_id.compareTo("BUILD_TEMPLE")==0){
										t_event=7;
									}else{
										if(t_id.compareTo("BUILD_BRIDGE")==0){
											t_event=8;
										}else{
											if(t_id.compareTo("BUILD_TREE")==0){
												t_event=9;
											}else{
												if(t_id.compareTo("BUILD_CAVE")==0){
													t_event=10;
												}else{
													if(t_id.compareTo("BUILD_MARKET")==0){
														t_event=11;
													}else{
														if(t_id.compareTo("BUILD_WATERFALL")==0){
															t_event=12;
														}else{
															if(t_id.compareTo("BUILD_LIGHTHOUSE")==0){
																t_event=13;
															}else{
																if(t_id.compareTo("CLICK_PUMP")==0){
																	t_event=14;
																}else{
																	if(t_id.compareTo("CLICK_POND")==0){
																		t_event=15;
																	}else{
																		continue;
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
			// Missing attributes default to 0, so such a speech's delay starts at zero and it is
			// spoken on the first update that finds the bubble idle.
			float t_timer=t_ev.p_GetAttributeFloat("timer","0.0");
			int t_cond=t_ev.p_GetAttributeInt("priority","0");
			c_Enumerator3 t_2=t_ev.p_GetChildren().p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_XMLElement t_sp=t_2.p_NextObject();
				c_CSpeech t_speech=(new c_CSpeech().m_CSpeech_new());
				t_speech.m_text=t_sp.p_GetAttribute("text","");
				t_speech.m_condition=t_cond;
				t_speech.m_timer=t_timer;
				t_speech.m_event=t_event;
				p_AddSpeech(t_speech);
			}
		}
		return 0;
	}
	public boolean p_IsActive(){
		if(m_building.m_active!=0 && m_building.m_playing==0){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Returns 1 when the villager is active and owns any speech for the event, without applying
	 * the speech's own p_CanBeShownAtEvent check.
	 */
	public int p_CanReactOnEvent(int event){
		if(!p_IsActive()){
			return 0;
		}
		c_Enumerator21 t_=m_speechList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CSpeech t_sp=t_.p_NextObject();
			if(t_sp.m_event==event){
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Uses two passes: the first counts speeches that p_CanBeShownAtEvent accepts, and the second
	 * returns the n-th of them. For example, with three matches and a roll of 2, the second
	 * matching speech is returned; with no matches the result is null.
	 */
	public c_CSpeech p_GetSpeechByEvent(int event){
		c_Enumerator21 t_=m_speechList.p_ObjectEnumerator();
		int t_cnt=0;
		while(t_.p_HasNext()){
			c_CSpeech t_sp=t_.p_NextObject();
			if(t_sp.p_CanBeShownAtEvent(event)!=0){
				t_cnt+=1;
			}
		}
		// Pick one of the matching speeches at random
		if(t_cnt>0){
			if(t_cnt>1){
				t_cnt=bb_functions.g_Rand(1,t_cnt);
			}
			int t_spCnt=0;
			c_Enumerator21 t_2=m_speechList.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_CSpeech t_sp2=t_2.p_NextObject();
				if(t_sp2.p_CanBeShownAtEvent(event)!=0){
					t_spCnt+=1;
					if(t_spCnt==t_cnt){
						return t_sp2;
					}
				}
			}
		}
		return null;
	}
	/**
	 * Lets p_ReactOnEvent keep a single queued speech per event code.
	 */
	public int p_IsEventInQueue(int event){
		if(m_speechQueue.p_IsEmpty()){
			return 0;
		}
		c_Enumerator21 t_=m_speechQueue.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CSpeech t_sp=t_.p_NextObject();
			if(t_sp.m_event==event){
				return 1;
			}
		}
		return 0;
	}
	public int p_ReactOnEvent(int event){
		c_CSpeech t_sp=p_GetSpeechByEvent(event);
		if(t_sp!=null && p_IsEventInQueue(event)==0){
			m_speechQueue.p_AddLast26(t_sp);
			// The countdown restarts from the speech's configured delay, and p_Update decrements
			// it.
			t_sp.m_t=t_sp.m_timer;
			return 1;
		}
		return 0;
	}
	/**
	 * Starts on a random frame with a random timer drawn from that frame's duration.
	 */
	public int p_Reset(){
		m_frame=bb_functions.g_Rand(0,1);
		if(m_frame==0){
			m_timer=bb_random.g_Rnd3(m_t1);
		}else{
			m_timer=bb_random.g_Rnd3(m_t2);
		}
		return 0;
	}
	public static c_CVillager m_Create(String name,c_Image img,int x,int y,float t1,float t2,c_CBuilding building){
		c_CVillager t_obj=(new c_CVillager().m_CVillager_new());
		bb_villagers.g_SpeechMgr.m_villagers.p_AddLast25(t_obj);
		t_obj.m_dialog=(new c_CVillagerDialog().m_CVillagerDialog_new());
		t_obj.m_dialog.p_Init12(bb_resmgr.g_ResMgr.p_GetImage("SPEECH_SMALL"),0,0);
		t_obj.m_name=name;
		t_obj.m_image=img;
		t_obj.m_building=building;
		// m_ox/m_oy are building-offset coordinates used by the hit test, while m_x/m_y stay as
		// passed and are what p_Draw uses.
		t_obj.m_ox=building.m_x+x;
		t_obj.m_oy=building.m_y+y;
		t_obj.m_x=x;
		t_obj.m_y=y;
		t_obj.m_t1=t1;
		t_obj.m_t2=t2;
		t_obj.p_Reset();
		return t_obj;
	}
	public int p_IsOvered(){
		int t_mx=bb_map2.g_MapScreen.m_island.p_MouseX();
		int t_my=bb_map2.g_MapScreen.m_island.p_MouseY();
		// The hit box extends 15 pixels past the image on every side; for example, a 40x30 image
		// gives a 70x60 box starting at (m_ox-15, m_oy-15).
		return bb_functions.g_BoxColl(m_ox-15,m_oy-15,m_image.p_Width()+30,m_image.p_Height()+30,t_mx,t_my,1,1,0);
	}
	/**
	 * A click while the bubble is up hides it; otherwise it raises the CLICK event (code 1), but
	 * only if nothing is already queued.
	 */
	public int p_OnClick(){
		if(m_dialog.m_state!=0){
			m_dialog.p_Hide();
		}else{
			if(m_speechQueue.p_IsEmpty()){
				p_ReactOnEvent(1);
			}
		}
		return 0;
	}
	public int p_Say2(String text,int event){
		// The bubble is attached to the shared upper layer on first use.
		if(m_dialog.p_GetParent()==null){
			m_dialog.p_AttachTo(m_UpLayer);
		}
		// 10 is added only while the manager's timer is under 10, so this step leaves it below 20.
		if(bb_villagers.g_SpeechMgr.m_t<10.0f){
			bb_villagers.g_SpeechMgr.m_t+=(float)10;
		}
		m_dialog.p_SetText(text);
		m_dialog.p_Show();
		return 0;
	}
	public int p_Update(float t){
		// Alternate between the two animation frames
		if(m_frame==0){
			m_timer+=t;
			if(m_timer>m_t1){
				m_frame=1;
				m_timer=.0f;
			}
		}else{
			m_timer+=t;
			if(m_timer>m_t2){
				m_frame=0;
				m_timer=.0f;
			}
		}
		if(bb_app2.g_Game.p_GetMouseHit(1)!=0){
			// The click is ignored while a modal is open, the book is animating, or the building
			// is playing, and every other dialog is hidden before this villager reacts.
			if(((p_IsOvered())!=0) && !bb_app2.g_Game.p_HasModal() && bb_map2.g_MapScreen.m_book.p_IsAnim()==0 && m_building.m_playing==0){
				bb_villagers.g_SpeechMgr.p_HideAllDialogs();
				p_OnClick();
			}
		}
		if(!m_speechQueue.p_IsEmpty() && m_dialog.m_state==0 && !bb_app2.g_Game.p_HasModal()){
			// Decrements queued delays in order and speaks the first one that reaches zero. It
			// then stops, so speeches after it skip this frame's decrement, and the break keeps
			// the enumerator from advancing past the removed entry.
			c_Enumerator21 t_=m_speechQueue.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_CSpeech t_sp=t_.p_NextObject();
				t_sp.m_t-=t;
				if(t_sp.m_t<=.0f){
					p_Say2(t_sp.m_text,t_sp.m_event);
					m_speechQueue.p_Remove10(t_sp);
					break;
				}
			}
		}
		return 0;
	}
	public int p_Draw(){
		bb_graphics.g_DrawImage(m_image,(float)m_x,(float)m_y,m_frame);
		return 0;
	}
	public c_CVillager m_CVillager_new(){
		return this;
	}
}
