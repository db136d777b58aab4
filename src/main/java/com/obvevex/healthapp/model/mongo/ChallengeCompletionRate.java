/*
 * Groups three completion-rate tables, each mapping an integer key to a double rate, for
 * PatientDashboardData to embed. The fields differ only in the window their names give. Nothing
 * here computes or checks the values.
 */
package com.obvevex.healthapp.model.mongo;

import java.util.Map;

public class ChallengeCompletionRate {
	
	private Map<Integer, Double> challengeCompletionRate4Weeks;
	private Map<Integer, Double> challengeCompletionRate2Weeks;
	private Map<Integer, Double> challengeCompletionRateLast2Weeks;
	
	/**
	 * Keeps an explicit no-arg constructor so the mapper can build an empty instance and fill it
	 * through the setters.
	 */
	public ChallengeCompletionRate() {
	}
	
	public Map<Integer, Double> getChallengeCompletionRate4Weeks() { return challengeCompletionRate4Weeks; }
	public void setChallengeCompletionRate4Weeks(Map<Integer, Double> challengeCompletionRate4Weeks) {
		this.challengeCompletionRate4Weeks = challengeCompletionRate4Weeks;
	}
	
	public Map<Integer, Double> getChallengeCompletionRate2Weeks() { return challengeCompletionRate2Weeks; }
	public void setChallengeCompletionRate2Weeks(Map<Integer, Double> challengeCompletionRate2Weeks) {
		this.challengeCompletionRate2Weeks = challengeCompletionRate2Weeks;
	}
	
	public Map<Integer, Double> getChallengeCompletionRateLast2Weeks() { return challengeCompletionRateLast2Weeks; }
	public void setChallengeCompletionRateLast2Weeks(Map<Integer, Double> challengeCompletionRateLast2Weeks) {
		this.challengeCompletionRateLast2Weeks = challengeCompletionRateLast2Weeks;
	}
}
