/*
 * Represents one page piece, unlocked by level, that can play a found animation and is worth
 * m_cost coins (500 unless changed). Coins are added in two places. p_OnAttachedToPage adds them
 * when called; p_AnimStop adds them when an animation is stopped before it attached. When the
 * animation reports completion, p_Update drops it and notifies the map screen's book. It uses the
 * page-complete callback if the page is now complete, and the piece callback otherwise.
 */
package com.brinomex.aq2free;

class c_CPagePiece{
	int m_level;
	c_CAnimPieceFound m_animFound;
	int m_cost;
	float m_x;
	float m_y;
	int m_frame;
	c_CPage m_page;
	public c_CPagePiece() {
		super();
		m_level=0;
		m_animFound=null;
		m_cost=500;
		m_x=0.0f;
		m_y=0.0f;
		m_frame=0;
		m_page=null;
	}
	public final int p_IsActive(){
		// A piece is active once the active level passes its level: a level-3 piece is active from
		// m_ActiveLevel 4.
		return  ((c_GameInfo.m_ActiveLevel<this.m_level+1)?0:1);
	}
	public final int p_IsAnim(){
		return  ((this.m_animFound!=null)?1:0);
	}
	public final int p_AnimStop(){
		if(this.m_animFound!=null){
			// Coins are added here only when the stopped animation had not attached. The coin text
			// is then set to the total at once, not animated with p_Plus.
			if(this.m_animFound.m_isAttachedToPage==0){
				c_GameInfo.m_Coins+=this.m_cost;
				bb_map2.g_MapScreen.m_hud.m_coinText.p_Set12(c_GameInfo.m_Coins);
			}
			this.m_animFound=null;
		}
		return 0;
	}
	public final int p_CreateAnimFound(){
		this.m_animFound=c_CAnimPieceFound.m_Create(this);
		return 0;
	}
	public final int p_OnAttachedToPage(){
		bb_audio2.g_SoundMgr.p_Play2("SOUND_NEW_PIECE",1.0f);
		c_GameInfo.m_Coins+=this.m_cost;
		bb_map2.g_MapScreen.m_hud.m_coinText.p_Plus(this.m_cost,3.0f);
		bb_map2.g_MapScreen.m_coinFx.p_Create6(7);
		c_ScoreFX.m_Create((int)(bb_map2.g_MapScreen.m_book.p_GetX()+140),(int)(bb_map2.g_MapScreen.m_book.p_GetY()+150),"+"+String.valueOf(this.m_cost));
		if(c_CShopTutorial.m_NeedShow!=0){
			// The shop tutorial is pushed only while c_CShopTutorial.m_NeedShow is set and the
			// first building reports it can be purchased.
			if(bb_buildings.g_BuildArr[0].p_CanBePurchased()!=0){
				bb_app2.g_Game.p_PushModalWidget((new c_CShopTutorial()).m_CShopTutorial_new());
			}
		}
		return 0;
	}
	public final int p_Update(float t_delta){
		if(this.m_animFound!=null){
			this.m_animFound.p_Update(t_delta);
			if(this.m_animFound.m_complete!=0){
				this.m_animFound=null;
				c_CBook t_book=bb_map2.g_MapScreen.m_book;
				if(this.m_page.p_IsComplete()){
					t_book.p_OnPageComplete();
				}else{
					t_book.p_OnArtifactOrPieceAnimComplete();
				}
			}
		}
		return 0;
	}
	public final int p_Draw(){
		if(this.m_animFound!=null){
			this.m_animFound.p_Draw();
		}else{
			// Without an animation, the piece draws its frame of the page's piece strip, and draws
			// nothing while that strip is not loaded.
			if(this.m_page.m_piecesImage!=null){
				bb_graphics.g_DrawImage(this.m_page.m_piecesImage,this.m_x,this.m_y,this.m_frame);
			}
		}
		return 0;
	}
	public final c_CPagePiece m_CPagePiece_new(){
		return this;
	}
}
