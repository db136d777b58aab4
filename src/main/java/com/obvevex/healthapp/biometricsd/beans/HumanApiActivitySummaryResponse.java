package com.obvevex.healthapp.biometricsd.beans;

/**
 * One Human API activity summary of the user humanId: calories burned and steps, either of which
 * may be empty.
 */
public class HumanApiActivitySummaryResponse {

    private String humanId;

    private String calories;

    private String steps;

    public String getHumanId() {
        return humanId;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }
}
