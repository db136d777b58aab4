/*
 * Turns a patient's monthly calorie records from the datalayer into a map from each month string
 * to the average calories burned per daily record in that month. compute calls fetchData, which
 * builds its request from the URL that init sets after injection. On an error status, a null body
 * or a parse failure, fetchData returns the shared empty list, so compute returns an empty map
 * rather than failing.
 */
package com.obvevex.healthapp.analyticsd.analytics;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.model.mongo.CaloriesBurned;
import com.obvevex.healthapp.model.mongo.DailyCaloriesBurned;
import com.obvevex.healthapp.model.mongo.MonthlyCaloriesBurned;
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
public class CaloriesBurnedAnalytics implements IAnalytics<Map<String, Double>, List<MonthlyCaloriesBurned>> { 
	private static Logger logger = LoggerFactory.getLogger(CaloriesBurnedAnalytics.class);
	@Autowired
	private String datalayerUrl = null;
	@Autowired
	private RestTemplate restTemplate;
	@Autowired
	private ObjectMapper customObjectMapper = null;
	/**
	 * This list is returned to callers whenever a fetch fails, so no caller may add to it.
	 */
	private static final List<MonthlyCaloriesBurned> EMPTY_LIST = new ArrayList<MonthlyCaloriesBurned>();
	private String monthlyCaloriesBurnedUrl = null;

	@PostConstruct
	private void init() {
		monthlyCaloriesBurnedUrl = datalayerUrl + "/v1/patient6MonthCaloriesBurned";
	}

	/*
	 * 1. Fetches List of MonthlyCaloriesBurned for last 6 months from datalayer 2.
	 * Calculate previous six months Calories Burned Compute graph for every months
	 * Map<String,Double> key:Month (previous 6 months) Value: average daily calories
	 * burned for that month
	 * 
	 * (non-Javadoc)
	 * 
	 * @see com.obvevex.healthapp.analyticsd.analytics.IAnalytics#compute(int)
	 */
	@Override
	public Map<String, Double> compute(int patientId) {
		List<MonthlyCaloriesBurned> pcbList = fetchData(patientId);
		Map<String, Double> calorieBurnedMetrics = new HashMap<String, Double>();

		// When months repeat, a later entry's average replaces the earlier one in the map.
		for (MonthlyCaloriesBurned m : pcbList) {
			String month = m.getMonth();
			List<DailyCaloriesBurned> ds = m.getDailyCaloriesBurned();
			int totalMonthlyCalories=0;
			for(DailyCaloriesBurned d:ds) {
				for (CaloriesBurned c : d.getCaloriesBurned()) {
					totalMonthlyCalories+= c.getCaloriesReading();
				}
			}
			// The divisor is the number of daily records, not calendar days; for example, 3
			// records totalling 6000 give 2000.0. A month with an empty daily list divides 0 by 0
			// in double arithmetic and stores NaN.
			double averageMonthlyCaloriesBurned=(double)totalMonthlyCalories/ds.size();
			calorieBurnedMetrics.put(month, averageMonthlyCaloriesBurned);
		}
		return calorieBurnedMetrics;
	}

	@Override
	public List<MonthlyCaloriesBurned> fetchData(int patientId) {
		URI uri = UriComponentsBuilder.fromHttpUrl(monthlyCaloriesBurnedUrl).queryParam("patientId", patientId).build()
				.encode().toUri();
		ResponseEntity<String> response = RestUtil.invokeGET(restTemplate, uri);
		String responseBody = response.getBody();
		// This default is kept on an error status, a null body or a parse failure.
		List<MonthlyCaloriesBurned> pcbList = EMPTY_LIST;
		if (RestUtil.isError(response.getStatusCode())) {
			logger.error("Failed to get complete List of MonthlyCaloriesBurned json objects from datalayer. Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				pcbList = customObjectMapper.readValue(responseBody, new TypeReference<List<MonthlyCaloriesBurned>>() {
				});
			} catch (IOException e) {
				logger.error("Failed to deserialize List of MonthlyCaloriesBurned objects received from datalayer", e);
			}
		}
		return pcbList;
	}

}
