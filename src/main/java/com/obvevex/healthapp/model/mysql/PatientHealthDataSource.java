/*
 * A plain, unannotated holder tying a patient id to an external human id, an access token and a
 * HealthdataSource value; it has no JPA mapping and only getters and setters.
 */
package com.obvevex.healthapp.model.mysql;

import com.obvevex.healthapp.model.enums.HealthdataSource;

public class PatientHealthDataSource {

	private int patientId;

	private String humanId;

	/**
	 * Held as a plain String and returned as is by its getter.
	 */
	private String accessToken;

	private HealthdataSource healthdataSource;

	public int getPatientId() {
		return patientId;
	}

	public void setPatientId(int patientId) {
		this.patientId = patientId;
	}

	public String getHumanId() {
		return humanId;
	}

	public void setHumanId(String humanId) {
		this.humanId = humanId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public HealthdataSource getHealthdataSource() {
		return healthdataSource;
	}

	public void setHealthdataSource(HealthdataSource healthdataSource) {
		this.healthdataSource = healthdataSource;
	}

}
