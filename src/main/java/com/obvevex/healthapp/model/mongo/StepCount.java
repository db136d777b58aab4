/*
 * Pairs a step count with the time it was taken and is held inside DailyStepCount lists; as a
 * primitive int, the count reads 0 when never set.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class StepCount {
	
	private int stepCount;

	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private Date timestamp;

	public int getStepCount() {
		return stepCount;
	}
	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}

	public Date getTimestamp() { return timestamp; }
	public void setTimestamp(Date timestamp) { this.timestamp = timestamp; }
}
