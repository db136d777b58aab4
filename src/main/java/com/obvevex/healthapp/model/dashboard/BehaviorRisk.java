package com.obvevex.healthapp.model.dashboard;

import com.obvevex.healthapp.model.enums.BehaviorRiskLevel;

/**
 * The behavior risk score from the BRMA algorithm, its percentage and its level.
 */
public class BehaviorRisk {

	private double score;
	private double percentage;
	private BehaviorRiskLevel level;

	public double getScore() { return score; }
	public void setScore(double score) { this.score = score; }

	public double getPercentage() { return percentage; }
	public void setPercentage(double percentage) { this.percentage = percentage; }

	public BehaviorRiskLevel getLevel() { return level; }
	public void setLevel(BehaviorRiskLevel level) { this.level = level; }
}
