/*
 * Groups a user's five section percentages, an overall percentage and an assessment flag into one
 * plain object. It carries no JPA annotations, so it is not mapped to a table and is only filled
 * and read by other code. Nothing here computes overAllPercentage from the other values.
 */
package com.obvevex.healthapp.model.mysql;

public class HealthAssessment_OverallPercentage {

	/**
	 * All int fields start at 0 and assessment at false, so a fresh instance reads as 0 percent in
	 * every section until set.
	 */
	private int userId;
	private int dietPercentage;
	private int stressLevelPercentage;
	private int healthBeliefPercentage;
	private int lifeStylePercentage;
	private int demographicsPercentage;
	private int overAllPercentage;
	private boolean assessment;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getDietPercentage() {
		return dietPercentage;
	}

	public void setDietPercentage(int dietPercentage) {
		this.dietPercentage = dietPercentage;
	}

	public int getStressLevelPercentage() {
		return stressLevelPercentage;
	}

	public void setStressLevelPercentage(int stressLevelPercentage) {
		this.stressLevelPercentage = stressLevelPercentage;
	}

	public int getHealthBeliefPercentage() {
		return healthBeliefPercentage;
	}

	public void setHealthBeliefPercentage(int healthBeliefPercentage) {
		this.healthBeliefPercentage = healthBeliefPercentage;
	}

	public int getLifeStylePercentage() {
		return lifeStylePercentage;
	}

	public void setLifeStylePercentage(int lifeStylePercentage) {
		this.lifeStylePercentage = lifeStylePercentage;
	}

	public int getDemographicsPercentage() {
		return demographicsPercentage;
	}

	public void setDemographicsPercentage(int demographicsPercentage) {
		this.demographicsPercentage = demographicsPercentage;
	}

	public int getOverAllPercentage() {
		return overAllPercentage;
	}

	public void setOverAllPercentage(int overAllPercentage) {
		this.overAllPercentage = overAllPercentage;
	}

	public boolean isAssessment() {
		return assessment;
	}

	public void setAssessment(boolean assessment) {
		this.assessment = assessment;
	}
}
