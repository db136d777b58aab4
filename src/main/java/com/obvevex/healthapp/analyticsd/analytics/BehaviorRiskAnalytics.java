/*
 * Fetches a patient's daily GPS record from the datalayer, posts a duration-sorted copy of its
 * points to a separate scoring service, and maps the returned numeric scores onto
 * BehaviorRiskLevel bands inside a BehaviorRiskData. compute drives the flow: fetchData, then
 * fetchBRMAData, then calculateDistance on the record in its stored order. init has to run after
 * injection and before any fetch, because it builds the datalayer URL and the scoring URI from the
 * injected base values. Every failure along the way surfaces as a null, which compute turns into
 * score 0 with all levels CALCULATING; the distance is still filled in.
 */
package com.obvevex.healthapp.analyticsd.analytics;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.model.dashboard.BehaviorRisk;
import com.obvevex.healthapp.model.dashboard.BehaviorRiskData;
import com.obvevex.healthapp.model.dashboard.BehaviorRiskFactors;
import com.obvevex.healthapp.model.enums.BehaviorRiskLevel;
import com.obvevex.healthapp.model.heroku.BRMARequest;
import com.obvevex.healthapp.model.heroku.BRMAResponse;
import com.obvevex.healthapp.model.heroku.EnvironmentScore;
import com.obvevex.healthapp.model.mongo.GPSData;
import com.obvevex.healthapp.model.mongo.PatientGPSData;
import com.obvevex.healthapp.util.RestUtil;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class BehaviorRiskAnalytics implements IAnalytics<BehaviorRiskData, PatientGPSData> {
	private static Logger logger = LoggerFactory.getLogger(BehaviorRiskAnalytics.class);
	@Autowired
	@Qualifier("datalayerUrl")
	private String datalayerUrl = null;
	@Autowired
	@Qualifier("brmAlgoUrl")
	private String brmAlgoUrl;
	@Autowired
	private RestTemplate restTemplate;
	@Autowired
	private ObjectMapper customObjectMapper = null;
	private String dailyGPSRecordUrl = null;
	private URI brmaAlgoUri = null;
	/**
	 * DurationComparator has no fields, so this one instance is shared across calls.
	 */
	private Comparator<GPSData> durationComparator = new DurationComparator();

	@PostConstruct
	private void init() {
		// fetchData appends the patientId query parameter to this base on every call.
		dailyGPSRecordUrl = datalayerUrl + "/v1/yesterdaysPatientGPSData";
		// Parsed once here, so a brmAlgoUrl that fromHttpUrl rejects fails at startup rather than
		// on each call.
		brmaAlgoUri = UriComponentsBuilder.fromHttpUrl(brmAlgoUrl).build().encode().toUri();
	}

	@Override
	public BehaviorRiskData compute(int patientId) {
		PatientGPSData patientGPSData = fetchData(patientId);
		// Null GPS data, or a record without its daily list, returns null, which leads to the
		// all-CALCULATING branch below.
		BRMAResponse brmaResponse = fetchBRMAData(patientGPSData);
		BehaviorRiskData brd = new BehaviorRiskData();
		// distance calculation
		brd.setDistance(calculateDistance(patientGPSData));
		if (null != brmaResponse) {
			/** BRMAScore and percentage*/
			double score = brmaResponse.getBrmaScore();
			// The score is expressed as a share of 150; for example, 75 gives 50.0, and scores
			// above 150 give more than 100.
			double percentage = ((score / 150) * 100);
			BehaviorRisk br = new BehaviorRisk();
			br.setScore(score);
			br.setPercentage(percentage);
			// The bands are (0,51) LOW, [51,101) MODERATE and 101 or more HIGH; for example, 50.5
			// is LOW and 100.5 is MODERATE. Zero or a negative score falls to CALCULATING.
			if (score > 0 && score < 51) {
				br.setLevel(BehaviorRiskLevel.LOW);
			} else if ((score >= 51) && (score < 101)) {
				br.setLevel(BehaviorRiskLevel.MODERATE);
			} else if (score >= 101) {
				br.setLevel(BehaviorRiskLevel.HIGH);
			} else {
				br.setLevel(BehaviorRiskLevel.CALCULATING);
			}
			/** BehaviorRiskFactors 
			*   Eating 
			*   Healthy stores exposure  
			*   UnHealthy stores exposure 
			*/
			BehaviorRiskFactors brf = new BehaviorRiskFactors();
			// Healthy Score
			int healthyFoodScore = brmaResponse.getYimbyScore();
			// The bands run the other way from the unhealthy score: more healthy exposure means
			// lower risk. For example, 20 maps to MODERATE and 40 to LOW, while 0 or less is
			// CALCULATING.
			if (healthyFoodScore > 0 && healthyFoodScore < 17) {
				brf.setHealthy(BehaviorRiskLevel.HIGH);
			} else if ((healthyFoodScore >= 17) && (healthyFoodScore < 34)) {
				brf.setHealthy(BehaviorRiskLevel.MODERATE);
			} else if (healthyFoodScore >= 34) {
				brf.setHealthy(BehaviorRiskLevel.LOW);
			} else {
				brf.setHealthy(BehaviorRiskLevel.CALCULATING);
			}
			// UnHealthy Score
			int unhealtyFoodScore = brmaResponse.getNimbyScore();
			// More unhealthy exposure means higher risk; for example, 10 maps to LOW and 34 to
			// HIGH.
			if (unhealtyFoodScore > 0 && unhealtyFoodScore < 17) {
				brf.setUnhealthy(BehaviorRiskLevel.LOW);
			} else if ((unhealtyFoodScore >= 17) && (unhealtyFoodScore < 34)) {
				brf.setUnhealthy(BehaviorRiskLevel.MODERATE);
			} else if (unhealtyFoodScore >= 34) {
				brf.setUnhealthy(BehaviorRiskLevel.HIGH);
			} else {
				brf.setUnhealthy(BehaviorRiskLevel.CALCULATING);
			}

			/** BehaviorRiskFactors
			 * Environment
			 *   - Crime Rate
			 *   - Air quality index
			 */
			EnvironmentScore es = brmaResponse.getEnvironmentScore();
			if (null != es) {
				// Crime
				double crimeScore = es.getCrimeRate();
				// The bands are (0,5) LOW, [5,9) MODERATE and 9 or more HIGH; for example, 4.9 is
				// LOW and 9.0 is HIGH.
				if (crimeScore > 0 && crimeScore < 5) {
					brf.setCrime(BehaviorRiskLevel.LOW);
				} else if ((crimeScore >= 5) && (crimeScore < 9)) {
					brf.setCrime(BehaviorRiskLevel.MODERATE);
				} else if (crimeScore >= 9) {
					brf.setCrime(BehaviorRiskLevel.HIGH);
				} else {
					brf.setCrime(BehaviorRiskLevel.CALCULATING);
				}

				// Air
				double airScore = es.getAirQualityIndex();
				// Air quality uses the same cut points as crime.
				if (airScore > 0 && airScore < 5) {
					brf.setAir(BehaviorRiskLevel.LOW);
				} else if ((airScore >= 5) && (airScore < 9)) {
					brf.setAir(BehaviorRiskLevel.MODERATE);
				} else if (airScore >= 9) {
					brf.setAir(BehaviorRiskLevel.HIGH);
				} else {
					brf.setAir(BehaviorRiskLevel.CALCULATING);
				}
			} else {
				// Only the two environment factors fall back here; the overall risk and both food
				// factors keep the values derived above.
				brf.setAir(BehaviorRiskLevel.CALCULATING);
				brf.setCrime(BehaviorRiskLevel.CALCULATING);
			}

			brd.setBehaviorRisk(br);
			brd.setBehaviorRiskFactors(brf);
		} else {
			// This fallback covers a null GPS record, a missing daily list, a serialization
			// failure, an error status, a null body and a parse failure.
			BehaviorRisk br = new BehaviorRisk();
			br.setScore(0.0);
			br.setPercentage(0.0);
			br.setLevel(BehaviorRiskLevel.CALCULATING);

			BehaviorRiskFactors brf = new BehaviorRiskFactors();
			brf.setAir(BehaviorRiskLevel.CALCULATING);
			brf.setCrime(BehaviorRiskLevel.CALCULATING);
			brf.setHealthy(BehaviorRiskLevel.CALCULATING);
			brf.setUnhealthy(BehaviorRiskLevel.CALCULATING);

			brd.setBehaviorRisk(br);
			brd.setBehaviorRiskFactors(brf);
		}
		return brd;
	}

	@Override
	public PatientGPSData fetchData(int patientId) {
		URI uri = UriComponentsBuilder.fromHttpUrl(dailyGPSRecordUrl).queryParam("patientId", patientId).build()
				.encode().toUri();
		ResponseEntity<String> response = RestUtil.invokeGET(restTemplate, uri);
		String responseBody = response.getBody();
		// This stays null on an error status, a null body or a parse failure, and fetchBRMAData
		// and calculateDistance both check for it.
		PatientGPSData patientGPSData = null;
		if (RestUtil.isError(response.getStatusCode())) {
			logger.error("Failed to get complete List of PatientGPSData json objects from datalayer. Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				patientGPSData = customObjectMapper.readValue(responseBody, PatientGPSData.class);

			} catch (IOException e) {
				logger.error("Failed to deserialize List of PatientGPSData objects received from datalayer", e);

			}
		}
		return patientGPSData;
	}

	/** Calculating the distance between the starting and end point */
	private double calculateDistance(PatientGPSData patientGPSData) {
		double dist = 0; //in meters

		if (patientGPSData != null) {
			List<GPSData> dailyGPSData = patientGPSData.getDailyGPSData();
			if (dailyGPSData != null && !dailyGPSData.isEmpty()) {
				int size = dailyGPSData.size();
				if (size == 0) {
					dist = 0;
				} else {
					/**As there is no sorting on the events stored in mongodb 
					 *assuming first event will be earliest and the last event will be latest time event*/
					GPSData fromGPSData = dailyGPSData.get(0);
					// The endpoints are the first and last elements in stored order, so the result
					// is the straight-line gap between them, not the length of the path.
					GPSData toGPSData = dailyGPSData.get(size - 1);

					double lat1 = fromGPSData.getLatitude();
					double lat2 = toGPSData.getLatitude();
					double lng1 = fromGPSData.getLongitude();
					double lng2 = toGPSData.getLongitude();

					// This is the haversine formula on a sphere of mean radius 6371000 m. For two
					// points one degree of latitude apart on the same longitude, dLat is 0.017453
					// rad, c comes out at that same value, and dist is about 111195 m.
					final double earthRadius = 6371000; // meters
					double dLat = Math.toRadians(lat2 - lat1);
					double dLng = Math.toRadians(lng2 - lng1);

					double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
							+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2)
							* Math.sin(dLng / 2);
					// c is the central angle in radians; the atan2 form stays accurate for both
					// very small and near-antipodal separations.
					double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

					dist = earthRadius * c;
				}
			}
		}
		return dist;
	}

	private BRMAResponse fetchBRMAData(PatientGPSData patientGPSData) {
		BRMAResponse brmaResponse = null;
		// An empty daily list passes this check and is still posted.
		if (patientGPSData != null && patientGPSData.getDailyGPSData() != null) {
			BRMARequest brmaReq = new BRMARequest();
			// sort a copy so the stored event order stays intact for the distance calculation
			List<GPSData> gpsData = new ArrayList<GPSData>(patientGPSData.getDailyGPSData());
			//sort the data on basis of duration and send
			Collections.sort(gpsData, durationComparator);
			// The request carries the sorted copy, with the longest duration first.
			brmaReq.setDailyGPSData(gpsData);
			
			// The whole request is sent as JSON text in a single form field named gps_data.
			MultiValueMap<String, String>  postParams = new  LinkedMultiValueMap<String, String>();
			try {
				postParams.add("gps_data", customObjectMapper.writeValueAsString(brmaReq));
				// The request is serialized a second time just for this log line. A serialization
				// failure in either call returns null before any POST is made.
				logger.info("sending gps_data as:  {} ", customObjectMapper.writeValueAsString(brmaReq));
			} catch (JsonProcessingException e) {
				logger.error("Failed to serial BRMARequest Json before call to Heroku ", e);
				return null;
			}
			
			ResponseEntity<String>  response  = RestUtil.invokePOST(restTemplate, brmaAlgoUri, postParams);
			String responseBody = response.getBody();
			logger.info("BRMA response received from heroku call is : {}", responseBody);
			// An error status leaves brmaResponse null, which sends compute into the
			// all-CALCULATING branch.
			if(RestUtil.isError(response.getStatusCode())) {
				logger.error("Failed to get BRMAResponse json objects from algoUrl.");
				logger.error(responseBody);
			}else if(null != responseBody) {
				try {
					brmaResponse = customObjectMapper.readValue(responseBody, BRMAResponse.class);
				} catch (IOException e) {
					logger.error("Failed to deserialize BRMAResponse object received", e);
				}
			}
			
		}
		return brmaResponse;
	}
	
	/**
	 * Orders the points by duration, descending; for example, durations 5, 20 and 10 sort to 20,
	 * 10, 5. Equal durations compare as 0, and Collections.sort is stable, so ties keep their
	 * stored order.
	 */
	public static class DurationComparator implements Comparator<GPSData> {
		@Override
		public int compare(GPSData o1, GPSData o2) {
			if (o1.getDuration() < o2.getDuration()) {
				return 1;
			} else if (o1.getDuration() > o2.getDuration()) {
				return -1;
			} else {
				return 0;
			}
		}
	}

}
