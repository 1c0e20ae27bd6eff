/*
 * String helpers that split a path at its last dot or last separator. They accept both "/" and
 * "\\" as separators.
 */
package com.brinomex.aq2free;

class bb_filepath{
public static String g_StripExt(String t_path){
	int t_i=t_path.lastIndexOf(".");
	// A dot followed by a separator belongs to a directory, so "a.v/file" is returned unchanged,
	// while "a/b.png" becomes "a/b".
	if(t_i!=-1 && t_path.indexOf("/",t_i+1)==-1 && t_path.indexOf("\\",t_i+1)==-1){
		return bb_std_lang.slice(t_path,0,t_i);
	}
	return t_path;
}
public static String g_StripDir(String t_path){
	// The backslash is searched only when the path contains no "/" at all.
	int t_i=t_path.lastIndexOf("/");
	if(t_i==-1){
		t_i=t_path.lastIndexOf("\\");
	}
	if(t_i!=-1){
		return bb_std_lang.slice(t_path,t_i+1);
	}
	return t_path;
}
public static String g_StripAll(String t_path){
	return g_StripDir(g_StripExt(t_path));
}
/**
 * For example, "a/b/c.png" gives "a/b", and a path with no separator gives "".
 */
public static String g_ExtractDir(String t_path){
	int t_i=t_path.lastIndexOf("/");
	if(t_i==-1){
		t_i=t_path.lastIndexOf("\\");
	}
	if(t_i!=-1){
		return bb_std_lang.slice(t_path,0,t_i);
	}
	return "";
}
}
