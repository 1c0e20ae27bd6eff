/*
 * Loads queued resources a batch at a time across frames. p_AddGroup queues every resource of a
 * group. After each draw, the next update loads up to ten of them, so the screen can render
 * progress between batches. p_GetProgress gives loaded over total.
 */
package com.brinomex.aq2free;

class c_CResLoader extends c_CWidget{
	c_List4 m_resList=null;
	boolean m_active=false;
	int m_resTotal=0;
	int m_resLoaded=0;
	boolean m_drawn=false;
	c_CResource m_res=null;
	public final c_CResLoader m_CResLoader_new(){
		super.m_CWidget_new();
		this.m_resList=(new c_List4()).m_List_new();
		this.m_active=true;
		return this;
	}
	public final int p_AddGroup(String t_id){
		c_CResGroup t_group=c_CResManager.m_GetInstance().p_GetGroup(t_id);
		if(t_group!=null){
			c_ValueEnumerator2 t_=t_group.m_map.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_CResource t_res=t_.p_NextObject();
				this.m_resList.p_AddLast4(t_res);
				this.m_resTotal+=1;
			}
		}
		return 0;
	}
	public final float p_GetProgress(){
		// For example, 25 loaded of 100 queued gives 0.25.
		return (float)this.m_resLoaded/(float)this.m_resTotal;
	}
	public final int p_LoadNextResource(){
		if(!this.m_resList.p_IsEmpty()){
			this.m_res=this.m_resList.p_First();
			if(this.m_res!=null){
				this.m_res.p_Load2();
			}
			// The entry is removed and counted even when null, so the loaded count still reaches
			// the total.
			this.m_resList.p_RemoveFirst();
			this.m_resLoaded+=1;
			return 1;
		}
		return 0;
	}
	@Override
	public final int p_Update(float t_dt){
		if(this.m_active && !this.m_paused && this.m_drawn){
			// Set from the queue state before this batch loads, so it turns false on the first
			// update that finds the queue empty.
			this.m_active=!this.m_resList.p_IsEmpty();
			// load up to 10 resources per drawn frame
			for(int t_i=0;t_i<10;t_i=t_i+1){
				if(this.p_LoadNextResource()==0){
					break;
				}
			}
			this.m_drawn=false;
		}
		return 0;
	}
	@Override
	public final int p_Draw(){
		// Drawing only records that a frame was shown, which lets the next update load a batch.
		this.m_drawn=true;
		return 0;
	}
	public final int p_Clear(){
		this.m_resList.p_Clear();
		this.m_resLoaded=0;
		this.m_resTotal=0;
		this.m_active=false;
		this.m_res=null;
		return 0;
	}
	@Override
	public final int p_Free(){
		this.p_Clear();
		this.m_resList=null;
		return 0;
	}
}
