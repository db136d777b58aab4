/*
 * Pairs a month key with that month's days in list order; the setter keeps the caller's list
 * object, so later changes to it show through the getter.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.List;

/**
 * One month's calorie readings, grouped by day.
 */
public class MonthlyCaloriesBurned {

	private String month;
	private List<DailyCaloriesBurned> dailyCaloriesBurned;

	public String getMonth() { return month; }
	public void setMonth(String month) { this.month = month; }

	public List<DailyCaloriesBurned> getDailyCaloriesBurned() { return dailyCaloriesBurned; }
	public void setDailyCaloriesBurned(List<DailyCaloriesBurned> dailyCaloriesBurned) {
		this.dailyCaloriesBurned = dailyCaloriesBurned;
	}
}
