/*
 * Unchecked exception that parses a JSON error body into a RestError. The constructor reads fields
 * by name and builds the RestError, and the getter hands it to callers.
 */
package com.obvevex.healthapp.common.errorhandler;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class RestErrorException extends RuntimeException {
	
	private static final long serialVersionUID = -7382075090070005258L;
	
	private RestError restError = null;
	
	/**
	 * If the text is not valid JSON, the IOException is swallowed and restError stays null.
	 * Callers must therefore null-check getRestError().
	 */
	public RestErrorException(String restResponseMsg, ObjectMapper objectMapper) {
		try {
			JsonNode node = objectMapper.readValue(restResponseMsg, JsonNode.class);
			// Extract values here from json String payload
			int status = node.path("status").asInt();
			int code = node.path("code").asInt();
			String message = node.path("message").asText();
			String developerMessage = node.path("developerMessage").asText();
			String moreInfoUrl = node.path("moreInfoUrl").asText();
			// set RestError accordingly
			restError = new RestError.Builder()
							.setStatus(status)
							.setCode(code)
							.setMessage(message)
							.setDeveloperMessage(developerMessage)
							.setMoreInfoUrl(moreInfoUrl)
							.build();
		} catch (IOException e) {
			// RestError will not be populated
		}
	}
	
	public RestError getRestError() {
		return restError;
	}
	
	public void setRestError(RestError restError) {
		this.restError = restError;
	}
}
