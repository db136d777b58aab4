/*
 * Maps the healthassessment_health_belief table to a JPA entity with one row per user. Each row
 * holds four enum-typed answers, a stored score, a completion percentage and two timestamps. The
 * class computes nothing: the score and percentage hold whatever a caller last set through the
 * plain setters.
 */
package com.obvevex.healthapp.model.mysql;

import com.obvevex.healthapp.model.enums.HealthAssessment_HealthBelief_Answers;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "healthassessment_health_belief")
public class HealthAssessment_HealthBelief {

	/**
	 * The key is the user id itself, with no generator, so it must be set before persisting. That
	 * allows at most one row per user, and an id left unset stays 0.
	 */
	@Id
	@Column(name = "user_id")
	private int userId;

	@Column(name = "susceptibility")
	private HealthAssessment_HealthBelief_Answers susceptibility;

	@Column(name = "severity")
	private HealthAssessment_HealthBelief_Answers severity;

	@Column(name = "barriers")
	private HealthAssessment_HealthBelief_Answers barriers;

	@Column(name = "benefits")
	private HealthAssessment_HealthBelief_Answers benefits;

	/**
	 * Primitive ints cannot be null, so an unset score or percentage is written as 0.
	 */
	@Column(name = "health_belief_score")
	private int healthBeliefScore;

	@Column(name = "completion_percentage")
	private int completionPercentage;

	/**
	 * No callback fills the timestamps here, so they persist as NULL unless set; columnDefinition
	 * only affects generated DDL.
	 */
	@Column(name = "created_at", columnDefinition = "DATETIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdAt;

	@Column(name = "updated_at", columnDefinition = "DATETIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date updatedAt;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public HealthAssessment_HealthBelief_Answers getSusceptibility() {
		return susceptibility;
	}

	public void setSusceptibility(
			HealthAssessment_HealthBelief_Answers susceptibility) {
		this.susceptibility = susceptibility;
	}

	public HealthAssessment_HealthBelief_Answers getSeverity() {
		return severity;
	}

	public void setSeverity(HealthAssessment_HealthBelief_Answers severity) {
		this.severity = severity;
	}

	public HealthAssessment_HealthBelief_Answers getBarriers() {
		return barriers;
	}

	public void setBarriers(HealthAssessment_HealthBelief_Answers barriers) {
		this.barriers = barriers;
	}

	public HealthAssessment_HealthBelief_Answers getBenefits() {
		return benefits;
	}

	public void setBenefits(HealthAssessment_HealthBelief_Answers benefits) {
		this.benefits = benefits;
	}

	public int getCompletionPercentage() {
		return completionPercentage;
	}

	public void setCompletionPercentage(int completionPercentage) {
		this.completionPercentage = completionPercentage;
	}

	public int getHealthBeliefScore() {
		return healthBeliefScore;
	}

	public void setHealthBeliefScore(int healthBeliefScore) {
		this.healthBeliefScore = healthBeliefScore;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}
}
