/*
 * Builds the sixteen building objects and saves and loads whether each one is active.
 * g_InitBuildings fills g_BuildArr by index and also appends every entry to the shared
 * c_CBuilding.m_list. Saving and loading walk the array by index 0 to 15. g_IsAllBuidingsActive
 * walks the list instead, so it depends on g_InitBuildings having filled that list first.
 */
package com.brinomex.aq2free;

class bb_buildings{
/**
 * Must be allocated with at least sixteen slots before g_InitBuildings runs, because that method
 * only stores into indices 0 to 15.
 */
static c_CBuilding[] g_BuildArr;
public static int g_InitBuildings(){
	g_BuildArr[0]=(new c_CBuildingOasis().m_CBuildingOasis_new());
	g_BuildArr[1]=(new c_CBuildingFarm().m_CBuildingFarm_new());
	g_BuildArr[2]=(new c_CBuildingPump().m_CBuildingPump_new());
	g_BuildArr[3]=(new c_CBuildingHouse().m_CBuildingHouse_new());
	g_BuildArr[4]=(new c_CBuildingShamans().m_CBuildingShamans_new());
	g_BuildArr[5]=(new c_CBuildingMarket().m_CBuildingMarket_new());
	g_BuildArr[6]=(new c_CBuildingFisher().m_CBuildingFisher_new());
	g_BuildArr[7]=(new c_CBuildingIdol().m_CBuildingIdol_new());
	g_BuildArr[8]=(new c_CBuildingBridge().m_CBuildingBridge_new());
	g_BuildArr[9]=(new c_CBuildingTemple().m_CBuildingTemple_new());
	g_BuildArr[10]=(new c_CBuildingCave().m_CBuildingCave_new());
	g_BuildArr[11]=(new c_CBuildingTree().m_CBuildingTree_new());
	g_BuildArr[12]=(new c_CBuildingAltar().m_CBuildingAltar_new());
	g_BuildArr[13]=(new c_CBuildingWaterfall().m_CBuildingWaterfall_new());
	g_BuildArr[14]=(new c_CBuildingLighthouse().m_CBuildingLighthouse_new());
	g_BuildArr[15]=(new c_CBuildingShip().m_CBuildingShip_new());
	// The list order differs from the array order (0, 1, 6, 3, 4, 11, 5, 2 and then 7 to 15), so
	// code that walks the list sees the buildings in this order.
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[0]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[1]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[6]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[3]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[4]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[11]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[5]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[2]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[7]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[8]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[9]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[10]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[12]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[13]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[14]);
	c_CBuilding.m_list.p_AddLast2(g_BuildArr[15]);
	return 0;
}
public static int g_ResetBuilding(){
	for(int t_i=0;t_i<=15;t_i=t_i+1){
		g_BuildArr[t_i].m_active=0;
	}
	return 0;
}
public static int g_LoadBuilding(c_XMLElement t_element){
	String t_str=t_element.p_GetAttribute("map","0000000000000000");
	// Any other length leaves every m_active unchanged. Sixteen zeros are passed as the fallback
	// for a missing attribute.
	if(t_str.length()==16){
		for(int t_i=0;t_i<=15;t_i=t_i+1){
			// The character code minus 48 turns '0' to '9' into 0 to 9. For example,
			// "1000000000000001" activates index 0 and index 15.
			g_BuildArr[t_i].m_active=(int)t_str.charAt(t_i)-48;
		}
	}
	return 0;
}
public static int g_SaveBuilding(c_XMLElement t_element){
	String t_str="";
	for(int t_i=0;t_i<=15;t_i=t_i+1){
		// Each value from 0 to 9 adds one character, so the string stays 16 long and can be read
		// back by g_LoadBuilding.
		t_str=t_str+String.valueOf(g_BuildArr[t_i].m_active);
	}
	t_element.p_SetAttribute("map",t_str);
	return 0;
}
/**
 * Returns 0 at the first inactive entry in the list and 1 otherwise, including when the list is
 * empty.
 */
public static int g_IsAllBuidingsActive(){
	c_Enumerator17 t_=c_CBuilding.m_list.p_ObjectEnumerator();
	while(t_.p_HasNext()){
		c_CBuilding t_buildings=t_.p_NextObject();
		if(t_buildings.m_active==0){
			return 0;
		}
	}
	return 1;
}
}
