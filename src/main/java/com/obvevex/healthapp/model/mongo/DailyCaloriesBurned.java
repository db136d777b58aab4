/*
 * Groups the CaloriesBurned readings of one day under an int day number; the list is null until
 * set, and day reads 0 when never set.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.List;

public class DailyCaloriesBurned {

	private int day;
	private List<CaloriesBurned> caloriesBurned;
	
	public int getDay() { return day; }
	public void setDay( int day) { this.day = day; }
	
	public List<CaloriesBurned> getCaloriesBurned() {
		return caloriesBurned;
	}
	public void setCaloriesBurned(List<CaloriesBurned> caloriesBurned) {
		this.caloriesBurned = caloriesBurned;
	}
}
