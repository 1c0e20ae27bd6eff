package com.brinomex.aq2free;

class c_List4 {
	c_Node10 m__head=(new c_HeadNode4().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node10 p_AddLast4(c_CResource t_data){
		return new c_Node10().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List4 m_List_new(){
		return this;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_CResource p_First(){
		// On an empty list this reads the head sentinel's data, which is null.
		return this.m__head.m__succ.m__data;
	}
	public final c_CResource p_RemoveFirst(){
		c_CResource t_data=this.m__head.m__succ.m__data;
		// Guarded so an empty list does not unlink its own head.
		if(this.m__head.m__succ!=this.m__head){
			this.m__head.m__succ.p_Remove2();
		}
		return t_data;
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
}
