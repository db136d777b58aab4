/*
 * Builds a dashboard record for each patient and posts it to the datalayer service. process
 * fetches the patient ids from the datalayer, runs each injected analytics component on every id
 * in turn, and sends the combined results in one POST per patient. init runs after Spring
 * injection and derives both endpoint URLs from datalayerUrl, so process depends on the bean being
 * fully initialized. An error status returned by either call is logged rather than thrown.
 */
package com.obvevex.healthapp.analyticsd;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.analyticsd.analytics.ActivityLevelAnalytics;
import com.obvevex.healthapp.analyticsd.analytics.BehaviorRiskAnalytics;
import com.obvevex.healthapp.analyticsd.analytics.CaloriesBurnedAnalytics;
import com.obvevex.healthapp.analyticsd.analytics.ChallengeAnalytics;
import com.obvevex.healthapp.analyticsd.analytics.HealthBeliefAnalytics;
import com.obvevex.healthapp.analyticsd.analytics.HealthRiskAnalytics;
import com.obvevex.healthapp.analyticsd.analytics.HeartRateAnalytics;
import com.obvevex.healthapp.analyticsd.analytics.StepCountAnalytics;
import com.obvevex.healthapp.analyticsd.analytics.WeightAnalytics;
import com.obvevex.healthapp.model.dashboard.BehaviorRiskData;
import com.obvevex.healthapp.model.dashboard.HealthBeliefSpectrum;
import com.obvevex.healthapp.model.enums.ActivityLevel;
import com.obvevex.healthapp.model.enums.HealthRisk;
import com.obvevex.healthapp.model.mongo.ChallengeCompletionRate;
import com.obvevex.healthapp.model.mongo.PatientDashboardData;
import com.obvevex.healthapp.util.RestUtil;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class PatientAnalyticsMain {

	private static Logger logger = LoggerFactory.getLogger(PatientAnalyticsMain.class);

	/**
	 * Base URL of the datalayer service, injected as a String bean. init appends "/v1/..." paths
	 * to it, so a trailing slash here would produce a double slash in both endpoints.
	 */
	@Autowired
	private String datalayerUrl = null;

	@Autowired
	private RestTemplate restTemplate;

	@Autowired
	private ObjectMapper customObjectMapper = null;

	@Autowired
	private ChallengeAnalytics challengeAnalytics;

	@Autowired
	private ActivityLevelAnalytics activityLevelAnalytics;

	@Autowired
	private HealthRiskAnalytics healthRiskAnalytics;

	@Autowired
	private HealthBeliefAnalytics healthBeliefAnalytics;

	@Autowired
	private BehaviorRiskAnalytics behaviorRiskAnalytics;

	@Autowired
	private CaloriesBurnedAnalytics caloriesBurnedAnalytics;

	@Autowired
	private HeartRateAnalytics heartRateAnalytics;

	@Autowired
	private StepCountAnalytics stepCountAnalytics;

	@Autowired
	private WeightAnalytics weightAnalytics;

	/**
	 * Returned by fetchAllPatientIds when nothing usable comes back, so process loops zero times
	 * instead of having to handle null.
	 */
	private final List<Integer> emptyPatientIds = new ArrayList<>();

	private String allPatientIdsGetUrl = null;

	private URI postPatientDashBoardUri = null;

	/**
	 * Runs after field injection, so datalayerUrl is already set here, whereas a field initializer
	 * would still see null.
	 */
	@PostConstruct
	private void init() {
		this.allPatientIdsGetUrl = this.datalayerUrl + "/v1/allAssessmentCompletedPatientIds";

		// Built once and reused for every post. fromHttpUrl throws IllegalArgumentException if
		// datalayerUrl is not an http or https URL.
		this.postPatientDashBoardUri = UriComponentsBuilder.fromHttpUrl(datalayerUrl + "/v1/patientDashboardData").build().encode().toUri();
	}

	/**
	 * Patients are handled one after another. All nine results for one id are computed before its
	 * POST, and nothing is carried over to the next id.
	 */
	public void process() {
		List<Integer> patientIds = fetchAllPatientIds();

		for (Integer patientId : patientIds) {
			logger.info("Processing Analytics for PatientId: {}", patientId);

			ActivityLevel activityLevel = this.activityLevelAnalytics.compute(patientId);

			HealthRisk healthRisk = this.healthRiskAnalytics.compute(patientId);

			HealthBeliefSpectrum hbs = this.healthBeliefAnalytics.compute(patientId);

			BehaviorRiskData brd = this.behaviorRiskAnalytics.compute(patientId);

			ChallengeCompletionRate challengeCompletionRate = this.challengeAnalytics.compute(patientId);

			Map<String, Double> caloriesBurnedAlytics = this.caloriesBurnedAnalytics.compute(patientId);

			Map<String, Double> heartRateAlytics = this.heartRateAnalytics.compute(patientId);

			Map<String, Double> stepCountAlytics = this.stepCountAnalytics.compute(patientId);

			Map<String, Double> weightAlytics = this.weightAnalytics.compute(patientId);

			// The four maps fill the 6-month-average-by-month fields of the dashboard record.
			postPatientDashboardData(patientId, activityLevel, healthRisk, hbs, brd, challengeCompletionRate, caloriesBurnedAlytics, heartRateAlytics, stepCountAlytics, weightAlytics);
		}
	}

	/**
	 * Returns the ids parsed from the response body, or the shared empty list when the GET reports
	 * an error status, the body is null, or the JSON is not a list of integers. For example, a
	 * body of [3, 17] yields ids 3 and 17.
	 */
	private List<Integer> fetchAllPatientIds() {
		URI uri = UriComponentsBuilder.fromHttpUrl(this.allPatientIdsGetUrl).build().encode().toUri();

		ResponseEntity<String> response = RestUtil.invokeGET(this.restTemplate, uri);

		String responseBody = response.getBody();

		List<Integer> fetchAllPatientIds = emptyPatientIds;

		if (RestUtil.isError(response.getStatusCode())) {
			logger.error("Failed to get complete List of PatientMaster json objects from datalayer. Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				// The anonymous TypeReference keeps the generic List<Integer> type at runtime, so
				// Jackson builds Integers rather than an untyped list.
				fetchAllPatientIds = this.customObjectMapper.readValue(responseBody, new TypeReference<List<Integer>>() {
				});
			} catch (IOException e) {
				logger.error("Failed to deserialize List of PatientId objects received from datalayer", e);
			}
		}

		return fetchAllPatientIds;

	}

	/**
	 * The record's id is the patient id as a string, so 42 becomes "42". The record is sent as the
	 * POST body.
	 */
	private void postPatientDashboardData(int patientId, ActivityLevel activityLevel, HealthRisk healthRisk, HealthBeliefSpectrum hbs, BehaviorRiskData brd, ChallengeCompletionRate challengeCompletionRate,
			Map<String, Double> caloriesBurnedAlytics, Map<String, Double> heartRateAlytics, Map<String, Double> stepCountAlytics, Map<String, Double> weightAlytics) {
		PatientDashboardData patientDashboardData = new PatientDashboardData();

		patientDashboardData.setId(String.valueOf(patientId));
		patientDashboardData.setActivityLevel(activityLevel);
		patientDashboardData.setHealthRisk(healthRisk);
		patientDashboardData.setHealthBeliefSpectrum(hbs);
		patientDashboardData.setBehaviorRiskData(brd);
		patientDashboardData.setChallengeCompletionRate(challengeCompletionRate);
		patientDashboardData.setCaloriesBurned6MonthAverageByMonth(caloriesBurnedAlytics);
		patientDashboardData.setHeartRate6MonthAverageByMonth(heartRateAlytics);
		patientDashboardData.setStepCount6MonthAverageByMonth(stepCountAlytics);
		patientDashboardData.setWeight6MonthAverageByMonth(weightAlytics);

		// No headers are set, so the content type comes from the RestTemplate's message
		// converters.
		HttpEntity<PatientDashboardData> entity = new HttpEntity<PatientDashboardData>(patientDashboardData);

		logger.info("Invoking HTTP POST: {}", this.postPatientDashBoardUri);
		ResponseEntity<String> response = this.restTemplate.exchange(this.postPatientDashBoardUri, HttpMethod.POST, entity, String.class);

		// The body is read only so it can be logged when the status is an error.
		String responseBody = response.getBody();

		if (RestUtil.isError(response.getStatusCode())) {
			logger.error("Failed to post Dashboard data for PatientId: {}", patientId);
			logger.error(responseBody);
		} else {
			logger.info("Successfully posted Dashboard data for PatientId: {}", patientId);
		}
	}

}
