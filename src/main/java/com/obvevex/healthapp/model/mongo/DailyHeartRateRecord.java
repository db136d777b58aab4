/*
 * Forms the top of a day, hour, reading nesting for heart rate: one int day holds
 * HourlyHeartRateRecord entries, each holding its own HeartRateRecord list.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.List;

public class DailyHeartRateRecord {
	
	private int day;
	private List<HourlyHeartRateRecord> hourlyHeartRateRecords;
	
	public int getDay() { return day; }
	public void setDay( int day) { this.day = day; 	}
	
	public List<HourlyHeartRateRecord> getHourlyHeartRateRecords() { return hourlyHeartRateRecords; }
	public void setHourlyHeartRateRecords(List<HourlyHeartRateRecord> hourlyHeartRateRecords) {
		this.hourlyHeartRateRecords = hourlyHeartRateRecords;
	}
}
