/*
 * Holds the precomputed figures of one patient's dashboard as a single document in the
 * patientDashboardData collection. These are risk and activity categories, behaviour-risk and
 * health-belief data, challenge completion rates, and four per-month average tables for heart
 * rate, step count, weight and calories burned. The class only carries values through its getters
 * and setters and computes nothing. The timestamp marks when the set was written.
 */
package com.obvevex.healthapp.model.mongo;

import com.obvevex.healthapp.model.dashboard.BehaviorRiskData;
import com.obvevex.healthapp.model.dashboard.HealthBeliefSpectrum;
import com.obvevex.healthapp.model.enums.ActivityLevel;
import com.obvevex.healthapp.model.enums.HealthRisk;

import java.util.Date;
import java.util.Map;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.format.annotation.DateTimeFormat;

@Document(collection="patientDashboardData")
public class PatientDashboardData {
	/**
	 * Spring Data maps this field to the document's _id; it stays null until set, or until the
	 * store assigns one on first insert.
	 */
	@Id
    private String id;
	/**
	 * Spring Data MongoDB writes enum fields as their constant names, so renaming a constant in
	 * HealthRisk or ActivityLevel leaves older documents unreadable.
	 */
	private HealthRisk healthRisk;
	private ActivityLevel activityLevel;
	private BehaviorRiskData behaviorRiskData;
	private HealthBeliefSpectrum healthBeliefSpectrum;
	/**
	 * Keys and values here are plain strings, and nothing in this class restricts which factors
	 * may appear.
	 */
	private Map<String, String> behaviorRiskFactors;    
	private ChallengeCompletionRate challengeCompletionRate;
    /**
     * Each of the four average tables maps a string key to a double. Nothing here ties their keys
     * together, so one table may hold keys that another lacks.
     */
    private Map<String, Double> heartRate6MonthAverageByMonth;
	private Map<String, Double> stepCount6MonthAverageByMonth;	
	private Map<String, Double> weight6MonthAverageByMonth;
	private Map<String, Double> caloriesBurned6MonthAverageByMonth;
	
	@DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private Date timestamp;
    
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }    

    public HealthRisk getHealthRisk() { return healthRisk; }
    public void setHealthRisk(HealthRisk healthRisk) { this.healthRisk = healthRisk; }
    
    public BehaviorRiskData getBehaviorRiskData() { return behaviorRiskData; }
    public void setBehaviorRiskData(BehaviorRiskData behaviorRiskData) {
		this.behaviorRiskData = behaviorRiskData;
	}
    
    public HealthBeliefSpectrum getHealthBeliefSpectrum() { return healthBeliefSpectrum; }
    public void setHealthBeliefSpectrum(HealthBeliefSpectrum healthBeliefSpectrum) {
		this.healthBeliefSpectrum = healthBeliefSpectrum;
	}
    
    public ActivityLevel getActivityLevel() { return activityLevel; }
	public void setActivityLevel(ActivityLevel activityLevel) { this.activityLevel = activityLevel; }

	public Map<String, String> getBehaviorRiskFactors() { return behaviorRiskFactors; }
	public void setBehaviorRiskFactors(Map<String, String> behaviorRiskFactors) {
		this.behaviorRiskFactors = behaviorRiskFactors;
	}
	
	public Map<String, Double> getHeartRate6MonthAverageByMonth() { return heartRate6MonthAverageByMonth; }
	public void setHeartRate6MonthAverageByMonth(
			Map<String, Double> heartRate6MonthAverageByMonth) {
		this.heartRate6MonthAverageByMonth = heartRate6MonthAverageByMonth;
	}
	
	public Map<String, Double> getStepCount6MonthAverageByMonth() { return stepCount6MonthAverageByMonth; }
	public void setStepCount6MonthAverageByMonth(
			Map<String, Double> stepCount6MonthAverageByMonth) {
		this.stepCount6MonthAverageByMonth = stepCount6MonthAverageByMonth;
	}
	
	public Map<String, Double> getWeight6MonthAverageByMonth() { return weight6MonthAverageByMonth; }
	public void setWeight6MonthAverageByMonth(Map<String, Double> weight6MonthAverageByMonth) {
		this.weight6MonthAverageByMonth = weight6MonthAverageByMonth;
	}
	
	public Map<String, Double> getCaloriesBurned6MonthAverageByMonth() { return caloriesBurned6MonthAverageByMonth; }
	public void setCaloriesBurned6MonthAverageByMonth(
			Map<String, Double> caloriesBurned6MonthAverageByMonth) {
		this.caloriesBurned6MonthAverageByMonth = caloriesBurned6MonthAverageByMonth;
	}
	
	public Date getTimestamp() { return timestamp; }
	public void setTimestamp(Date timestamp) { this.timestamp = timestamp; }

	public ChallengeCompletionRate getChallengeCompletionRate() { return challengeCompletionRate; }
	public void setChallengeCompletionRate(
			ChallengeCompletionRate challengeCompletionRate) {
		this.challengeCompletionRate = challengeCompletionRate;
	}
}
