/*
 * Carries the assessment inputs for a remote scoring call: a birth date string plus integer codes
 * and measures for gender, ethnicity, body type, activity, height, weight, waist, stress and seven
 * food groups. Fields are only stored and returned, with no checks, so ranges and code meanings
 * rest with whoever fills the object. Under Jackson's default bean naming, the snake_case getters
 * such as getGender_id yield matching property names like gender_id, so renaming a getter changes
 * its output key.
 */
package com.obvevex.healthapp.model.heroku;

public class HerokuRequest {
    /**
     * Kept as a plain string, so its date format is not checked here.
     */
    private String dob;
    private int gender_id;
    private int ethinicity;
    private int somatotype;
    private int activity_level;
    private int height;
    private int weight;
    private int waist_cf;
    private int stress_level;
    /**
     * Each food group has its own field rather than an array, so adding another group needs a new
     * field, getter and setter.
     */
    private int food_group_1;
    private int food_group_2;
    private int food_group_3;
    private int food_group_4;
    private int food_group_5;
    private int food_group_6;
    private int food_group_7;

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public int getGender_id() {
        return gender_id;
    }

    public void setGender_id(int gender_id) {
        this.gender_id = gender_id;
    }

    public int getEthinicity() {
        return ethinicity;
    }

    public void setEthinicity(int ethinicity) {
        this.ethinicity = ethinicity;
    }

    public int getSomatotype() {
        return somatotype;
    }

    public void setSomatotype(int somatotype) {
        this.somatotype = somatotype;
    }

    public int getActivity_level() {
        return activity_level;
    }

    public void setActivity_level(int activity_level) {
        this.activity_level = activity_level;
    }

    /**
     * Widens the stored int to double, so a height set as 172 reads back as 172.0; weight and
     * waist behave the same way.
     */
    public double getHeight() {
        return height;
    }

    /**
     * Takes an int, so a fractional measure must be rounded or cut by the caller before it is
     * stored.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public double getWaist_cf() {
        return waist_cf;
    }

    public void setWaist_cf(int waist_cf) {
        this.waist_cf = waist_cf;
    }

    public int getStress_level() {
        return stress_level;
    }

    public void setStress_level(int stress_level) {
        this.stress_level = stress_level;
    }

    public int getFood_group_1() {
        return food_group_1;
    }

    public void setFood_group_1(int food_group_1) {
        this.food_group_1 = food_group_1;
    }

    public int getFood_group_2() {
        return food_group_2;
    }

    public void setFood_group_2(int food_group_2) {
        this.food_group_2 = food_group_2;
    }

    public int getFood_group_3() {
        return food_group_3;
    }

    public void setFood_group_3(int food_group_3) {
        this.food_group_3 = food_group_3;
    }

    public int getFood_group_4() {
        return food_group_4;
    }

    public void setFood_group_4(int food_group_4) {
        this.food_group_4 = food_group_4;
    }

    public int getFood_group_5() {
        return food_group_5;
    }

    public void setFood_group_5(int food_group_5) {
        this.food_group_5 = food_group_5;
    }

    public int getFood_group_6() {
        return food_group_6;
    }

    public void setFood_group_6(int food_group_6) {
        this.food_group_6 = food_group_6;
    }

    public int getFood_group_7() {
        return food_group_7;
    }

    public void setFood_group_7(int food_group_7) {
        this.food_group_7 = food_group_7;
    }
}
