/*
 * Runs a tutorial as a queue of tips shown one at a time beside a shaman figure, and keeps one
 * shared instance in m_Instance. Tips are queued with p_AddTip, and p_Start shows the shaman and
 * the first tip. Each update advances the current tip, and when it completes it is freed and
 * either the next tip is shown or the shaman is hidden.
 */
package com.brinomex.aq2free;

class c_CTutorial extends c_CWidget{
	c_CShaman m_shaman;
	c_List13 m_tipList;
	c_CTip m_tip;
	public c_CTutorial(){
		super();
		m_shaman=null;
		m_tipList=null;
		m_tip=null;
	}
	static c_CTutorial m_Instance;
	/**
	 * The constructor registers itself as the shared instance, so m_GetInstance returns this
	 * object until p_Free clears it.
	 */
	public c_CTutorial m_CTutorial_new(){
		super.m_CWidget_new();
		m_tipList=(new c_List13().m_List_new());
		m_shaman=(new c_CShaman().m_CShaman_new());
		m_shaman.p_Init();
		m_Instance=this;
		return this;
	}
	public static c_CTutorial m_GetInstance(){
		if(m_Instance!=null){
			return m_Instance;
		}
		return new c_CTutorial().m_CTutorial_new();
	}
	public int p_Free(){
		m_Instance=null;
		super.p_Free();
		m_shaman.p_Free();
		m_shaman=null;
		m_tipList.p_Clear();
		m_tipList=null;
		if(m_tip!=null){
			m_tip.p_Free();
			m_tip=null;
		}
		return 0;
	}
	public int p_AddTip(c_CTip t){
		m_tipList.p_AddLast13(t);
		return 0;
	}
	public int p_ShowTip(){
		if(!m_tipList.p_IsEmpty()){
			// The tip is taken out of the list, so from here the tutorial owns it and frees it
			// when it completes or on p_Free.
			m_tip=m_tipList.p_RemoveFirst();
			m_tip.p_Show();
		}
		return 0;
	}
	public int p_Start(){
		m_shaman.p_Show();
		p_ShowTip();
		return 0;
	}
	public int p_OnScreenSizeChanged(){
		if(m_tip!=null){
			m_tip.p_OnScreenSizeChanged();
		}
		return 0;
	}
	public int p_OnUpdate2(float t){
		m_shaman.p_Update(t);
		// Shaman has finished hiding: the tutorial removes itself
		if(m_shaman.m_state==3){
			p_Detach();
			p_Free();
			return 0;
		}
		if(m_tip!=null){
			m_tip.p_Update(t);
			if(m_tip.m_complete!=0){
				m_tip.p_Free();
				m_tip=null;
				if(m_tipList.p_IsEmpty()){
					m_shaman.p_Hide();
				}else{
					p_ShowTip();
				}
			}
		}
		return 0;
	}
	public int p_OnDraw(){
		// Nothing is drawn while the tutorial is detached from any parent.
		if(p_GetParent()!=null){
			m_shaman.p_Draw();
			if(m_tip!=null){
				m_tip.p_Draw();
			}
		}
		return 0;
	}
}
