/*
 * Maps the healthassessment_lifestyle table to a JPA entity with one row per user, holding five
 * enum-typed answers named combo1 to combo5, a completion percentage, an activity level and two
 * timestamps. The answers use four different enum types, with combo2 and combo3 sharing one, so
 * most setters accept only their own type. The class stores values as given and derives nothing
 * from them.
 */
package com.obvevex.healthapp.model.mysql;

import com.obvevex.healthapp.model.enums.HealthAssessment_Lifestyle_Exercise_Answers;
import com.obvevex.healthapp.model.enums.HealthAssessment_Lifestyle_Sitting_TV_Answers;
import com.obvevex.healthapp.model.enums.HealthAssessment_Lifestyle_Smoke_Answers;
import com.obvevex.healthapp.model.enums.HealthAssessment_Lifestyle_StairsClimb_Answers;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "healthassessment_lifestyle")
public class HealthAssessment_Lifestyle {

	/**
	 * The user id is the primary key with no generator, so it must be assigned before persisting,
	 * giving one row per user. An unset id is 0.
	 */
	@Id
	@Column(name = "user_id")
	private int userId;

	@Column(name = "combo1")
	private HealthAssessment_Lifestyle_Exercise_Answers combo1;

	@Column(name = "combo2")
	private HealthAssessment_Lifestyle_Sitting_TV_Answers combo2;

	/**
	 * This has the same enum type as combo2, so the compiler cannot catch a value written to the
	 * wrong one of these two columns.
	 */
	@Column(name = "combo3")
	private HealthAssessment_Lifestyle_Sitting_TV_Answers combo3;

	@Column(name = "combo4")
	private HealthAssessment_Lifestyle_StairsClimb_Answers combo4;

	@Column(name = "combo5")
	private HealthAssessment_Lifestyle_Smoke_Answers combo5;

	@Column(name = "completion_percentage")
	private int completionPercentage;

	/**
	 * Not derived from the combo fields here; like completionPercentage it is a primitive int,
	 * stored as 0 until a caller sets it.
	 */
	@Column(name = "activity_level")
	private int activityLevel;

	/**
	 * Neither timestamp has a default or callback in this class, so both stay NULL unless set.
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

	public HealthAssessment_Lifestyle_Exercise_Answers getCombo1() {
		return combo1;
	}

	public void setCombo1(HealthAssessment_Lifestyle_Exercise_Answers combo1) {
		this.combo1 = combo1;
	}

	public HealthAssessment_Lifestyle_Sitting_TV_Answers getCombo2() {
		return combo2;
	}

	public void setCombo2(HealthAssessment_Lifestyle_Sitting_TV_Answers combo2) {
		this.combo2 = combo2;
	}

	public HealthAssessment_Lifestyle_Sitting_TV_Answers getCombo3() {
		return combo3;
	}

	public void setCombo3(HealthAssessment_Lifestyle_Sitting_TV_Answers combo3) {
		this.combo3 = combo3;
	}

	public HealthAssessment_Lifestyle_StairsClimb_Answers getCombo4() {
		return combo4;
	}

	public void setCombo4(HealthAssessment_Lifestyle_StairsClimb_Answers combo4) {
		this.combo4 = combo4;
	}

	public HealthAssessment_Lifestyle_Smoke_Answers getCombo5() {
		return combo5;
	}

	public void setCombo5(HealthAssessment_Lifestyle_Smoke_Answers combo5) {
		this.combo5 = combo5;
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

	public int getActivityLevel() {
		return activityLevel;
	}

	public void setActivityLevel(int activityLevel) {
		this.activityLevel = activityLevel;
	}
}
