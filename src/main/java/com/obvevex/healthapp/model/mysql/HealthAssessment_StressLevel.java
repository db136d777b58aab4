/*
 * Maps the healthassessment_stress_level table to a JPA entity with one row per user, holding ten
 * answers combo1 to combo10 of one enum type, a stored score, a completion percentage and two
 * timestamps. Each field has a plain getter and setter and the class derives nothing, so the score
 * and percentage hold whatever was last assigned. Because all ten answers share a type, code that
 * fills them by position must keep the column order straight itself.
 */
package com.obvevex.healthapp.model.mysql;

import com.obvevex.healthapp.model.enums.HealthAssessment_StressLevel_Answers;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "healthassessment_stress_level")
public class HealthAssessment_StressLevel {

	/**
	 * The primary key is the user id with no generator, so callers assign it before saving. That
	 * gives one row per user, and an unset id persists as 0.
	 */
	@Id
	@Column(name = "user_id")
	private int userId;

	@Column(name = "combo1")
	private HealthAssessment_StressLevel_Answers combo1;

	@Column(name = "combo2")
	private HealthAssessment_StressLevel_Answers combo2;

	@Column(name = "combo3")
	private HealthAssessment_StressLevel_Answers combo3;

	@Column(name = "combo4")
	private HealthAssessment_StressLevel_Answers combo4;

	@Column(name = "combo5")
	private HealthAssessment_StressLevel_Answers combo5;

	@Column(name = "combo6")
	private HealthAssessment_StressLevel_Answers combo6;

	@Column(name = "combo7")
	private HealthAssessment_StressLevel_Answers combo7;

	@Column(name = "combo8")
	private HealthAssessment_StressLevel_Answers combo8;

	@Column(name = "combo9")
	private HealthAssessment_StressLevel_Answers combo9;

	@Column(name = "combo10")
	private HealthAssessment_StressLevel_Answers combo10;

	/**
	 * As a primitive int, a score that was never set is stored as 0 rather than NULL and cannot be
	 * told apart from a real zero.
	 */
	@Column(name = "stress_level_score")
	private int stressLevelScore;

	/**
	 * The same holds here: 0 until set, and it is not recalculated when the combo fields change.
	 */
	@Column(name = "completion_percentage")
	private int completionPercentage;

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

	public HealthAssessment_StressLevel_Answers getCombo1() {
		return combo1;
	}

	public void setCombo1(HealthAssessment_StressLevel_Answers combo1) {
		this.combo1 = combo1;
	}

	public HealthAssessment_StressLevel_Answers getCombo2() {
		return combo2;
	}

	public void setCombo2(HealthAssessment_StressLevel_Answers combo2) {
		this.combo2 = combo2;
	}

	public HealthAssessment_StressLevel_Answers getCombo3() {
		return combo3;
	}

	public void setCombo3(HealthAssessment_StressLevel_Answers combo3) {
		this.combo3 = combo3;
	}

	public HealthAssessment_StressLevel_Answers getCombo4() {
		return combo4;
	}

	public void setCombo4(HealthAssessment_StressLevel_Answers combo4) {
		this.combo4 = combo4;
	}

	public HealthAssessment_StressLevel_Answers getCombo5() {
		return combo5;
	}

	public void setCombo5(HealthAssessment_StressLevel_Answers combo5) {
		this.combo5 = combo5;
	}

	public HealthAssessment_StressLevel_Answers getCombo6() {
		return combo6;
	}

	public void setCombo6(HealthAssessment_StressLevel_Answers combo6) {
		this.combo6 = combo6;
	}

	public HealthAssessment_StressLevel_Answers getCombo7() {
		return combo7;
	}

	public void setCombo7(HealthAssessment_StressLevel_Answers combo7) {
		this.combo7 = combo7;
	}

	public HealthAssessment_StressLevel_Answers getCombo8() {
		return combo8;
	}

	public void setCombo8(HealthAssessment_StressLevel_Answers combo8) {
		this.combo8 = combo8;
	}

	public HealthAssessment_StressLevel_Answers getCombo9() {
		return combo9;
	}

	public void setCombo9(HealthAssessment_StressLevel_Answers combo9) {
		this.combo9 = combo9;
	}

	public HealthAssessment_StressLevel_Answers getCombo10() {
		return combo10;
	}

	public void setCombo10(HealthAssessment_StressLevel_Answers combo10) {
		this.combo10 = combo10;
	}

	public int getStressLevelScore() {
		return stressLevelScore;
	}

	public void setStressLevelScore(int stressLevelScore) {
		this.stressLevelScore = stressLevelScore;
	}

	public int getCompletionPercentage() {
		return completionPercentage;
	}

	public void setCompletionPercentage(int completionPercentage) {
		this.completionPercentage = completionPercentage;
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
