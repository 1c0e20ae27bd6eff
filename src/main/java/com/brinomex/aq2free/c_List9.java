package com.brinomex.aq2free;

class c_List9 {
	c_Node15 m__head=(new c_HeadNode9().m_HeadNode_new());
	@SuppressWarnings("hiding")
	public final c_Node15 p_AddLast9(c_CGlowFx_Match3 t_data){
		return new c_Node15().m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List9 m_List_new(){
		return this;
	}
	@SuppressWarnings("hiding")
	public final c_List9 m_List_new2(c_CGlowFx_Match3[] t_data){
		c_CGlowFx_Match3[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_CGlowFx_Match3 t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast9(t_t);
		}
		return this;
	}
	public final int p_Clear(){
		this.m__head.m__succ=this.m__head;
		this.m__head.m__pred=this.m__head;
		return 0;
	}
	public final boolean p_IsEmpty(){
		return this.m__head.m__succ==this.m__head;
	}
	public final c_Enumerator24 p_ObjectEnumerator(){
		return new c_Enumerator24().m_Enumerator_new(this);
	}
}
