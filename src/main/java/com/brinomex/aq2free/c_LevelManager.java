package com.brinomex.aq2free;

/**
 * The level list read from the level map, and the best star count per level (index = number-1).
 */
class c_LevelManager{
	static int m_MAX_LEVEL;
	static int[] m_Stars;
	static c_List6 m_LevelList;
	/**
	 * Reads every <level number game file name> child of the <levelmap> root.
	 */
	public static int m_Load(String t_path){
		c_XMLDocument t_doc=bb_monkeyparser.g_ParseXMLFromFile(t_path);
		if(t_doc==null){
			bb_std_lang.error(t_path+" - Not Load");
		}
		c_XMLElement t_root=t_doc.p_GetRootElement();
		if(t_root.p_GetName().toLowerCase().compareTo("levelmap")!=0){
			bb_std_lang.error(t_path+" - bad root element");
		}
		m_LevelList.p_Clear();
		c_Enumerator3 t_=t_root.p_GetChildren().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_XMLElement t_el=t_.p_NextObject();
			if(t_el.p_GetName().toLowerCase().compareTo("level")==0){
				c_CLevel t_level=new c_CLevel().m_CLevel_new();
				t_level.m_number=t_el.p_GetAttributeInt("number","0");
				t_level.m_game=t_el.p_GetAttributeInt("game","0");
				t_level.m_file=t_el.p_GetAttribute("file","");
				t_level.m_name=t_el.p_GetAttribute("name",String.valueOf(t_level.m_number));
				m_LevelList.p_AddLast6(t_level);
			}
		}
		return 0;
	}
	public static c_CLevel m_GetLevel(int t_number){
		c_Enumerator6 t_=m_LevelList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CLevel t_level=t_.p_NextObject();
			if(t_level.m_number==t_number){
				return t_level;
			}
		}
		return null;
	}
	public static int m_ResetStars(){
		for(int t_i=0;t_i<m_MAX_LEVEL;t_i=t_i+1){
			m_Stars[t_i]=0;
		}
		return 0;
	}
	/**
	 * "stars" holds one digit per level; a value of another length is ignored.
	 */
	public static int m_LoadStarsData(c_XMLElement t_element){
		String t_str=t_element.p_GetAttribute("stars","");
		if(t_str.length()==m_MAX_LEVEL){
			for(int t_i=0;t_i<m_MAX_LEVEL;t_i=t_i+1){
				m_Stars[t_i]=bb_math.g_Clamp((int)t_str.charAt(t_i)-48,0,3);
			}
		}
		return 0;
	}
	public static int m_SaveStarsData(c_XMLElement t_element){
		String t_str="";
		for(int t_i=0;t_i<m_MAX_LEVEL;t_i=t_i+1){
			t_str=t_str+String.valueOf(m_Stars[t_i]);
		}
		t_element.p_SetAttribute("stars",t_str);
		return 0;
	}
}
