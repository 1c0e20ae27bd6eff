/*
 * Flies a batch of coin sprites from a point on the map screen's book to the HUD coin icon. The
 * constructor reads both positions from the current map screen and builds the shared x and y
 * splines and emitter. Create6 adds coins at staggered start times. Update advances each coin and
 * removes it once it reports arrival. Draw paints the coins and then the emitter.
 */
package com.brinomex.aq2free;

class c_CCoinFx extends c_CWidget{
	c_CSplineVar m_tx;
	c_CSplineVar m_ty;
	c_CEmitter m_fx;
	c_Image m_image;
	c_List28 m_list;
	public final c_CCoinFx m_CCoinFx_new(){
		super.m_CWidget_new();
		this.m_tx=null;
		this.m_ty=null;
		this.m_fx=null;
		this.m_image=null;
		this.m_list=new c_List28().m_List_new();
		float t_x2=bb_map2.g_MapScreen.m_hud.m_coin.p_GetX()+28.0f;
		float t_y2=bb_map2.g_MapScreen.m_hud.m_coin.p_GetY()+28.0f;
		float t_x1=bb_map2.g_MapScreen.m_book.p_GetX()+140.0f;
		float t_y1=bb_map2.g_MapScreen.m_book.p_GetY()+177.0f;
		// Each spline maps flight time 0..1 to a coordinate, from the book point to 28 px inside
		// the HUD coin's position.
		this.m_tx=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f},new float[]{t_x1,t_x2},new float[]{1000.0f,0.0f},1.0f);
		this.m_ty=new c_CSplineVar().m_CSplineVar_new(new float[]{0.0f,1.0f},new float[]{t_y1,t_y2},new float[]{-100.0f,0.0f},1.0f);
		this.m_fx=bb_particles.g_CopyEmitter(bb_resmgr.g_ResMgr.p_GetEmitter("FX_ARTEFACT_PIECE",0));
		this.m_image=bb_resmgr.g_ResMgr.p_GetImage("COIN_ANIM");
		return this;
	}
	public final int p_Create6(int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_CCoin_fx t_coin=new c_CCoin_fx().m_CCoin_fx_new();
			// Every coin shares the same splines, emitter and image, so all follow one path and
			// differ only in start time.
			t_coin.m_tx=this.m_tx;
			t_coin.m_ty=this.m_ty;
			t_coin.m_fx=this.m_fx;
			t_coin.m_image=this.m_image;
			// Coin i waits i*0.2 s before its one-second flight, so five coins finish 1.8 s after
			// the first starts.
			t_coin.m_timer=(float)(t_i)*0.2f;
			this.m_list.p_AddLast28(t_coin);
		}
		return 0;
	}
	public final int p_Update(float t_dt){
		if(!this.m_list.p_IsEmpty()){
			c_Enumerator29 t_enum=this.m_list.p_ObjectEnumerator();
			while(t_enum.p_HasNext()){
				c_CCoin_fx t_coin=t_enum.p_NextObject();
				if(t_coin.p_Update(t_dt)){
					this.m_list.p_Remove11(t_coin);
				}
			}
		}
		// The emitter keeps updating after the list empties, so the final particle bursts can play
		// out.
		this.m_fx.p_Update(t_dt);
		return 0;
	}
	public final int p_Draw(){
		if(!this.m_list.p_IsEmpty()){
			c_Enumerator29 t_enum=this.m_list.p_ObjectEnumerator();
			while(t_enum.p_HasNext()){
				c_CCoin_fx t_coin=t_enum.p_NextObject();
				t_coin.p_Draw();
			}
		}
		this.m_fx.p_Draw();
		return 0;
	}
}
