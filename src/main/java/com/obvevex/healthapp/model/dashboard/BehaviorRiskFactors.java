/*
 * Mutable holder of four BehaviorRiskLevel values, labelled healthy, unhealthy, air and crime.
 * PatientWebDashboardData copies it as one object.
 */
package com.obvevex.healthapp.model.dashboard;

import com.obvevex.healthapp.model.enums.BehaviorRiskLevel;

public class BehaviorRiskFactors {

	/**
	 * Each level stays null until its setter is called.
	 */
	private BehaviorRiskLevel healthy;
	private BehaviorRiskLevel unhealthy;
	private BehaviorRiskLevel air;
	private BehaviorRiskLevel crime;
	
	public BehaviorRiskLevel getHealthy() {
		return healthy;
	}
	public void setHealthy(BehaviorRiskLevel healthy) {
		this.healthy = healthy;
	}
	public BehaviorRiskLevel getUnhealthy() {
		return unhealthy;
	}
	public void setUnhealthy(BehaviorRiskLevel unhealthy) {
		this.unhealthy = unhealthy;
	}
	public BehaviorRiskLevel getAir() {
		return air;
	}
	public void setAir(BehaviorRiskLevel air) {
		this.air = air;
	}
	public BehaviorRiskLevel getCrime() {
		return crime;
	}
	public void setCrime(BehaviorRiskLevel crime) {
		this.crime = crime;
	}
	
}
