/*
 * Bitmap-font asset with type code 4. When the game language is "ja", the file is looked up under
 * the local path instead.
 */
package com.brinomex.aq2free;

class c_CResourceFont extends c_CResource{
	public final c_CResourceFont m_CResourceFont_new(c_XMLElement item){
		super.m_CResource_new();
		p_InitFromXml(item);
		return this;
	}
	public final c_CResourceFont m_CResourceFont_new2(){
		super.m_CResource_new();
		return this;
	}
	public final int p_Load2(){
		if(p_IsLoaded()==true){
			return 0;
		}
		String file=m_file;
		// The local path is prefixed only at load time, so m_file and the error message keep the
		// unprefixed path.
		if(bb_app2.g_Game.m_language.compareTo("ja")==0){
			file=bb_app2.g_Game.m_localPath+m_file;
		}
		m_value=c_CBitmapFont.m_Load(file);
		if(m_value==null){
			bb_std_lang.error("Cannot load font resource from \""+m_file+"\"");
		}
		return 0;
	}
	public final int p_GetType(){
		return 4;
	}
}
