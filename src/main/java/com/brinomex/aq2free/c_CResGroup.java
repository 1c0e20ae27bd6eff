/*
 * Keeps named resources keyed by their ids and loads or unloads every one of them together by
 * iterating the map's values.
 */
package com.brinomex.aq2free;

class c_CResGroup{
	String m_id="";
	c_StringMap4 m_map=(new c_StringMap4()).m_StringMap_new();
	int m_count=0;
	public final c_CResGroup m_CResGroup_new(){
		return this;
	}
	public final int p_AddResource2(c_CResource t_res){
		// A null resource is ignored and leaves the count unchanged.
		if(t_res==null){
			return 0;
		}
		this.m_map.p_Insert4(t_res.m_id,t_res);
		// Counts additions. c_CResManager.p_AddResource rejects duplicate ids before calling here.
		this.m_count+=1;
		return 0;
	}
	public final int p_SetId(String t_id){
		// Stored in upper case so it matches the manager's keys, which are uppercased on lookup.
		this.m_id=t_id.toUpperCase();
		return 0;
	}
	public final c_CResource p_GetResource(String t_id){
		// Looks up the id exactly as given, with no case change.
		return this.m_map.p_ValueForKey(t_id);
	}
	public final int p_Load2(){
		c_ValueEnumerator2 t_=this.m_map.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CResource t_item=t_.p_NextObject();
			t_item.p_Load2();
		}
		return 0;
	}
	public final int p_Unload(boolean t_force){
		c_ValueEnumerator2 t_=this.m_map.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CResource t_item=t_.p_NextObject();
			t_item.p_Unload(t_force);
		}
		return 0;
	}
	public final String p_GetId(){
		return this.m_id;
	}
}
