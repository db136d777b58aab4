/*
 * Holds the nested environment_score object of a scoring response: a normalized score, a crime
 * rate and an air quality index, each a double bound by its snake_case JSON key.
 */
package com.obvevex.healthapp.model.heroku;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EnvironmentScore {

    /**
     * A missing key leaves the field at 0.0, which cannot be told apart from a real zero.
     */
    @JsonProperty("normalized_environment_score")
    private double normalizedEnvScore;

    @JsonProperty("crime_rate")
    private double crimeRate;

    @JsonProperty("air_quality_index")
    private double airQualityIndex;

    public double getNormalizedEnvScore() {
        return normalizedEnvScore;
    }

    public void setNormalizedEnvScore(double normalizedEnvScore) {
        this.normalizedEnvScore = normalizedEnvScore;
    }

    public double getCrimeRate() {
        return crimeRate;
    }

    public void setCrimeRate(double crimeRate) {
        this.crimeRate = crimeRate;
    }

    public double getAirQualityIndex() {
        return airQualityIndex;
    }

    public void setAirQualityIndex(double airQualityIndex) {
        this.airQualityIndex = airQualityIndex;
    }
}
