/*
 * Middle level of the heart-rate nesting: an int hour with its HeartRateRecord list, held inside
 * DailyHeartRateRecord; a never-set hour reads 0.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.List;

public class HourlyHeartRateRecord {
	
	private int hour;
	private List<HeartRateRecord> heartRateRecords;
	
	public int getHour() { return hour; }
	public void setHour( int hour) { this.hour = hour; }
	
	public List<HeartRateRecord> getHeartRateRecords() { return heartRateRecords; }
	public void setHeartRateRecords(List<HeartRateRecord> heartRateRecords) {
		this.heartRateRecords = heartRateRecords;
	}
}
