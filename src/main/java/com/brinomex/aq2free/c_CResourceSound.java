/*
 * Sound asset with type code 2. Its file extension is always replaced by ".ogg", and Load2 reports
 * an error if LoadSound returns nothing.
 */
package com.brinomex.aq2free;

class c_CResourceSound extends c_CResource{
	public final c_CResourceSound m_CResourceSound_new(c_XMLElement item){
		super.m_CResource_new();
		p_InitFromXml(item);
		// The extension is swapped after path setup, so "local/" replacement has already happened.
		m_file=bb_filepath.g_StripExt(m_file)+".ogg";
		return this;
	}
	public final c_CResourceSound m_CResourceSound_new2(){
		super.m_CResource_new();
		return this;
	}
	public final int p_Load2(){
		if(p_IsLoaded()==true){
			return 0;
		}
		m_value=bb_audio.g_LoadSound(m_file);
		if(m_value==null){
			bb_std_lang.error("Cannot load sound resource from \""+m_file+"\"");
		}
		return 0;
	}
	public final int p_GetType(){
		return 2;
	}
}
