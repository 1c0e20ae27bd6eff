/*
 * Holds a level's game value, file, name and number, with no behaviour.
 */
package com.brinomex.aq2free;

final class c_CLevel{
	int m_game=0;
	String m_file="";
	String m_name="";
	int m_number=0;
	public final c_CLevel m_CLevel_new(){
		return this;
	}
}
