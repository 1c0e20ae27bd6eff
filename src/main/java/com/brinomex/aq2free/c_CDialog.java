/*
 * Builds a confirm dialog on the small table image, with cancel and OK buttons of 182x56. Both are
 * centre-anchored at y 203, cancel at x 155 and OK at x 360, and attached as children. The dialog
 * shows itself at the end of p_InitDialog.
 */
package com.brinomex.aq2free;

class c_CDialog extends c_CTable {
	c_CButton m_btnCancel = null;
	c_CButton m_btnOk = null;
	public final c_CDialog m_CDialog_new() {
		super.m_CTable_new();
		return this;
	}
	public final int p_InitDialog(String apply, String cancel) {
		p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("TABLE_SMALL"));
		final c_CBitmapFont fnt = bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		final c_Image img = bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE");
		m_btnCancel = c_CButton.m_Create(img, 155, 203, 182, 56);
		m_btnCancel.p_SetText2(fnt,cancel,bb_app2.g_BUTTON_FONT_SIZE);
		m_btnCancel.p_SetAnchor(0.5f,0.5f);
		m_btnCancel.p_AttachTo(this);
		m_btnOk = c_CButton.m_Create(img, 360, 203, 182, 56);
		m_btnOk.p_SetText2(fnt,apply,bb_app2.g_BUTTON_FONT_SIZE);
		m_btnOk.p_SetAnchor(0.5f,0.5f);
		m_btnOk.p_AttachTo(this);
		p_Show();
		return 0;
	}
	public int p_OnUpdate2(float dt) {
		super.p_OnUpdate2(dt);
		// Once the base table update leaves the state at 0, the dialog detaches and frees itself.
		// Any other state, 2 included, keeps it alive.
		if (m_state != 2) {
			if (m_state == 0) {
				p_Detach();
				p_Free();
			}
		}
		return 0;
	}
}
