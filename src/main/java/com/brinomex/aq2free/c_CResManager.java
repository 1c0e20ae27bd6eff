/*
 * Keeps a single registry of resource groups, filled from an XML script whose Group elements hold
 * Image, Sound, Font, Effect and SetDefaults entries. Group keys are uppercased. A lookup by
 * resource id tries the current group first, then scans the others and makes the group that held
 * the match current, so later lookups in that group hit on the first try. The typed getters cast
 * the found resource's value. Unknown ids and unexpected XML nodes are reported through
 * bb_std_lang.error.
 */
package com.brinomex.aq2free;

class c_CResManager{
	static c_CResManager m_Instance;
	String m_defPath="";
	int m_defMh=0;
	c_StringMap3 m_resMap=(new c_StringMap3()).m_StringMap_new();
	c_CResGroup m_currentGroup=null;
	public final c_CResManager m_CResManager_new(){
		// Building a second instance reports an error; callers should go through m_GetInstance.
		if(m_Instance!=null){
			bb_std_lang.error("Use CResManager.GetInstance() for this Class");
		}
		m_Instance=this;
		return this;
	}
	public static c_CResManager m_GetInstance(){
		if(m_Instance==null){
			// Created lazily; the constructor stores itself in m_Instance.
			return ((new c_CResManager()).m_CResManager_new());
		}
		return m_Instance;
	}
	public final int p_GroupExist(String t_id){
		return this.m_resMap.p_Contains3(t_id.toUpperCase())?1:0;
	}
	public final c_CResGroup p_GetGroup(String t_id){
		return this.m_resMap.p_ValueForKey(t_id.toUpperCase());
	}
	public final int p_SetCurrentGroup(String t_id){
		if(this.m_currentGroup!=null){
			// Compares against the stored uppercased id exactly. An empty id clears the current
			// group, and any other id is looked up and made current, which is null if no group
			// matches.
			boolean t_eqr=this.m_currentGroup.m_id.compareTo(t_id)==0;
			if(t_eqr){
				return 0;
			}else{
				if(t_id.compareTo("")==0){
					this.m_currentGroup=null;
					return 0;
				}
				this.m_currentGroup=this.p_GetGroup(t_id);
				return 0;
			}
		}else{
			if(t_id.compareTo("")==0){
				return 0;
			}else{
				this.m_currentGroup=this.p_GetGroup(t_id);
			}
		}
		return 0;
	}
	public final int p_AddResource(String t_group,c_CResource t_res){
		// An existing group becomes current and rejects a duplicate resource id. Otherwise a new
		// group is created, registered under its uppercased id and made current.
		if(this.p_GroupExist(t_group)!=0){
			this.p_SetCurrentGroup(t_group);
			if(!this.m_currentGroup.m_map.p_Contains3(t_res.m_id)){
				this.m_currentGroup.p_AddResource2(t_res);
			}else{
				bb_std_lang.error("Resourse \""+t_res.m_id+"\" in group \""+t_group+"\" is exist");
			}
		}else{
			c_CResGroup t_NewGroup=(new c_CResGroup()).m_CResGroup_new();
			t_NewGroup.p_SetId(t_group);
			t_NewGroup.p_AddResource2(t_res);
			this.m_resMap.p_Insert3(t_NewGroup.m_id,t_NewGroup);
			this.m_currentGroup=t_NewGroup;
		}
		return 0;
	}
	public final int p_SetXMLDefaults(c_XMLElement t_element){
		// Each default changes only when its attribute is present.
		if(t_element.p_HasAttribute("path")){
			this.m_defPath=t_element.p_GetAttribute("path","");
		}
		if(t_element.p_HasAttribute("mh")){
			this.m_defMh=t_element.p_GetAttributeInt("mh","0");
		}
		return 0;
	}
	public final int p_LoadScript(String t_path){
		c_XMLDocument t_xml=bb_monkeyparser.g_ParseXMLFromFile(t_path);
		if(t_xml==null){
			bb_std_lang.error(t_path+" - Not Load");
		}
		c_XMLElement t_root=t_xml.p_GetRootElement();
		c_Enumerator3 t_=t_root.p_GetChildren().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_XMLElement t_node=t_.p_NextObject();
			// Only Group elements are accepted at the root.
			if(t_node.p_GetName().compareTo("Group")==0){
				// A Group without an id attribute files its resources under an empty id.
				String t_c=t_node.p_GetAttribute("id","");
				c_Enumerator3 t_2=t_node.p_GetChildren().p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_XMLElement t_n=t_2.p_NextObject();
					String t_name=t_n.p_GetName();
					if(t_name.compareTo("Image")==0){
						this.p_AddResource(t_c,(new c_CResourceImage()).m_CResourceImage_new(t_n));
					}else{
						if(t_name.compareTo("Sound")==0){
							this.p_AddResource(t_c,(new c_CResourceSound()).m_CResourceSound_new(t_n));
						}else{
							if(t_name.compareTo("Font")==0){
								this.p_AddResource(t_c,(new c_CResourceFont()).m_CResourceFont_new(t_n));
							}else{
								if(t_name.compareTo("Effect")==0){
									this.p_AddResource(t_c,(new c_CResourceEffect()).m_CResourceEffect_new(t_n));
								}else{
									if(t_name.compareTo("SetDefaults")==0){
										this.p_SetXMLDefaults(t_n);
									}else{
										bb_std_lang.error("Incorect resource name in group \""+t_c+"\"");
									}
								}
							}
						}
					}
				}
			}else{
				bb_std_lang.error("Wrong xml node \""+t_node.p_GetName()+"\"");
			}
		}
		return 0;
	}
	public final c_CResource p_GetResource(String t_id){
		if(this.m_currentGroup!=null){
			c_CResource t_c=this.m_currentGroup.p_GetResource(t_id);
			if(t_c!=null){
				return t_c;
			}
		}
		c_ValueEnumerator t_=this.m_resMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CResGroup t_group=t_.p_NextObject();
			// Skips the current group, which was already searched above.
			if(t_group!=this.m_currentGroup){
				c_CResource t_c2=t_group.p_GetResource(t_id);
				if(t_c2!=null){
					// The group holding the match becomes current for later lookups.
					this.m_currentGroup=t_group;
					return t_c2;
				}
			}
		}
		bb_std_lang.error("Can't find resource \""+t_id+"\"");
		return null;
	}
	public final c_Sound p_GetSound(String t_id){
		return bb_std_lang.as(c_Sound.class,this.p_GetResource(t_id).p_GetValue());
	}
	public final c_CEffect p_GetEffect(String t_id){
		return bb_std_lang.as(c_CEffect.class,this.p_GetResource(t_id).p_GetValue());
	}
	public final c_CEmitter p_GetEmitter(String t_id,int t_index){
		return this.p_GetEffect(t_id).m_emitter[t_index];
	}
	public final int p_LoadGroup(String t_id){
		// An unknown id is ignored. A loaded group becomes current.
		c_CResGroup t_group=p_GetGroup(t_id);
		if(t_group!=null){
			t_group.p_Load2();
			this.m_currentGroup=t_group;
		}
		return 0;
	}
	public final c_Image p_GetImage(String t_id){
		return bb_std_lang.as(c_Image.class,this.p_GetResource(t_id).p_GetValue());
	}
	public final int p_UnloadGroup(String t_id,boolean t_force){
		// The current group is cleared first, so later lookups do not start from a group being
		// unloaded. An empty id unloads every group.
		this.p_SetCurrentGroup("");
		if(t_id.compareTo("")!=0){
			c_CResGroup t_group=p_GetGroup(t_id);
			t_group.p_Unload(t_force);
		}else{
			c_ValueEnumerator t_=m_resMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_CResGroup t_g=t_.p_NextObject();
				t_g.p_Unload(t_force);
			}
		}
		return 0;
	}
	public final c_CBitmapFont p_GetFont(String t_id){
		return bb_std_lang.as(c_CBitmapFont.class,this.p_GetResource(t_id).p_GetValue());
	}
	public final int p_Remove3(String t_id){
		// Clears the current group as well. An empty id removes every group; any other id removes
		// that group under its stored id.
		this.p_SetCurrentGroup("");
		if(t_id.compareTo("")!=0){
			c_CResGroup t_group=p_GetGroup(t_id);
			this.m_resMap.p_Remove3(t_group.p_GetId());
		}else{
			m_resMap.p_Clear();
		}
		return 0;
	}
}
