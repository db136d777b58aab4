package com.obvevex.healthapp.model.dashboard;

import com.obvevex.healthapp.model.enums.ActivityLevel;
import com.obvevex.healthapp.model.enums.HealthRisk;
import com.obvevex.healthapp.model.mongo.ChallengeCompletionRate;
import com.obvevex.healthapp.model.mongo.PatientDashboardData;
import com.obvevex.healthapp.model.mysql.FocusGroup;
import com.obvevex.healthapp.model.mysql.PatientMaster;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.annotation.Id;

/**
 * Flattened, web-facing copy of a patient's dashboard. The id comes from the dashboard record, and
 * the names come from the patient master.
 */
public class PatientWebDashboardData {

    @Id
    private String id;
    private String firstName;
    private String lastName;
    private HealthRisk healthRisk;
    private ActivityLevel activityLevel;
    private BehaviorRisk behaviorRisk;
    private BehaviorRiskFactors behaviorRiskFactors;
    private HealthBeliefSpectrum healthBeliefSpectrum;
    private Map<String, Integer> challengeCompletion;
    private List<WebChart> webCharts;
    private Date timestamp;

    /**
     * Leaves every field null, including webCharts and challengeCompletion.
     */
    public PatientWebDashboardData() {

    }

    /**
     * pdd and patientMaster must be non-null. focusGroups must be non-null whenever pdd has a
     * challenge completion rate.
     */
    public PatientWebDashboardData(PatientDashboardData pdd, PatientMaster patientMaster, List<FocusGroup> focusGroups) {
        id = pdd.getId();
        firstName = patientMaster.getFirstName();
        lastName = patientMaster.getLastName();

        healthRisk = pdd.getHealthRisk();

        BehaviorRiskData brd = pdd.getBehaviorRiskData();
        // Without behavior risk data, both behavior fields stay null rather than holding defaults.
        if(null != brd) {
            behaviorRisk = brd.getBehaviorRisk();
            behaviorRiskFactors = brd.getBehaviorRiskFactors();
        }

        healthBeliefSpectrum = pdd.getHealthBeliefSpectrum();

        activityLevel = pdd.getActivityLevel();

        ChallengeCompletionRate challengeCompletionRate = pdd.getChallengeCompletionRate();

        // With no completion rate, challengeCompletion stays null, not an empty map.
        if(challengeCompletionRate != null) {
            Map<Integer, Double> ch = challengeCompletionRate.getChallengeCompletionRate4Weeks();
            challengeCompletion = new HashMap<>();

            // Only focus groups whose id appears in the four-week map get an entry, keyed by focus
            // name. Groups sharing a name overwrite each other, so the last one wins.
            for (FocusGroup fg : focusGroups) {
                if (ch.containsKey(fg.getFocusId())) {
                    // intValue truncates toward zero, so 87.9 becomes 87.
                    challengeCompletion.put(fg.getFocus(), ch.get(fg.getFocusId()).intValue() );
                }
            }
        }

        // There are always four charts, in fixed order: heart rate, steps, calories, weight. Each
        // source map must be non-null, and points follow that map's iteration order.
        webCharts = new ArrayList<>();

        WebChart heartChart = new WebChart("Heart Rate", "bpm");
        for (Map.Entry<String, Double> entry : pdd.getHeartRate6MonthAverageByMonth().entrySet()) {
            ChartData item = new ChartData(entry.getKey(), entry.getValue(), 0D);
            heartChart.addChartData(item);
        }
        webCharts.add(heartChart);

        WebChart stepChart = new WebChart("Step count", "steps");
        for (Map.Entry<String, Double> entry : pdd.getStepCount6MonthAverageByMonth().entrySet()) {
            ChartData item = new ChartData(entry.getKey(), entry.getValue(), 0D);
            stepChart.addChartData(item);
        }
        webCharts.add(stepChart);

        WebChart caloriesChart = new WebChart("Calories burned", "calories");
        for (Map.Entry<String, Double> entry : pdd.getCaloriesBurned6MonthAverageByMonth().entrySet()) {
            ChartData item = new ChartData(entry.getKey(), entry.getValue(), 0D);
            caloriesChart.addChartData(item);
        }
        webCharts.add(caloriesChart);

        WebChart weightChart = new WebChart("Weight", "lb");
        for (Map.Entry<String, Double> entry : pdd.getWeight6MonthAverageByMonth().entrySet()) {
            ChartData item = new ChartData(entry.getKey(), entry.getValue(), 0D);
            weightChart.addChartData(item);
        }
        webCharts.add(weightChart);

        timestamp = pdd.getTimestamp();

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public HealthRisk getHealthRisk() {
        return healthRisk;
    }

    public void setHealthRisk(HealthRisk healthRisk) {
        this.healthRisk = healthRisk;
    }

    public ActivityLevel getActivityLevel() {
        return activityLevel;
    }

    public void setActivityLevel(ActivityLevel activityLevel) {
        this.activityLevel = activityLevel;
    }

    public BehaviorRisk getBehaviorRisk() {
        return behaviorRisk;
    }

    public void setBehaviorRisk(BehaviorRisk behaviorRisk) {
        this.behaviorRisk = behaviorRisk;
    }

    public BehaviorRiskFactors getBehaviorRiskFactors() {
        return behaviorRiskFactors;
    }

    public void setBehaviorRiskFactors(BehaviorRiskFactors behaviorRiskFactors) {
        this.behaviorRiskFactors = behaviorRiskFactors;
    }

    public HealthBeliefSpectrum getHealthBeliefSpectrum() {
        return healthBeliefSpectrum;
    }

    public void setHealthBeliefSpectrum(HealthBeliefSpectrum healthBeliefSpectrum) {
        this.healthBeliefSpectrum = healthBeliefSpectrum;
    }

    public Map<String, Integer> getChallengeCompletion() {
        return challengeCompletion;
    }

    public void setChallengeCompletion(Map<String, Integer> challengeCompletion) {
        this.challengeCompletion = challengeCompletion;
    }

    public List<WebChart> getWebCharts() {
        return webCharts;
    }

    public void setWebCharts(List<WebChart> webCharts) {
        this.webCharts = webCharts;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
