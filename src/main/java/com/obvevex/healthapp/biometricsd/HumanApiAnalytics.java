/*
 * Works out an update-since timestamp by stepping back the configured number of minutes from the
 * current UTC time, then asks the datalayer for the patient mappings of the Human API source. Only
 * when that mapping list comes back non-empty does it format the timestamp. It then hands the same
 * list and string to the heart rate, weight and activity summary processors, one after another on
 * the calling thread. The datalayer endpoint URL is built once at startup from the injected base
 * URL and reused on every run.
 */
package com.obvevex.healthapp.biometricsd;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.biometricsd.humanapi.ActivitySummaryBiometric;
import com.obvevex.healthapp.biometricsd.humanapi.HeartRateBiometric;
import com.obvevex.healthapp.biometricsd.humanapi.WeightBiometric;
import com.obvevex.healthapp.model.enums.HealthdataSource;
import com.obvevex.healthapp.model.mysql.PatientHealthDataSource;
import com.obvevex.healthapp.util.RestUtil;

import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class HumanApiAnalytics {

    private static Logger logger = LoggerFactory.getLogger(HumanApiAnalytics.class);

    /**
     * Base address of the datalayer service; init appends the endpoint path to it, so it has to be
     * injected before init runs.
     */
    @Autowired
    @Qualifier("datalayerUrl")
    private String datalayerUrl = null;

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private ObjectMapper customObjectMapper = null;

    /**
     * Lookback window in minutes, kept as text and parsed on each run; a non-numeric value makes
     * process throw NumberFormatException before any remote call.
     */
    @Autowired
    @Qualifier("humanApiInterval")
    private String humanApiInterval;

    @Autowired
    private HeartRateBiometric heartRateBiometric;

    @Autowired
    private WeightBiometric weightBiometric;

    @Autowired
    private ActivitySummaryBiometric activitySummaryBiometric;

    /**
     * Full URL of the mapping endpoint, set once by init after injection and read by
     * getHumanApiMappingData.
     */
    private String fetchPatientByhealthDataSource;

    @PostConstruct
    private void init() {
        fetchPatientByhealthDataSource = this.datalayerUrl + "/v1/fetchPatientByhealthDataSource";
    }

    public void process() {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Calendar calendar = Calendar.getInstance(timeZone);
        // The pattern gives a compact UTC stamp; with an interval of 15 at 10:30:00.000 UTC, the
        // time part comes out as T101500000Z.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmssSSS'Z'");
        // Without this the formatter would use the JVM default zone while still printing the
        // literal Z suffix.
        simpleDateFormat.setTimeZone(timeZone);

        // Look back by the configured interval in minutes
        calendar.add(Calendar.MINUTE, -Integer.parseInt(this.humanApiInterval));

        String updateSince = null;
        // The lookback is computed before this remote call, so time spent waiting on the datalayer
        // does not shift the window.
        List<PatientHealthDataSource> patientHealthDataSourceList = getHumanApiMappingData(HealthdataSource.HUMAN_API);

        // A null result (error status, missing body or parse failure) and an empty list both skip
        // all three processors.
        if (null != patientHealthDataSourceList && patientHealthDataSourceList.size() > 0) {
            updateSince = simpleDateFormat.format(calendar.getTime());

            // The processors run in this order with the same timestamp, and an exception escaping
            // one stops those after it.
            this.heartRateBiometric.process(patientHealthDataSourceList, updateSince);
            this.weightBiometric.process(patientHealthDataSourceList, updateSince);
            this.activitySummaryBiometric.process(patientHealthDataSourceList, updateSince);
        }


    }

    /**
     * Fetches the mappings by GET with the enum's toString as the healthDataSource query
     * parameter, and returns null when the status is an error, the body is null, or the body
     * cannot be read as a list.
     */
    private List<PatientHealthDataSource> getHumanApiMappingData(HealthdataSource healthSource) {
        List<PatientHealthDataSource> patientHealthDataSources;
        URI uri = UriComponentsBuilder.fromHttpUrl(this.fetchPatientByhealthDataSource)
                .queryParam("healthDataSource", healthSource.toString())
                .build()
                .encode()
                .toUri();
        ResponseEntity<String> response = RestUtil.invokeGET(this.restTemplate, uri);
        String responseBody = response.getBody();

        // The body is read before this check so that an error reply can be logged.
        if (RestUtil.isError(response.getStatusCode())) {
            logger.error("Failed to get PatientHealthDataSource from datalayer");
            logger.error(responseBody);
            return null;
        }

        if (null != responseBody) {
            try {
                patientHealthDataSources = this.customObjectMapper.readValue(responseBody, new TypeReference<List<PatientHealthDataSource>>() {
                });
                logger.info("Retrieved data from fetchPatientByhealthDataSource for: " + healthSource.toString());
                return patientHealthDataSources;
            } catch (IOException e) {
                logger.error("Failed to parse PatientHealthDataSource recieved from datalayer", e);
            }
        }
        return null;
    }
}
