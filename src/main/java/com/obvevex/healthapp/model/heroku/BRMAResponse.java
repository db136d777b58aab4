/*
 * Binds a scoring response from JSON: a decimal brma_score, whole-number nimby and yimby scores,
 * and a nested environment_score object that Jackson maps into EnvironmentScore. Each
 * @JsonProperty on a field renames the whole property, because Jackson joins a field with the
 * getter and setter of the same base name.
 */
package com.obvevex.healthapp.model.heroku;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BRMAResponse {

    @JsonProperty("brma_score")
    private double brmaScore;

    @JsonProperty("nimby_score")
    private int nimbyScore;

    @JsonProperty("yimby_score")
    private int yimbyScore;

    /**
     * Stays null when the response has no environment_score key, so check it before reading its
     * fields.
     */
    @JsonProperty("environment_score")
    private EnvironmentScore environmentScore;

    public double getBrmaScore() {
        return brmaScore;
    }

    public void setBrmaScore(double brmaScore) {
        this.brmaScore = brmaScore;
    }

    public int getNimbyScore() {
        return nimbyScore;
    }

    public void setNimbyScore(int nimbyScore) {
        this.nimbyScore = nimbyScore;
    }

    public int getYimbyScore() {
        return yimbyScore;
    }

    public void setYimbyScore(int yimbyScore) {
        this.yimbyScore = yimbyScore;
    }

    public EnvironmentScore getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(EnvironmentScore environmentScore) {
        this.environmentScore = environmentScore;
    }
}
