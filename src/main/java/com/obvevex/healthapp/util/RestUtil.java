package com.obvevex.healthapp.util;

import java.net.URI;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The daemon's HTTP calls. Each returns the response as a String; an error status comes back as a
 * response when the RestTemplate's error handler lets it through, so callers check isError.
 */
public class RestUtil {

	private static Logger logger = LoggerFactory.getLogger(RestUtil.class);

	public static ResponseEntity<String> invokeGET(RestTemplate restTemplate, URI uri) {
		return invokeGET(restTemplate, uri, new HttpHeaders());
	}

	/**
	 * The Human API app key authorises the call as the user name of HTTP Basic authentication.
	 */
	public static ResponseEntity<String> invokeHumanApiGET(RestTemplate restTemplate, URI uri, String appKey) {
		HttpHeaders headers = new HttpHeaders();
		headers.setBasicAuth(appKey, "");
		return invokeGET(restTemplate, uri, headers);
	}

	/**
	 * Posts the parameters as an application/x-www-form-urlencoded form.
	 */
	public static ResponseEntity<String> invokePOST(RestTemplate restTemplate, URI uri, MultiValueMap<String, String> postParams) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		logger.info("Invoking HTTP POST: {}", uri);
		return restTemplate.exchange(uri, HttpMethod.POST, new HttpEntity<>(postParams, headers), String.class);
	}

	public static boolean isError(HttpStatus status) {
		return status.is4xxClientError() || status.is5xxServerError();
	}

	private static ResponseEntity<String> invokeGET(RestTemplate restTemplate, URI uri, HttpHeaders headers) {
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		logger.info("Invoking HTTP GET: {}", uri);
		return restTemplate.exchange(uri, HttpMethod.GET, new HttpEntity<>(headers), String.class);
	}
}
