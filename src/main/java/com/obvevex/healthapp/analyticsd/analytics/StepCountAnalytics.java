/*
 * Computes a patient's average daily step count for each month from month, day and step records
 * fetched as JSON from the datalayer. compute calls fetchData, totals all step entries in a month
 * and divides by the number of daily records. It keys the result map by the month string.
 * fetchData returns a shared empty list on any failure, which makes compute return an empty map.
 */
package com.obvevex.healthapp.analyticsd.analytics;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.model.mongo.DailyStepCount;
import com.obvevex.healthapp.model.mongo.MonthlyStepCount;
import com.obvevex.healthapp.model.mongo.StepCount;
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
public class StepCountAnalytics implements IAnalytics<Map<String, Double>, List<MonthlyStepCount>> {

	private static Logger logger = LoggerFactory.getLogger(StepCountAnalytics.class);

	@Autowired
	private String datalayerUrl = null;

	@Autowired
	private RestTemplate restTemplate;

	@Autowired
	private ObjectMapper customObjectMapper = null;

	/**
	 * Returned on every failed fetch and shared across calls, so it must stay unmodified.
	 */
	private static final List<MonthlyStepCount> EMPTY_RECORDS = new ArrayList<>();

	private String monthlyPatientStepCountUrl = null;

	@PostConstruct
	private void init() {
		monthlyPatientStepCountUrl = datalayerUrl + "/v1/patient6MonthStepCount";
	}

	@Override
	public Map<String, Double> compute(int patientId) {
		List<MonthlyStepCount> mscList = fetchData(patientId);

		Map<String, Double> stepCountMetrics = new HashMap<String, Double>();
		for(MonthlyStepCount msc : mscList) {
			String month = msc.getMonth();
			List<DailyStepCount> dsc = msc.getDailyStepCounts();
			int totalMonthlyStepCount = 0;
			for(DailyStepCount d : dsc) {
				for(StepCount s : d.getStepCounts()) {
					totalMonthlyStepCount += s.getStepCount();
				}
			}
			// Divides by days, not readings: two days with entries 3000 + 2000 and 5000 give 10000
			// / 2 = 5000.0. A month with no days gives 0.0 / 0, which is NaN.
			double averageMonthlyStepCount = (double)totalMonthlyStepCount / dsc.size();
			// A month repeated in the list overwrites the earlier average.
			stepCountMetrics.put(month, averageMonthlyStepCount);
		}
		return stepCountMetrics;
	}

	@Override
	public List<MonthlyStepCount> fetchData(int patientId) {
		URI uri = UriComponentsBuilder.fromHttpUrl(monthlyPatientStepCountUrl).queryParam("patientId", patientId).build().encode()
				.toUri();

		ResponseEntity<String> response = RestUtil.invokeGET(restTemplate, uri);
		String responseBody = response.getBody();

		// Kept on an error status, a null body or unparsable JSON.
		List<MonthlyStepCount> mscList = EMPTY_RECORDS;
		if (RestUtil.isError(response.getStatusCode())) {
			logger.error(
					"Failed to get complete List of PatientStepCountMonthly json objects from datalayer. Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				mscList = customObjectMapper.readValue(responseBody,
						new TypeReference<List<MonthlyStepCount>>() {});
			} catch (IOException e) {
				logger.error("Failed to deserialize List of PatientStepCountMonthly objects received from datalayer", e);
			}
		}

		return mscList;
	}
}
