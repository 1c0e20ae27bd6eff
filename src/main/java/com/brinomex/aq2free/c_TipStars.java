/*
 * Shows the stars tip beside the star bar's m_star2 sprite, moving the tutorial figure right if a
 * tutorial exists; without that sprite it completes unshown.
 */
package com.brinomex.aq2free;

/**
 * Points at the middle star of the HUD star bar.
 */
class c_TipStars extends c_CTip{
	static int m_NeedShow;
	public final c_TipStars m_TipStars_new(){
		super.m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		c_CSprite t_s=bb_stars.g_Stars.m_star2;
		// Sprite centre plus star-bar offset plus HUD x; only x adds the HUD offset.
		int t_x=(int)(c_CGameHUD.m_GetInstance().p_GetX()+bb_stars.g_Stars.p_GetX()+t_s.p_GetX()+t_s.p_GetWidth()/2.0f);
		this.p_SetPositionAroundArrow(t_x,(int)(bb_stars.g_Stars.p_GetY()+t_s.p_GetY()+t_s.p_GetHeight()/2.0f),20);
		return 0;
	}
	public final int p_Show(){
		if(bb_stars.g_Stars.m_star2!=null){
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_STARS"),0,0,1);
			if(c_CTutorial.m_Instance!=null){
				c_CTutorial.m_Instance.m_shaman.p_MoveRigth();
			}
			this.p_OnScreenSizeChanged();
			super.p_Show();
			m_NeedShow=0;
		}else{
			this.m_complete=1;
		}
		return 0;
	}
}
