package com.obvevex.healthapp.model.dashboard;

import com.obvevex.healthapp.model.enums.HealthBeliefSpectrumLevel;

/**
 * A health belief score with its percentage of the scale and its level.
 */
public class HealthBeliefSpectrum {

	private int score;
	private double percentage;
	private HealthBeliefSpectrumLevel level;

	public int getScore() { return score; }
	public void setScore(int score) { this.score = score; }

	public double getPercentage() { return percentage; }
	public void setPercentage(double percentage) { this.percentage = percentage; }

	public HealthBeliefSpectrumLevel getLevel() { return level; }
	public void setLevel(HealthBeliefSpectrumLevel level) { this.level = level; }
}
