/*
 * Holds one page of a book: a page image, an image strip with one frame per piece, an artefact
 * image, rotated text and an ordered list of pieces, each tied to a level. Progress is read from
 * c_GameInfo.m_ActiveLevel. A piece whose level is below that value is open, so it is updated and
 * drawn. The page is complete once m_ActiveLevel exceeds the highest piece level. p_Load2 and
 * p_GetArtefactImage load images lazily and p_Unload2 drops them; p_Draw draws nothing until
 * p_Load2 has run.
 */
package com.brinomex.aq2free;

class c_CPage{
	c_List5 m_pieceList;
	c_Image m_artefactImage;
	boolean m_loaded;
	c_Image m_pageImage;
	c_Image m_piecesImage;
	String m_id;
	int m_artx;
	int m_arty;
	int m_textX;
	int m_textY;
	String m_pagePath;
	String m_artefactPath;
	String m_piecesPath;
	c_CText m_text;
	/**
	 * m_maxLevel is the highest piece level added so far, kept by p_AddPiece; with no pieces it
	 * stays 0.
	 */
	int m_maxLevel;
	public c_CPage() {
		super();
		m_pieceList=(new c_List5()).m_List_new();
		m_artefactImage=null;
		m_loaded=false;
		m_pageImage=null;
		m_piecesImage=null;
		m_id="";
		m_artx=0;
		m_arty=0;
		m_textX=0;
		m_textY=0;
		m_pagePath="";
		m_artefactPath="";
		m_piecesPath="";
		m_text=null;
		m_maxLevel=0;
	}
	public final int p_StopAnim(){
		c_Enumerator5 t_=this.m_pieceList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CPagePiece t_piece=t_.p_NextObject();
			if(t_piece.p_IsActive()!=0 && t_piece.p_IsAnim()!=0){
				t_piece.p_AnimStop();
			}
		}
		return 0;
	}
	public final int p_Unload2(){
		if(this.m_artefactImage!=null) {
			this.m_artefactImage=null;
		}
		// The page and piece images are dropped together under m_loaded. The artefact image is
		// loaded separately, by p_GetArtefactImage, so it is cleared on its own.
		if(this.m_loaded) {
			this.m_pageImage=null;
			this.m_piecesImage=null;
			this.m_loaded=false;
		}
		return 0;
	}
	public final int p_IsAnim(){
		c_Enumerator5 t_=this.m_pieceList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CPagePiece t_piece=t_.p_NextObject();
			if(t_piece.p_IsActive()!=0 && t_piece.p_IsAnim()!=0){
				return 1;
			}
		}
		return 0;
	}
	public final int p_AddPiece(c_CPagePiece t_piece){
		this.m_maxLevel=bb_math.g_Max(this.m_maxLevel,t_piece.m_level);
		this.m_pieceList.p_AddLast5(t_piece);
		return 0;
	}
	public final int p_Load2(){
		if(!this.m_loaded){
			this.m_pageImage=bb_graphics.g_LoadImage(this.m_pagePath,1,c_Image.m_DefaultFlags);
			// The piece image is cut into one frame per piece counted at load time, so all pieces
			// should be added first. For example, 6 pieces give 6 frames, and each piece picks one
			// by m_frame.
			this.m_piecesImage=bb_graphics.g_LoadImage(this.m_piecesPath,this.m_pieceList.p_Count(),1);
			this.m_loaded=true;
		}
		return 0;
	}
	public final int p_TryCreatePieceAnim(){
		c_Enumerator5 t_=this.m_pieceList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CPagePiece t_piece=t_.p_NextObject();
			// Starts the found animation on the first piece whose level is m_ActiveLevel-1 and
			// returns 1. For example, active level 5 picks the level-4 piece; with no such piece
			// it returns 0.
			if(c_GameInfo.m_ActiveLevel==t_piece.m_level+1){
				t_piece.p_CreateAnimFound();
				return 1;
			}
		}
		return 0;
	}
	public final boolean p_IsComplete(){
		// For example, with pieces up to level 7, the page is complete from active level 8.
		return c_GameInfo.m_ActiveLevel>this.m_maxLevel;
	}
	public final c_Image p_GetArtefactImage(){
		if(this.m_artefactImage==null){
			this.m_artefactImage=bb_graphics.g_LoadImage(this.m_artefactPath,1,1);
		}
		return this.m_artefactImage;
	}
	public final int p_GetOpenPieceCount(){
		int t_count=0;
		c_Enumerator5 t_=this.m_pieceList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CPagePiece t_piece=t_.p_NextObject();
			// Counting stops at the first closed piece, so the result is the length of the leading
			// run of open pieces in list order.
			if(t_piece.p_IsActive()==0){
				return t_count;
			}
			t_count+=1;
		}
		// every piece is open
		return t_count;
	}
	public final int p_Update(float t_delta){
		c_Enumerator5 t_=this.m_pieceList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CPagePiece t_piece=t_.p_NextObject();
			if(t_piece.p_IsActive()!=0){
				t_piece.p_Update(t_delta);
			}
		}
		return 0;
	}
	public final int p_DrawPieces(){
		c_Enumerator5 t_=this.m_pieceList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_CPagePiece t_piece=t_.p_NextObject();
			if(t_piece.p_IsActive()!=0){
				t_piece.p_Draw();
			}
		}
		return 0;
	}
	public final int p_Draw(){
		if(!this.m_loaded){
			return 0;
		}
		bb_graphics.g_DrawImage(this.m_pageImage,0.0f,0.0f,0);
		this.p_DrawPieces();
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate((float)(this.m_textX),(float)(this.m_textY));
		// Rotation and translation sit inside the pushed matrix, so they affect only the text and
		// not drawing after p_PopMatrix.
		bb_graphics.g_Rotate(-5.7f);
		this.m_text.p_Draw();
		bb_graphics.g_PopMatrix();
		return 0;
	}
	public final c_CPage m_CPage_new(){
		return this;
	}
}
