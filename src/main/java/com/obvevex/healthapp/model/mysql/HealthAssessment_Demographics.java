/*
 * Holds the demographic answers as plain settable values with no checks. Fields never set keep
 * Java defaults, 0.0 for the three measures and null for gender and dob, so an unset height or
 * waist cannot be told apart from a given zero.
 */
package com.obvevex.healthapp.model.mysql;

import com.obvevex.healthapp.model.enums.HealthAssessment_Gender_Answers;

import java.util.Date;

/**
 * The demographic answers of a patient's health assessment: height and waist in inches, weight in
 * pounds.
 */
public class HealthAssessment_Demographics {

	private HealthAssessment_Gender_Answers gender;
	private double height;
	private double weight;
	private double waistCircumference;
	/**
	 * Kept as the Date object passed in, not a copy.
	 */
	private Date dob;

	public HealthAssessment_Gender_Answers getGender() { return gender; }
	public void setGender(HealthAssessment_Gender_Answers gender) { this.gender = gender; }

	public double getHeight() { return height; }
	public void setHeight(double height) { this.height = height; }

	public double getWeight() { return weight; }
	public void setWeight(double weight) { this.weight = weight; }

	public double getWaistCircumference() { return waistCircumference; }
	public void setWaistCircumference(double waistCircumference) { this.waistCircumference = waistCircumference; }

	public Date getDob() { return dob; }
	public void setDob(Date dob) { this.dob = dob; }
}
