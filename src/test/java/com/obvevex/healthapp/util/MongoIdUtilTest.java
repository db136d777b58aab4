/*
 * Checks the MongoIdUtil id strings against today's date. Ids join the patient id, the day of the
 * month, the one-based month and the year with underscores, and the day lists count back from
 * today.
 */
package com.obvevex.healthapp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MongoIdUtilTest {

	/**
	 * Month numbers are unpadded, so a March 2026 date gives "3_2026".
	 */
	private static String monthYear(LocalDate date) {
		return date.getMonthValue() + "_" + date.getYear();
	}

	@Test
	void idsJoinPatientDayOneBasedMonthAndYear() {
		LocalDate today = LocalDate.now();
		String day = "_" + today.getDayOfMonth() + "_";
		assertEquals("42" + day + monthYear(today), MongoIdUtil.getPatientIdForDate(42));
		assertEquals("42_" + today.minusDays(1).getDayOfMonth() + "_" + monthYear(today.minusDays(1)), MongoIdUtil.getPatientIdForYesterday(42));
		assertEquals("42_" + monthYear(today), MongoIdUtil.getPatientIdForMonth("42"));
		assertEquals("42_7" + day + monthYear(today), MongoIdUtil.getPatientChallengeMonth_Id(42, 7));

		List<String> sixMonths = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			// Six ids, newest first: the current month and the five before it.
			sixMonths.add("42_" + monthYear(today.withDayOfMonth(1).minusMonths(i)));
		}
		assertEquals(sixMonths, MongoIdUtil.getPatientIdForLast6Month(42));
	}

	@Test
	void lastDaysCountBackButStopAtTheFirstOfTheMonth() {
		LocalDate today = LocalDate.now();
		List<Integer> days = new ArrayList<>();
		// Adds today and earlier days until fourteen are taken or the last one added was the 1st;
		// on the 3rd this gives 3, 2, 1, and on the 20th it gives 20 down to 7.
		for (int i = 0; i < 14 && (i == 0 || today.minusDays(i - 1).getDayOfMonth() != 1); i++) {
			days.add(today.minusDays(i).getDayOfMonth());
		}
		assertEquals(days, MongoIdUtil.getLast14Days());
		// The seven-day list is the first seven of the same days, or fewer early in a month.
		assertEquals(days.subList(0, Math.min(7, days.size())), MongoIdUtil.getLast7Days());
	}
}
