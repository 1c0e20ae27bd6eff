// Stand-in for the translator's language helper: string to int with the language's Int() rules.
package com.cerberus;

public class LangUtil {
	// Trimmed decimal text with an optional sign; the leading digits count ("12px" gives 12),
	// and "" or text without leading digits gives 0.
	public static int parseInt(String s) {
		if (s == null) return 0;
		s = s.trim();
		int i = 0, n = s.length();
		boolean neg = false;
		if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+')) neg = s.charAt(i++) == '-';
		long v = 0;
		while (i < n && s.charAt(i) >= '0' && s.charAt(i) <= '9' && v <= Integer.MAX_VALUE) v = v * 10 + (s.charAt(i++) - '0');
		if (neg) v = -v;
		return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, v));
	}
}
