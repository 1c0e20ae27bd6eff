/*
 * Builds text as an int array of character codes with a separate length, so capacity can exceed
 * content. Every change sets m_dirty, and p_ToString rebuilds the cached String only when that
 * flag is set. p_ResizeArray keeps the capacity a power of two for growth, and the Set methods
 * reset the length to zero and then reuse the Append path.
 */
package com.brinomex.aq2free;

class c_StringBuilder {
	int[] m_characters;
	int m_length;
	boolean m_dirty;
	String m_cache;
	
	public final c_StringBuilder m_StringBuilder_new() {
		this.m_characters = new int[128];
		this.m_length = 0;
		this.m_dirty = false;
		this.m_cache = "";
		return this;
	}
	
	public final c_StringBuilder m_StringBuilder_new2(int t_capacity) {
		// A zero or negative capacity falls back to 128, and a positive one is taken as given even
		// if it is not a power of two.
		if (t_capacity <= 0) {
			t_capacity = 128;
		}
		this.m_characters = new int[t_capacity];
		this.m_length = 0;
		this.m_dirty = false;
		this.m_cache = "";
		return this;
	}
	
	public c_StringBuilder() {
		// The parameterless constructor leaves an empty array, so the first append goes through
		// the length-zero branch of p_ResizeArray.
		m_characters = bb_std_lang.emptyIntArray;
		m_length = 0;
		m_dirty = false;
		m_cache = "";
	}
	
	public final String p_ToString() {
		// An empty builder returns "" without touching the cache or clearing the dirty flag.
		if (this.m_length <= 0) {
			return "";
		}
		if (this.m_dirty) {
			this.m_cache = bb_std_lang.fromChars((int[])bb_std_lang.sliceArray(this.m_characters, 0, +this.m_length));
			this.m_dirty = false;
		}
		return this.m_cache;
	}
	
	public final void p_ResizeArray(int t_newCap, boolean t_floor) {
		if (t_newCap < 0) {
			// A negative request means "fit the current length".
			t_newCap = this.m_length;
		}
		int t_pow2 = 2;
		// Rounds up to a power of two with a minimum of 2: a request of 130 gives 256.
		while (t_pow2 < t_newCap) {
			t_pow2 *= 2;
		}
		// Without t_floor the array only grows. With t_floor a smaller power of two replaces it,
		// so a request of 5 on a 128 array resizes to 8.
		if (t_pow2 == bb_std_lang.length(this.m_characters) || (t_pow2 < bb_std_lang.length(this.m_characters) && !t_floor)) {
			return;
		}
		if (bb_std_lang.length(this.m_characters) == 0) {
			this.m_characters = new int[t_pow2];
		} else {
			this.m_characters = (int[])bb_std_lang.resize(this.m_characters, t_pow2, int.class);
		}
	}
	
	public final c_StringBuilder p_Append(String t_value) {
		this.m_dirty = true;
		// Capacity for the combined length is ensured before any character is written.
		this.p_ResizeArray(this.m_length + t_value.length(), false);
		for (int t_i = 0; t_i < t_value.length(); t_i = t_i + 1) {
			// Stores each UTF-16 char unit as its int code.
			this.m_characters[this.m_length + t_i] = (int)t_value.charAt(t_i);
		}
		this.m_length += t_value.length();
		return this;
	}
	
	public final c_StringBuilder p_Append2(int[] t_value) {
		this.m_dirty = true;
		this.p_ResizeArray(this.m_length + bb_std_lang.length(t_value), false);
		// Copies the codes in one block after the current content.
		c_Arrays.m_Copy(t_value, 0, this.m_characters, this.m_length, bb_std_lang.length(t_value));
		this.m_length += bb_std_lang.length(t_value);
		return this;
	}
	
	public final c_StringBuilder p_Append3(c_StringBuilder t_value) {
		return this.p_Append(t_value.p_ToString());
	}
	
	public final c_StringBuilder p_Append4(boolean t_value) {
		if (t_value) {
			return this.p_Append("True");
		} else {
			return this.p_Append("False");
		}
	}
	
	public final c_StringBuilder p_Append5(float t_value) {
		return this.p_Append(String.valueOf(t_value));
	}
	
	public final c_StringBuilder p_Append6(int t_value) {
		return this.p_Append(String.valueOf(t_value));
	}
	
	public final c_StringBuilder p_SetValue2(String t_value) {
		this.m_dirty = true;
		// Resetting the length keeps the existing capacity, and the append that follows marks the
		// builder dirty again.
		this.m_length = 0;
		return this.p_Append(t_value);
	}
	
	public final c_StringBuilder p_SetValue3(int[] t_value) {
		this.m_dirty = true;
		this.m_length = 0;
		return this.p_Append2(t_value);
	}
	
	public final c_StringBuilder p_SetValue4(c_StringBuilder t_value) {
		return this.p_SetValue2(t_value.p_ToString());
	}
	
	public final c_StringBuilder p_SetValue5(boolean t_value) {
		if (t_value) {
			return this.p_SetValue2("True");
		} else {
			return this.p_SetValue2("False");
		}
	}
	
	public final c_StringBuilder p_SetValue(float t_value) {
		return this.p_SetValue2(String.valueOf(t_value));
	}
	
	public final c_StringBuilder p_SetValue6(int t_value) {
		return this.p_SetValue2(String.valueOf(t_value));
	}
	
	public final c_StringBuilder m_StringBuilder_new3(String t_value) {
		this.p_SetValue2(t_value);
		return this;
	}
	
	public final int p_Length2() {
		return this.m_length;
	}
	
	public final void p_Length(int t_newLen) {
		// A negative length becomes 0.
		if (t_newLen < 0) {
			t_newLen = 0;
		}
		int t_oldLen = this.m_length;
		// t_floor is true, so the capacity is set to the power of two that fits the new length and
		// can shrink.
		this.p_ResizeArray(t_newLen, true);
		if (t_oldLen < t_newLen) {
			while (t_oldLen < t_newLen) {
				// Growing pads with code 32 (space): "ab" set to length 5 becomes "ab" followed by
				// three spaces.
				this.m_characters[t_oldLen] = 32;
				t_oldLen += 1;
			}
		}
		this.m_length = t_newLen;
		this.m_dirty = true;
	}
	
	public final c_StringBuilder p_AppendByte(int t_value) {
		this.m_dirty = true;
		this.p_ResizeArray(this.m_length + 1, false);
		// Stores the value as a single code with no conversion.
		this.m_characters[this.m_length] = t_value;
		this.m_length += 1;
		return this;
	}
}
