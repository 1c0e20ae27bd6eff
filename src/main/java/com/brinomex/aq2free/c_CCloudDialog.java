/*
 * A table dialog with cloud Save and Load buttons, a close button and an auto-save checkbox tied
 * to c_GameInfo.m_AutoSaveInCloud. The constructor lays out all children relative to the table
 * image. OnUpdate2 polls them each frame, but only while the inherited table state is 2.
 * OnComplete frees the dialog.
 */
package com.brinomex.aq2free;

class c_CCloudDialog extends c_CTable{
	c_CBox9Button m_btnSave=null;
	c_CBox9Button m_btnLoad=null;
	c_CButton m_btnClose=null;
	c_CCheckBox m_checkBox=null;
	public final c_CCloudDialog m_CCloudDialog_new(){
		super.m_CTable_new();
		this.p_SetImage(bb_resmgr.g_ResMgr.p_GetImage("TABLE_SMALL"));
		this.p_Show();
		c_CBitmapFont t_font=bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT");
		c_Image t_btnImg=bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE");
		// This is the table's centre point. The two buttons sit 34 px above and below a point 30
		// px lower than it, 68 px apart, which leaves room for their 58 px height.
		int t_x=(int)((float)(this.p_GetWidth())/2.0f);
		int t_y=(int)((float)(this.p_GetHeight())/2.0f+30.0f);
		this.m_btnSave=new c_CBox9Button().m_CBox9Button_new(t_btnImg,t_x,t_y-34,25,155,30,32);
		this.m_btnSave.p_SetButtonSize(400.0f,-1.0f);
		this.m_btnSave.p_SetSize(400.0f,58.0f);
		this.m_btnSave.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_CLOUD_SAVE"),bb_app2.g_BUTTON_FONT_SIZE);
		this.m_btnSave.p_SetAnchor(0.5f,0.5f);
		this.m_btnSave.p_AttachTo(this);
		this.m_btnLoad=new c_CBox9Button().m_CBox9Button_new(t_btnImg,t_x,t_y+34,25,155,30,32);
		this.m_btnLoad.p_SetButtonSize(400.0f,-1.0f);
		this.m_btnLoad.p_SetSize(400.0f,58.0f);
		this.m_btnLoad.p_SetText2(t_font,bb_gametext.g_GameText.p_Find("BTN_CLOUD_LOAD"),bb_app2.g_BUTTON_FONT_SIZE);
		this.m_btnLoad.p_SetAnchor(0.5f,0.5f);
		this.m_btnLoad.p_AttachTo(this);
		// The close button is placed 35 px in from the top-right corner of the table image.
		this.m_btnClose=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_X"),(int)((float)(this.m_image.p_Width())-35.0f),35,0,0);
		this.m_btnClose.p_SetExtendedIsOn(10.0f);
		this.m_btnClose.p_SetAnchor(0.5f,0.5f);
		this.m_btnClose.p_SetScale2(0.85f);
		this.m_btnClose.p_AttachTo(this);
		c_CBitmapFont t_f=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		c_CLabel t_lab=c_CLabel.m_Create(t_f,bb_gametext.g_GameText.p_Find("AUTO_SAVE"),135,338,0.0f,0.0f,0,null);
		t_lab.p_SetAnchor(0.0f,0.5f);
		t_lab.p_SetFontSize(30.0f);
		this.p_AddChild(t_lab);
		c_Image t_checkImg=bb_resmgr.g_ResMgr.p_GetImage("CHECKBOX");
		c_Image t_markImg=bb_resmgr.g_ResMgr.p_GetImage("MARK");
		bb_functions.g_SetImageHandle(t_markImg,0,7);
		this.m_checkBox=c_CCheckBox.m_Create(t_checkImg,t_markImg,90,323);
		this.m_checkBox.p_SetExtendedIsOn(10.0f);
		this.p_AddChild(this.m_checkBox);
		// Centres the checkbox and label as one group 50 px wider than the label, replacing the
		// positions given to m_Create. For example, a 600 px image and a 200 px label give t_xx =
		// 300 - 125 = 175, with the label at 225.
		int t_xx=(int)((float)(this.m_image.p_Width()/2)-(t_lab.p_GetWidth()+50.0f)/2.0f);
		t_lab.p_SetPosition(t_xx+50,72);
		this.m_checkBox.p_SetPosition(t_xx,57);
		// The checkbox starts from the stored setting; any nonzero value counts as on.
		if(c_GameInfo.m_AutoSaveInCloud!=0){
			this.m_checkBox.p_SetMarked(1);
		}else{
			this.m_checkBox.p_SetMarked(0);
		}
		return this;
	}
	public final int p_OnUpdate2(float t_dt){
		super.p_OnUpdate2(t_dt);
		// Input is ignored in any other table state.
		if(this.m_state!=2){
			return 0;
		}
		// The setting is updated only on a frame when the checkbox was pressed, copying its
		// current mark.
		if(this.m_checkBox.p_GetPressed()){
			c_GameInfo.m_AutoSaveInCloud=this.m_checkBox.p_GetMarked();
		}
		// Save does nothing until game data is loaded. It writes the live state and saves it locally
		// first, then uploads that data string, and shows the success alert right away.
		if(this.m_btnSave.p_GetPressed() && c_GameData.m_IsLoaded()){
			c_GameData.m_Write();
			c_GameData.m_Save();
			bb_cloudsave.g_ShowCloudSaveResult=true;
			String t_data=c_GameData.m_GetData();
			GooglePlayService.getInstance().saveToCloud(t_data);
			Extra.ShowAlertDialog("",bb_gametext.g_GameText.p_Find("CLOUD_SAVE_OK"));
			bb_flurry.g_LogEvent3("Save to cloud");
		}
		if(this.m_btnLoad.p_GetPressed()){
			// This only requests the load; c_CloudSaveListener applies the loaded data.
			GooglePlayService.getInstance().loadFromCloud();
			bb_flurry.g_LogEvent3("Load from cloud");
		}
		// Either the close button or a touch outside the table starts hiding the dialog.
		if(this.m_btnClose.p_GetPressed() || this.p_TouchOutsideTable()){
			this.p_Hide();
		}
		return 0;
	}
	public final int p_OnComplete(){
		this.p_Free();
		return 0;
	}
}
