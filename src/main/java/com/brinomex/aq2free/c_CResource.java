/*
 * Base type for named, loadable assets. The file path is built from the manager's default path,
 * and any "local/" in it is replaced with the game's local path. The id comes from XML, or from
 * the file path when the XML gives none. GetValue loads through the subclass's Load2 on first use,
 * and the loaded state is simply whether m_value is set.
 */
package com.brinomex.aq2free;

abstract class c_CResource {
	String m_id="";
	String m_file="";
	Object m_value=null;
	public final int p_SetFile(String file){
		m_file=bb_resmgr.g_ResMgr.m_defPath+file;
		if(m_file.indexOf("local/",0)>=0){
			m_file=bb_std_lang.replace(m_file,"local/",bb_app2.g_Game.m_localPath);
		}
		return 0;
	}
	public final c_CResource p_InitFromXml(c_XMLElement item){
		p_SetFile(item.p_GetAttribute("file",""));
		m_id=item.p_GetAttribute("id","");
		// An empty id falls back to the full file path passed through StripAll.
		if(m_id.compareTo("")==0){
			m_id=bb_filepath.g_StripAll(m_file);
		}
		return this;
	}
	public final boolean p_IsLoaded(){
		return m_value!=null;
	}
	public abstract int p_Load2();
	public int p_Unload(boolean discard){
		// The base unload only drops the reference, and it ignores discard.
		m_value=null;
		return 0;
	}
	public final Object p_GetValue(){
		if(p_IsLoaded()==false){
			p_Load2();
		}
		return m_value;
	}
	public final c_CResource m_CResource_new(){
		return this;
	}
	public abstract int p_GetType();
}
