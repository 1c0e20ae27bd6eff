package com.brinomex.aq2free;

/**
 * Screen-centred note on replaying levels, pushed as a modal by the level selection the first
 * time a level is picked. It removes itself when dismissed; the picked level then starts.
 */
class c_TipReplay extends c_CTip{
	static int m_NeedShow;
	public final c_TipReplay m_TipReplay_new(){
		super.m_CTip_new();
		this.p_Show();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		this.p_SetPosition((float)(bb_app2.g_SCREEN_WIDTH2),(float)(bb_app2.g_SCREEN_HEIGHT2));
		return 0;
	}
	public final int p_Show(){
		this.p_AddButton();
		this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_REPLAY"),bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT2,0);
		super.p_Show();
		m_NeedShow=0;
		return 0;
	}
	public final int p_OnComplete(){
		super.p_OnComplete();
		this.p_Detach();
		this.p_Free();
		return 0;
	}
}
