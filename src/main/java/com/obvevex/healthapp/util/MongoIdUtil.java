/*
 * Builds date-stamped string ids by joining a patient id, or a patient and challenge id, with day,
 * month and year parts from the default-zone calendar, using underscores. Every Integer overload
 * turns its argument into text with String.valueOf and defers to the String version. The private
 * combine method assembles each id, and the two day-list methods return day-of-month numbers
 * counting back from today.
 */
package com.obvevex.healthapp.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MongoIdUtil {
	
	public static final String ID_DELIM = "_";

	public static String getPatientIdForDate(Integer patientId) {
		// String.valueOf on a null Integer yields the text "null", which then becomes the id
		// prefix.
		return getPatientIdForDate(String.valueOf(patientId));
	}
	
	public static String getPatientIdForDate(String patientId) {
		Calendar now = Calendar.getInstance();
		int day = now.get(Calendar.DAY_OF_MONTH);
		int month = now.get(Calendar.MONTH);
		int year = now.get(Calendar.YEAR);
		return combine(patientId, day, month, year);
	}

	
	public static String getPatientIdForYesterday(Integer patientId) {
		return getPatientIdForYesterday(String.valueOf(patientId));
	}
	
	public static String getPatientIdForYesterday(String patientId) {
		Calendar cal = Calendar.getInstance();
		// Calendar.add rolls over month and year, so on 1 January 2024 this gives
		// patientId_31_12_2023.
		cal.add(Calendar.DAY_OF_MONTH, -1);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		return combine(patientId, day, month, year);
	}

	
	public static String getPatientIdForMonth(Integer patientId) {
		return getPatientIdForMonth(String.valueOf(patientId));
	}
	
	public static String getPatientIdForMonth(String patientId) {
		Calendar now = Calendar.getInstance();
		int month = now.get(Calendar.MONTH);
		int year = now.get(Calendar.YEAR);
		return combine(patientId, -1, month, year);
	}
	
	public static List<String> getPatientIdForLast6Month(Integer patientId) {
		return getPatientIdForLast6Month(String.valueOf(patientId));
	}
	
	/**
	 * Returns six month-level ids, newest first; in February 2024 these are 2_2024, 1_2024,
	 * 12_2023, 11_2023, 10_2023 and 9_2023 after the patient id.
	 */
	public static List<String> getPatientIdForLast6Month(String patientId) {
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		String id = combine(patientId, -1, month, year);
		List<String> ids = new ArrayList<String>();
		ids.add(id);
		for (int i=0;i<5;i++) {
			cal.add(Calendar.MONTH, -1);
			month = cal.get(Calendar.MONTH);
			year = cal.get(Calendar.YEAR);
			id = combine(patientId, -1, month, year);
			ids.add(id);
		}
		return ids;
	}
	
	public static String getPatientChallengeMonth_Id(Integer patientId, Integer challengeId) {
		return getPatientChallengeMonth_Id(String.valueOf(patientId), String.valueOf(challengeId));
	}
	
	public static String getPatientChallengeMonth_Id(String patientId, String challengeId) {
		Calendar now = Calendar.getInstance();
		int day = now.get(Calendar.DAY_OF_MONTH);
		int month = now.get(Calendar.MONTH);
		int year = now.get(Calendar.YEAR);
		// The challenge id joins the prefix, and the result still carries today's day as well as
		// month and year.
		return combine(patientId + ID_DELIM + challengeId, day, month, year);
	}
	
	// A day of -1 leaves the day out, giving a month-level id
	private static String combine(String patientId, int day, int month, int year) {
		StringBuilder retval = new StringBuilder(patientId);
		if (day != -1) {
			retval.append(ID_DELIM).append(day);
		}
		// Calendar.MONTH is zero-based, so adding one stores months as 1 to 12.
		retval.append(ID_DELIM).append(month + 1);
		retval.append(ID_DELIM).append(year);
		return retval.toString();
	}
	
	/**
	 * Today's day comes first, then earlier days, and the list stops at day 1, so it never crosses
	 * into the previous month; on the 3rd it returns 3, 2, 1.
	 */
	public static List<Integer> getLast7Days() {
		List<Integer> last7days = new ArrayList<Integer>();
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DAY_OF_MONTH);
		last7days.add(day);
		for (int i = 0; i < 6; i++) {
			cal.add(Calendar.DAY_OF_MONTH, -1);
			day = cal.get(Calendar.DAY_OF_MONTH);
			last7days.add(day);
			if (day == 1) {
				break;
			}
		}
		return last7days;
	}

	/**
	 * Holds at most 14 days and stops at day 1 like getLast7Days.
	 */
	public static List<Integer> getLast14Days() {
		List<Integer> last14days = new ArrayList<Integer>();
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DAY_OF_MONTH);
		last14days.add(day);
		for (int i = 0; i < 13; i++) {
			cal.add(Calendar.DAY_OF_MONTH, -1);
			day = cal.get(Calendar.DAY_OF_MONTH);
			last14days.add(day);
			if (day == 1) {
				break;
			}
		}
		return last14days;
	}

}
