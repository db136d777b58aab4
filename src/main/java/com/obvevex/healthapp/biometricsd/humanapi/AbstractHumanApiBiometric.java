/*
 * Shared base for Human API biometric processors: it reads JSON lists of readings from the Human
 * API, addressed by client id and interface path and filtered by an updated_since time. It also
 * turns the datalayer's patient mappings into a lookup keyed by human id. Subclasses must call
 * init once before fetching, because that call completes the base URL. Both fetch methods return
 * null rather than throwing when the call reports an error status, the body is missing or the JSON
 * does not parse, so callers test for null or empty before use.
 */
package com.obvevex.healthapp.biometricsd.humanapi;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvevex.healthapp.biometricsd.HumanApiAnalytics;
import com.obvevex.healthapp.biometricsd.IBiometrics;
import com.obvevex.healthapp.biometricsd.beans.HumanApiActivitySummaryResponse;
import com.obvevex.healthapp.biometricsd.beans.HumanApiResponse;
import com.obvevex.healthapp.model.mysql.PatientHealthDataSource;
import com.obvevex.healthapp.util.RestUtil;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Implements IBiometrics with the raw List type, so each fetch method narrows the element type
 * through its own return declaration.
 */
@Component
public class AbstractHumanApiBiometric implements IBiometrics<List> {
    private static Logger logger = LoggerFactory.getLogger(HumanApiAnalytics.class);

    @Autowired
    @Qualifier("humanApiClientId")
    private String humanApiClientId;

    @Autowired
    @Qualifier("humanApiAppKey")
    private String humanApiAppKey;

    /**
     * Human API base address; after init it also ends with the client id, which every request path
     * builds on.
     */
    @Autowired
    @Qualifier("humanApiUrl")
    private String humanApiUrl;

    /**
     * Protected so subclasses post to the datalayer with the same template used for Human API
     * reads.
     */
    @Autowired
    protected RestTemplate restTemplate;

    @Autowired
    private ObjectMapper customObjectMapper = null;

    /**
     * Appends rather than assigns, so it must run exactly once per instance; subclasses call it
     * from their own PostConstruct init before building their datalayer URIs.
     */
    public void init() {
        this.humanApiUrl = this.humanApiUrl + "/" + this.humanApiClientId;
    }

    @Override
    public List<HumanApiResponse> fetchData(String fromTime, String interfaceName) {
        List<HumanApiResponse> humanApiResponseList;
        // The interface path is joined after a slash, and fromTime goes in as the updated_since
        // query parameter.
        URI uri = UriComponentsBuilder.fromHttpUrl(this.humanApiUrl + "/" + interfaceName)
                .queryParam("updated_since", fromTime).build().encode().toUri();
        ResponseEntity<String> response = RestUtil.invokeHumanApiGET(this.restTemplate, uri, humanApiAppKey);
        String responseBody = response.getBody();
        // On an error status the body is logged and null returned; callers treat null and empty
        // alike.
        if (RestUtil.isError(response.getStatusCode())) {
            logger.error("Failed to get " + interfaceName + " data from Human API");
            logger.error(responseBody);
            return null;
        }
        if (null != responseBody) {
            try {
                // Text that cannot be read as a JSON list of this type ends in the catch, and the
                // method then falls through to return null.
                humanApiResponseList = this.customObjectMapper.readValue(responseBody, new TypeReference<List<HumanApiResponse>>() {
                });
                logger.info("Retrieved data from Human API from: " + fromTime);
                return humanApiResponseList;
            } catch (IOException e) {
                logger.error("Failed to parse human api data ", e);
            }
        }
        return null;
    }

    @Override
    public List<HumanApiActivitySummaryResponse> fetchActivityData(String fromTime, String interfaceName) {
        List<HumanApiActivitySummaryResponse> humanApiActivitySummaryResponseList;
        URI uri = UriComponentsBuilder.fromHttpUrl(this.humanApiUrl + "/" + interfaceName)
                .queryParam("updated_since", fromTime).build().encode().toUri();
        ResponseEntity<String> response = RestUtil.invokeHumanApiGET(this.restTemplate, uri, humanApiAppKey);
        String responseBody = response.getBody();
        if (RestUtil.isError(response.getStatusCode())) {
            logger.error("Failed to get " + interfaceName + " data from Human API");
            logger.error(responseBody);
            return null;
        }
        if (null != responseBody) {
            try {
                humanApiActivitySummaryResponseList = this.customObjectMapper.readValue(responseBody, new TypeReference<List<HumanApiActivitySummaryResponse>>() {
                });
                logger.info("Retrieved data from Human API from: " + fromTime);
                return humanApiActivitySummaryResponseList;
            } catch (IOException e) {
                logger.error("Failed to parse MonthlyStepCount recieved from datalayer", e);
            }
        }
        return null;
    }

    /**
     * Builds a lookup from human id to mapping; a null or empty list gives an empty map, and when
     * two mappings share a human id the later one in the list wins.
     */
    protected Map<String, PatientHealthDataSource> convertListToMap(List<PatientHealthDataSource> patientHealthDataSourceList) {
        Map<String, PatientHealthDataSource> patientHealthDataSourceMap = new HashMap<>();
        if (CollectionUtils.isEmpty(patientHealthDataSourceList)) {
            return patientHealthDataSourceMap;
        }

        for (PatientHealthDataSource patientHealthDataSource : patientHealthDataSourceList) {
            patientHealthDataSourceMap.put(patientHealthDataSource.getHumanId(), patientHealthDataSource);
        }

        return patientHealthDataSourceMap;
    }

}
