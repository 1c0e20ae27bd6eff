/*
 * Keeps the villagers who can speak and picks one at random, weighted by priority, to react to an
 * event. LoadSpeeches hands each XML child element to the villager whose name equals the element
 * name in upper case; unknown names are skipped. Update counts down a timer and fires event 1
 * every 20 to 30 seconds, and it pauses while the map's book is animating.
 */
package com.brinomex.aq2free;

class c_CSpeechManager{
	c_List25 m_villagers=(new c_List25().m_List_new());
	float m_t=.0f;
	public final c_CVillager p_GetVillager(String t_id){
		c_Enumerator18 t_=this.m_villagers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CVillager t_v=t_.p_NextObject();
			if(t_v.m_name.compareTo(t_id)==0){
				return t_v;
			}
		}
		return null;
	}
	public final int p_LoadSpeeches(String t_file){
		c_Stack7 t_elements=bb_monkeyparser.g_ParseXMLFromFile(t_file).p_GetRootElement().p_GetChildren();
		if(t_elements!=null){
			c_Enumerator3 t_2=t_elements.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_XMLElement t_e=t_2.p_NextObject();
				c_CVillager t_v=this.p_GetVillager(t_e.p_GetName().toUpperCase());
				if(t_v!=null){
					t_v.p_LoadEvents(t_e);
				}
			}
		}
		return 0;
	}
	public final int p_Reset(){
		// The first event comes after 2 to 5 seconds rather than the usual 20 to 30.
		this.m_t=bb_random.g_Rnd2(2.0f,5.0f);
		return 0;
	}
	public final int p_Stop(){
		c_Enumerator18 t_=this.m_villagers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CVillager t_v=t_.p_NextObject();
			if(t_v.m_dialog.p_GetParent()!=null){
				t_v.m_dialog.p_Stop();
			}
		}
		return 0;
	}
	public final c_CVillager p_GetRandomVillagerForEvent(int t_eventType){
		int t_totalChance=0;
		c_Enumerator18 t_=this.m_villagers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CVillager t_v=t_.p_NextObject();
			if(t_v.p_CanReactOnEvent(t_eventType)!=0){
				t_totalChance+=t_v.m_priority;
			}
		}
		if(t_totalChance>0){
			// Weighted pick: with eligible priorities 1, 3 and 2 the total is 6, and a draw of 4
			// gives running sums 1 then 4, so the second villager is returned.
			int t_rnd=bb_functions.g_Rand(t_totalChance,1);
			int t_chance=0;
			c_Enumerator18 t_2=this.m_villagers.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_CVillager t_v2=t_2.p_NextObject();
				if(t_v2.p_CanReactOnEvent(t_eventType)!=0){
					t_chance+=t_v2.m_priority;
				}
				if(t_chance>=t_rnd){
					return t_v2;
				}
			}
		}
		return null;
	}
	public final int p_AddEvent(int t_eventType){
		c_CVillager t_v=this.p_GetRandomVillagerForEvent(t_eventType);
		if(t_v!=null){
			t_v.p_ReactOnEvent(t_eventType);
		}
		return 0;
	}
	public final int p_Update(float t){
		if(bb_map2.g_MapScreen.m_book.p_IsAnim()!=0){
			return 0;
		}
		this.m_t-=t;
		if(this.m_t<=.0f){
			this.m_t=bb_random.g_Rnd2(20.0f,30.0f);
			this.p_AddEvent(1);
		}
		return 0;
	}
	public final int p_HideAllDialogs(){
		c_Enumerator18 t_=this.m_villagers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CVillager t_v=t_.p_NextObject();
			if(t_v.p_IsActive()){
				t_v.m_dialog.p_Hide();
			}
		}
		return 0;
	}
	public c_CSpeechManager(){
	}
	public final c_CSpeechManager m_CSpeechManager_new(){
		return this;
	}
}
