package com.obvevex.healthapp.analyticsd.analytics;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.model.enums.ActivityLevel;
import com.obvevex.healthapp.model.mongo.DailyStepCount;
import com.obvevex.healthapp.model.mongo.StepCount;
import com.obvevex.healthapp.util.RestUtil;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class ActivityLevelAnalytics implements IAnalytics<ActivityLevel, List<DailyStepCount>> {
	private static Logger logger = LoggerFactory.getLogger(ActivityLevelAnalytics.class);
	@Autowired
	private String datalayerUrl = null;
	@Autowired
	private RestTemplate restTemplate;
	@Autowired
	private ObjectMapper customObjectMapper = null;
	private static final List<DailyStepCount> EMPTY_LIST = new ArrayList<DailyStepCount>();
	private String sevenDayPatientStepCountUrl = null;

	@PostConstruct
	private void init() {
		// Runs after injection, so datalayerUrl is already set when the endpoint URL is built.
		sevenDayPatientStepCountUrl = datalayerUrl + "/v1/patient7DayStepCount";
	}

	/* 
	 * 1. Fetches List of DailyStepCount for 7 days from datalayer
	 * 2. Calculate average daily steps from Step Count.
	 * 3. Derive ActivityLevel and return
	 * (non-Javadoc)
	 * @see com.obvevex.healthapp.analyticsd.analytics.IAnalytics#compute(int)
	 */
	@Override
	public ActivityLevel compute(int patientId) {
		List<DailyStepCount> dscList = fetchData(patientId);
		// A failed fetch gives no activity level rather than a SEDENTARY one.
		if (null == dscList) {
			return null;
		}

		double averageStepCount = 0;
		// No days returned leaves the average at 0, so the result is SEDENTARY.
		if (dscList.size() > 0) {
			int total7DayStepCount = 0;
			int noOfDays = 0;

			for (DailyStepCount dsc : dscList) {
				// A day with no readings adds nothing to the total but still counts toward
				// noOfDays.
				for (StepCount s : dsc.getStepCounts()) {
					total7DayStepCount += s.getStepCount();
				}
				noOfDays++;
			}
			// Divides by the number of days returned, not a fixed 7. For example, 3 days totalling
			// 21000 steps gives 7000, which is LOW_ACTIVITY.
			averageStepCount = (double) total7DayStepCount / noOfDays;
		}

		ActivityLevel activityLevel = ActivityLevel.SEDENTARY;
		// Each upper bound belongs to the lower band. Exactly 5000 is SEDENTARY and exactly 10000
		// is LOW_ACTIVITY.
		if (averageStepCount <= 5000) {
			activityLevel = ActivityLevel.SEDENTARY;
		} else if (averageStepCount > 5000 && averageStepCount <= 10000) {
			activityLevel = ActivityLevel.LOW_ACTIVITY;
		} else if (averageStepCount > 10000 && averageStepCount <= 15000) {
			activityLevel = ActivityLevel.MODERATE;
		} else if (averageStepCount > 15000) {
			activityLevel = ActivityLevel.HIGHLY_ACTIVE;
		}
		return activityLevel;
	}

	@Override
	public List<DailyStepCount> fetchData(int patientId) {
		URI uri = UriComponentsBuilder.fromHttpUrl(sevenDayPatientStepCountUrl).queryParam("patientId", patientId)
				.build().encode().toUri();
		ResponseEntity<String> response = RestUtil.invokeGET(restTemplate, uri);
		String responseBody = response.getBody();
		// On an error status or a parse failure this returns null. A null body gives the shared
		// static empty list, which callers must not add to.
		List<DailyStepCount> dscList = EMPTY_LIST;
		if (RestUtil.isError(response.getStatusCode())) {
			logger.error("Failed to get complete List of DailyStepCount json objects from datalayer. Nothing for Analytics");
			logger.error(responseBody);
			dscList = null;
		} else if (null != responseBody) {
			try {
				dscList = customObjectMapper.readValue(responseBody, new TypeReference<List<DailyStepCount>>() {
				});
			} catch (IOException e) {
				logger.error("Failed to deserialize List of DailyStepCount objects received from datalayer", e);
				dscList = null;
			}
		}
		return dscList;
	}

}
