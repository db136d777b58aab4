/*
 * Builds the flattened dashboard view sent to iOS clients. The three-argument constructor merges a
 * stored PatientDashboardData, a PatientMaster and the focus groups. It turns challenge completion
 * rates keyed by focus id into maps keyed by focus name. The remaining fields are plain
 * properties, filled by their setters or left at defaults.
 */
package com.obvevex.healthapp.model.dashboard;

import com.obvevex.healthapp.model.enums.HealthRisk;
import com.obvevex.healthapp.model.mongo.ChallengeCompletionRate;
import com.obvevex.healthapp.model.mongo.PatientDashboardData;
import com.obvevex.healthapp.model.mysql.FocusGroup;
import com.obvevex.healthapp.model.mysql.PatientMaster;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientIosDashboardData 
{

	private String id;
	private String userName;
	private double waistSize;
	private double idealWaistSize;
	private int heartRate;
	private double distance;
	private HealthRisk healthRisk;
	private Map<String, Double> challengeCompletionRate2Weeks;
	private Map<String, Double> challengeCompletionRateLast2Weeks;
	private int stepCount;
	private int sleep;
	
	
	public PatientIosDashboardData()
	{
		
	}
	
	
	/**
	 * waistSize, heartRate, stepCount and sleep are not set here, so they stay 0 until their
	 * setters run.
	 */
	public PatientIosDashboardData(final PatientDashboardData pdd, final PatientMaster pm, List<FocusGroup> focusGroups)
	{
		this.id = pdd.getId();
		this.userName = pm.getUsername();
		this.idealWaistSize = pm.getWaistCircumferenceIdeal();
		this.healthRisk = pdd.getHealthRisk();
		// A missing BehaviorRiskData yields distance 0 rather than a failure.
		this.distance = pdd.getBehaviorRiskData() == null ? 0 : pdd.getBehaviorRiskData().getDistance();
		
		ChallengeCompletionRate ccr = pdd.getChallengeCompletionRate();
		// With no ChallengeCompletionRate, both completion maps stay null.
		if(ccr != null){
			Map<Integer,Double> ch = ccr.getChallengeCompletionRate2Weeks();
			// An empty source map leaves this result null, not empty. Otherwise every focus group
			// gets an entry.
			if(!ch.isEmpty()){
				challengeCompletionRate2Weeks = new HashMap<>();
				for (FocusGroup fg : focusGroups) {
					// For example, groups with ids 1 and 2 and source {1: 0.5} give {focus1: 0.5,
					// focus2: 0.0}. Two groups with the same focus name collapse to one key, and
					// the later group wins.
					if (ch.containsKey(fg.getFocusId())) {
						challengeCompletionRate2Weeks.put(fg.getFocus(), ch.get(fg.getFocusId()));
					}
					else{
						challengeCompletionRate2Weeks.put(fg.getFocus(), 0.00);
					}
				}
			}
			// Reuses ch for the previous two-week window and applies the same fill-with-zero rule.
			ch = ccr.getChallengeCompletionRateLast2Weeks();
			if(!ch.isEmpty()){
				challengeCompletionRateLast2Weeks = new HashMap<>();
				for (FocusGroup fg : focusGroups) {
					if (ch.containsKey(fg.getFocusId())) {
						challengeCompletionRateLast2Weeks.put(fg.getFocus(), ch.get(fg.getFocusId()));
					}
					else{
						challengeCompletionRateLast2Weeks.put(fg.getFocus(), 0.00);
					}
				}
			}
		}
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public HealthRisk getHealthRisk() {
		return healthRisk;
	}


	public void setHealthRisk(HealthRisk healthRisk) {
		this.healthRisk = healthRisk;
	}


	public String getUserName() {
		return userName;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public double getWaistSize() {
		return waistSize;
	}


	public void setWaistSize(double waistSize) {
		this.waistSize = waistSize;
	}


	public double getIdealWaistSize() {
		return idealWaistSize;
	}


	public void setIdealWaistSize(double idealWaistSize) {
		this.idealWaistSize = idealWaistSize;
	}


	public int getStepCount() {
		return stepCount;
	}


	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}


	public int getSleep() {
		return sleep;
	}


	public void setSleep(int sleep) {
		this.sleep = sleep;
	}


	public Map<String, Double> getChallengeCompletionRate2Weeks() {
		return challengeCompletionRate2Weeks;
	}


	public void setChallengeCompletionRate2Weeks(Map<String, Double> challengeCompletionRate2Weeks) {
		this.challengeCompletionRate2Weeks = challengeCompletionRate2Weeks;
	}


	public Map<String, Double> getChallengeCompletionRateLast2Weeks() {
		return challengeCompletionRateLast2Weeks;
	}


	public void setChallengeCompletionRateLast2Weeks(Map<String, Double> challengeCompletionRateLast2Weeks) {
		this.challengeCompletionRateLast2Weeks = challengeCompletionRateLast2Weeks;
	}


	public int getHeartRate() {
		return heartRate;
	}


	public void setHeartRate(int heartRate) {
		this.heartRate = heartRate;
	}


	public double getDistance() {
		return distance;
	}


	public void setDistance(double distance) {
		this.distance = distance;
	}	
	
}
