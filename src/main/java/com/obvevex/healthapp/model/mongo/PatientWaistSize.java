package com.obvevex.healthapp.model.mongo;

/**
 * A patient's latest recorded waist circumference, in inches.
 */
public class PatientWaistSize {

	private double waistCircumference;

	public double getWaistCircumference() { return waistCircumference; }
	public void setWaistCircumference(double waistCircumference) { this.waistCircumference = waistCircumference; }
}
