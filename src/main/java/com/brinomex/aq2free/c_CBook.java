/*
 * Builds a book widget of pages from an XML file and shows the page that matches the active level.
 * Each page holds pieces that are tied to levels. LoadFromXml2 fills the page list in document
 * order, and every lookup walks the list in that order. RefreshPage picks and loads the current
 * page. OnPageComplete starts an artefact animation and keeps the finished page as a fading
 * overlay. OnUpdate2 and OnDraw advance and draw the page, the fade and the animation each frame.
 * When no page covers the level, a final page image with its own text is drawn instead.
 */
package com.brinomex.aq2free;

class c_CBook extends c_CWidget{
	c_CPage m_page=null;
	c_CAnimArtefactFound m_artefactAnim=null;
	c_CPage m_fade=null;
	c_List21 m_pageList=new c_List21().m_List_new();
	c_Image m_finalPage=null;
	c_CEmitter m_artPieceFx=null;
	c_CText m_finalText=null;
	float m_fadeAlpha=0.0f;
	/**
	 * Stops the current page's animation and drops the artefact animation. The fade page is
	 * unloaded here, because OnUpdate2 would otherwise only unload it once its alpha reached zero.
	 */
	public final int p_StopAnim(){
		if(m_page!=null){
			m_page.p_StopAnim();
		}
		if(m_artefactAnim!=null){
			m_artefactAnim.p_Free();
			m_artefactAnim=null;
		}
		if(m_fade!=null){
			m_fade.p_Unload2();
			m_fade=null;
		}
		return 0;
	}
	/**
	 * Finds the first piece whose level matches and returns the page id plus the piece's
	 * zero-based index on that page. For example, page "3" whose second piece matches gives "31".
	 * Returns an empty string when no piece matches.
	 */
	public final String p_GetPieceId(int t_level){
		c_Enumerator13 t_pageIt=m_pageList.p_ObjectEnumerator();
		while(t_pageIt.p_HasNext()){
			c_CPage t_p=t_pageIt.p_NextObject();
			int t_c=0;
			c_Enumerator5 t_pieceIt=t_p.m_pieceList.p_ObjectEnumerator();
			while(t_pieceIt.p_HasNext()){
				c_CPagePiece t_pp=t_pieceIt.p_NextObject();
				if(t_level==t_pp.m_level){
					return t_p.m_id+String.valueOf(t_c);
				}
				t_c=t_c+1;
			}
		}
		return "";
	}
	/**
	 * Returns 1 while the current page animates or an artefact animation exists; the fade overlay
	 * is not counted.
	 */
	public final int p_IsAnim(){
		if(m_page!=null && m_page.p_IsAnim()!=0){
			return 1;
		}
		if(m_artefactAnim!=null){
			return 1;
		}
		return 0;
	}
	public final c_CBook m_CBook_new(){
		super.m_CWidget_new();
		return this;
	}
	public final int p_AddPage(c_CPage t_page){
		m_pageList.p_AddLast21(t_page);
		return 0;
	}
	/**
	 * A document that fails to parse, or a root not named "book" in any letter case, is reported
	 * through the error call.
	 */
	public final int p_LoadFromXml2(String t_xmlPath){
		c_XMLDocument t_doc=bb_monkeyparser.g_ParseXMLFromFile(t_xmlPath);
		if(t_doc==null){
			bb_std_lang.error(t_xmlPath+" not load");
		}
		c_XMLElement t_rootEl=t_doc.p_GetRootElement();
		if(t_rootEl.p_GetName().toLowerCase().compareTo("book")!=0){
			bb_std_lang.error(t_xmlPath+" - bad root element");
		}
		// On device type 2, a wide backdrop sprite is attached at x -45, but only if its image
		// loads.
		if(bb_app2.g_Game.m_device==2){
			c_Image t_img=bb_graphics.g_LoadImage("Map/Pages/page_wide.png",1,c_Image.m_DefaultFlags);
			if(t_img!=null){
				c_CSprite.m_Create(t_img,-45,0,this);
			}
		}
		m_finalPage=bb_graphics.g_LoadImage("Map/Pages/page_8.png",1,c_Image.m_DefaultFlags);
		m_artPieceFx=bb_resmgr.g_ResMgr.p_GetEmitter("FX_ARTEFACT_PIECE",0);
		c_CBitmapFont t_font=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		// The shared font's line height is cut to 80% while the text is laid out, then restored on
		// the next lines. For example, 40 becomes 32. The scale 32/size sizes the text as a
		// 32-unit font.
		int t_proH=t_font.m_lineHeight;
		t_font.m_lineHeight=(int)((float)(t_font.m_lineHeight)*0.8f);
		m_finalText=new c_CText().m_CText_new2();
		m_finalText.p_SetScale2(32.0f/t_font.m_size);
		m_finalText.p_Init7(t_font,bb_gametext.g_GameText.p_Find("PAGE_8"),0,0,1,1);
		m_finalText.p_SetBounds(205,65);
		t_font.m_lineHeight=t_proH;
		// The widget takes its size from the final page image.
		p_SetSize((float)(m_finalPage.p_Width()),(float)(m_finalPage.p_Height()));
		c_Enumerator3 t_elIt=t_rootEl.p_GetChildren().p_ObjectEnumerator();
		while(t_elIt.p_HasNext()){
			c_XMLElement t_el=t_elIt.p_NextObject();
			// Only "page" children become pages. Image paths come from the id, so id "2" uses
			// Map/Pages/page_2.png.
			if(t_el.p_GetName().toLowerCase().compareTo("page")==0){
				c_CPage t_page=new c_CPage().m_CPage_new();
				t_page.m_id=t_el.p_GetAttribute("id","");
				t_page.m_artx=t_el.p_GetAttributeInt("artx","0");
				t_page.m_arty=t_el.p_GetAttributeInt("arty","0");
				t_page.m_textX=t_el.p_GetAttributeInt("tx","0");
				t_page.m_textY=t_el.p_GetAttributeInt("ty","0");
				t_page.m_pagePath="Map/Pages/page_"+t_page.m_id+".png";
				t_page.m_artefactPath="Map/Book/Artefact_"+t_page.m_id+".png";
				t_page.m_piecesPath="Map/Book/Parts_"+t_page.m_id+".png";
				t_proH=t_font.m_lineHeight;
				t_font.m_lineHeight=(int)((float)(t_font.m_lineHeight)*0.8f);
				t_page.m_text=new c_CText().m_CText_new2();
				t_page.m_text.p_SetScale2(32.0f/t_font.m_size);
				t_page.m_text.p_Init7(t_font,bb_gametext.g_GameText.p_Find("PAGE_"+t_page.m_id),0,0,1,1);
				t_page.m_text.p_SetBounds(205,65);
				t_font.m_lineHeight=t_proH;
				c_Enumerator3 t_pieceElIt=t_el.p_GetChildren().p_ObjectEnumerator();
				int t_c=0;
				while(t_pieceElIt.p_HasNext()){
					c_XMLElement t_el2=t_pieceElIt.p_NextObject();
					// A piece's frame is the count of earlier piece elements on the same page.
					// Missing numeric attributes default to 0.
					if(t_el2.p_GetName().toLowerCase().compareTo("piece")==0){
						c_CPagePiece t_pp=new c_CPagePiece().m_CPagePiece_new();
						t_pp.m_x=t_el2.p_GetAttributeInt("x","0");
						t_pp.m_y=t_el2.p_GetAttributeInt("y","0");
						t_pp.m_level=t_el2.p_GetAttributeInt("level","0");
						t_pp.m_cost=t_el2.p_GetAttributeInt("cost","0");
						t_pp.m_frame=t_c;
						t_pp.m_page=t_page;
						t_page.p_AddPiece(t_pp);
						t_c=t_c+1;
					}
				}
				p_AddPage(t_page);
			}
		}
		return 0;
	}
	/**
	 * Returns the first page in list order whose max level is at least the level, so list order
	 * decides between pages. Returns null past every page, which makes OnDraw show the final page.
	 */
	public final c_CPage p_GetCurrPage(int t_level){
		c_Enumerator13 t_pageIt=m_pageList.p_ObjectEnumerator();
		while(t_pageIt.p_HasNext()){
			c_CPage t_p=t_pageIt.p_NextObject();
			if(t_level<=t_p.m_maxLevel){
				return t_p;
			}
		}
		return null;
	}
	/**
	 * Once the current page is complete, loads the page for the active level ahead of time and
	 * requests the current page's artefact image.
	 */
	public final int p_TryPreloadNextPage(){
		if(m_page!=null && m_page.p_IsComplete()){
			c_CPage t_nextPage=p_GetCurrPage(c_GameInfo.m_ActiveLevel);
			if(t_nextPage!=null){
				t_nextPage.p_Load2();
			}
			m_page.p_GetArtefactImage();
		}
		return 0;
	}
	/**
	 * In page-complete mode the level steps back one, never below 0, so the page just finished is
	 * chosen; active level 9 looks up level 8. The old page is unloaded only in that mode and only
	 * when the page changed. Returns 1 only when the flag is exactly 1 and a piece animation was
	 * created.
	 */
	public final int p_RefreshPage(int t_onPageComplete){
		int t_level=c_GameInfo.m_ActiveLevel;
		if(t_onPageComplete!=0 && t_level>0){
			t_level=t_level-1;
		}
		c_CPage t_prevPage=m_page;
		m_page=p_GetCurrPage(t_level);
		if(t_onPageComplete!=0 && t_prevPage!=null && t_prevPage!=m_page){
			t_prevPage.p_Unload2();
		}
		if(m_page!=null){
			m_page.p_Load2();
		}
		if(m_page!=null && t_onPageComplete==1){
			if(m_page.p_TryCreatePieceAnim()!=0){
				p_TryPreloadNextPage();
				return 1;
			}
		}
		return 0;
	}
	public final int p_DrawAnim(){
		if(m_artefactAnim!=null){
			m_artefactAnim.p_Draw();
		}
		m_artPieceFx.p_Draw();
		return 0;
	}
	@Override
	public final boolean p_IsOn(int t_x,int t_y){
		if(t_x-45>=0 && t_y>=0 && t_x<=m_size.m_x && t_y<=m_size.m_y){
			return true;
		}
		return false;
	}
	/**
	 * The finished page becomes the fade overlay at full alpha. RefreshPage(0) then switches to
	 * the active level's page without unloading the old one, which the fade still draws. The
	 * previous level's page id is appended to the trophy data.
	 */
	public final int p_OnPageComplete(){
		m_artefactAnim=new c_CAnimArtefactFound().m_CAnimArtefactFound_new(m_page);
		m_fade=m_page;
		p_RefreshPage(0);
		m_fadeAlpha=1.0f;
		c_CPage t_prevPage=p_GetCurrPage(c_GameInfo.m_ActiveLevel-1);
		if(t_prevPage!=null){
			c_GameInfo.m_TrophyData=c_GameInfo.m_TrophyData+t_prevPage.m_id;
		}
		return 0;
	}
	public final int p_OnArtifactOrPieceAnimComplete(){
		// Reaching active level 13 shows the rate dialog.
		if(c_GameInfo.m_ActiveLevel==13){
			bb_ratedialog.g_ShowRateDialog();
		}
		return 0;
	}
	public final int p_UpdateAnim(float t_px){
		if(m_artefactAnim!=null){
			m_artefactAnim.p_Update(t_px);
			// On completion the HUD sticker is refreshed, and the animation is freed before the
			// completion hook runs.
			if(m_artefactAnim.m_complete!=0){
				bb_map2.g_MapScreen.m_hud.p_RefreshSticker();
				m_artefactAnim.p_Free();
				m_artefactAnim=null;
				p_OnArtifactOrPieceAnimComplete();
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_px){
		if(m_page!=null){
			m_page.p_Update(t_px);
		}
		if(m_fade!=null){
			// Alpha falls by 1.8 per unit of t_px, so from 1.0 the fade ends after about 0.56
			// units; the overlay page is then unloaded.
			m_fadeAlpha=m_fadeAlpha-1.8f*t_px;
			if(m_fadeAlpha<=0.0f){
				m_fade.p_Unload2();
				m_fade=null;
			}
		}
		p_UpdateAnim(t_px);
		m_artPieceFx.p_Update(t_px);
		return 0;
	}
	@Override
	public final int p_OnDraw(){
		if(m_page!=null){
			m_page.p_Draw();
		}else{
			bb_graphics.g_DrawImage(m_finalPage,0.0f,0.0f,0);
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate(145.0f,67.0f);
			bb_graphics.g_Rotate(-5.7f);
			m_finalText.p_Draw();
			bb_graphics.g_PopMatrix();
		}
		if(m_fade!=null){
			bb_graphics.g_SetAlpha(m_fadeAlpha);
			m_fade.p_Draw();
			// Alpha is reset so that later draws are fully opaque.
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	public final int p_Unload2(){
		if(m_page!=null){
			m_page.p_Unload2();
			m_page=null;
		}
		return 0;
	}
	/**
	 * Rebuilds the final and per-page texts with the same layout steps as LoadFromXml2, so they
	 * pick up strings in the new language.
	 */
	public final int p_OnLanguageChange(){
		c_CBitmapFont t_font=bb_resmgr.g_ResMgr.p_GetFont("TEXT_FONT");
		int t_proH=t_font.m_lineHeight;
		t_font.m_lineHeight=(int)((float)(t_font.m_lineHeight)*0.8f);
		m_finalText=new c_CText().m_CText_new2();
		m_finalText.p_SetScale2(32.0f/t_font.m_size);
		m_finalText.p_Init7(t_font,bb_gametext.g_GameText.p_Find("PAGE_8"),0,0,1,1);
		m_finalText.p_SetBounds(205,65);
		t_font.m_lineHeight=t_proH;
		c_Enumerator13 t_pageIt=m_pageList.p_ObjectEnumerator();
		while(t_pageIt.p_HasNext()){
			c_CPage t_page=t_pageIt.p_NextObject();
			t_proH=t_font.m_lineHeight;
			t_font.m_lineHeight=(int)((float)(t_font.m_lineHeight)*0.8f);
			t_page.m_text=new c_CText().m_CText_new2();
			t_page.m_text.p_SetScale2(32.0f/t_font.m_size);
			t_page.m_text.p_Init7(t_font,bb_gametext.g_GameText.p_Find("PAGE_"+t_page.m_id),0,0,1,1);
			t_page.m_text.p_SetBounds(205,65);
			t_font.m_lineHeight=t_proH;
		}
		return 0;
	}
}
