/*
 * Checks the web and iOS dashboard views built from stored dashboard data, the patient record and
 * the focus groups. The views copy names, charts and risk from those inputs and rekey challenge
 * completion rates from focus id to focus name. The helpers build shared fixtures, and each test
 * sets only the dashboard fields its view reads.
 */
package com.obvevex.healthapp.model.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.obvevex.healthapp.model.enums.HealthRisk;
import com.obvevex.healthapp.model.mongo.ChallengeCompletionRate;
import com.obvevex.healthapp.model.mongo.PatientDashboardData;
import com.obvevex.healthapp.model.mysql.FocusGroup;
import com.obvevex.healthapp.model.mysql.PatientMaster;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DashboardViewsTest {

	private static PatientMaster patient() {
		PatientMaster pm = new PatientMaster();
		pm.setFirstName("Ann");
		pm.setLastName("Lee");
		pm.setUsername("ann.lee");
		pm.setWaistCircumferenceIdeal(31.5);
		return pm;
	}

	/**
	 * Focus ids 1 and 2 name Diet and Sleep; completion maps keyed by any other id have no name to
	 * map to.
	 */
	private static List<FocusGroup> focusGroups() {
		List<FocusGroup> groups = new ArrayList<>();
		String[] names = { "Diet", "Sleep" };
		for (int i = 0; i < names.length; i++) {
			FocusGroup fg = new FocusGroup();
			fg.setFocusId(i + 1);
			fg.setFocus(names[i]);
			groups.add(fg);
		}
		return groups;
	}

	/**
	 * A LinkedHashMap keeps insertion order, so chart points come out November then December and
	 * index 1 is always 12_2026.
	 */
	private static Map<String, Double> months(double first, double second) {
		Map<String, Double> months = new LinkedHashMap<>();
		months.put("11_2026", first);
		months.put("12_2026", second);
		return months;
	}

	@Test
	void webViewHasTheNamesFourChartsInOrderAndCompletionByFocusName() {
		PatientDashboardData pdd = new PatientDashboardData();
		pdd.setId("7");
		pdd.setHeartRate6MonthAverageByMonth(months(70, 72));
		pdd.setStepCount6MonthAverageByMonth(months(8000, 9000));
		pdd.setCaloriesBurned6MonthAverageByMonth(months(2000, 2100));
		pdd.setWeight6MonthAverageByMonth(months(180, 178));
		ChallengeCompletionRate ccr = new ChallengeCompletionRate();
		// Id 3 has no focus group and is dropped, while 75.0 for id 1 becomes Diet; Sleep is
		// absent from the input and must stay absent, so the web view does not fill in zeros.
		ccr.setChallengeCompletionRate4Weeks(Map.of(1, 75.0, 3, 10.0));
		pdd.setChallengeCompletionRate(ccr);

		PatientWebDashboardData view = new PatientWebDashboardData(pdd, patient(), focusGroups());

		assertEquals(List.of("7", "Ann", "Lee"), List.of(view.getId(), view.getFirstName(), view.getLastName()));
		List<String> charts = new ArrayList<>();
		for (WebChart chart : view.getWebCharts()) {
			ChartData last = chart.getChartData().get(1);
			charts.add(chart.getTitle() + " " + chart.getUnit() + " " + chart.getChartData().size() + " " + last.getLabel() + "=" + last.getValue());
		}
		// Four charts in a fixed order (heart rate, steps, calories, weight), each with its unit,
		// two points, and values shown as doubles.
		assertEquals(List.of("Heart Rate bpm 2 12_2026=72.0", "Step count steps 2 12_2026=9000.0",
				"Calories burned calories 2 12_2026=2100.0", "Weight lb 2 12_2026=178.0"), charts);
		assertEquals(Map.of("Diet", 75.0), view.getChallengeCompletion());
	}

	@Test
	void iosViewRekeysTwoWeekRatesByFocusNameWithZeroForTheRest() {
		PatientDashboardData pdd = new PatientDashboardData();
		pdd.setId("7");
		pdd.setHealthRisk(HealthRisk.LOW_RISK);
		ChallengeCompletionRate ccr = new ChallengeCompletionRate();
		// Only id 1 is given, yet the iOS view must list Sleep too, at 0.0.
		ccr.setChallengeCompletionRate2Weeks(Map.of(1, 0.5));
		ccr.setChallengeCompletionRateLast2Weeks(Map.of());
		pdd.setChallengeCompletionRate(ccr);

		PatientIosDashboardData view = new PatientIosDashboardData(pdd, patient(), focusGroups());

		assertEquals("ann.lee", view.getUserName());
		assertEquals(31.5, view.getIdealWaistSize());
		assertEquals(HealthRisk.LOW_RISK, view.getHealthRisk());
		assertEquals(Map.of("Diet", 0.5, "Sleep", 0.0), view.getChallengeCompletionRate2Weeks());
		// An empty map of last-two-week rates comes back as null rather than as an empty map.
		assertNull(view.getChallengeCompletionRateLast2Weeks());
		// No distance data is set, so the view reports 0.0.
		assertEquals(0.0, view.getDistance());
	}
}
