/*
 * Wraps a list of GPS data as a request body, which Jackson reads and writes under the JSON key
 * location rather than the field name.
 */
package com.obvevex.healthapp.model.heroku;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obvevex.healthapp.model.mongo.GPSData;

import java.util.List;

public class BRMARequest {
    @JsonProperty("location")
    private List<GPSData> dailyGPSData;

    public List<GPSData> getDailyGPSData() {
        return dailyGPSData;
    }

    public void setDailyGPSData(List<GPSData> dailyGPSData) {
        this.dailyGPSData = dailyGPSData;
    }
}
