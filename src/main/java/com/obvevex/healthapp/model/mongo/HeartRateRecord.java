package com.obvevex.healthapp.model.mongo;

/**
 * One heart rate reading in beats per minute.
 */
public class HeartRateRecord {

	private int heartRate;

	public int getHeartRate() { return heartRate; }
	public void setHeartRate(int heartRate) { this.heartRate = heartRate; }
}
