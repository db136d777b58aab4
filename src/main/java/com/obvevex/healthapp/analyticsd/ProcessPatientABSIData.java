/*
 * Loads ABSI reference statistics from the datalayer and indexes them in memory by gender and age.
 * getABSIMean and getStdDev then look up a mean and standard deviation by that key. process
 * performs both the fetch and the indexing. Until it has run, and for any key with no record, both
 * getters return 0.0. The index is only added to, never cleared, so a repeated process call
 * overwrites matching keys and keeps the rest.
 */
package com.obvevex.healthapp.analyticsd;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.model.mysql.PatientABSIData;
import com.obvevex.healthapp.util.RestUtil;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class ProcessPatientABSIData {

	private static Logger logger = LoggerFactory.getLogger(ProcessPatientABSIData.class);

	@Autowired
	private String datalayerUrl = null;

	@Autowired
	private RestTemplate restTemplate;

	@Autowired
	private ObjectMapper customObjectMapper = null;

	private String allABSIDataGetUrl = null;

	/**
	 * When two records produce the same key, the later one replaces the earlier.
	 */
	private HashMap<String, PatientABSIData> genderAndAgeIndexedABSIData = new HashMap<>();

	@PostConstruct
	private void init() {
		this.allABSIDataGetUrl = this.datalayerUrl + "/v1/fetchPatientABSIData";
	}

	public void process() {
		List<PatientABSIData> allABSIData = fetchPatientABSIData();

		convertIntoGenderAndAgeIndexedData(allABSIData);
	}

	/**
	 * An unknown key gives 0.0, which the caller cannot tell apart from a stored mean of zero.
	 * getStdDev follows the same rule.
	 */
	public double getABSIMean(String key) {
		double absiMean = 0.0;
		PatientABSIData patientABSIData = genderAndAgeIndexedABSIData.get(key);

		if (patientABSIData != null) {
			absiMean = patientABSIData.getMean();
		}

		return absiMean;
	}

	public double getStdDev(String key) {
		double stdDev = 0.0;
		PatientABSIData patientABSIData = genderAndAgeIndexedABSIData.get(key);

		if (patientABSIData != null) {
			stdDev = patientABSIData.getStddev();
		}

		return stdDev;
	}

	/**
	 * Returns null on an error status, a null body or a parse failure, and
	 * convertIntoGenderAndAgeIndexedData treats that null as nothing fetched.
	 */
	private List<PatientABSIData> fetchPatientABSIData() {
		URI uri = UriComponentsBuilder.fromHttpUrl(this.allABSIDataGetUrl).build().encode().toUri();

		ResponseEntity<String> response = RestUtil.invokeGET(this.restTemplate, uri);

		String responseBody = response.getBody();

		List<PatientABSIData> allABSIData = null;

		if (RestUtil.isError(response.getStatusCode())) {
			logger.error("Failed to fetch All ABSI Data json objects from datalayer. Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				allABSIData = this.customObjectMapper.readValue(responseBody, new TypeReference<List<PatientABSIData>>() {
				});
			} catch (IOException e) {
				logger.error("Failed to deserialize List of ABSI Data objects received from datalayer", e);
			}
		}

		return allABSIData;

	}

	private void convertIntoGenderAndAgeIndexedData(List<PatientABSIData> allABSIData) {
		String key;

		// nothing was fetched from the datalayer
		if (allABSIData == null) {
			return;
		}

		// Null entries in the JSON array are skipped rather than indexed.
		for (PatientABSIData record : allABSIData) {
			if (record != null) {
				// Key format is gender ordinal, underscore, age. For example, MALE (0) and age 45
				// give "0_45". Lookups must build keys the same way.
				key = record.getGender() + "_" + record.getAge();

				this.genderAndAgeIndexedABSIData.put(key, record);
			}
		}
	}

}
