/*
 * Turns a patient's health-belief score, fetched as JSON from the datalayer service, into a
 * HealthBeliefSpectrum of score, percentage and level. init builds the endpoint from the injected
 * base URL once injection is done. compute then calls fetchData, which yields null on an error
 * status, a null body or unparsable JSON. In that case compute returns a spectrum with only the
 * LOW level set.
 */
package com.obvevex.healthapp.analyticsd.analytics;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.model.dashboard.HealthBeliefSpectrum;
import com.obvevex.healthapp.model.enums.HealthBeliefSpectrumLevel;
import com.obvevex.healthapp.model.mysql.HealthAssessment_HealthBelief;
import com.obvevex.healthapp.util.RestUtil;

import java.io.IOException;
import java.net.URI;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class HealthBeliefAnalytics implements IAnalytics<HealthBeliefSpectrum, HealthAssessment_HealthBelief> {

	private static Logger logger = LoggerFactory.getLogger(HealthBeliefAnalytics.class);

	@Autowired
	private String datalayerUrl = null;

	@Autowired
	private RestTemplate restTemplate;

	@Autowired
	private ObjectMapper customObjectMapper = null;

	private String healthBeliefUrl = null;

	/**
	 * Bottom of the score scale; percentages are measured from here, so a score of 6 gives 0%.
	 */
	private static final double STARTING_BELIEF_SCORE = 6.0;
	/**
	 * Width of the scale: with the offset above, a score of 36 gives 100% and 21 gives (21 - 6) /
	 * 30 * 100 = 50%.
	 */
	private static final double TOTAL_BELIEF_SCORE = 30.0;

	@PostConstruct
	private void init() {
		healthBeliefUrl = datalayerUrl + "/v1/healthBelief";
	}

	@Override
	public HealthBeliefSpectrum compute(int patientId) {
		HealthAssessment_HealthBelief hb = fetchData(patientId);

		HealthBeliefSpectrum hbs = new HealthBeliefSpectrum();
		HealthBeliefSpectrumLevel level = HealthBeliefSpectrumLevel.LOW;

		if (null != hb) {
			int score = hb.getHealthBeliefScore();
			double percentage = ((score - STARTING_BELIEF_SCORE) / TOTAL_BELIEF_SCORE) * 100.0;
			hbs.setScore(score);
			hbs.setPercentage(percentage);
			// Lower scores map to higher belief levels: 6 to 14 is HIGH, 15 to 22 MODERATE, and 23
			// and up LOW. A score below 6 matches no branch and keeps the LOW default.
			if (score >= STARTING_BELIEF_SCORE && score <= 14) {
				level = HealthBeliefSpectrumLevel.HIGH;
			} else if (score >= 15 && score <= 22) {
				level = HealthBeliefSpectrumLevel.MODERATE;
			} else if (score >= 23) {
				level = HealthBeliefSpectrumLevel.LOW;
			}
		}
		hbs.setLevel(level);

		return hbs;
	}

	@Override
	public HealthAssessment_HealthBelief fetchData(int patientId) {
		URI uri = UriComponentsBuilder.fromHttpUrl(healthBeliefUrl).queryParam("patientId", patientId).build().encode()
				.toUri();

		ResponseEntity<String> response = RestUtil.invokeGET(restTemplate, uri);
		String responseBody = response.getBody();

		HealthAssessment_HealthBelief hb = null;
		// On an error status the body is only logged and null is returned, so compute falls back
		// to LOW.
		if (RestUtil.isError(response.getStatusCode())) {
			logger.error(
					"Failed to get HealthBelief json objects from datalayer. Nothing for Analytics");
			logger.error(responseBody);
		} else if (null != responseBody) {
			try {
				hb = customObjectMapper.readValue(responseBody,
						HealthAssessment_HealthBelief.class);
			} catch (IOException e) {
				logger.error("Failed to deserialize HealthBelief objects received from datalayer", e);
			}
		}

		return hb;
	}
}
