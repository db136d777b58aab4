/*
 * Drives each analytics bean's compute against faked datalayer and BRMA replies, then runs
 * PatientAnalyticsMain.process end to end and reads back the dashboard bodies it posts. Every test
 * registers fakes before calling the code under test; each new DaemonFakes binds a fresh mock
 * server to the shared restTemplate, so only the latest one's answers are served and loops build
 * one per case. ABSI reference rows are loaded by running ProcessPatientABSIData before the health
 * risk checks.
 */
package com.obvevex.healthapp.analyticsd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withServerError;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.DaemonFakes;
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
import com.obvevex.healthapp.model.dashboard.BehaviorRiskFactors;
import com.obvevex.healthapp.model.dashboard.HealthBeliefSpectrum;
import com.obvevex.healthapp.model.enums.ActivityLevel;
import com.obvevex.healthapp.model.enums.BehaviorRiskLevel;
import com.obvevex.healthapp.model.enums.HealthBeliefSpectrumLevel;
import com.obvevex.healthapp.model.enums.HealthRisk;
import com.obvevex.healthapp.model.mongo.ChallengeCompletionRate;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;

class PatientAnalyticsTest {

	/**
	 * A plain ObjectMapper, separate from the context's customObjectMapper, used only to read
	 * posted bodies.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();

	/**
	 * JUnit makes a new instance per test method, so each test starts with its own fakes; creating
	 * another DaemonFakes later takes the restTemplate away from this one.
	 */
	private final DaemonFakes fakes = new DaemonFakes();

	private final String brmAlgoUrl = DaemonFakes.bean("brmAlgoUrl", String.class);

	/**
	 * ActivityLevelAnalytics is looked up as activityLevelAnalytics.
	 */
	private static <T> T analytics(Class<T> type) {
		return DaemonFakes.bean(Character.toLowerCase(type.getSimpleName().charAt(0)) + type.getSimpleName().substring(1), type);
	}

	/**
	 * One day per total, numbered from 1, split into two readings summing to it: steps(6000, 7000)
	 * gives readings 5000 and 1000, then 6000 and 1000. A total below 1000 makes the first reading
	 * negative.
	 */
	private static String steps(int... dailyTotals) {
		StringBuilder days = new StringBuilder();
		for (int i = 0; i < dailyTotals.length; i++) {
			days.append(i == 0 ? "" : ",").append("{\"day\":").append(i + 1).append(",\"stepCounts\":[{\"stepCount\":")
					.append(dailyTotals[i] - 1000).append("},{\"stepCount\":1000}]}");
		}
		return "[" + days + "]";
	}

	private void brmaAnswers(String json) {
		fakes.answer(brmAlgoUrl, HttpMethod.POST, withSuccess(json, MediaType.APPLICATION_JSON));
	}

	/**
	 * The score is a double, so brma(75, 20, 40, null) gives
	 * {"brma_score":75.0,"nimby_score":20,"yimby_score":40}; a null environment leaves
	 * environment_score out.
	 */
	private static String brma(double score, int nimby, int yimby, String environment) {
		return "{\"brma_score\":" + score + ",\"nimby_score\":" + nimby + ",\"yimby_score\":" + yimby
				+ (environment == null ? "" : ",\"environment_score\":" + environment) + "}";
	}

	/** Demographics of a 45 year old of 70 in and 200 lb: with a 40 in waist, ABSI = 0.08313. */
	private static DaemonFakes demographics(String gender, double waist) {
		// Ten extra days keep the age at 45 whole years away from a birthday boundary. The result
		// is a new DaemonFakes, so callers chain the waist-size answer onto it.
		String dob = LocalDate.now().minusYears(45).minusDays(10).toString();
		return new DaemonFakes().get("/v1/demographics", "{\"gender\":\"" + gender + "\",\"height\":70,\"weight\":200,\"waistCircumference\":" + waist
				+ ",\"dob\":\"" + dob + "\"}");
	}

	private static void loadAbsiTable() {
		// Rows for male 45, female 45 and male 44 with a different mean, so a lookup by the wrong
		// gender or age gives a visibly different z score.
		new DaemonFakes().get("/v1/fetchPatientABSIData", "[{\"gender\":0,\"age\":45,\"mean\":0.0800,\"stddev\":0.0040},"
				+ "{\"gender\":1,\"age\":45,\"mean\":0.0700,\"stddev\":0.0040},{\"gender\":0,\"age\":44,\"mean\":0.0900,\"stddev\":0.0040}]");
		// Runs the load while this instance still answers; the next new DaemonFakes replaces it.
		DaemonFakes.bean("processPatientABSIData", ProcessPatientABSIData.class).process();
	}

	@Test
	void activityLevelAveragesTheDaysReturned() {
		// Totals 6000, 7000 and 8000 average 7000, inside the 5001 to 10000 LOW_ACTIVITY band.
		fakes.get("/v1/patient7DayStepCount", steps(6000, 7000, 8000));
		assertEquals(ActivityLevel.LOW_ACTIVITY, analytics(ActivityLevelAnalytics.class).compute(1));
	}

	@Test
	void healthRiskTakesTheZScoreAgainstTheRowOfTheGenderAndAge() {
		loadAbsiTable();
		demographics("MALE", 30).get("/v1/patientWaistSize", "{\"waistCircumference\":40}");
		// (0.08313 - 0.0800) / 0.0040 = 0.78, with the recorded waist size before the assessment's
		assertEquals(HealthRisk.HIGH_RISK, analytics(HealthRiskAnalytics.class).compute(1));
	}

	@Test
	void healthBeliefScalesTheScoreAndGivesItsLevel() {
		// Score 12 is expected unchanged, as 20 percent, at HIGH.
		fakes.get("/v1/healthBelief", "{\"userId\":1,\"healthBeliefScore\":12,\"completionPercentage\":100}");
		HealthBeliefSpectrum hbs = analytics(HealthBeliefAnalytics.class).compute(1);
		assertEquals(12, hbs.getScore());
		assertEquals(20.0, hbs.getPercentage(), 1e-9);
		assertEquals(HealthBeliefSpectrumLevel.HIGH, hbs.getLevel());
	}

	@Test
	void behaviorRiskPostsTheLocationsByDurationAndMapsTheAnswer() throws Exception {
		// Durations 60, 600 and 300 seconds; first and last fix lie one degree of longitude apart
		// on the equator.
		fakes.get("/v1/yesterdaysPatientGPSData", "{\"id\":\"1_16_12_2026\",\"dailyGPSData\":[{\"latitude\":0,\"longitude\":0,\"duration\":60},"
				+ "{\"latitude\":0.5,\"longitude\":0.5,\"duration\":600},{\"latitude\":0,\"longitude\":1,\"duration\":300}]}");
		brmaAnswers(brma(75, 20, 40, "{\"normalized_environment_score\":50,\"crime_rate\":9,\"air_quality_index\":4.5}"));

		BehaviorRiskData brd = analytics(BehaviorRiskAnalytics.class).compute(1);

		// The body is gps_data= followed by URL-encoded JSON whose location array holds the fixes
		// as sent.
		String form = fakes.posts(brmAlgoUrl).get(0);
		JsonNode sent = JSON.readTree(URLDecoder.decode(form.substring("gps_data=".length()), StandardCharsets.UTF_8)).get("location");
		// Sent longest stay first, not in stored order.
		assertEquals(List.of(600, 300, 60), List.of(sent.get(0).get("duration").asInt(), sent.get(1).get("duration").asInt(), sent.get(2).get("duration").asInt()));
		assertEquals(75.0, brd.getBehaviorRisk().getScore());
		assertEquals(50.0, brd.getBehaviorRisk().getPercentage(), 1e-9);
		// Score 75 is expected as 50 percent and MODERATE.
		assertEquals(BehaviorRiskLevel.MODERATE, brd.getBehaviorRisk().getLevel());
		BehaviorRiskFactors brf = brd.getBehaviorRiskFactors();
		// Order is healthy, unhealthy, crime, air: nimby 20 gives LOW, yimby 40 MODERATE, crime
		// rate 9 HIGH, air quality 4.5 LOW.
		assertEquals(List.of(BehaviorRiskLevel.LOW, BehaviorRiskLevel.MODERATE, BehaviorRiskLevel.HIGH, BehaviorRiskLevel.LOW),
				List.of(brf.getHealthy(), brf.getUnhealthy(), brf.getCrime(), brf.getAir()));
		// first to last fix in stored order: one degree of longitude on the equator
		assertEquals(111194.9, brd.getDistance(), 0.1);
	}

	@Test
	void challengeCompletionSplitsTheLastTwoWeeksFromTheTwoBeforeForEachPatientApart() {
		// Twenty days back lands in the two weeks before the latest two.
		LocalDate today = LocalDate.now();
		LocalDate earlier = today.minusDays(20);
		String todayId = "1_" + today.getDayOfMonth() + "_" + today.getMonthValue() + "_" + today.getYear();
		String earlierId = "1_" + earlier.getDayOfMonth() + "_" + earlier.getMonthValue() + "_" + earlier.getYear();
		fakes.get("/v1/patientMonthlyChallengeHistory?patientId=2", "[]");
		// Patient 1: two challenges today under focus 1, one completed (both dates set) and one
		// only accepted, plus one completed 20 days back under focus 2.
		fakes.get("/v1/patientMonthlyChallengeHistory?patientId=1", "[{\"dayId\":\"" + todayId + "\",\"focusId\":1,\"acceptanceDate\":1,\"completionDate\":2},"
				+ "{\"dayId\":\"" + todayId + "\",\"focusId\":1,\"acceptanceDate\":1},"
				+ "{\"dayId\":\"" + earlierId + "\",\"focusId\":2,\"acceptanceDate\":1,\"completionDate\":2}]");

		ChallengeCompletionRate ccr = analytics(ChallengeAnalytics.class).compute(1);
		// the next patient's rates are their own and leave these as they were
		assertTrue(analytics(ChallengeAnalytics.class).compute(2).getChallengeCompletionRate4Weeks().isEmpty());

		// Rates are per focus id: 1 of 2 gives 50.0 for focus 1 in
		// getChallengeCompletionRate2Weeks, 1 of 1 gives 100.0 for focus 2 in
		// getChallengeCompletionRateLast2Weeks, and the four-week map holds both.
		assertEquals(Map.of(1, 50.0), ccr.getChallengeCompletionRate2Weeks());
		assertEquals(Map.of(2, 100.0), ccr.getChallengeCompletionRateLast2Weeks());
		assertEquals(Map.of(1, 50.0, 2, 100.0), ccr.getChallengeCompletionRate4Weeks());
	}

	@Test
	void caloriesAverageEachMonthOverItsDays() {
		// First month: day 1 sums 1000 + 500 = 1500, day 2 is 2500, so (1500 + 2500) / 2 = 2000;
		// the second has one day of 1800.
		fakes.get("/v1/patient6MonthCaloriesBurned", "[{\"month\":\"11_2026\",\"dailyCaloriesBurned\":[{\"day\":1,\"caloriesBurned\":"
				+ "[{\"caloriesReading\":1000},{\"caloriesReading\":500}]},{\"day\":2,\"caloriesBurned\":[{\"caloriesReading\":2500}]}]},"
				+ "{\"month\":\"12_2026\",\"dailyCaloriesBurned\":[{\"day\":1,\"caloriesBurned\":[{\"caloriesReading\":1800}]}]}]");
		assertEquals(Map.of("11_2026", 2000.0, "12_2026", 1800.0), analytics(CaloriesBurnedAnalytics.class).compute(1));
	}

	@Test
	void heartRateAveragesEachMonthOverItsReadings() {
		// Averaging readings gives (60 + 70 + 80) / 3 = 70; averaging days first would give (65 +
		// 80) / 2 = 72.5.
		fakes.get("/v1/patient6MonthHeartRateRecord", "[{\"month\":\"12_2026\",\"dailyHeartRates\":[{\"day\":1,\"hourlyHeartRateRecords\":"
				+ "[{\"hour\":8,\"heartRateRecords\":[{\"heartRate\":60},{\"heartRate\":70}]}]},{\"day\":2,\"hourlyHeartRateRecords\":"
				+ "[{\"hour\":9,\"heartRateRecords\":[{\"heartRate\":80}]}]}]}]");
		assertEquals(Map.of("12_2026", 70.0), analytics(HeartRateAnalytics.class).compute(1));
	}

	@Test
	void stepCountAveragesEachMonthOverItsDays() {
		// (10000 + 6000) / 2 = 8000.
		fakes.get("/v1/patient6MonthStepCount", "[{\"month\":\"12_2026\",\"dailyStepCounts\":" + steps(10000, 6000) + "}]");
		assertEquals(Map.of("12_2026", 8000.0), analytics(StepCountAnalytics.class).compute(1));
	}

	@Test
	void weightAveragesEachMonthsRecords() {
		fakes.get("/v1/patient6MonthWeightRecord", "[{\"month\":\"12_2026\",\"weightRecords\":[{\"weight\":150},{\"weight\":152},{\"weight\":154}]}]");
		assertEquals(Map.of("12_2026", 152.0), analytics(WeightAnalytics.class).compute(1));
	}

	private void allPatientData() {
		// One answer per path for any patient id, except health belief, split by query: patient 7
		// scores 30, patient 8 scores 18. The waist-size fetch fails and the GPS list is empty.
		fakes.get("/v1/patient7DayStepCount", steps(16000, 17000))
				.get("/v1/demographics", "{\"gender\":\"OTHER\"}")
				.fail("/v1/patientWaistSize", HttpStatus.NOT_FOUND)
				.get("/v1/healthBelief?patientId=7", "{\"healthBeliefScore\":30}")
				.get("/v1/healthBelief?patientId=8", "{\"healthBeliefScore\":18}")
				.get("/v1/yesterdaysPatientGPSData", "{\"dailyGPSData\":[]}")
				.get("/v1/patientMonthlyChallengeHistory", "[]")
				.get("/v1/patient6MonthCaloriesBurned", "[]")
				.get("/v1/patient6MonthHeartRateRecord", "[]")
				.get("/v1/patient6MonthStepCount", "[{\"month\":\"12_2026\",\"dailyStepCounts\":" + steps(16000, 17000) + "}]")
				.get("/v1/patient6MonthWeightRecord", "[]");
		brmaAnswers(brma(0, 0, 0, null));
	}

	@Test
	void runPostsOneDashboardPerPatientWithItsValues() throws Exception {
		String url = fakes.datalayerUrl + "/v1/patientDashboardData";
		fakes.get("/v1/allAssessmentCompletedPatientIds", "[7,8]").acceptPosts(url);
		allPatientData();

		DaemonFakes.bean("patientAnalyticsMain", PatientAnalyticsMain.class).process();

		assertEquals(2, fakes.posts(url).size());
		JsonNode first = JSON.readTree(fakes.posts(url).get(0));
		JsonNode second = JSON.readTree(fakes.posts(url).get(1));
		assertEquals(List.of("7", "8"), List.of(first.get("id").asText(), second.get("id").asText()));
		// (16000 + 17000) / 2 = 16500, above 15000, so HIGHLY_ACTIVE.
		assertEquals("HIGHLY_ACTIVE", first.get("activityLevel").asText());
		assertEquals("VERY_LOW_RISK", first.get("healthRisk").asText());
		// 30 falls in the LOW band from 23 up, 18 in the MODERATE band 15 to 22.
		assertEquals("LOW", first.get("healthBeliefSpectrum").get("level").asText());
		assertEquals("MODERATE", second.get("healthBeliefSpectrum").get("level").asText());
		assertEquals("CALCULATING", first.get("behaviorRiskData").get("behaviorRisk").get("level").asText());
		assertEquals(16500.0, first.get("stepCount6MonthAverageByMonth").get("12_2026").asDouble());
	}

	@Test
	void runGoesOnToTheNextPatientWhenAPostFails() {
		fakes.get("/v1/allAssessmentCompletedPatientIds", "[7,8]");
		allPatientData();
		String url = fakes.datalayerUrl + "/v1/patientDashboardData";
		// posts records a body before its response is made, so the first POST sees size 1 and gets
		// a 500, the second sees 2 and succeeds.
		fakes.answer(url, HttpMethod.POST, request -> (fakes.posts(url).size() == 1 ? withServerError() : withSuccess()).createResponse(request));

		DaemonFakes.bean("patientAnalyticsMain", PatientAnalyticsMain.class).process();

		// Both were sent, so the failed first post did not stop the second patient.
		assertEquals(2, fakes.posts(url).size());
	}

	@Test
	void runWithoutPatientIdsPostsNothing() {
		fakes.fail("/v1/allAssessmentCompletedPatientIds", HttpStatus.INTERNAL_SERVER_ERROR);
		DaemonFakes.bean("patientAnalyticsMain", PatientAnalyticsMain.class).process();
		assertTrue(fakes.posts(fakes.datalayerUrl + "/v1/patientDashboardData").isEmpty());
	}

	@Test
	void activityBandsKeepEachUpperBoundInTheLowerBand() {
		// Each average comes from two equal days. Expected: up to 5000 SEDENTARY, 5001 to 10000
		// LOW_ACTIVITY, 10001 to 15000 MODERATE, above 15000 HIGHLY_ACTIVE.
		int[] averages = { 5000, 5001, 10000, 10001, 15000, 15001 };
		ActivityLevel[] levels = { ActivityLevel.SEDENTARY, ActivityLevel.LOW_ACTIVITY, ActivityLevel.LOW_ACTIVITY,
				ActivityLevel.MODERATE, ActivityLevel.MODERATE, ActivityLevel.HIGHLY_ACTIVE };
		for (int i = 0; i < averages.length; i++) {
			new DaemonFakes().get("/v1/patient7DayStepCount", steps(averages[i], averages[i]));
			assertEquals(levels[i], analytics(ActivityLevelAnalytics.class).compute(1), "average " + averages[i]);
		}
	}

	@Test
	void healthBeliefBands() {
		// Expected: 5 LOW, 6 to 14 HIGH, 15 to 22 MODERATE, 23 and 36 LOW, so both ends share LOW.
		int[] scores = { 5, 6, 14, 15, 22, 23, 36 };
		HealthBeliefSpectrumLevel[] levels = { HealthBeliefSpectrumLevel.LOW, HealthBeliefSpectrumLevel.HIGH, HealthBeliefSpectrumLevel.HIGH,
				HealthBeliefSpectrumLevel.MODERATE, HealthBeliefSpectrumLevel.MODERATE, HealthBeliefSpectrumLevel.LOW, HealthBeliefSpectrumLevel.LOW };
		for (int i = 0; i < scores.length; i++) {
			new DaemonFakes().get("/v1/healthBelief", "{\"healthBeliefScore\":" + scores[i] + "}");
			assertEquals(levels[i], analytics(HealthBeliefAnalytics.class).compute(1).getLevel(), "score " + scores[i]);
		}
	}

	@Test
	void behaviorRiskBandsAndAMissingEnvironment() {
		// Pairs straddle each edge: 50.5 LOW and 51 MODERATE, 100.9 MODERATE and 101 HIGH.
		double[] scores = { 50.5, 51, 100.9, 101 };
		BehaviorRiskLevel[] levels = { BehaviorRiskLevel.LOW, BehaviorRiskLevel.MODERATE, BehaviorRiskLevel.MODERATE, BehaviorRiskLevel.HIGH };
		for (int i = 0; i < scores.length; i++) {
			DaemonFakes fake = new DaemonFakes().get("/v1/yesterdaysPatientGPSData", "{\"dailyGPSData\":[{\"latitude\":1,\"longitude\":1,\"duration\":5}]}");
			// Registered on the fake just made, since the field's no longer serves the
			// restTemplate.
			fake.answer(brmAlgoUrl, HttpMethod.POST, withSuccess(brma(scores[i], 34, 16, null), MediaType.APPLICATION_JSON));
			BehaviorRiskData brd = analytics(BehaviorRiskAnalytics.class).compute(1);
			assertEquals(levels[i], brd.getBehaviorRisk().getLevel(), "score " + scores[i]);
			BehaviorRiskFactors brf = brd.getBehaviorRiskFactors();
			// Nimby 34 and yimby 16 both give HIGH; with no environment_score, crime and air stay
			// CALCULATING.
			assertEquals(List.of(BehaviorRiskLevel.HIGH, BehaviorRiskLevel.HIGH, BehaviorRiskLevel.CALCULATING, BehaviorRiskLevel.CALCULATING),
					List.of(brf.getHealthy(), brf.getUnhealthy(), brf.getCrime(), brf.getAir()));
			assertEquals(0.0, brd.getDistance());
		}
	}

	@Test
	void behaviorRiskIsCalculatingWithoutAnAlgorithmResult() {
		// Cases: GPS 404, GPS not JSON, BRMA reply not JSON, empty fixes with a zero reply, a GPS
		// record without dailyGPSData. A null brmaAnswers entry registers no BRMA answer.
		String[] gpsAnswers = { null, "[not json", "{\"dailyGPSData\":[{\"latitude\":1,\"longitude\":1,\"duration\":5}]}", "{\"dailyGPSData\":[]}",
				"{\"id\":\"1_16_12_2026\"}" };
		String[] brmaAnswers = { null, null, "<html>", brma(0, 0, 0, null), null };
		for (int i = 0; i < gpsAnswers.length; i++) {
			DaemonFakes fake = new DaemonFakes();
			if (gpsAnswers[i] == null) {
				fake.fail("/v1/yesterdaysPatientGPSData", HttpStatus.NOT_FOUND);
			} else {
				fake.get("/v1/yesterdaysPatientGPSData", gpsAnswers[i]);
			}
			if (brmaAnswers[i] != null) {
				fake.answer(brmAlgoUrl, HttpMethod.POST, withSuccess(brmaAnswers[i], MediaType.APPLICATION_JSON));
			}
			BehaviorRiskData brd = analytics(BehaviorRiskAnalytics.class).compute(1);
			BehaviorRiskFactors brf = brd.getBehaviorRiskFactors();
			assertEquals(List.of(BehaviorRiskLevel.CALCULATING, BehaviorRiskLevel.CALCULATING, BehaviorRiskLevel.CALCULATING,
					BehaviorRiskLevel.CALCULATING, BehaviorRiskLevel.CALCULATING), List.of(brd.getBehaviorRisk().getLevel(),
							brf.getHealthy(), brf.getUnhealthy(), brf.getCrime(), brf.getAir()), "case " + i);
			assertEquals(0.0, brd.getBehaviorRisk().getScore());
		}
	}

	@Test
	void healthRiskForGenderOtherMissingDataAndTheAssessmentWaist() {
		loadAbsiTable();
		// Gender OTHER with a 60 in assessment waist and no recorded size is expected
		// VERY_LOW_RISK, as is the case where both fetches fail.
		demographics("OTHER", 60).fail("/v1/patientWaistSize", HttpStatus.NOT_FOUND);
		assertEquals(HealthRisk.VERY_LOW_RISK, analytics(HealthRiskAnalytics.class).compute(1));

		new DaemonFakes().fail("/v1/demographics", HttpStatus.NOT_FOUND).fail("/v1/patientWaistSize", HttpStatus.NOT_FOUND);
		assertEquals(HealthRisk.VERY_LOW_RISK, analytics(HealthRiskAnalytics.class).compute(1));

		// a 34 in waist from the assessment gives ABSI 0.07066: z = -2.3 against the male row, +0.16 against the female one
		demographics("MALE", 34).fail("/v1/patientWaistSize", HttpStatus.NOT_FOUND);
		assertEquals(HealthRisk.VERY_LOW_RISK, analytics(HealthRiskAnalytics.class).compute(1));
	}

	@Test
	void failedFetchesGiveEmptyResultsAndAMonthWithoutReadingsIsNaN() {
		new DaemonFakes().fail("/v1/patient7DayStepCount", HttpStatus.INTERNAL_SERVER_ERROR)
				.fail("/v1/healthBelief", HttpStatus.NOT_FOUND)
				.get("/v1/patient6MonthCaloriesBurned", "{not json")
				.fail("/v1/patient6MonthWeightRecord", HttpStatus.SERVICE_UNAVAILABLE)
				.fail("/v1/patientMonthlyChallengeHistory", HttpStatus.NOT_FOUND)
				.get("/v1/patient6MonthHeartRateRecord", "[{\"month\":\"12_2026\",\"dailyHeartRates\":[]}]");

		// Null rather than a band when the fetch fails with 500 and, below, when its body is not
		// JSON.
		assertNull(analytics(ActivityLevelAnalytics.class).compute(1));
		HealthBeliefSpectrum hbs = analytics(HealthBeliefAnalytics.class).compute(1);
		assertEquals(HealthBeliefSpectrumLevel.LOW, hbs.getLevel());
		assertEquals(0, hbs.getScore());
		// An unparsable body and a 503 both give empty maps; a 404 on challenge history leaves the
		// four-week map empty.
		assertTrue(analytics(CaloriesBurnedAnalytics.class).compute(1).isEmpty());
		assertTrue(analytics(WeightAnalytics.class).compute(1).isEmpty());
		assertTrue(analytics(ChallengeAnalytics.class).compute(1).getChallengeCompletionRate4Weeks().isEmpty());
		// A month listed with no days maps to NaN; a month not listed has no key.
		assertTrue(analytics(HeartRateAnalytics.class).compute(1).get("12_2026").isNaN());
		assertNull(analytics(HeartRateAnalytics.class).compute(1).get("11_2026"));
		// Replaces every answer above, leaving only this unparsable step body.
		new DaemonFakes().get("/v1/patient7DayStepCount", "{not json");
		assertNull(analytics(ActivityLevelAnalytics.class).compute(1));
	}
}
