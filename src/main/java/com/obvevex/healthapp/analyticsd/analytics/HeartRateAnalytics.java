/*
 * Computes a patient's average heart rate for each month from nested month, day, hour and reading
 * records fetched as JSON from the datalayer. compute calls fetchData, then sums every individual
 * reading in a month and divides by the reading count. It keys the result map by the record's
 * month string. fetchData returns a shared empty list on any failure, so compute then returns an
 * empty map.
 */
package com.obvevex.healthapp.analyticsd.analytics;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.model.mongo.DailyHeartRateRecord;
import com.obvevex.healthapp.model.mongo.HeartRateRecord;
import com.obvevex.healthapp.model.mongo.HourlyHeartRateRecord;
import com.obvevex.healthapp.model.mongo.MonthlyHeartRateRecord;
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
public class HeartRateAnalytics implements IAnalytics<Map<String, Double>, List<MonthlyHeartRateRecord>> {

	private static Logger logger = LoggerFactory.getLogger(HeartRateAnalytics.class);

	@Autowired
	private String datalayerUrl = null;

	@Autowired
	private RestTemplate restTemplate;

	@Autowired
	private ObjectMapper customObjectMapper = null;

	/**
	 * Returned on every failed fetch; the same instance is shared by all calls, so it must stay
	 * unmodified.
	 */
	private static final List<MonthlyHeartRateRecord> EMPTY_RECORDS = new ArrayList<>();

	private String montlyHeartRateUrl = null;

	@PostConstruct
	private void init() {
		montlyHeartRateUrl = datalayerUrl + "/v1/patient6MonthHeartRateRecord";
	}

	@Override
	public Map<String, Double> compute(int patientId) {
		List<MonthlyHeartRateRecord> mhrrList = fetchData(patientId);

		Map<String, Double> heartRateMetrics = new HashMap<String, Double>();
		for(MonthlyHeartRateRecord m : mhrrList) {
			String month = m.getMonth();
			int noOfRecords = 0;
			// An int sum of readings, so the average weights each reading equally rather than each
			// day or hour.
			int totalMonthlyHeartRate = 0;
			for(DailyHeartRateRecord dhrr : m.getDailyHeartRates() ) {
				for(HourlyHeartRateRecord hhrr : dhrr.getHourlyHeartRateRecords()) {
					for(HeartRateRecord hrr : hhrr.getHeartRateRecords()) {
						totalMonthlyHeartRate += hrr.getHeartRate();
						noOfRecords++;
					}
				}
			}
			// For example, readings 70, 80 and 90 give 240 / 3 = 80.0, while a month with no
			// readings gives 0.0 / 0, which is NaN.
			double averageMonthlyHeartRate = (double)totalMonthlyHeartRate / noOfRecords;
			// A month repeated in the list overwrites the earlier entry, since the map keeps one
			// value per key.
			heartRateMetrics.put(month, averageMonthlyHeartRate);
		}
		return heartRateMetrics;
	}

	@Override
	public List<MonthlyHeartRateRecord> fetchData(int patientId) {
		URI uri = UriComponentsBuilder.fromHttpUrl(montlyHeartRateUrl).queryParam("patientId", patientId).build().encode()
				.toUri();

		ResponseEntity<String> response = RestUtil.invokeGET(restTemplate, uri);
		String responseBody = response.getBody();

		// Stays as the empty default on an error status, a null body or unparsable JSON.
		List<MonthlyHeartRateRecord> mhrrList = EMPTY_RECORDS;
		if (RestUtil.isError(response.getStatusCode())) {
			logger.error(
					"Failed to get complete List of MonthlyHeartRateRecord json objects from datalayer. Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				mhrrList = customObjectMapper.readValue(responseBody,
						new TypeReference<List<MonthlyHeartRateRecord>>() {});
			} catch (IOException e) {
				logger.error("Failed to deserialize List of MonthlyHeartRateRecord objects received from datalayer", e);
			}
		}

		return mhrrList;
	}
}
