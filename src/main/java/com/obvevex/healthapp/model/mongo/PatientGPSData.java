/*
 * Stores a list of GPSData entries as one document in the patientGPSData collection under a string
 * id; the list is embedded and stays null until set.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection="patientGPSData")
public class PatientGPSData {
	
	@Id
    private String id;
	private List<GPSData> dailyGPSData;
	
	public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    
    public List<GPSData> getDailyGPSData() { return dailyGPSData; }
	public void setDailyGPSData(List<GPSData> dailyGPSData) {
		this.dailyGPSData = dailyGPSData;
	}
}
