/*
 * Pairs a month key with that month's days, each holding hourly groups of readings; the setter
 * keeps the caller's list object, so changes to it show through the getter.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.List;

/**
 * One month's heart rate readings, grouped by day and hour.
 */
public class MonthlyHeartRateRecord {

	private String month;
	private List<DailyHeartRateRecord> dailyHeartRates;

	public String getMonth() { return month; }
	public void setMonth(String month) { this.month = month; }

	public List<DailyHeartRateRecord> getDailyHeartRates() { return dailyHeartRates; }
	public void setDailyHeartRates(List<DailyHeartRateRecord> dailyHeartRates) {
		this.dailyHeartRates = dailyHeartRates;
	}
}
