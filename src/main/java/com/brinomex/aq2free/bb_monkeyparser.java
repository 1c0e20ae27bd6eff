/*
 * Parses XML from text or from a loaded file into a document, returning null without parsing when
 * the text is empty.
 */
package com.brinomex.aq2free;

class bb_monkeyparser{
	public static c_XMLDocument g_ParseXMLFromText(String m_data){
		if(m_data.compareTo("")!=0){
			return(new c_XMLParser().m_XMLParser_new()).p_ParseString(m_data);
		}else{
			return null;
		}
	}
	public static c_XMLDocument g_ParseXMLFromFile(String m_filename){
		String t_data=bb_app.g_LoadString(m_filename);
		if(t_data.compareTo("")!=0){
			return(new c_XMLParser().m_XMLParser_new()).p_ParseString(t_data);
		}else{
			return null;
		}
	}
}
