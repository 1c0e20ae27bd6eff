/*
 * Groups several emitters under one widget and passes each call on to them. Update, draw, play,
 * clear and free loop over the first m_count entries of m_emitter, while the id-based calls reach
 * a single emitter directly.
 */
package com.brinomex.aq2free;

class c_CEffect extends c_CWidget{
	c_CEmitter[] m_emitter=new c_CEmitter[0];
	String m_eFile="";
	int m_count=0;
	public final c_CEffect m_CEffect_new(){
		super.m_CWidget_new();
		return this;
	}
	public final int p_Clear(){
		for(int t_i=0;t_i<m_count;t_i=t_i+1){
			m_emitter[t_i].p_Clear();
		}
		return 0;
	}
	/**
	 * Passing 0 to CreateParticles makes each emitter spawn its full m_emmMaxParticle burst at
	 * once, on top of any particles still alive.
	 */
	public final int p_FireEmittersAt(int t_x,int t_y){
		for(int t_i=0;t_i<m_count;t_i=t_i+1){
			m_emitter[t_i].p_SetPosition2(t_x,t_y);
			m_emitter[t_i].p_CreateParticles(0.0f);
		}
		return 0;
	}
	public final int p_SetEmitterPos(int t_x,int t_y,int t_id){
		m_emitter[t_id].p_SetPosition2(t_x,t_y);
		return 0;
	}
	public final int p_Play3(){
		for(int t_i=0;t_i<m_count;t_i=t_i+1){
			m_emitter[t_i].p_Play3();
		}
		return 0;
	}
	public final int p_Free(){
		super.p_Free();
		for(int t_i=0;t_i<m_count;t_i=t_i+1){
			m_emitter[t_i].p_Free();
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		for(int t_i=0;t_i<m_count;t_i=t_i+1){
			m_emitter[t_i].p_Update(t_dt);
		}
		return 0;
	}
	public final int p_OnDraw(){
		for(int t_i=0;t_i<m_count;t_i=t_i+1){
			m_emitter[t_i].p_Draw();
		}
		return 0;
	}
	public final c_CParticle p_AddParticle2(int t_id){
		return m_emitter[t_id].p_AddParticle();
	}
}
