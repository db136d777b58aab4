package com.obvevex.healthapp.model.mysql;

/**
 * One ABSI reference row: the mean and standard deviation of the body shape index for a gender
 * and an age. The gender is the ordinal of HealthAssessment_Gender_Answers (MALE is 0).
 */
public class PatientABSIData {

	private int gender;
	private int age;
	private double mean;
	private double stddev;

	public int getGender() { return gender; }
	public void setGender(int gender) { this.gender = gender; }

	public int getAge() { return age; }
	public void setAge(int age) { this.age = age; }

	public double getMean() { return mean; }
	public void setMean(double mean) { this.mean = mean; }

	public double getStddev() { return stddev; }
	public void setStddev(double stddev) { this.stddev = stddev; }
}
