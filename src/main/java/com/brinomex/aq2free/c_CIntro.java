/*
 * Plays a timed intro sequence. On entering, it loads the "INTRO" resource group and lays out a
 * scaled map body between a top and bottom border. It schedules five photos and a character to
 * slide in, then adds a caption widget and a skip button. p_OnUpdate2 drives m_state from the
 * accumulated m_timer: after 1.3 s, once no fade is active, it starts the intro music; at 28 s it
 * hides the photos; at 30 s it starts the plane flight. A button press or passing 35 s calls
 * p_Skip, which fades toward the map screen; p_OnLeave then unloads the group and pushes the first
 * scene as a modal.
 */
package com.brinomex.aq2free;

import android.media.MediaPlayer;

class c_CIntro extends c_CScreen{
	c_CWidget m_body=null;
	c_CFoto m_image=null;
	c_CPath m_path=null;
	c_CAirplane m_plane=null;
	c_CAirplane m_shadow=null;
	c_CFoto[] m_f=new c_CFoto[6];
	c_CJess m_jess=null;
	c_CButton m_btn=null;
	/**
	 * Seconds since entering, summed in p_OnUpdate2 and compared against the 1.3, 28, 30 and 35
	 * second marks.
	 */
	float m_timer=0.0f;
	/**
	 * 0 waits to start the music, 1 shows the photos, 2 has them hidden, 3 is flying; each step
	 * only moves forward.
	 */
	int m_state=0;
	/**
	 * Stays null until the music opens in p_OnUpdate2, and is released and nulled again by p_Skip.
	 */
	MediaPlayer m_mp=null;
	
	public c_CIntro(){
	}
	
	@Override
	public final int p_OnScreenSizeChanged(){
		// m_btn only exists after p_OnEnter, so a size change before that does nothing; device 2
		// keeps a 230 px right margin, other devices 200.
		if(m_btn!=null){
			if(bb_app2.g_Game.m_device==2){
				m_btn.p_SetX(bb_app2.g_SCREEN_WIDTH-230);
			}else{
				m_btn.p_SetX(bb_app2.g_SCREEN_WIDTH-200);
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnEnter(){
		bb_resmgr.g_ResMgr.p_LoadGroup("INTRO");
		//top
		int t=80;
		//bottom
		int b=150;
		
		// Devices other than 0 use thinner borders, 50 top and 100 bottom.
		if(bb_app2.g_Game.m_device!=0){
			b=100;
			t=50;
		}
		int tmpH=bb_app2.g_SCREEN_HEIGHT-t-b;
		// Taking the larger of the two fit ratios fills the band between the borders, overflowing
		// on one axis; e.g. 1920x1080 with t=50, b=100 gives tmpH=930, ratios 1.239 and 1.576, so
		// sc≈1.576.
		float sc=bb_math.g_Max2(((float)bb_app2.g_SCREEN_WIDTH)/1550.0f,((float)tmpH)/590.0f);
		
		m_body=(new c_CWidget()).m_CWidget_new();
		m_body.p_SetSize(1550.0f,590.0f);
		m_body.p_SetScale2(sc);
		m_body.p_AttachTo(this);
		
		///////////////////////////////
		m_body.p_SetY(((float)t)+(((float)tmpH)-m_body.p_GetHeight()*sc)/2);
		
		// al becomes the x target the map slides to, vp the map image's starting x.
		int al=0;
		int vp=0;
		if(bb_app2.g_Game.m_device!=0){
			// al is the screen width minus the scaled body width, so it goes negative when the
			// body is wider than the screen.
			al=(int)(((float)bb_app2.g_SCREEN_WIDTH)-m_body.p_GetWidth()*m_body.p_GetScaleX());
		}else{
			m_body.p_SetX(-70.0f);
			vp=-20;
			al=-270;
		}
		
		///////////////////////////////
		m_image=(new c_CFoto()).m_CFoto_new();
		m_image.p_Init9(bb_resmgr.g_ResMgr.p_GetImage("INTRO_MAP"),vp,0,1.0f,1.0f,0.0f);
		m_image.p_MoveTo((float)al,0.0f,1.0f,1.0f,0.0f,23.0f,0.0f);
		m_image.p_SetAnchor(0.0f,0.0f);
		m_body.p_AddChild(m_image);
		
		///////////////////////////////
		m_path=(new c_CPath()).m_CPath_new();
		// The path and both airplanes share the same route; the plane runs 15 units above the path
		// and shadow, and none of them is attached until p_StartFly.
		m_path.p_Init10(450,300,1175,400,5.0f);
		
		m_plane=(new c_CAirplane()).m_CAirplane_new();
		m_plane.p_Init11(450.0f,285.0f,1175.0f,385.0f,5.0f);
		
		m_shadow=(new c_CAirplane()).m_CAirplane_new();
		m_shadow.p_InitShadow(450.0f,300.0f,1175.0f,400.0f,5.0f);
		
		// vp is reused here as a horizontal shift for every photo target: +70 on device 2, -30 on
		// device 0, 0 otherwise.
		if(bb_app2.g_Game.m_device==2){
			vp=70;
		}else{
			if(bb_app2.g_Game.m_device==0){
				vp=-30;
			}else{
				vp=0;
			}
		}
		
		///////////////////////////////
		m_f[0]=(new c_CFoto()).m_CFoto_new();
		// The last p_MoveTo argument rises from 4.5 to 20 across m_f[0] to m_f[4], so the photos
		// arrive one after another.
		m_f[0].p_Init9(bb_resmgr.g_ResMgr.p_GetImage("INTRO_2"),300,-178,0.0f,0.7f,150.0f);
		m_f[0].p_MoveTo((float)(vp+580),177.0f,1.0f,1.0f,0.0f,0.8f,4.5f);
		m_f[0].m_snd = bb_resmgr.g_ResMgr.p_GetSound("SOUND_FOTO");
		m_body.p_AddChild(m_f[0]);
		
		///////////////////////////////
		m_f[1]=(new c_CFoto()).m_CFoto_new();
		m_f[1].p_Init9(bb_resmgr.g_ResMgr.p_GetImage("INTRO_1"),1200,122,0.0f,0.0f,470.0f);
		m_f[1].p_MoveTo((float)(vp+465),412.0f,1.0f,1.0f,0.0f,1.35f,8.0f);
		m_f[1].m_snd = bb_resmgr.g_ResMgr.p_GetSound("SOUND_LETTER");
		m_body.p_AddChild(m_f[1]);
		
		///////////////////////////////
		m_f[2]=(new c_CFoto()).m_CFoto_new();
		m_f[2].p_Init9(bb_resmgr.g_ResMgr.p_GetImage("INTRO_3"),1300,22,0.0f,0.3f,-170.0f);
		m_f[2].p_MoveTo((float)(vp+910),167.0f,1.0f,1.0f,0.0f,0.73f,12.0f);
		m_f[2].m_snd = bb_resmgr.g_ResMgr.p_GetSound("SOUND_FOTO");
		m_body.p_AddChild(m_f[2]);
		
		///////////////////////////////
		m_f[3]=(new c_CFoto()).m_CFoto_new();
		m_f[3].p_Init9(bb_resmgr.g_ResMgr.p_GetImage("INTRO_4"),1100,772,0.0f,1.1f,150.0f);
		m_f[3].p_MoveTo((float)(vp+690),412.0f,1.0f,1.0f,0.0f,0.75f,16.0f);
		m_f[3].m_snd = bb_resmgr.g_ResMgr.p_GetSound("SOUND_FOTO");
		m_body.p_AddChild(m_f[3]);
		
		///////////////////////////////
		m_f[4]=(new c_CFoto()).m_CFoto_new();
		m_f[4].p_Init9(bb_resmgr.g_ResMgr.p_GetImage("INTRO_5"),700,722,0.0f,1.1f,200.0f);
		m_f[4].p_MoveTo((float)(vp+1010),422.0f,1.0f,1.0f,0.0f,0.73f,20.0f);
		m_f[4].m_snd = bb_resmgr.g_ResMgr.p_GetSound("SOUND_FOTO");
		m_body.p_AddChild(m_f[4]);
		
		///////////////////////////////
		m_jess=(new c_CJess()).m_CJess_new();
		// x=-350 matches the first value of c_CJess's slide spline, so the character starts fully
		// off to the left.
		m_jess.p_SetPosition(-350.0f,149.0f);
		m_jess.p_Show2(1.0f);
		m_body.p_AddChild(m_jess);
		
		///////////////////////////////
		c_CSprite tmpBorder=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BORDER_TOP"),0,0,this);
		// The borders are sized to t and b, so the body band computed above sits exactly between
		// them.
		tmpBorder.p_FitTo(bb_app2.g_SCREEN_WIDTH,t);
		
		tmpBorder=c_CSprite.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BORDER_BOTTOM"),0,0,this);
		tmpBorder.p_FitTo(bb_app2.g_SCREEN_WIDTH,b);
		tmpBorder.p_SetY(bb_app2.g_SCREEN_HEIGHT-b);
		
		///////////////////////////////
		c_CIntroText tmpText=(new c_CIntroText()).m_CIntroText_new();
		// Centres the caption vertically inside the bottom border.
		tmpText.p_SetPosition(bb_app2.g_SCREEN_WIDTH2,bb_app2.g_SCREEN_HEIGHT-b/2);
		if(bb_app2.g_Game.p_iPhoneX()){
			tmpText.p_SetY(tmpText.m_pos.m_y-10.0f);
		}
		p_AddChild(tmpText);
		
		///////////////////////////////
		///////////////////////////////
		m_btn=c_CButton.m_Create(bb_resmgr.g_ResMgr.p_GetImage("BTN_BLUE"),0,15,182,56);
		m_btn.p_SetText2(bb_resmgr.g_ResMgr.p_GetFont("BUTTON_FONT"),bb_gametext.g_GameText.p_Find("BTN_SKIP"),bb_app2.g_BUTTON_FONT_SIZE);
		m_btn.m_text.p_SetBounds(145,50);
		m_btn.p_SetExtendedIsOn(10.0f);
		m_btn.p_SetScale(0.9f,0.9f);
		m_btn.p_AttachTo(this);
		
		bb_audio2.g_MusicMgr.p_SlideVolume(0.5f,500);
		bb_app2.g_Game.p_SetFade(1,750.0f);
		
		// Places the skip button for the current width at entry.
		p_OnScreenSizeChanged();
		
		return 0;
	}
	
	@Override
	public final int p_OnLeave(){
		c_CIntro.m_NeedShow=0;
		bb_resmgr.g_ResMgr.p_UnloadGroup("INTRO",true);
		// Leaving the intro always opens c_CScene1 as a modal and restores full music volume.
		bb_app2.g_Game.p_PushModalWidget((new c_CScene1()).m_CScene1_new());
		bb_audio2.g_MusicMgr.p_SlideVolume(1.0f,500);
		return 0;
	}
	
	public final int p_HideFoto(){
		
		// Each photo is re-targeted to where it already is, with the third argument 0 instead of
		// the 1 used when showing it; differing last values stagger them.
		m_f[0].p_MoveTo(m_f[0].p_GetX(),m_f[0].p_GetY(),0.0f,1.0f,0.0f,0.7f,0.0f);
		m_f[1].p_MoveTo(m_f[1].p_GetX(),m_f[1].p_GetY(),0.0f,1.0f,0.0f,0.5f,0.2f);
		m_f[2].p_MoveTo(m_f[2].p_GetX(),m_f[2].p_GetY(),0.0f,1.0f,0.0f,0.7f,0.1f);
		m_f[3].p_MoveTo(m_f[3].p_GetX(),m_f[3].p_GetY(),0.0f,1.0f,0.0f,0.7f,0.0f);
		m_f[4].p_MoveTo(m_f[4].p_GetX(),m_f[4].p_GetY(),0.0f,1.0f,0.0f,0.7f,0.1f);
		m_jess.p_Hide();
		return 0;
	}
	
	public final int p_StartFly(){
		m_image.p_AddChild(m_path);
		m_image.p_AddChild(m_shadow);
		m_image.p_AddChild(m_plane);
		// Shifts the map by (-370, -92) while the path, shadow and plane just attached to it move
		// along.
		m_image.p_MoveTo(m_image.p_GetX()-370.0f,m_image.p_GetY()-92.0f,1.0f,1.32f,0.0f,5.0f,0.0f);
		bb_audio2.g_SoundMgr.p_Play2("SOUND_AIRPLANE",1.0f);
		return 0;
	}
	
	public final int p_Skip(){
		// Guarded by the fade state, so being called every frame after 35 s or while the button
		// reads pressed starts the fade and releases the player only once.
		if(bb_app2.g_Game.m_fade.m_active==0){
			bb_app2.g_Game.m_fade.p_Init2(0,bb_map2.g_MapScreen,450.0f);
			
			if(m_mp!=null){
				m_mp.release();
				m_mp=null;
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2(float dt){
		m_timer+=dt;
		
		if(m_state==0){
			//Start
			
			if(m_timer>1.3f){
				// The music waits for the screen's entry fade to finish; m_state stays 0 and the
				// check repeats each frame until then.
				if(bb_app2.g_Game.m_fade.m_active==0){
					m_mp=BBAndroidGame.AndroidGame().OpenMedia(bb_app2.g_Game.m_dataPath+"Sound/Intro.ogg");
					// OpenMedia may return null; m_state still advances, so the intro runs
					// silently.
					if(m_mp!=null){
						m_mp.setLooping(false);
						// Plays at 70% of the sound manager volume on both channels.
						m_mp.setVolume(0.7f*bb_audio2.g_SoundMgr.p_GetVolume(),0.7f*bb_audio2.g_SoundMgr.p_GetVolume());
						m_mp.start();
					}
					m_state=1;
				}
			}
		}else{
			if(m_state==1){
				if(m_timer>28.0f){
					p_HideFoto();
					m_state=2;
				}
			}else{
				if(m_state==2 && m_timer>30.0f){
					p_StartFly();
					m_state=3;
				}
			}
		}
		
		// Checked in every state, so the skip also works before the music starts.
		if(m_btn.p_GetPressed() || m_timer>35.0f){
			p_Skip();
		}
		
		return 0;
	}
	
	@Override
	public final int p_OnSuspend(){
		// Pauses with the app and restarts in p_OnResume; does nothing once p_Skip has released
		// the player.
		if(m_mp!=null){
			m_mp.pause();
		}
		return 0;
	}
	
	@Override
	public final int p_OnResume(){
		if(m_mp!=null){
			m_mp.start();
		}
		return 0;
	}
	
	static int m_NeedShow;
	public final c_CIntro m_CIntro_new(){
		super.m_CScreen_new();
		return this;
	}
}
