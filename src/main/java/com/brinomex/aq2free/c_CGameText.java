/*
 * Loads id-to-string pairs from an XML file whose root element is named "root", reading each
 * "text" child's id and value attributes. Element names are compared case-insensitively. p_Find
 * returns the stored text, or "NO TEXT" for an unknown id.
 */
package com.brinomex.aq2free;

class c_CGameText
{
	c_StringMap2 m_map;
	public c_CGameText()
	{
		super();
		m_map=(new c_StringMap2()).m_StringMap_new();
	}
	public final int p_Load(String t_file)
	{
		c_XMLDocument t_xml=bb_monkeyparser.g_ParseXMLFromFile(t_file);
		if(t_xml==null){
			bb_std_lang.error(t_file+" - Not Load");
		}
		c_XMLElement t_el=t_xml.p_GetRootElement();
		if(t_el.p_GetName().toLowerCase().compareTo("root")==0){
			c_Enumerator3 t_=t_el.p_GetChildren().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_XMLElement t_tx=t_.p_NextObject();
				if(t_tx.p_GetName().toLowerCase().compareTo("text")==0){
					// A missing attribute reads as an empty string.
					String t_id=t_tx.p_GetAttribute("id","");
					String t_text=t_tx.p_GetAttribute("value","");
					m_map.p_Insert2(t_id,t_text);
				}
			}
		}else{
			bb_std_lang.error(t_file+" - bad root element");
			return 0;
		}
		return 0;
	}
	public final String p_Find(String t_id)
	{
		if(m_map.p_Contains3(t_id)){
			return m_map.p_ValueForKey(t_id);
		}
		// The placeholder keeps callers from ever receiving a missing string for an unknown id.
		return "NO TEXT";
	}
	public final c_CGameText m_CGameText_new()
	{
		return this;
	}
}
