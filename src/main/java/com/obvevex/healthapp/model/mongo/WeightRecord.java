package com.obvevex.healthapp.model.mongo;

/**
 * One weight reading in pounds.
 */
public class WeightRecord {

	private double weight;

	public double getWeight() { return weight; }
	public void setWeight(double weight) { this.weight = weight; }
}
