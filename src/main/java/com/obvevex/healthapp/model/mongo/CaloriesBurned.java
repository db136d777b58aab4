/*
 * Holds one calories reading paired with the moment it was taken; it has no id or collection
 * annotation and sits inside the list held by DailyCaloriesBurned.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

public class CaloriesBurned {
    private int caloriesReading;

    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private Date timestamp;

    public int getCaloriesReading() { return caloriesReading; }
    public void setCaloriesReading(int caloriesReading) { this.caloriesReading = caloriesReading; }

    public Date getTimestamp() { return timestamp; }
    public void setTimestamp(Date timestamp) { this.timestamp = timestamp; }
}
