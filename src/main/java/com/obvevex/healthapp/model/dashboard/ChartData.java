package com.obvevex.healthapp.model.dashboard;

/**
 * One point of a web chart: its label (the month), its value and a target value.
 */
public class ChartData {

	private String label;
	private double value;
	private double target;

	public ChartData(String label, double value, double target) {
		this.label = label;
		this.value = value;
		this.target = target;
	}

	public String getLabel() { return label; }
	public double getValue() { return value; }
	public double getTarget() { return target; }
}
