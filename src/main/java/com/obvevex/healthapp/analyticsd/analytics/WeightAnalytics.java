/*
 * Fetches one patient's monthly weight records from the data layer over HTTP and reduces each
 * month to its mean weight. init must run before any call, because it builds the endpoint URL from
 * the injected base. compute calls fetchData once per patient and walks the returned months. A
 * failed fetch yields the shared empty list, so compute returns an empty map.
 */
package com.obvevex.healthapp.analyticsd.analytics;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.model.mongo.MonthlyWeightRecord;
import com.obvevex.healthapp.model.mongo.WeightRecord;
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

/**
 * Averages each month's weight records, keyed by the month string.
 */
@Component
public class WeightAnalytics implements IAnalytics<Map<String, Double>, List<MonthlyWeightRecord>> {

	private static Logger logger = LoggerFactory.getLogger(WeightAnalytics.class);

	@Autowired
	private String datalayerUrl = null;

	@Autowired
	private RestTemplate restTemplate;

	@Autowired
	private ObjectMapper customObjectMapper = null;

	/**
	 * One shared list is returned whenever the fetch fails, so callers must not add to the result.
	 */
	private static final List<MonthlyWeightRecord> EMPTY_RECORDS = new ArrayList<>();

	private String monthlyWeightRecordUrl = null;

	@PostConstruct
	private void init() {
		// Set after injection, because datalayerUrl is still null in the constructor; fetchData
		// builds every request from this URL.
		monthlyWeightRecordUrl = datalayerUrl + "/v1/patient6MonthWeightRecord";
	}

	@Override
	public Map<String, Double> compute(int patientId) {
		List<MonthlyWeightRecord> pwrList = fetchData(patientId);

		Map<String, Double> weightMetrics = new HashMap<String, Double>();
		// A later record with the same month string overwrites the earlier one's average.
		for(MonthlyWeightRecord pwr  : pwrList) {
			String month = pwr.getMonth();
			List<WeightRecord> wrs = pwr.getWeightRecords();
			// Summing as a double keeps fractional weights, and the division below needs no cast.
			double totalMonthlyWeight = 0;
			for(WeightRecord w : wrs) {
				totalMonthlyWeight += w.getWeight();
			}
			// A plain mean of the records. For example, 150, 152 and 154 give 152.0. A month with
			// no records divides 0 by 0 and stores NaN.
			double averageMonthlyWeight = totalMonthlyWeight / wrs.size();
			weightMetrics.put(month, averageMonthlyWeight);
		}
		return weightMetrics;
	}

	@Override
	public List<MonthlyWeightRecord> fetchData(int patientId) {
		// The patient is passed as a query parameter, for example
		// ".../v1/patient6MonthWeightRecord?patientId=42".
		URI uri = UriComponentsBuilder.fromHttpUrl(monthlyWeightRecordUrl).queryParam("patientId", patientId).build().encode()
				.toUri();

		ResponseEntity<String> response = RestUtil.invokeGET(restTemplate, uri);
		String responseBody = response.getBody();

		List<MonthlyWeightRecord> mwrList = EMPTY_RECORDS;
		// An error status logs the body and keeps the shared empty list. A non-error response with
		// a null body also keeps it, without logging.
		if (RestUtil.isError(response.getStatusCode())) {
			logger.error(
					"Failed to get complete List of PatientWeightRecord json objects from datalayer. Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				mwrList = customObjectMapper.readValue(responseBody,
						new TypeReference<List<MonthlyWeightRecord>>() {});
			} catch (IOException e) {
				logger.error("Failed to deserialize List of PatientWeightRecord objects received from datalayer", e);
			}
		}

		return mwrList;
	}
}
