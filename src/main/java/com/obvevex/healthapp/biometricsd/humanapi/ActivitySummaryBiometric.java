/*
 * Copies Human API activity summaries into the datalayer as calories burned and step count
 * records. At startup init completes the shared Human API URL and builds the two datalayer
 * endpoints. Process then fetches summaries updated since the given time and looks each one up by
 * human id in the patient mappings. Each present value is posted as a separate form request.
 * Summaries without a mapping are logged and skipped, and a failed post is only logged, so the
 * remaining records are still handled.
 */
package com.obvevex.healthapp.biometricsd.humanapi;

import com.obvevex.healthapp.biometricsd.HumanApiAnalytics;
import com.obvevex.healthapp.biometricsd.beans.HumanApiActivitySummaryResponse;
import com.obvevex.healthapp.model.mysql.PatientHealthDataSource;
import com.obvevex.healthapp.util.RestUtil;

import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StringUtils;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class ActivitySummaryBiometric extends AbstractHumanApiBiometric {

    private static Logger logger = LoggerFactory.getLogger(HumanApiAnalytics.class);

    @Autowired
    @Qualifier("datalayerUrl")
    private String datalayerUrl;

    /**
     * Both endpoint URIs are fixed at startup and reused for every post.
     */
    private URI caloriesBurnedUri;
    private URI stepCountUri;

    @Override
    @PostConstruct
    public void init() {
        super.init();
        this.caloriesBurnedUri = UriComponentsBuilder.fromHttpUrl(this.datalayerUrl + "/v1/patientCaloriesBurned")
                .build()
                .encode()
                .toUri();

        this.stepCountUri = UriComponentsBuilder.fromHttpUrl(this.datalayerUrl + "/v1/patientStepCount")
                .build()
                .encode()
                .toUri();
    }

    /**
     * Skips the Human API call entirely when there are no mappings, since no fetched record could
     * be matched to a patient.
     */
    public void process(List<PatientHealthDataSource> patientHealthDataSourceList, String updateSince) {
        if (CollectionUtils.isEmpty(patientHealthDataSourceList)) {
            logger.warn("No mapping data found between HumanId and patientId");
            return;
        }

        List<HumanApiActivitySummaryResponse> humanApiActivitySummaryList =
                this.fetchActivityData(updateSince, "/users/activities/summaries");
        // A null result from the fetch (error status, missing body or unreadable JSON) and an
        // empty list both end the run here with the same info message.
        if (CollectionUtils.isEmpty(humanApiActivitySummaryList)) {
            logger.info("No updated data from Human API since: " + updateSince);
            return;
        }

        // The mapping list is turned into a human id lookup once here rather than searched per
        // record.
        preserveInDatalayer(humanApiActivitySummaryList, this.convertListToMap(patientHealthDataSourceList));

    }

    /**
     * Can also be called on its own with a prepared lookup; records are handled in list order, and
     * for each one the calories post, when present, is sent before the steps post.
     */
    public void preserveInDatalayer(List<HumanApiActivitySummaryResponse> humanApiActivitySummaryList, Map<String, PatientHealthDataSource> patientHealthDataSourceMap) {
        PatientHealthDataSource patientData;

        for (HumanApiActivitySummaryResponse humanApiActivitySummaryResponse : humanApiActivitySummaryList) {
            patientData = patientHealthDataSourceMap.get(humanApiActivitySummaryResponse.getHumanId());
            // A summary whose human id is not among the mappings is logged and skipped, and the
            // loop carries on.
            if (patientData == null) {
                logger.error("No mapping found for human Id: " + humanApiActivitySummaryResponse.getHumanId());
            } else {
                // Calories and steps are posted independently, so a record with only one of them
                // still posts that one. A decimal value is rounded, and a non-numeric one throws
                // NumberFormatException and stops the loop for the remaining records.
                if(!StringUtils.isEmpty(humanApiActivitySummaryResponse.getCalories()))
                    this.patientCaloriesBurntRequester((int) Math.round(Double.parseDouble(humanApiActivitySummaryResponse.getCalories())), patientData.getPatientId());
                // For example "2345.6" posts as 2346 and "12.5" as 13, because Math.round rounds
                // halves up.
                if(!StringUtils.isEmpty(humanApiActivitySummaryResponse.getSteps()))
                    this.patientStepCountRequester((int) Math.round(Double.parseDouble(humanApiActivitySummaryResponse.getSteps())), patientData.getPatientId());
            }
        }

    }

    /**
     * Posts one calories value as the form fields patientId and caloriesBurned; an error status is
     * only logged, so the caller's loop continues and nothing is retried.
     */
    private void patientCaloriesBurntRequester(int caloriesBurned, int patientId) {
        ResponseEntity<String> response;
        MultiValueMap<String, String> postParams;
        String responseBody;

        postParams = new LinkedMultiValueMap<>();
        postParams.add("patientId", String.valueOf(patientId));
        postParams.add("caloriesBurned", String.valueOf(caloriesBurned));
        response = RestUtil.invokePOST(this.restTemplate, this.caloriesBurnedUri, postParams);

        // The body is read before the status check so an error reply can be logged in full.
        responseBody = response.getBody();

        if (RestUtil.isError(response.getStatusCode())) {
            logger.error("Failed to post Patient calories burnt Record");
            logger.error(responseBody);

        } else {
            logger.info("Inserted calories burnt for patientId: '" + patientId + "' successfully");
        }
    }

    /**
     * Mirrors the calories requester but sends the stepCount field to the step count endpoint.
     */
    private void patientStepCountRequester(int stepCount, int patientId) {
        ResponseEntity<String> response;
        MultiValueMap<String, String> postParams;
        String responseBody;

        postParams = new LinkedMultiValueMap<>();
        postParams.add("patientId", String.valueOf(patientId));
        postParams.add("stepCount", String.valueOf(stepCount));
        response = RestUtil.invokePOST(this.restTemplate, this.stepCountUri, postParams);

        responseBody = response.getBody();

        if (RestUtil.isError(response.getStatusCode())) {
            logger.error("Failed to post step count Record");
            logger.error(responseBody);

        } else {
            logger.info("Inserted step count for patientId: '" + patientId + "' successfully");
        }
    }


}
