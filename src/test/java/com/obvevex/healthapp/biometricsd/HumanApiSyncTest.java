/*
 * Checks that HumanApiAnalytics.process reads the patient-to-humanId mapping from the datalayer,
 * queries three Human API feeds, and posts each usable reading to a datalayer endpoint under the
 * mapped patient id. Each test first stubs the mapping and the Human API answers on the shared
 * fakes, then calls sync, then reads back the recorded posts in the order they arrived. The fake
 * Human API handlers also record each request's updated_since value in cutoffs, so the look-back
 * window can be checked after the run.
 */
package com.obvevex.healthapp.biometricsd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.obvevex.healthapp.DaemonFakes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.util.UriComponentsBuilder;

class HumanApiSyncTest {

	private final DaemonFakes fakes = new DaemonFakes();

	/**
	 * Base URL for the Human API fakes, ending in a slash so each entry of KINDS can be appended
	 * directly.
	 */
	private final String humanApi = DaemonFakes.bean("humanApiUrl", String.class) + "/" + DaemonFakes.bean("humanApiClientId", String.class) + "/users/";

	/**
	 * Filled by the Human API handlers in request order, one updated_since value per request; it
	 * starts empty in each test.
	 */
	private final List<String> cutoffs = new ArrayList<>();

	/**
	 * Order matters: index i here pairs with answers[i] in humanApiAnswers (heart rates, weights,
	 * summaries).
	 */
	private static final String[] KINDS = { "heart_rates", "weights", "activities/summaries" };

	/**
	 * Datalayer endpoints that receive posts; the summaries feed supplies two of them, calories
	 * and steps.
	 */
	private static final String[] READINGS = { "patientHeartRateRecord", "patientWeightRecord", "patientCaloriesBurned", "patientStepCount" };

	private void humanApiAnswers(String heartRates, String weights, String summaries) {
		// HTTP Basic credentials with the app key as user name and an empty password, hence the
		// trailing colon.
		String authorization = "Basic " + Base64.getEncoder().encodeToString((DaemonFakes.bean("humanApiAppKey", String.class) + ":").getBytes());
		String[] answers = { heartRates, weights, summaries };
		for (int i = 0; i < KINDS.length; i++) {
			String body = answers[i];
			// The body is copied to a per-iteration local so that each lambda captures its own
			// answer.
			fakes.answer(humanApi + KINDS[i], HttpMethod.GET, request -> {
				cutoffs.add(UriComponentsBuilder.fromUri(request.getURI()).build().getQueryParams().getFirst("updated_since"));
				boolean authorised = authorization.equals(request.getHeaders().getFirst("Authorization"));
				// A wrong or missing Authorization header gets a 401 instead of data, so bad
				// credentials show up as missing posts.
				return (authorised ? withSuccess(body, MediaType.APPLICATION_JSON) : withStatus(HttpStatus.UNAUTHORIZED)).createResponse(request);
			});
		}
		for (String reading : READINGS) {
			fakes.acceptPosts(fakes.datalayerUrl + "/v1/" + reading);
		}
	}

	private List<String> posted(String reading) {
		return fakes.posts(fakes.datalayerUrl + "/v1/" + reading);
	}

	private void sync() {
		DaemonFakes.bean("humanApiAnalytics", HumanApiAnalytics.class).process();
	}

	@Test
	void syncPostsTheNewReadingsOfMappedUsersWithTheirPatientIds() throws Exception {
		// h7 maps to patient 7 and h8 to patient 8; the second entry has no healthdataSource field
		// and is still expected to map.
		fakes.get("/v1/fetchPatientByhealthDataSource?healthDataSource=HUMAN_API",
				"[{\"patientId\":7,\"humanId\":\"h7\",\"healthdataSource\":\"HUMAN_API\"},{\"patientId\":8,\"humanId\":\"h8\"}]");
		// Heart rate comes as both the string "72" and the number 64, and both must post as
		// integers; the weights list h8 first, so posts follow feed order rather than patient
		// order.
		humanApiAnswers("[{\"humanId\":\"h7\",\"value\":\"72\"},{\"humanId\":\"h8\",\"value\":64}]",
				"[{\"humanId\":\"h8\",\"value\":\"150.5\"},{\"humanId\":\"h7\",\"value\":\"180\"}]",
				"[{\"humanId\":\"h7\",\"calories\":\"450\",\"steps\":\"6000\"},{\"humanId\":\"h8\",\"calories\":\"300\",\"steps\":\"4000\"}]");
		// Taken before sync, so the measured look-back can only run slightly over the interval and
		// never under it.
		long start = System.currentTimeMillis();

		sync();

		assertEquals(List.of("patientId=7&heartRate=72", "patientId=8&heartRate=64"), posted("patientHeartRateRecord"));
		// Weights keep a decimal part, so "180" posts as 180.0, while the other readings post as
		// whole numbers.
		assertEquals(List.of("patientId=8&weight=150.5", "patientId=7&weight=180.0"), posted("patientWeightRecord"));
		assertEquals(List.of("patientId=7&caloriesBurned=450", "patientId=8&caloriesBurned=300"), posted("patientCaloriesBurned"));
		assertEquals(List.of("patientId=7&stepCount=6000", "patientId=8&stepCount=4000"), posted("patientStepCount"));
		// all three ask for what was updated in the last humanApiInterval minutes
		assertEquals(3, cutoffs.size());
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmssSSS'Z'");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The cutoff is parsed as UTC with millisecond precision; if humanApiInterval were "15",
		// interval would be 900000 ms and lookBack would have to fall between 899000 and 901000.
		long lookBack = start - format.parse(cutoffs.get(0)).getTime();
		long interval = Long.parseLong(DaemonFakes.bean("humanApiInterval", String.class)) * 60000;
		assertTrue(lookBack >= interval - 1000 && lookBack <= interval + 1000, "look-back " + lookBack);
	}

	@Test
	void unmappedUsersAndEmptyValuesAreSkippedAndDecimalsRoundedWhileTheRestPosts() {
		fakes.get("/v1/fetchPatientByhealthDataSource", "[{\"patientId\":7,\"humanId\":\"h7\"}]");
		// h9 has no mapping and is dropped; "72.5" must post as 73, while the empty and the
		// missing values are skipped and the later "70" still posts.
		humanApiAnswers("[{\"humanId\":\"h9\",\"value\":\"90\"},{\"humanId\":\"h7\",\"value\":\"72.5\"},{\"humanId\":\"h7\",\"value\":\"\"},"
				+ "{\"humanId\":\"h7\"},{\"humanId\":\"h7\",\"value\":\"70\"}]",
				"[{\"humanId\":\"h9\",\"value\":\"99\"},{\"humanId\":\"h7\",\"value\":\"\"},{\"humanId\":\"h7\",\"value\":\"180\"}]",
				"[{\"humanId\":\"h7\",\"calories\":\"\",\"steps\":\"5000\"},{\"humanId\":\"h7\",\"calories\":\"200.6\"}]");

		sync();

		assertEquals(List.of("patientId=7&heartRate=73", "patientId=7&heartRate=70"), posted("patientHeartRateRecord"));
		assertEquals(List.of("patientId=7&weight=180.0"), posted("patientWeightRecord"));
		assertEquals(List.of("patientId=7&caloriesBurned=201"), posted("patientCaloriesBurned"));
		assertEquals(List.of("patientId=7&stepCount=5000"), posted("patientStepCount"));
	}

	@Test
	void anErrorFromHumanApiPostsNothing() {
		fakes.get("/v1/fetchPatientByhealthDataSource", "[{\"patientId\":7,\"humanId\":\"h7\"}]");
		for (String kind : KINDS) {
			// Every feed answers 401 with a JSON error body; sync must return normally and post
			// nothing.
			fakes.answer(humanApi + kind, HttpMethod.GET, withStatus(HttpStatus.UNAUTHORIZED).body("{\"error\":\"unauthorized\"}"));
		}

		sync();

		for (String reading : READINGS) {
			assertTrue(posted(reading).isEmpty(), reading);
		}
	}

	@Test
	void noMappingFetchesNothing() {
		// any call to Human API would fail: the fake answers only the datalayer's mapping
		fakes.get("/v1/fetchPatientByhealthDataSource", "[]");
		// With an empty mapping, sync must finish without calling Human API or throwing.
		sync();
		// A second fake is set to fail the mapping lookup with a 500, and the following sync must
		// also return without throwing.
		new DaemonFakes().fail("/v1/fetchPatientByhealthDataSource", HttpStatus.INTERNAL_SERVER_ERROR);
		sync();
	}
}
