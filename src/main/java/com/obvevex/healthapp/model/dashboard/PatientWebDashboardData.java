/*
 * Builds the web dashboard view. The constructor merges a stored PatientDashboardData, a
 * PatientMaster and the focus groups. It copies the risk and profile fields, maps four-week
 * challenge completion from focus id to focus name, and turns four monthly-average maps into
 * WebChart entries. The chart order is heart rate, step count, calories, then weight.
 */
package com.obvevex.healthapp.model.dashboard;

import com.obvevex.healthapp.model.enums.ActivityLevel;
import com.obvevex.healthapp.model.enums.HealthRisk;
import com.obvevex.healthapp.model.mongo.ChallengeCompletionRate;
import com.obvevex.healthapp.model.mongo.PatientDashboardData;
import com.obvevex.healthapp.model.mysql.FocusGroup;
import com.obvevex.healthapp.model.mysql.PatientMaster;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.annotation.Id;

public class PatientWebDashboardData {

	@Id
	private String id;
	private String firstName;
	private String lastName;
	private HealthRisk healthRisk;
	private ActivityLevel activityLevel;
	private BehaviorRisk behaviorRisk;
	private BehaviorRiskFactors behaviorRiskFactors;
	private HealthBeliefSpectrum healthBeliefSpectrum;
	private Map<String, Double> challengeCompletion;
	private List<WebChart> webCharts;
	private Date timestamp;
	
	public PatientWebDashboardData()
	{
		
	}
	
	public PatientWebDashboardData(final PatientDashboardData pdd, final PatientMaster pm, List<FocusGroup> focusGroups)
	{
		this.id = pdd.getId();
		this.firstName = pm.getFirstName();
		this.lastName = pm.getLastName();
		this.healthRisk = pdd.getHealthRisk();
		BehaviorRiskData brd = pdd.getBehaviorRiskData();
		// Without BehaviorRiskData, behaviorRisk and behaviorRiskFactors stay null.
		if(null != brd) {
			this.behaviorRisk = brd.getBehaviorRisk();
			this.behaviorRiskFactors = brd.getBehaviorRiskFactors();
		}
		this.healthBeliefSpectrum = pdd.getHealthBeliefSpectrum();
		this.activityLevel = pdd.getActivityLevel();
		
		ChallengeCompletionRate ccr = pdd.getChallengeCompletionRate();
		// A null ChallengeCompletionRate leaves challengeCompletion null. An empty four-week map
		// gives an empty map instead.
		if(ccr != null){
			Map<Integer,Double> ch = ccr.getChallengeCompletionRate4Weeks();
			challengeCompletion = new HashMap<>();
			for (FocusGroup fg : focusGroups) {
				// Focus groups missing from the source map are omitted here, not set to 0. For
				// example, ids {1, 2} with source {1: 0.8} give only {focus1: 0.8}.
				if (ch.containsKey(fg.getFocusId())) {
					challengeCompletion.put(fg.getFocus(), ch.get(fg.getFocusId()));
				}
			}
		}
		// Rebuilt on every construction. The charts are appended in a fixed order that consumers
		// may index into.
		webCharts = new ArrayList<>();
		
		WebChart heartChart = new WebChart("Heart Rate", "bpm");
		ChartData item;
		// Each monthly entry becomes a ChartData of key, average value and a third argument of 0.
		// Points follow the source map's iteration order.
		for (Map.Entry<String, Double> entry : pdd.getHeartRate6MonthAverageByMonth().entrySet()) {
			item = new ChartData(entry.getKey(),entry.getValue() , 0);
			heartChart.addChartData(item);
		}
		webCharts.add(heartChart);
		
		WebChart stepChart = new WebChart("Step count", "steps");
		for (Map.Entry<String, Double> entry : pdd.getStepCount6MonthAverageByMonth().entrySet()) {
			item = new ChartData(entry.getKey(),entry.getValue() , 0);
			stepChart.addChartData(item);
		}
		webCharts.add(stepChart);
		
		WebChart caloriesChart = new WebChart("Calories burned", "calories");
		for (Map.Entry<String, Double> entry : pdd.getCaloriesBurned6MonthAverageByMonth().entrySet()) {
			item = new ChartData(entry.getKey(),entry.getValue() , 0);
			caloriesChart.addChartData(item);
		}
		webCharts.add(caloriesChart);
		
		WebChart weightChart = new WebChart("Weight", "lb");
		for (Map.Entry<String, Double> entry : pdd.getWeight6MonthAverageByMonth().entrySet()) {
			item = new ChartData(entry.getKey(),entry.getValue() , 0);
			weightChart.addChartData(item);
		}
		webCharts.add(weightChart);
		
		// The timestamp is copied from the stored dashboard data, not taken at construction time.
		this.timestamp = pdd.getTimestamp();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public HealthRisk getHealthRisk() {
		return healthRisk;
	}

	public void setHealthRisk(HealthRisk healthRisk) {
		this.healthRisk = healthRisk;
	}

	public ActivityLevel getActivityLevel() {
		return activityLevel;
	}

	public void setActivityLevel(ActivityLevel activityLevel) {
		this.activityLevel = activityLevel;
	}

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

	public HealthBeliefSpectrum getHealthBeliefSpectrum() {
		return healthBeliefSpectrum;
	}

	public void setHealthBeliefSpectrum(HealthBeliefSpectrum healthBeliefSpectrum) {
		this.healthBeliefSpectrum = healthBeliefSpectrum;
	}

	public Map<String, Double> getChallengeCompletion() {
		return challengeCompletion;
	}

	public void setChallengeCompletion(Map<String, Double> challengeCompletion) {
		this.challengeCompletion = challengeCompletion;
	}

	public List<WebChart> getWebCharts() {
		return webCharts;
	}

	public void setWebCharts(List<WebChart> webCharts) {
		this.webCharts = webCharts;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

}
