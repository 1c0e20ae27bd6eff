/*
 * Particle-effect asset with type code 3. Load2 loads through LoadEffect and raises an error if
 * nothing is returned. Unload frees the effect before dropping the reference.
 */
package com.brinomex.aq2free;

class c_CResourceEffect extends c_CResource{
	public final c_CResourceEffect m_CResourceEffect_new(c_XMLElement item){
		super.m_CResource_new();
		p_InitFromXml(item);
		return this;
	}
	public final c_CResourceEffect m_CResourceEffect_new2(){
		super.m_CResource_new();
		return this;
	}
	public final int p_Load2(){
		// An already loaded effect is kept as is, so repeated loads are cheap.
		if(p_IsLoaded()==true){
			return 0;
		}
		m_value=bb_particles.g_LoadEffect(m_file);
		if(m_value==null){
			bb_std_lang.error("Cannot load fx resource from \""+m_file+"\"");
		}
		return 0;
	}
	public final c_CEffect p_Get3(){
		return bb_std_lang.as(c_CEffect.class,m_value);
	}
	public final int p_Unload(boolean discard){
		p_Get3().p_Free();
		m_value=null;
		return 0;
	}
	public final int p_GetType(){
		return 3;
	}
}
