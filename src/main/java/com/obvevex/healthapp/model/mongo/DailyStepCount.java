/*
 * Groups one day's StepCount readings under an int day; the getter returns the stored list itself,
 * not a copy.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.List;

public class DailyStepCount {
	
	private int day;
	private List<StepCount> stepCounts;
	
	public int getDay() { return day; }
	public void setDay( int day) { this.day = day; }
	
	public List<StepCount> getStepCounts() {
		return stepCounts;
	}
	public void setStepCounts(List<StepCount> stepCounts) {
		this.stepCounts = stepCounts;
	}
}
