/*
 * Holds a timestamp as seven integer fields, from year down to milliseconds. It converts to and
 * from dot-separated text, advances by whole days, compares lexicographically and returns the
 * positive difference in milliseconds. A year of 0 marks an unset value.
 */
package com.brinomex.aq2free;

import com.cerberus.LangUtil;

class c_CDate {
	int m_year = 0;
	int m_month = 0;
	int m_day = 0;
	int m_hour = 0;
	int m_min = 0;
	int m_sec = 0;
	int m_ms = 0;
	public final int p_Set5(int[] tm) {
		m_year = tm[0];
		m_month = tm[1];
		m_day = tm[2];
		m_hour = tm[3];
		m_min = tm[4];
		m_sec = tm[5];
		m_ms = tm[6];
		return 0;
	}
	public final c_CDate m_CDate_new(int[] tm) {
		p_Set5(tm);
		return this;
	}
	/**
	 * An empty string leaves the fields unchanged. Text with fewer than seven dot-separated parts
	 * is also ignored. Only the first seven parts are read, in the order
	 * year.month.day.hour.min.sec.ms.
	 */
	public final int p_FromString(String text) {
		if (text.compareTo("") == 0) {
			return 0;
		}
		final String[] parts = bb_std_lang.split(text, ".");
		if (bb_std_lang.length(parts) > 6) {
			final int[] tm = new int[7];
			for (int i = 0; i <= 6; i = i + 1) {
				tm[i] = LangUtil.parseInt(parts[i].trim());
			}
			p_Set5(tm);
		}
		return 0;
	}
	public final String p_ToString() {
		return String.valueOf(m_year) + "." + String.valueOf(m_month) + "." + String.valueOf(m_day) + "." + String.valueOf(m_hour) + "." + String.valueOf(m_min) + "." + String.valueOf(m_sec) + "." + String.valueOf(m_ms);
	}
	public final boolean p_IsEmpty() {
		return m_year == 0;
	}
	/**
	 * February returns 28, or 29 in Gregorian leap years. Months 1, 3, 5, 7, 8, 10 and 12 return
	 * 31. Every other value returns 30, including out-of-range months.
	 */
	public static int m_GetNumberOfDays(int month, int year) {
		if (month == 2) {
			if (!(year % 400 == 0 || (year % 4 == 0 && year % 100 != 0))) {
				return 28;
			} else {
				return 29;
			}
		} else if (!(month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)) {
			return 30;
		} else {
			return 31;
		}
	}
	/**
	 * Adds days, then rolls over months, and years past 12, until the day is less than that
	 * month's length. Example: day 25 plus 10 in a 30-day month gives 35, then day 5 of the next
	 * month.
	 */
	public final int p_AddTimeInDays(int days) {
		m_day = (m_day + days);
		int DaysInMonth = m_GetNumberOfDays(m_month, m_year);
		while (m_day >= DaysInMonth) {
			m_day = (m_day - DaysInMonth);
			m_month = m_month + 1;
			if (m_month > 12) {
				m_year += 1;
				m_month = (m_month - 12);
			}
			DaysInMonth = m_GetNumberOfDays(m_month, m_year);
		}
		return 0;
	}
	/**
	 * Compares field by field from year down to milliseconds. The first field that differs
	 * decides, and fully equal dates return true.
	 */
	public final boolean p_LessOrEqual(c_CDate date) {
		if (m_year < date.m_year) {
			return true;
		}
		if (m_year != date.m_year) {
			return false;
		}
		if (m_month < date.m_month) {
			return true;
		}
		if (m_month != date.m_month) {
			return false;
		}
		if (m_day < date.m_day) {
			return true;
		}
		if (m_day != date.m_day) {
			return false;
		}
		if (m_hour < date.m_hour) {
			return true;
		}
		if (m_hour != date.m_hour) {
			return false;
		}
		if (m_min < date.m_min) {
			return true;
		}
		if (m_min != date.m_min) {
			return false;
		}
		if (m_sec < date.m_sec) {
			return true;
		}
		if (m_sec != date.m_sec) {
			return false;
		}
		if (m_ms <= date.m_ms) {
			return true;
		}
		return false;
	}
	/**
	 * Returns u minus d in milliseconds, or 0 when u is not later. Days start from the day
	 * difference, plus the length of each month walked from d's month up to u's. Lower fields then
	 * borrow upward. Example: ms 200 - 500 = -300 becomes 700 with one second borrowed.
	 */
	public static int m_Sub(c_CDate u, c_CDate d) {
		if (u.p_LessOrEqual(d)) {
			return 0;
		}
		int day = u.m_day - d.m_day;
		int year = d.m_year;
		int month = d.m_month;
		while (year < u.m_year || month < u.m_month) {
			final int numofday = m_GetNumberOfDays(month, year);
			day += numofday;
			month = month + 1;
			if (month > 12) {
				month = 1;
				year += 1;
			}
		}
		int hour = u.m_hour - d.m_hour;
		int min = u.m_min - d.m_min;
		int sec = u.m_sec - d.m_sec;
		int ms = u.m_ms - d.m_ms;
		if (ms < 0) {
			sec -= 1;
			ms += 1000;
		}
		if (sec < 0) {
			min -= 1;
			sec += 60;
		}
		if (min < 0) {
			hour -= 1;
			min += 60;
		}
		if (hour < 0) {
			day -= 1;
			hour += 24;
		}
		return ms + sec * 1000 + min * 60000 + hour * 3600000 + day * 86400000;
	}
	public final c_CDate m_CDate_new2() {
		return this;
	}
}
