// Stand-in for the translator's language runtime: array, string and error helpers.
package com.brinomex.aq2free;

import java.lang.reflect.Array;

class bb_std_lang {
	static final double D2R = Math.PI / 180.0;
	static final double R2D = 180.0 / Math.PI;
	static final float[] emptyFloatArray = new float[0];
	static final int[] emptyIntArray = new int[0];
	static final String[] emptyStringArray = new String[0];

	// Thrown by error(); the host catches it around each game callback. "" is the app's normal end.
	static class GameError extends RuntimeException {
		GameError(String msg) {
			super(msg);
		}
	}

	static void error(String msg) {
		throw new GameError(msg == null ? "" : msg);
	}

	static int length(int[] a) {
		return a == null ? 0 : a.length;
	}

	static int length(float[] a) {
		return a == null ? 0 : a.length;
	}

	static int length(Object[] a) {
		return a == null ? 0 : a.length;
	}

	// Checked downcast: null when o is not a T.
	static <T> T as(Class<T> c, Object o) {
		return c.isInstance(o) ? c.cast(o) : null;
	}

	// Literal separator (no regex); empty parts are kept, so a string without sep gives one part.
	static String[] split(String s, String sep) {
		if (sep.length() == 0) return new String[] { s };
		java.util.ArrayList<String> parts = new java.util.ArrayList<>();
		int i = 0, j;
		while ((j = s.indexOf(sep, i)) != -1) {
			parts.add(s.substring(i, j));
			i = j + sep.length();
		}
		parts.add(s.substring(i));
		return parts.toArray(emptyStringArray);
	}

	static String replace(String s, String find, String with) {
		return find.length() == 0 ? s : s.replace(find, with);
	}

	// Slicing: negative indices count from the end, both ends clamped.
	static String slice(String s, int from) {
		return slice(s, from, s.length());
	}

	static String slice(String s, int from, int to) {
		int n = s.length();
		from = clampIndex(from, n);
		to = clampIndex(to, n);
		return from >= to ? "" : s.substring(from, to);
	}

	static Object sliceArray(Object array, int from) {
		return sliceArray(array, from, Array.getLength(array));
	}

	static Object sliceArray(Object array, int from, int to) {
		int n = Array.getLength(array);
		from = clampIndex(from, n);
		to = clampIndex(to, n);
		int len = Math.max(0, to - from);
		Object r = Array.newInstance(array.getClass().getComponentType(), len);
		if (len > 0) System.arraycopy(array, from, r, 0, len);
		return r;
	}

	// New array of newLen elements of elemType; old elements copied, new slots default/null.
	static Object resize(Object array, int newLen, Class<?> elemType) {
		Object r = Array.newInstance(elemType, newLen);
		if (array != null) System.arraycopy(array, 0, r, 0, Math.min(newLen, Array.getLength(array)));
		return r;
	}

	// UTF-16 code units to a String.
	static String fromChars(int[] chars) {
		char[] c = new char[chars.length];
		for (int i = 0; i < c.length; i++) c[i] = (char) chars[i];
		return new String(c);
	}

	private static int clampIndex(int i, int n) {
		if (i < 0) i += n;
		return i < 0 ? 0 : (i > n ? n : i);
	}
}
