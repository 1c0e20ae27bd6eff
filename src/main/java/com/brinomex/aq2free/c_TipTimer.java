/*
 * Shows the timer tip only when a timer instance exists and the game is not relaxed (m_Relaxed is
 * 0). If a tutorial is live, it first moves the tutorial's shaman with p_MoveRigth. In any other
 * case the tip completes without showing.
 */
package com.brinomex.aq2free;

/**
 * Points at the hourglass; timed mode only.
 */
class c_TipTimer extends c_CTip{
	static int m_NeedShow;
	public final c_TipTimer m_TipTimer_new(){
		super.m_CTip_new();
		return this;
	}
	public final int p_OnScreenSizeChanged(){
		c_CTimer t_t=c_CTimer.m_Instance;
		// This reads c_CTimer.m_Instance without a null check, so it relies on p_Show having found
		// it non-null.
		this.p_SetPositionAroundArrow((int)(t_t.p_GetX()),(int)(t_t.p_GetY()),40);
		return 0;
	}
	public final int p_Show(){
		if(c_CTimer.m_Instance!=null && c_GameInfo.m_Relaxed==0){
			this.p_InitTip(bb_gametext.g_GameText.p_Find("TIP_TIMER"),0,0,1);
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
