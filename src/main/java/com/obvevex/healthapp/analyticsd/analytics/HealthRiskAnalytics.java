/*
 * Rates a patient's health risk from the z-score of their body shape index (ABSI). compute fetches
 * demographics and a separate latest waist measurement from the datalayer, and derives BMI and
 * ABSI from height, weight and waist. It then standardizes ABSI against a mean and standard
 * deviation looked up in ProcessPatientABSIData by gender and age, and the z-score band picks the
 * HealthRisk. Missing demographics, no ABSI data source or gender OTHER all give VERY_LOW_RISK.
 * Both URLs are built in init after injection, before any fetch.
 */
package com.obvevex.healthapp.analyticsd.analytics;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.analyticsd.ProcessPatientABSIData;
import com.obvevex.healthapp.model.enums.HealthAssessment_Gender_Answers;
import com.obvevex.healthapp.model.enums.HealthRisk;
import com.obvevex.healthapp.model.mongo.PatientWaistSize;
import com.obvevex.healthapp.model.mysql.HealthAssessment_Demographics;
import com.obvevex.healthapp.util.RestUtil;

import java.io.IOException;
import java.net.URI;
import java.util.Calendar;
import java.util.Date;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class HealthRiskAnalytics implements IAnalytics<HealthRisk, HealthAssessment_Demographics> {

	private static Logger logger = LoggerFactory.getLogger(HealthRiskAnalytics.class);

	@Autowired
	private String datalayerUrl = null;

	@Autowired
	private RestTemplate restTemplate;

	@Autowired
	private ObjectMapper customObjectMapper = null;

	private String getHealthAssessmentDemographicsUrl = null;
	private String getPatientWaistSizeUrl = null;
	
	@Autowired
	private ProcessPatientABSIData processPatientABSIData;


	@PostConstruct
	private void init() {
		getHealthAssessmentDemographicsUrl = datalayerUrl + "/v1/demographics";
		getPatientWaistSizeUrl = datalayerUrl + "/v1/patientWaistSize";
	}

	/**
	 * Imperial BMI: weight in pounds and height in inches, scaled by 703. For example, 154 lb at
	 * 70 in gives 703 * 154 / 4900 ≈ 22.1.
	 */
	private double computeBMI (double height, double weight) {
		return (703 * weight) / (height * height);
	}

	// Inches are converted to metres before applying the ABSI formula
	private double computeABSI (double height, double waist, double bmi) {
		// Continuing the example with a 34 in waist: 0.8636 / (22.1^0.66 * 1.778^0.5) ≈ 0.8636 /
		// (7.7 * 1.333) ≈ 0.084.
		return  (0.0254 * waist) / (Math.pow(bmi , 0.66) * Math.pow ((0.0254 * height), 0.5));
	}

	/**
	 * Counts whole years only. The year difference drops by one while today's month and day are
	 * still before the birthday's.
	 */
	private int computeAge(Date dob) {
		int age = 0;
		Calendar dateOfBirth = Calendar.getInstance();
		dateOfBirth.setTime(dob);

		Calendar today = Calendar.getInstance();
		age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);

		if (today.get(Calendar.MONTH) < dateOfBirth.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH)
				&& today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH))){
			age--;
		}
		return age;
	}

	@Override
	public HealthRisk compute(int patientId) {
		HealthAssessment_Demographics demographics = fetchData(patientId);
		// Fetched even when demographics turn out missing; a null result means the demographics'
		// own waist value is used instead.
		PatientWaistSize patientwaistSize = fetchLatestWaistSize(patientId);

		// Both defaults matter: when no z-score is computed it stays 0, which falls in none of the
		// bands below, so the result stays VERY_LOW_RISK.
		HealthRisk healthRisk  = HealthRisk.VERY_LOW_RISK;
		double absiZScore = 0;
		if(demographics != null) {
			if(demographics.getGender() == HealthAssessment_Gender_Answers.OTHER) {
				return HealthRisk.VERY_LOW_RISK;
			}

			double height = demographics.getHeight();
			double weight = demographics.getWeight();
			double waist = 0;
			if(null == patientwaistSize) {
				waist = demographics.getWaistCircumference();
			} else {
				waist = patientwaistSize.getWaistCircumference();
			}
			
			// Lookup key for the ABSI statistics is the gender enum ordinal, an underscore and the
			// whole-year age, so ordinal 1 at age 45 gives "1_45". The same key is used for both
			// the mean and the standard deviation.
			String key = demographics.getGender().ordinal() + "_" + computeAge(demographics.getDob());
			// Calculate the body mass index from height and weight data
			double bmi = computeBMI (height, weight);

			// Calculate the body shape index (ABSI)
			double absi = computeABSI(height, waist, bmi);
			
			if(processPatientABSIData != null) {
				// Calculate ABSI z-scores
				absiZScore = (absi - processPatientABSIData.getABSIMean(key)) / processPatientABSIData.getStdDev(key);
			}
		}
		// Bands are strict: a z-score of exactly 1, 0 or -1 matches none of them and leaves
		// VERY_LOW_RISK. For example, 1.4 gives IMMEDIATE_ACTION and 0.3 gives HIGH_RISK.
		if (absiZScore > 1) {
			healthRisk = HealthRisk.IMMEDIATE_ACTION;
		} else if (0 < absiZScore && absiZScore < 1) {
			healthRisk = HealthRisk.HIGH_RISK;
		} else if (-1 < absiZScore && absiZScore < 0) {
			healthRisk = HealthRisk.LOW_RISK;
		} else if (absiZScore < -1) {
			healthRisk = HealthRisk.VERY_LOW_RISK;
		}
		return healthRisk;
	}

	@Override
	public HealthAssessment_Demographics fetchData(int patientId) {
		URI uri = UriComponentsBuilder.fromHttpUrl(getHealthAssessmentDemographicsUrl)
				.queryParam("patientId", patientId).build().encode().toUri();

		ResponseEntity<String> response = RestUtil.invokeGET(restTemplate, uri);
		String responseBody = response.getBody();

		HealthAssessment_Demographics demographics = null;
		// Any failure (error status, null body or bad JSON) returns null, which compute treats as
		// no demographics.
		if (RestUtil.isError(response.getStatusCode())) {
			logger.error(
					"Failed to get HealthAssessment_Demographics json objects from datalayer. "
							+ "Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				demographics = customObjectMapper.readValue(responseBody,
						HealthAssessment_Demographics.class);
			} catch (IOException e) {
				logger.error("Failed to deserialize HealthAssessment_Demographics object received from datalayer", e);
			}
		}

		return demographics;
	}
	
	/**
	 * Same request pattern as fetchData, against the waist-size endpoint. It returns null on any
	 * failure, so compute falls back to the demographics waist.
	 */
	public PatientWaistSize fetchLatestWaistSize(int patientId) {
		URI uri = UriComponentsBuilder.fromHttpUrl(getPatientWaistSizeUrl)
				.queryParam("patientId", patientId).build().encode().toUri();

		ResponseEntity<String> response = RestUtil.invokeGET(restTemplate, uri);
		String responseBody = response.getBody();

		PatientWaistSize patientWaistSize = null;
		if (RestUtil.isError(response.getStatusCode())) {
			logger.error(
					"Failed to get PatientWaistSize json objects from datalayer. "
							+ "Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				patientWaistSize = customObjectMapper.readValue(responseBody,
						PatientWaistSize.class);
			} catch (IOException e) {
				logger.error("Failed to deserialize PatientWaistSize object received from datalayer", e);
			}
		}

		return patientWaistSize;
	}
}
