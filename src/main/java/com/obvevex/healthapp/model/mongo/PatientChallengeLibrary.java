/*
 * Stores a set of PatientChallenge entries as one document in the patientChallengeLibrary
 * collection, keyed by a string id and stamped with a time.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.Date;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.format.annotation.DateTimeFormat;

@Document(collection="patientChallengeLibrary")
public class PatientChallengeLibrary {
	
	@Id
	private String id;
	/**
	 * The getter returns this array itself, so a caller that changes its elements changes this
	 * object's state.
	 */
	private PatientChallenge[] patientChallenges;
	
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private Date timestamp;
	
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }

	public PatientChallenge[] getPatientChallenges() { return patientChallenges; }
	public void setPatientChallenges(PatientChallenge[] patientChallenges) { this.patientChallenges = patientChallenges; }
	
	public Date getTimestamp() { return timestamp; }
	public void setTimestamp(Date timestamp) { this.timestamp = timestamp; }
}
