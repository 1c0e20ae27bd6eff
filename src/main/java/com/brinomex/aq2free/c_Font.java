/*
 * Builds bitmap fonts as page images plus a c_IntMap from character code to c_Glyph rectangle.
 * m_Load cuts one image into t_count equal cells along its width, m_Load2 walks a grid of a given
 * cell size row by row, and m_Load3 parses a text descriptor of key=value lines that names the
 * page images and each glyph. The two image loaders return null when the image fails to load, and
 * every loader that succeeds finishes through m_Font_new with the line height.
 */
package com.brinomex.aq2free;

import com.cerberus.LangUtil;

class c_Font extends Object
{
	c_Image m__pages[] = new c_Image[0];
	int m__pageCount = 0;
	int m__firstChar = 0;
	float m__height = .0f;
	c_IntMap m__charMap = (new c_IntMap()).m_IntMap_new();
	
	/**
	 * Takes the arrays and map as given, without checking them; m__firstChar is -1 for fonts built
	 * by m_Load3.
	 */
	public final c_Font m_Font_new(c_Image t_pages[],int t_pageCount,c_IntMap t_charMap,int t_firstChar,float t_height)
	{
		m__pages = t_pages;
		m__pageCount = t_pageCount;
		m__firstChar = t_firstChar;
		m__height = t_height;
		m__charMap = t_charMap;
		return this;
	}
	
	/**
	 * Leaves the defaults: an empty page array, zero page count and height, and an empty map.
	 */
	public final c_Font m_Font_new2()
	{
		return this;
	}
	
	public static c_Font m_Load(String t_path,int t_firstChar,int t_count,boolean t_hasBorder)
	{
		int t_border=0;
		c_Image t_page=bb_graphics.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
		c_Image t_pages[]=new c_Image[]{t_page};
		c_IntMap t_charMap=(new c_IntMap()).m_IntMap_new();
		// A failed load returns null before the width is used in any division.
		if((t_page)==null){
			return null;
		}
		// Cells span the full image height. Example: a 320x16 image with t_count 32 gives 10x16
		// cells. If the width is below t_count the cell width is 0 and the division below throws
		// ArithmeticException.
		int t_cellWidth=(t_page.p_Width()/t_count);
		int t_cellHeight=t_page.p_Height();
		int t_charWidth=t_cellWidth;
		int t_charHeight=t_cellHeight;
		// A border strips one pixel from each side of every cell, so the 10x16 cell above yields
		// an 8x14 glyph starting one pixel in, and the font height becomes 14.
		if(t_hasBorder){
			t_border=1;
			t_charWidth-=2;
			t_charHeight-=2;
		}
		// Because the cell width is the width divided by t_count, at least t_count cells fit
		// across, so every glyph lands in row 0.
		int t_cellsAcross=(t_page.p_Width()/t_cellWidth);
		int t_cellsDown=(t_page.p_Height()/t_cellHeight);
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			int t_row=(t_i/t_cellsAcross);
			int t_col=(t_i % t_cellsAcross);
			c_Glyph t_glyph=new c_Glyph();
			// Character codes run consecutively from t_firstChar; the char width is passed both as
			// width and as the last argument.
			t_charMap.p_Add2(t_firstChar+t_i,t_glyph.m_Glyph_new(0,t_firstChar+t_i,t_col*t_cellWidth+t_border,t_row*t_cellHeight+t_border,t_charWidth,t_charHeight,t_charWidth));
		}
		return (new c_Font()).m_Font_new(t_pages,1,t_charMap,t_firstChar,(float)(t_charHeight));
	}
	
	public static c_Font m_Load2(String t_path,int t_cellWidth,int t_cellHeight,int t_xOff,int t_yOff,int t_charWidth,int t_charHeight,int t_firstChar,int t_count)
	{
		c_Image t_page=bb_graphics.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
		c_Image t_pages[]=new c_Image[]{t_page};
		c_IntMap t_charMap=(new c_IntMap()).m_IntMap_new();
		if((t_page)==null){
			return null;
		}
		// A cell width of 0 throws here. Example: width 256 and cell width 16 give 16 across, so i
		// 17 sits at row 1, column 1, with x = 16 + t_xOff and y = t_cellHeight + t_yOff.
		int t_cellsAcross=(t_page.p_Width()/t_cellWidth);
		int t_cellsDown=(t_page.p_Height()/t_cellHeight);
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			int t_row=(t_i/t_cellsAcross);
			int t_col=(t_i % t_cellsAcross);
			c_Glyph t_glyph=new c_Glyph();
			t_charMap.p_Add2(t_firstChar+t_i,t_glyph.m_Glyph_new(0,t_firstChar+t_i,t_col*t_cellWidth+t_xOff,t_row*t_cellHeight+t_yOff,t_charWidth,t_charHeight,t_charWidth));
		}
		return (new c_Font()).m_Font_new(t_pages,1,t_charMap,t_firstChar,(float)(t_charHeight));
	}
	
	public static c_Font m_Load3(String t_path,int t_imageFlags)
	{
		String t_fontDataText="";
		String t_dataLines[]=bb_std_lang.emptyStringArray;
		c_Image t_pageImages[]=new c_Image[0];
		int t_pageCount=0;
		c_IntMap t_charMap=(new c_IntMap()).m_IntMap_new();
		String t_pageFolder="";
		// The folder is every path segment but the last, each followed by a slash:
		// fonts/ui/big.fnt gives fonts/ui/, and a path without a slash keeps an empty folder so
		// pages load by bare file name.
		if(t_path.indexOf("/",0)>-1){
			t_dataLines=bb_std_lang.split(t_path,"/");
			int t_cnt=bb_std_lang.length(t_dataLines);
			for(int t_i=0;t_i<=t_cnt-2;t_i=t_i+1){
				t_pageFolder=t_pageFolder+t_dataLines[t_i]+"/";
			}
		}
		// Only paths containing .txt or .fnt after the first character are read; any other path
		// keeps empty text and yields a font with no pages or glyphs.
		if(t_path.indexOf(".txt",0)>0 || t_path.indexOf(".fnt",0)>0){
			t_fontDataText=bb_app.g_LoadString(t_path);
		}
		// Splits on CRLF first; fewer than two pieces means LF-only endings or a single line, so
		// the text is split again on LF.
		t_dataLines=bb_std_lang.split(t_fontDataText,String.valueOf(String.valueOf((char)(13))+String.valueOf((char)(10))));
		if(bb_std_lang.length(t_dataLines)<2){
			t_dataLines=bb_std_lang.split(t_fontDataText,String.valueOf((char)(10)));
		}
		int t_line=0;
		int t_pageCount2=0;
		int t_charsHigh2=0;
		while(t_line<bb_std_lang.length(t_dataLines)){
			String t_dataLine=t_dataLines[t_line];
			t_line=t_line+1;
			t_dataLine=t_dataLine.trim();
			if(t_dataLine.startsWith("info") || t_dataLine.compareTo("")==0 || t_dataLine.startsWith("padding")){
				continue;
			}
			// The common line must come before any page line, since pages= sizes t_pageImages; a
			// page line before it, or more page lines than that count, indexes past the array.
			if(t_dataLine.startsWith("common")){
				String t_tokens[]=bb_std_lang.split(t_dataLine,String.valueOf((char)(32)));
				int t_token=0;
				while(t_token<bb_std_lang.length(t_tokens)){
					String t_2=t_tokens[t_token];
					t_token=t_token+1;
					if(t_2.startsWith("lineHeight=")){
						String t_dataPairs[]=bb_std_lang.split(t_2,"=");
						t_dataPairs[1]=t_dataPairs[1].trim();
						t_charsHigh2=LangUtil.parseInt(t_dataPairs[1].trim());
					}
					if(t_2.startsWith("pages=")){
						String t_dataPairs2[]=bb_std_lang.split(t_2,"=");
						t_dataPairs2[1]=t_dataPairs2[1].trim();
						t_pageCount2=LangUtil.parseInt(t_dataPairs2[1].trim());
						t_pageImages=new c_Image[t_pageCount2];
					}
				}
			}
			if(t_dataLine.startsWith("page")){
				String t_tokens2[]=bb_std_lang.split(t_dataLine,String.valueOf((char)(32)));
				int t_token2=0;
				while(t_token2<bb_std_lang.length(t_tokens2)){
					String t_3=t_tokens2[t_token2];
					t_token2=t_token2+1;
					if(t_3.startsWith("file=")){
						String t_dataPairs3[]=bb_std_lang.split(t_3,"=");
						t_dataPairs3[1]=t_dataPairs3[1].trim();
						String t_fileName=t_dataPairs3[1];
						// strip the surrounding quotes
						if((t_fileName.charAt(0))==34){
							// Slicing from 1 to length-1 drops the first and last characters, so a
							// quoted "a.png" becomes a.png.
							t_fileName=bb_std_lang.slice(t_fileName,1,t_fileName.length()-1);
						}
						// t_pageCount counts the page lines actually read and is the next free
						// slot; the font itself keeps the declared pages= count.
						t_pageImages[t_pageCount]=bb_graphics.g_LoadImage(t_pageFolder+t_fileName.trim(),1,t_imageFlags);
						t_pageCount=t_pageCount+1;
					}
				}
			}
			// A chars line also starts with char, so it is caught here first and ignored.
			if(t_dataLine.startsWith("chars")){
			}else if(t_dataLine.startsWith("char")){
				// Keys absent from the line leave the glyph's values from m_Glyph_new2.
				c_Glyph t_glyph=(new c_Glyph()).m_Glyph_new2();
				String t_tokens3[]=bb_std_lang.split(t_dataLine,String.valueOf((char)(32)));
				int t_token3=0;
				while(t_token3<bb_std_lang.length(t_tokens3)){
					String t_4=t_tokens3[t_token3];
					t_token3=t_token3+1;
					if(t_4.startsWith("id=")){
						String t_dataPairs4[]=bb_std_lang.split(t_4,"=");
						t_dataPairs4[1]=t_dataPairs4[1].trim();
						t_glyph.m_id=LangUtil.parseInt(t_dataPairs4[1].trim());
					}
					// Each prefix includes the =, so x= does not match xoffset= or xadvance=, and
					// y= does not match yoffset=.
					if(t_4.startsWith("x=")){
						String t_dataPairs5[]=bb_std_lang.split(t_4,"=");
						t_dataPairs5[1]=t_dataPairs5[1].trim();
						t_glyph.m_x=LangUtil.parseInt(t_dataPairs5[1].trim());
					}
					if(t_4.startsWith("y=")){
						String t_dataPairs6[]=bb_std_lang.split(t_4,"=");
						t_dataPairs6[1]=t_dataPairs6[1].trim();
						t_glyph.m_y=LangUtil.parseInt(t_dataPairs6[1].trim());
					}
					if(t_4.startsWith("width=")){
						String t_dataPairs7[]=bb_std_lang.split(t_4,"=");
						t_dataPairs7[1]=t_dataPairs7[1].trim();
						t_glyph.m_width=LangUtil.parseInt(t_dataPairs7[1].trim());
					}
					if(t_4.startsWith("height=")){
						String t_dataPairs8[]=bb_std_lang.split(t_4,"=");
						t_dataPairs8[1]=t_dataPairs8[1].trim();
						t_glyph.m_height=LangUtil.parseInt(t_dataPairs8[1].trim());
					}
					if(t_4.startsWith("xoffset=")){
						String t_dataPairs9[]=bb_std_lang.split(t_4,"=");
						t_dataPairs9[1]=t_dataPairs9[1].trim();
						t_glyph.m_xoff=LangUtil.parseInt(t_dataPairs9[1].trim());
					}
					if(t_4.startsWith("yoffset=")){
						String t_dataPairs10[]=bb_std_lang.split(t_4,"=");
						t_dataPairs10[1]=t_dataPairs10[1].trim();
						t_glyph.m_yoff=LangUtil.parseInt(t_dataPairs10[1].trim());
					}
					if(t_4.startsWith("xadvance=")){
						String t_dataPairs11[]=bb_std_lang.split(t_4,"=");
						t_dataPairs11[1]=t_dataPairs11[1].trim();
						t_glyph.m_advance=LangUtil.parseInt(t_dataPairs11[1].trim());
					}
					if(t_4.startsWith("page=")){
						String t_dataPairs12[]=bb_std_lang.split(t_4,"=");
						t_dataPairs12[1]=t_dataPairs12[1].trim();
						t_glyph.m_page=LangUtil.parseInt(t_dataPairs12[1].trim());
					}
				}
				t_charMap.p_Add2(t_glyph.m_id,t_glyph);
			}
		}
		// The height is lineHeight, or 0 when no common line supplied it.
		return (new c_Font()).m_Font_new(t_pageImages,t_pageCount2,t_charMap,-1,(float)(t_charsHigh2));
	}
	
}
