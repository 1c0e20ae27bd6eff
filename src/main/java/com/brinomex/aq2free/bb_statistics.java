package com.brinomex.aq2free;

class bb_statistics{
	/**
	 * An empty 272x36 row centred on (x,y) in the statistics table; its children are placed in it.
	 */
	public static c_CWidget g_CreateStatisticItem(int t_x,int t_y,c_CStatistics t_parent){
		c_CWidget t_item=new c_CWidget().m_CWidget_new();
		t_item.p_SetSize(272.0f,36.0f);
		t_item.p_SetAnchor(0.5f,0.5f);
		t_item.p_SetPosition((float)(t_x),(float)(t_y));
		t_item.p_AttachTo(t_parent);
		return t_item;
	}
}
