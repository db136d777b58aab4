/*
 * Mutable holder that groups a behavior risk, its risk factors and a distance.
 */
package com.obvevex.healthapp.model.dashboard;

public class BehaviorRiskData {

	private BehaviorRisk behaviorRisk;
	private BehaviorRiskFactors behaviorRiskFactors;
	/**
	 * PatientIosDashboardData copies this value, and uses 0 when the whole BehaviorRiskData is
	 * absent.
	 */
	private double distance;
	
	public BehaviorRisk getBehaviorRisk() {
		return behaviorRisk;
	}
	public void setBehaviorRisk(BehaviorRisk behaviorRisk) {
		this.behaviorRisk = behaviorRisk;
	}
	public BehaviorRiskFactors getBehaviorRiskFactors() {
		return behaviorRiskFactors;
	}
	public void setBehaviorRiskFactors(BehaviorRiskFactors behaviorRiskFactors) {
		this.behaviorRiskFactors = behaviorRiskFactors;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	
}
