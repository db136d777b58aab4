/*
 * Maps one user's diet health assessment to a row of healthassessment_diet through JPA, keyed by
 * user id so each user has at most one row. It holds thirteen answers of type
 * HealthAssessment_Diet_Answers, seven category scores, a completion percentage, and created and
 * updated times. No scoring, completion or timestamp logic runs in the class, so whatever saves a
 * row must set every value itself.
 */
package com.obvevex.healthapp.model.mysql;

import com.obvevex.healthapp.model.enums.HealthAssessment_Diet_Answers;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity @Table(name="healthassessment_diet")

public class HealthAssessment_Diet {
	@Id @Column(name = "user_id") 
	private int userId;
	@Column(name = "combo1") 
	private HealthAssessment_Diet_Answers combo1;
	@Column(name = "combo2")
	private HealthAssessment_Diet_Answers combo2;
	@Column(name = "combo3")
	private HealthAssessment_Diet_Answers combo3;
	@Column(name = "combo4")
	private HealthAssessment_Diet_Answers combo4;
	@Column(name = "combo5")
	private HealthAssessment_Diet_Answers combo5;
	@Column(name = "combo6")
	private HealthAssessment_Diet_Answers combo6;
	@Column(name = "combo7")
	private HealthAssessment_Diet_Answers combo7;
	@Column(name = "combo8")
	private HealthAssessment_Diet_Answers combo8;
	@Column(name = "combo9")
	private HealthAssessment_Diet_Answers combo9;
	@Column(name = "combo10")
	private HealthAssessment_Diet_Answers combo10;
	@Column(name = "combo11")
	private HealthAssessment_Diet_Answers combo11;
	@Column(name = "combo12")
	private HealthAssessment_Diet_Answers combo12;
	@Column(name = "combo13")
	private HealthAssessment_Diet_Answers combo13;
	/**
	 * Scores are primitive ints: an unset score persists as 0, and a SQL NULL in these columns
	 * cannot be loaded into them.
	 */
	@Column(name = "habits_score")
	private int habitsScore;
	@Column(name = "grains_score")
	private int grainsScore;
	@Column(name = "fruits_veg_score")
	private int fruitsVegScore;
	@Column(name = "calcium_score")
	private int calciumScore;
	@Column(name = "meats_score")
	private int meatsScore;
	@Column(name = "sat_fat_score")
	private int satFatScore;
	@Column(name = "sugar_score")
	private int sugarScore;
	/**
	 * Stored as a whole number; nothing in this class bounds it or derives it from the thirteen
	 * answers.
	 */
	@Column(name = "completion_percentage")
	private int completionPercentage;
	/**
	 * TemporalType.TIMESTAMP keeps both the date and the time of day; columnDefinition DATETIME
	 * only takes effect when the schema is generated from this entity.
	 */
	@Column(name = "created_at" , columnDefinition = "DATETIME") @Temporal(TemporalType.TIMESTAMP)
	private Date createdAt;
	/**
	 * Nothing here updates this on change; it holds whatever was last set.
	 */
	@Column(name = "updated_at", columnDefinition = "DATETIME") @Temporal(TemporalType.TIMESTAMP)
	private Date updatedAt;
	
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	/**
	 * Accessors are plain field reads and writes with no validation, so any enum value or null may
	 * be set for any combo.
	 */
	public HealthAssessment_Diet_Answers getCombo1() {
		return combo1;
	}
	public void setCombo1(HealthAssessment_Diet_Answers combo1) {
		this.combo1 = combo1;
	}
	public HealthAssessment_Diet_Answers getCombo2() {
		return combo2;
	}
	public void setCombo2(HealthAssessment_Diet_Answers combo2) {
		this.combo2 = combo2;
	}
	public HealthAssessment_Diet_Answers getCombo3() {
		return combo3;
	}
	public void setCombo3(HealthAssessment_Diet_Answers combo3) {
		this.combo3 = combo3;
	}
	public HealthAssessment_Diet_Answers getCombo4() {
		return combo4;
	}
	public void setCombo4(HealthAssessment_Diet_Answers combo4) {
		this.combo4 = combo4;
	}
	public HealthAssessment_Diet_Answers getCombo5() {
		return combo5;
	}
	public void setCombo5(HealthAssessment_Diet_Answers combo5) {
		this.combo5 = combo5;
	}
	public HealthAssessment_Diet_Answers getCombo6() {
		return combo6;
	}
	public void setCombo6(HealthAssessment_Diet_Answers combo6) {
		this.combo6 = combo6;
	}
	public HealthAssessment_Diet_Answers getCombo7() {
		return combo7;
	}
	public void setCombo7(HealthAssessment_Diet_Answers combo7) {
		this.combo7 = combo7;
	}
	public HealthAssessment_Diet_Answers getCombo8() {
		return combo8;
	}
	public void setCombo8(HealthAssessment_Diet_Answers combo8) {
		this.combo8 = combo8;
	}
	public HealthAssessment_Diet_Answers getCombo9() {
		return combo9;
	}
	public void setCombo9(HealthAssessment_Diet_Answers combo9) {
		this.combo9 = combo9;
	}
	public HealthAssessment_Diet_Answers getCombo10() {
		return combo10;
	}
	public void setCombo10(HealthAssessment_Diet_Answers combo10) {
		this.combo10 = combo10;
	}
	public HealthAssessment_Diet_Answers getCombo11() {
		return combo11;
	}
	public void setCombo11(HealthAssessment_Diet_Answers combo11) {
		this.combo11 = combo11;
	}
	public HealthAssessment_Diet_Answers getCombo12() {
		return combo12;
	}
	public void setCombo12(HealthAssessment_Diet_Answers combo12) {
		this.combo12 = combo12;
	}
	public HealthAssessment_Diet_Answers getCombo13() {
		return combo13;
	}
	public void setCombo13(HealthAssessment_Diet_Answers combo13) {
		this.combo13 = combo13;
	}
	/**
	 * Score setters accept any int, including negatives.
	 */
	public int getHabitsScore() {
		return habitsScore;
	}
	public void setHabitsScore(int habitsScore) {
		this.habitsScore = habitsScore;
	}
	public int getGrainsScore() {
		return grainsScore;
	}
	public void setGrainsScore(int grainsScore) {
		this.grainsScore = grainsScore;
	}
	public int getFruitsVegScore() {
		return fruitsVegScore;
	}
	public void setFruitsVegScore(int fruitsVegScore) {
		this.fruitsVegScore = fruitsVegScore;
	}
	public int getCalciumScore() {
		return calciumScore;
	}
	public void setCalciumScore(int calciumScore) {
		this.calciumScore = calciumScore;
	}
	public int getMeatsScore() {
		return meatsScore;
	}
	public void setMeatsScore(int meatsScore) {
		this.meatsScore = meatsScore;
	}
	public int getSatFatScore() {
		return satFatScore;
	}
	public void setSatFatScore(int satFatScore) {
		this.satFatScore = satFatScore;
	}
	public int getSugarScore() {
		return sugarScore;
	}
	public void setSugarScore(int sugarScore) {
		this.sugarScore = sugarScore;
	}
	public int getCompletionPercentage() {
		return completionPercentage;
	}
	public void setCompletionPercentage(int completionPercentage) {
		this.completionPercentage = completionPercentage;
	}
	/**
	 * These dates are mutable Date objects returned and stored as given, so changing one from
	 * outside changes this entity's value.
	 */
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
