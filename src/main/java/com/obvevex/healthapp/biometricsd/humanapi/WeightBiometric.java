/*
 * Copies Human API weight readings into the datalayer. After init completes the shared Human API
 * URL and fixes the weight endpoint, process fetches weights updated since the given time. It
 * matches each reading to a patient through its human id and posts the weight with the patient id
 * as form fields. Unmapped readings are logged and skipped, empty values are skipped silently, and
 * a failed post is only logged, so the run goes on.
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

@Component
public class WeightBiometric extends AbstractHumanApiBiometric {

    private static Logger logger = LoggerFactory.getLogger(HumanApiAnalytics.class);

    @Autowired
    @Qualifier("datalayerUrl")
    private String datalayerUrl;

    /**
     * Built once in init from datalayerUrl and used by every weight post.
     */
    private URI weightUri;

    @Override
    @PostConstruct
    public void init() {
        // Must precede any fetch, since it appends the client id to the inherited Human API URL.
        super.init();
        this.weightUri = UriComponentsBuilder.fromHttpUrl(this.datalayerUrl + "/v1/patientWeightRecord")
                .build()
                .encode()
                .toUri();
    }

    public void process(List<PatientHealthDataSource> patientHealthDataSourceList, String updateSince) {
        // With no mappings nothing could be matched, so the Human API is not called at all.
        if (CollectionUtils.isEmpty(patientHealthDataSourceList)) {
            logger.warn("No mapping data found between HumanId and patientId");
            return;
        }

        List<HumanApiResponse> humanApiWeightList = this.fetchData(updateSince, "/users/weights");
        // Null from the fetch (error status, missing body or unreadable JSON) is treated the same
        // as an empty list.
        if (CollectionUtils.isEmpty(humanApiWeightList)) {
            logger.info("No updated data from Human API since: " + updateSince);
            return;
        }

        preserveInDatalayer(humanApiWeightList, this.convertListToMap(patientHealthDataSourceList));

    }

    /**
     * Handles readings in list order; each mapped reading with a non-empty, numeric value produces
     * one post.
     */
    public void preserveInDatalayer(List<HumanApiResponse> weightList, Map<String, PatientHealthDataSource> patientHealthDataSourceMap) {
        PatientHealthDataSource patientData;

        for (HumanApiResponse weight : weightList) {
            patientData = patientHealthDataSourceMap.get(weight.getHumanId());
            // A reading whose human id has no mapping is logged and the loop moves to the next
            // one.
            if (patientData == null) {
                logger.error("No mapping found for human Id: " + weight.getHumanId());
            } else if (!StringUtils.isEmpty(weight.getValue())) {
                // Parsed as a double, so decimal weights are accepted. String.valueOf then posts
                // "72.5" unchanged but turns "72" into "72.0". An empty or missing value is
                // skipped, and a non-numeric one throws and stops the loop.
                this.patientWeightRequester(Double.parseDouble(weight.getValue()), patientData.getPatientId());
            }
        }

    }

    /**
     * Sends patientId and weight as form fields; an error status is logged with its body but not
     * retried, and the caller moves on to the next reading.
     */
    private void patientWeightRequester(double weight, int patientId) {
        ResponseEntity<String> response;
        MultiValueMap<String, String> postParams;
        String responseBody;

        postParams = new LinkedMultiValueMap<>();
        postParams.add("patientId", String.valueOf(patientId));
        postParams.add("weight", String.valueOf(weight));
        response = RestUtil.invokePOST(this.restTemplate, this.weightUri, postParams);

        // The body is read before the status check so an error reply can be logged.
        responseBody = response.getBody();

        if (RestUtil.isError(response.getStatusCode())) {
            logger.error("Failed to post Patient weight Record");
            logger.error(responseBody);

        } else {
            logger.info("Inserted weight for patientId: '" + patientId + "' successfully");
        }
    }

}
