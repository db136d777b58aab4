/*
 * Pairs a month key with a flat list of readings, not grouped by day; the setter keeps the
 * caller's list object.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.List;

/**
 * One month's weight readings.
 */
public class MonthlyWeightRecord {

	private String month;
	private List<WeightRecord> weightRecords;

	public String getMonth() { return month; }
	public void setMonth(String month) { this.month = month; }

	public List<WeightRecord> getWeightRecords() { return weightRecords; }
	public void setWeightRecords(List<WeightRecord> weightRecords) { this.weightRecords = weightRecords; }
}
