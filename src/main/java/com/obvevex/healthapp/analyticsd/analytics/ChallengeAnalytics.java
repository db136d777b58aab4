/*
 * Fetches a patient's challenge history from the datalayer and reports completion percentages per
 * focusId over three sets: the whole history, the entries whose day number is in
 * MongoIdUtil.getLast14Days(), and every other entry. compute splits the history by the number in
 * the second token of each dayId, then runs computeChallengeCompletionPerc on each set. That
 * method tallies entries per focusId in ChallengeNumber counters and converts each tally to a
 * percentage. A failed fetch yields the shared empty list, so all three maps come back empty. init
 * must set the URL before fetchData runs.
 */
package com.obvevex.healthapp.analyticsd.analytics;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.model.mongo.ChallengeCompletionRate;
import com.obvevex.healthapp.model.mongo.PatientChallengeHistory;
import com.obvevex.healthapp.util.MongoIdUtil;
import com.obvevex.healthapp.util.RestUtil;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class ChallengeAnalytics implements IAnalytics<ChallengeCompletionRate, List<PatientChallengeHistory>> {
	private static Logger logger = LoggerFactory.getLogger(ChallengeAnalytics.class);
	@Autowired
	private String datalayerUrl = null;
	@Autowired
	private RestTemplate restTemplate;
	@Autowired
	private ObjectMapper customObjectMapper = null;
	/**
	 * This list is returned on every fetch failure and is shared, so it must not be modified.
	 */
	private static final List<PatientChallengeHistory> EMPTY_LIST = new ArrayList<PatientChallengeHistory>();
	private String montlyPatientChallengeHistoryGetUrl = null;

	@PostConstruct
	private void init() {
		montlyPatientChallengeHistoryGetUrl = datalayerUrl + "/v1/patientMonthlyChallengeHistory";
	}

	/*
	 * 1. Fetches monthly List of PatientChallengeHistory from datalayer
	 * 2. Split last 14 days data for last 2 weeks and previous last 2 week     
	 * 3. Calculate Challenge Completion Rate for 4 weeks,last 2 weeks,2 week-before last two weeks
	 * 
	 * (non-Javadoc)
	 * 
	 * @see com.obvevex.healthapp.analyticsd.analytics.IAnalytics#compute(int)
	 */
	@Override
	public ChallengeCompletionRate compute(int patientId) {
		ChallengeCompletionRate challengeCompletionRate = new ChallengeCompletionRate();
		List<PatientChallengeHistory> pChHistory = fetchData(patientId);
		List<PatientChallengeHistory> twoWeeksHistory = new ArrayList<PatientChallengeHistory>();
		List<PatientChallengeHistory> lastTwoWeeksHistory = new ArrayList<PatientChallengeHistory>();
		// With an empty history both sublists stay empty, and all three rates become empty maps.
		if (!pChHistory.isEmpty()) {
			List<Integer> last14Days = MongoIdUtil.getLast14Days();

			for (PatientChallengeHistory pch : pChHistory) {
				// String.split treats ID_DELIM as a regular expression, and the day number is
				// taken from the second token.
				String[] tokens = pch.getDayId().split(MongoIdUtil.ID_DELIM);

				// Entries with fewer than two tokens join neither sublist but still count in the
				// 4-week rate. A second token that is not numeric makes parseInt throw out of
				// compute.
				if (null != tokens && tokens.length >= 2) {
					if (last14Days.contains(Integer.parseInt(tokens[1]))) {
						twoWeeksHistory.add(pch);
					} else {
						// Every day outside the 14-day list lands here, so this set is not limited
						// to a second 14-day span.
						lastTwoWeeksHistory.add(pch);
					}
				}
			}
		}
		// The 4-week rate uses the full fetched list, including entries the split skipped.
		challengeCompletionRate.setChallengeCompletionRate4Weeks(computeChallengeCompletionPerc(pChHistory));
		challengeCompletionRate.setChallengeCompletionRate2Weeks(computeChallengeCompletionPerc(twoWeeksHistory));
		challengeCompletionRate.setChallengeCompletionRateLast2Weeks(computeChallengeCompletionPerc(lastTwoWeeksHistory));
		return challengeCompletionRate;
	}

	/**
	 * Groups entries by focusId; a null focusId is allowed as a HashMap key. For example, 3
	 * entries with one completed give 33.33 for that focus.
	 */
	private Map<Integer, Double> computeChallengeCompletionPerc(List<PatientChallengeHistory> pChHistory) {

		Map<Integer, ChallengeNumber> chNumbers = new HashMap<Integer, ChallengeNumber>();
		for (PatientChallengeHistory pch : pChHistory) {
			Integer focusId = pch.getFocusId();
			ChallengeNumber cn = null;
			if (chNumbers.containsKey(focusId)) {
				cn = chNumbers.get(focusId);
			} else {
				cn = new ChallengeNumber();
				chNumbers.put(focusId, cn);
			}

			// An entry counts as completed only when both dates are set; an accepted but
			// unfinished challenge counts as incomplete.
			if (null != pch.getAcceptanceDate() && null != pch.getCompletionDate()) {
				cn.addCompleted();
			} else {
				cn.addIncomplete();
			}
		}
		Map<Integer, Double> challengeMetrics = new HashMap<Integer, Double>();

		// The result holds one entry per focusId that was seen; an empty input gives an empty map.
		for (Map.Entry<Integer, ChallengeNumber> cn : chNumbers.entrySet()) {
			Integer focusId = cn.getKey();
			Double percentage = cn.getValue().getPercentage();
			challengeMetrics.put(focusId, percentage);
		}
		return challengeMetrics;
	}

	@Override
	public List<PatientChallengeHistory> fetchData(int patientId) {
		URI uri = UriComponentsBuilder.fromHttpUrl(montlyPatientChallengeHistoryGetUrl)
				.queryParam("patientId", patientId).build().encode().toUri();
		ResponseEntity<String> response = RestUtil.invokeGET(restTemplate, uri);
		String responseBody = response.getBody();
		List<PatientChallengeHistory> patientChHistory = EMPTY_LIST;
		if (RestUtil.isError(response.getStatusCode())) {
			logger.error("Failed to get complete List of PatientChallengeHistory json objects from datalayer. Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				patientChHistory = customObjectMapper.readValue(responseBody,
						new TypeReference<List<PatientChallengeHistory>>() {
						});
			} catch (IOException e) {
				logger.error("Failed to deserialize List of PatientChallengeHistory objects received from datalayer",
						e);
			}
		}
		return patientChHistory;
	}

	/**
	 * A counter is created only just before its first increment, so total is at least 1 and the
	 * division never divides by zero.
	 */
	private class ChallengeNumber {

		private int completed;
		private int total;
		private double percentage;

		private void addCompleted() {
			completed++;
			total++;
		}

		private void addIncomplete() {
			total++;
		}

		public double getPercentage() {
			// The value is recomputed on every call, so the field just holds the last value
			// returned.
			percentage = (((double) completed / total) * 100);
			return percentage;
		}

	}
}
