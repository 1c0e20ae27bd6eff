/*
 * Shared helpers for drawing, picking a language folder, random numbers, word wrapping, string
 * slicing, network checks and box overlap tests. g_SplitText reads glyph widths and kerning from
 * c_CBitmapFont to decide where to insert line breaks. g_CheckForInternetConnection takes its
 * alert text from bb_gametext.g_GameText, so that must be set before the check runs. g_BoxColl2
 * converts centered boxes to top-left boxes and then delegates to g_BoxColl.
 */
package com.brinomex.aq2free;

class bb_functions{
public static int g_DrawSubImageRect(c_Image t_image,int t_tx,int t_ty,int t_x,int t_y,int t_w,int t_h,int t_imgwidth,int t_imgheight,int t_angle,int t_flip,int t_alpha){
	// x and y are passed as fractions of the image size; for example, x=32 with imgwidth=128 gives
	// 0.25.
	bb_graphics.g_DrawImageRect2(t_image,t_tx,t_ty,t_w,t_h,t_imgwidth,t_imgheight,0.0f,((float)t_x)/((float)t_imgwidth),((float)t_y)/((float)t_imgheight),t_alpha);
	return 0;
}
public static String g_GetLocalFolder(String t_code){
	// Codes must match exactly and are case-sensitive. "uk" maps to Ua, "ja" to Jp, and anything
	// unlisted, such as "de-DE", falls back to En.
	if(t_code.compareTo("de")==0){
		return "Languages/De/";
	}
	if(t_code.compareTo("fr")==0){
		return "Languages/Fr/";
	}
	if(t_code.compareTo("ja")==0){
		return "Languages/Jp/";
	}
	if(t_code.compareTo("ru")==0){
		return "Languages/Ru/";
	}
	if(t_code.compareTo("uk")==0){
		return "Languages/Ua/";
	}
	if(t_code.compareTo("es")==0){
		return "Languages/Es/";
	}
	if(t_code.compareTo("it")==0){
		return "Languages/It/";
	}
	if(t_code.compareTo("pt")==0){
		return "Languages/Pt/";
	}
	if(t_code.compareTo("nl")==0){
		return "Languages/Nl/";
	}
	return "Languages/En/";
}
public static int g_SetImageHandle(c_Image t_img,int t_x,int t_y){
	t_img.p_SetHandle((float)(t_x),(float)(t_y));
	return 0;
}
public static float g_Distance(int t_x1,int t_y1,int t_x2,int t_y2){
	float t_dx=(float)(t_x2-t_x1);
	float t_dy=(float)(t_y2-t_y1);
	// For example, (0,0) to (3,4) gives 5.0.
	return (float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
}
public static int g_Rand(int t_min,int t_max){
	int t_diff=t_max-t_min;
	if(t_diff>0){
		// The span counts both ends: for min=2 and max=5, diff=3, so the random factor is scaled
		// by 4 and 2 is added. When diff is zero or negative, the scale is 1-diff and the offset
		// is max, so the bounds can come in either order.
		return (int)(bb_random.g_Rnd()*(float)((1+t_diff)))+t_min;
	}else{
		return (int)(bb_random.g_Rnd()*(float)((1-t_diff)))+t_max;
	}
}
/**
 * Text that already fits is returned unchanged. Otherwise the method accumulates glyph advances
 * and kerning, and breaks at the most recent space once the width goes past the limit.
 */
public static String g_SplitText(c_CBitmapFont t_fnt,String t_text,int t_width){
	if(t_fnt.p_TextWidth(t_text,-1)<=t_width){
		return t_text;
	}
	String t_s2="";
	c_CChar t_c;
	c_CChar t_lastc=null;
	int t_start=0;
	int t_w=0;
	int t_bad=0;
	for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
		// 32 is the space character; its index is the candidate break point.
		if(t_text.charAt(t_i)==32){
			t_bad=t_i;
		}
		t_c=t_fnt.p_FindChar(t_text.charAt(t_i));
		if(t_c!=null){
			t_w=t_w+t_c.m_xAdvance;
			if(t_fnt.m_useKerning==1){
				t_w+=t_fnt.p_GetKerning(t_lastc,t_c);
			}
			t_lastc=t_c;
		}
		// A break needs a space after the current line start, so a single word wider than the
		// limit stays on one over-long line.
		if(t_w>t_width && t_bad>t_start){
			t_s2=t_s2+bb_std_lang.slice(t_text,t_start,t_bad)+String.valueOf('\n');
			t_lastc=null;
			t_w=0;
			t_start=t_bad+1;
			// continue measuring right after the space where the line was broken
			t_i=t_bad;
		}
	}
	return t_s2+bb_std_lang.slice(t_text,t_start);
}
public static int g_MidHandleImage(c_Image t_img){
	t_img.p_SetHandle((float)(t_img.p_Width()/2),(float)(t_img.p_Height()/2));
	return 0;
}
public static String g_Right(String t_s,int t_n){
	if(t_n>t_s.length()){
		t_n=t_s.length();
	}
	return bb_std_lang.slice(t_s,t_s.length()-t_n);
}
public static boolean g_CheckForInternetConnection(){
	if(!Extra.IsNetworkAvailable()){
		Extra.ShowAlertDialog(bb_gametext.g_GameText.p_Find("CONNECTION_ERROR_TITLE"),bb_gametext.g_GameText.p_Find("CONNECTION_ERROR_MESSAGE"));
		return false;
	}
	return true;
}
public static int g_BoxColl(int t_x1,int t_y1,int t_w1,int t_h1,int t_x2,int t_y2,int t_w2,int t_h2,int t_flip){
	// Edges are inclusive, so boxes that only touch still count as colliding.
	if(t_x1<=t_x2+t_w2 && t_x1+t_w1>=t_x2){
		if(t_y1<=t_y2+t_h2 && t_y1+t_h1>=t_y2){
			return 1;
		}else{
			return 0;
		}
	}else{
		return 0;
	}
}
public static int g_BoxColl2(int t_x1,int t_y1,int t_w1,int t_h1,int t_x2,int t_y2,int t_w2,int t_h2,int t_flip){
	// Converts each center to a top-left corner; the halving shift floors odd sizes, so center 10
	// with width 5 starts at 8.
	t_x1=t_x1-(t_w1>>1);
	t_y1=t_y1-(t_h1>>1);
	t_x2=t_x2-(t_w2>>1);
	t_y2=t_y2-(t_h2>>1);
	return g_BoxColl(t_x1,t_y1,t_w1,t_h1,t_x2,t_y2,t_w2,t_h2,0);
}
}
