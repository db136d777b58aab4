/*
 * Pairs a month key with that month's days of step readings; the setter keeps the caller's list
 * object, so changes to it show through the getter.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.List;

/**
 * One month's step readings, grouped by day.
 */
public class MonthlyStepCount {

	private String month;
	private List<DailyStepCount> dailyStepCounts;

	public String getMonth() { return month; }
	public void setMonth(String month) { this.month = month; }

	public List<DailyStepCount> getDailyStepCounts() { return dailyStepCounts; }
	public void setDailyStepCounts(List<DailyStepCount> dailyStepCounts) {
		this.dailyStepCounts = dailyStepCounts;
	}
}
