/*
 * Binds the remote scoring reply from JSON: an activity id, a stress level id, lists of challenge
 * group ids and of names for stress, diet and fitness, a final date string, an ideal waist
 * circumference and an ABSI z-score. Jackson maps each key through the @JsonProperty on the field,
 * joining it with the getter and setter of the same base name, so renaming a field means moving
 * its accessors with it.
 */
package com.obvevex.healthapp.model.heroku;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class HerokuResponse {
    @JsonProperty("user_activity_id")
    private int user_activity_id;

    @JsonProperty("stress_level_id")
    private int stress_level_id;

    /**
     * Stress ids come from the key stress_activies_id and stress names from stress_activities_id;
     * the two keys differ by one letter and Jackson matches them exactly, so each must keep its
     * spelling to bind.
     */
    @JsonProperty("stress_activies_id")
    private List<Integer> challengeGroupIdsForStress;

    @JsonProperty("stress_activities_id")
    private List<String> challengeGroupNamesForStress;

    /**
     * Nothing here ties an id list to its name list, so their lengths and order are only as
     * aligned as the sender makes them.
     */
    @JsonProperty("diet_group_ids")
    private List<Integer> challengeGroupIdsForDiet;

    @JsonProperty("diet_groups_challenge")
    private List<String> challengeGroupNamesForDiet;

    @JsonProperty("activity_group_ids")
    private List<Integer> challengeGroupIdsForFitness;

    @JsonProperty("activity_groups_name")
    private List<String> challengeGroupNamesForFitness;

    /**
     * The date stays a raw string; it is not parsed or checked here.
     */
    @JsonProperty("final_date")
    private String finalDate;

    /**
     * Absent keys leave these doubles at 0.0 and the lists null, so a zero may mean the value was
     * never sent.
     */
    @JsonProperty("wc_ideal")
    private double waistCircumferenceIdeal;

    @JsonProperty("absi_zscore")
    private double absiZScore;

    public int getUser_activity_id() {
        return user_activity_id;
    }

    public void setUser_activity_id(int user_activity_id) {
        this.user_activity_id = user_activity_id;
    }

    public int getStress_level_id() {
        return stress_level_id;
    }

    public void setStress_level_id(int stress_level_id) {
        this.stress_level_id = stress_level_id;
    }

    public List<Integer> getChallengeGroupIdsForStress() {
        return challengeGroupIdsForStress;
    }

    public void setChallengeGroupIdsForStress(List<Integer> challengeGroupIdsForStress) {
        this.challengeGroupIdsForStress = challengeGroupIdsForStress;
    }

    public List<String> getChallengeGroupNamesForStress() {
        return challengeGroupNamesForStress;
    }

    public void setChallengeGroupNamesForStress(List<String> challengeGroupNamesForStress) {
        this.challengeGroupNamesForStress = challengeGroupNamesForStress;
    }

    public List<Integer> getChallengeGroupIdsForDiet() {
        return challengeGroupIdsForDiet;
    }

    public void setChallengeGroupIdsForDiet(List<Integer> challengeGroupIdsForDiet) {
        this.challengeGroupIdsForDiet = challengeGroupIdsForDiet;
    }

    public List<String> getChallengeGroupNamesForDiet() {
        return challengeGroupNamesForDiet;
    }

    public void setChallengeGroupNamesForDiet(List<String> challengeGroupNamesForDiet) {
        this.challengeGroupNamesForDiet = challengeGroupNamesForDiet;
    }

    public List<Integer> getChallengeGroupIdsForFitness() {
        return challengeGroupIdsForFitness;
    }

    public void setChallengeGroupIdsForFitness(List<Integer> challengeGroupIdsForFitness) {
        this.challengeGroupIdsForFitness = challengeGroupIdsForFitness;
    }

    public List<String> getChallengeGroupNamesForFitness() {
        return challengeGroupNamesForFitness;
    }

    public void setChallengeGroupNamesForFitness(List<String> challengeGroupNamesForFitness) {
        this.challengeGroupNamesForFitness = challengeGroupNamesForFitness;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public double getWaistCircumferenceIdeal() {
        return waistCircumferenceIdeal;
    }

    public void setWaistCircumferenceIdeal(double waistCircumferenceIdeal) {
        this.waistCircumferenceIdeal = waistCircumferenceIdeal;
    }

    public double getAbsiZScore() {
        return absiZScore;
    }

    public void setAbsiZScore(double absiZScore) {
        this.absiZScore = absiZScore;
    }
}
