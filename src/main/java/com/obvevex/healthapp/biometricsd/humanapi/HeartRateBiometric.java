/*
 * Fetches heart rate readings updated since a given cutoff from the client-scoped Human API URL
 * and posts each reading whose humanId maps to a patient to the datalayer heart rate endpoint.
 * Spring must run init after injection, because init appends the client id to the inherited
 * humanApiUrl and builds heartRateUri. process checks the mapping list and calls the inherited
 * fetchData. It then keys the mappings by humanId through convertListToMap and hands both to
 * preserveInDatalayer, which makes one patientHeartRateRequester call per usable reading.
 */
package com.obvevex.healthapp.biometricsd.humanapi;

import com.obvevex.healthapp.biometricsd.HumanApiAnalytics;
import com.obvevex.healthapp.biometricsd.beans.HumanApiResponse;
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

/**
 * Posts Human API heart rate readings to the datalayer, one request per mapped reading.
 */
@Component
public class HeartRateBiometric extends AbstractHumanApiBiometric {

    private static Logger logger = LoggerFactory.getLogger(HumanApiAnalytics.class);

    @Autowired
    @Qualifier("datalayerUrl")
    private String datalayerUrl;

    /**
     * Null until init has run; every heart rate post goes to this URI.
     */
    private URI heartRateUri;

    /**
     * super.init runs first so that humanApiUrl is scoped to the client id.
     */
    @Override
    @PostConstruct
    public void init() {
        super.init();
        this.heartRateUri = UriComponentsBuilder.fromHttpUrl(this.datalayerUrl + "/v1/patientHeartRateRecord")
                .build()
                .encode()
                .toUri();
    }

    /**
     * Nothing is fetched when the mapping list is empty.
     */
    public void process(List<PatientHealthDataSource> patientHealthDataSourceList, String updateSince) {
        if (CollectionUtils.isEmpty(patientHealthDataSourceList)) {
            logger.warn("No mapping data found between HumanId and patientId");
            return;
        }

        List<HumanApiResponse> humanApiHeartRateList = this.fetchData(updateSince, "/users/heart_rates");
        // A null from fetchData (an error status, a null body or a parse failure) lands here just
        // like an empty list, so a failed fetch is logged only as having no new data.
        if (CollectionUtils.isEmpty(humanApiHeartRateList)) {
            logger.info("No updated data from Human API since: " + updateSince);
            return;
        }

        // The map is rebuilt on every call, and if two mappings share a humanId, the later one in
        // list order wins.
        preserveInDatalayer(humanApiHeartRateList, this.convertListToMap(patientHealthDataSourceList));

    }

    public void preserveInDatalayer(List<HumanApiResponse> humanApiHeartRateList, Map<String, PatientHealthDataSource> patientHealthDataSourceMap) {
        PatientHealthDataSource patientData;

        for (HumanApiResponse humanApiHeartRate : humanApiHeartRateList) {
            // Lookup is an exact string match on humanId, and an unmapped reading is logged and
            // skipped without stopping the loop.
            patientData = patientHealthDataSourceMap.get(humanApiHeartRate.getHumanId());
            if (patientData == null) {
                logger.error("No mapping found for human Id: " + humanApiHeartRate.getHumanId());
            } else if (!StringUtils.isEmpty(humanApiHeartRate.getValue())) {
                // An empty or missing value is skipped and a decimal one is rounded. A non-numeric
                // value throws and stops the remaining readings.
                this.patientHeartRateRequester((int) Math.round(Double.parseDouble(humanApiHeartRate.getValue())), patientData.getPatientId());
            }
        }

    }

    /**
     * An error status is only logged, and the loop goes on to the next reading.
     */
    private void patientHeartRateRequester(int heartRate, int patientId) {
        ResponseEntity<String> response;
        MultiValueMap<String, String> postParams;
        String responseBody;

        postParams = new LinkedMultiValueMap<>();
        postParams.add("patientId", String.valueOf(patientId));
        postParams.add("heartRate", String.valueOf(heartRate));
        // Both values go out as form fields in decimal text, so a reading of "72.6" reaches this
        // method as 73 and is posted as heartRate=73.
        response = RestUtil.invokePOST(this.restTemplate, this.heartRateUri, postParams);

        responseBody = response.getBody();

        // Only the status decides the outcome, and the body is logged only when the status is an
        // error.
        if (RestUtil.isError(response.getStatusCode())) {
            logger.error("Failed to post Patient Heart Rate Record");
            logger.error(responseBody);

        } else {
            logger.info("Inserted HeartRate for patientId: '" + patientId + "' successfully");
        }
    }

}
