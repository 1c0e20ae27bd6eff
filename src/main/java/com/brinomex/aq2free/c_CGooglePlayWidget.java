/*
 * Builds a column of three Google Play buttons near the right screen edge and drives it from the
 * sign-in flag, which this class sets only in p_Refresh. When signed in, the buttons sign out,
 * show achievements or open the cloud dialog. When signed out, the whole panel acts as one button
 * that starts sign-in on release.
 */
package com.brinomex.aq2free;

class c_CGooglePlayWidget extends c_CWidget {
	c_CButton m_btnGamepad = null;
	c_CButton m_btnAchievements = null;
	c_CButton m_btnCloud = null;
	c_CSprite m_check = null;
	boolean m_signIn = false;
	boolean m_touched = false;
	
	public c_CGooglePlayWidget() {
		super();
	}
	
	final public int p_Refresh(boolean t_on) {
		m_signIn = t_on;
		m_touched = false;
		if (m_signIn) {
			// The check mark is shown on the gamepad button only while signed in.
			m_check.p_AttachTo(m_btnGamepad);
		} else {
			m_check.p_Detach();
		}
		return 0;
	}
	
	final public c_CGooglePlayWidget m_CGooglePlayWidget_new() {
		super.m_CWidget_new();
		p_SetSize(100.0f, 300.0f);
		p_SetScale2(0.9f);
		// Placed 97 pixels from the right edge, centred vertically around g_SCREEN_HEIGHT2 and
		// shifted 30 down.
		p_SetPosition((float)(bb_app2.g_SCREEN_WIDTH - 97), (float)(bb_app2.g_SCREEN_HEIGHT2 - (float)(p_GetHeight() / 2.0f) + 30.0f));
		if (bb_app2.g_Game.m_device == 2) {
			p_Move(-20.0f, 0.0f);
		}
		m_btnGamepad = c_CButton.m_Create(bb_graphics.g_LoadImage("Gui/gamepad.png", 1, c_Image.m_DefaultFlags), (int)((float)(p_GetWidth()) / 2.0f), 10, 0, 0);
		m_btnGamepad.p_SetExtendedIsOn(5.0f);
		m_btnGamepad.p_SetAnchor(0.5f, 0.0f);
		m_btnGamepad.p_AttachTo(this);
		m_btnAchievements = c_CButton.m_Create(bb_graphics.g_LoadImage("Gui/btnAchievements.png", 2, c_Image.m_DefaultFlags), (int)((float)(p_GetWidth()) / 2.0f), 100, 73, 73);
		m_btnAchievements.p_SetExtendedIsOn(5.0f);
		m_btnAchievements.p_SetAnchor(0.5f, 0.0f);
		m_btnAchievements.p_AttachTo(this);
		m_btnCloud = c_CButton.m_Create(bb_graphics.g_LoadImage("Gui/btnCloud.png", 2, c_Image.m_DefaultFlags), (int)((float)(p_GetWidth()) / 2.0f), 200, 73, 73);
		m_btnCloud.p_SetExtendedIsOn(5.0f);
		m_btnCloud.p_SetAnchor(0.5f, 0.0f);
		m_btnCloud.p_AttachTo(this);
		m_check = c_CSprite.m_Create(bb_graphics.g_LoadImage("Gui/CheckMarkSmall.png", 1, c_Image.m_DefaultFlags), 0, 0, null);
		m_check.p_SetPosition(14.0f, 43.0f);
		// Starts in the signed-out state, so the check mark stays detached until p_Refresh(true).
		p_Refresh(false);
		return this;
	}
	
	final public int p_OnClick() {
		GooglePlayService.getInstance().startSignInIntent();
		bb_googleplaywidget.g_NeedRefreshAchievements = true;
		m_btnGamepad.p_Reset();
		return 0;
	}
	
	@Override
	final public int p_OnUpdate2(float t_time) {
		if (m_signIn) {
			if (m_btnGamepad.p_GetPressed()) {
				m_btnGamepad.p_Reset();
				GooglePlayService.getInstance().signOut();
			}
			if (m_btnAchievements.p_GetPressed()) {
				m_btnAchievements.p_Reset();
				GooglePlayService.getInstance().showAchievements();
			}
			if (m_btnCloud.p_GetPressed()) {
				m_btnCloud.p_Reset();
				bb_app2.g_Game.p_PushModalWidget((new c_CCloudDialog()).m_CCloudDialog_new());
			}
		} else {
			if (bb_app2.g_Game.p_GetMouseHit(1) != 0) {
				if (p_GetOvered()) {
					m_touched = true;
				}
			}
			// A touch that started on the panel fires only if the release is still over it, but
			// the click sound plays on any release after a touch.
			if (m_touched && bb_app2.g_Game.p_GetMouseDown(1) == 0) {
				if (p_GetOvered()) {
					p_OnClick();
				}
				bb_audio2.g_SoundMgr.p_Play2("SOUND_CLICK", 1.0f);
				m_touched = false;
			}
		}
		return 0;
	}
	
}
