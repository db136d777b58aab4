/*
 * Holds the patient's names and ideal waist as plain settable values with no checks.
 */
package com.obvevex.healthapp.model.mysql;

/**
 * The patient record the dashboard views take names and the ideal waist size (inches) from.
 */
public class PatientMaster {

	private String firstName;
	private String lastName;
	private String username;
	/**
	 * A primitive, so an unset ideal waist reads as 0.0 rather than null and cannot be told apart
	 * from a given zero.
	 */
	private double waistCircumferenceIdeal;

	public String getFirstName() { return firstName; }
	public void setFirstName(String firstName) { this.firstName = firstName; }

	public String getLastName() { return lastName; }
	public void setLastName(String lastName) { this.lastName = lastName; }

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }

	public double getWaistCircumferenceIdeal() { return waistCircumferenceIdeal; }
	public void setWaistCircumferenceIdeal(double waistCircumferenceIdeal) { this.waistCircumferenceIdeal = waistCircumferenceIdeal; }
}
