/*
 * Checks how RestErrorException turns a response body into a RestError. A full JSON body fills
 * every field, a body that is not JSON yields null instead of an exception, and missing JSON
 * fields come back as 0 for numbers and "" for strings.
 */
package com.obvevex.healthapp.common.errorhandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.jupiter.api.Test;

class RestErrorExceptionTest {

	@Test
	void aJsonErrorBodyGivesItsValuesWithMissingOnesEmptyAndAnyOtherBodyNone() {
		RestError error = new RestErrorException("{\"status\":404,\"code\":40401,\"message\":\"Patient not found\","
				+ "\"developerMessage\":\"no patient 7\",\"moreInfoUrl\":\"http://localhost/errors/40401\"}", new ObjectMapper()).getRestError();

		assertEquals(List.of(404, 40401), List.of(error.getStatus(), error.getCode()));
		assertEquals(List.of("Patient not found", "no patient 7", "http://localhost/errors/40401"),
				List.of(error.getMessage(), error.getDeveloperMessage(), error.getMoreInfoUrl()));
		// An HTML gateway page cannot be parsed, so getRestError returns null.
		assertNull(new RestErrorException("<html>Bad Gateway</html>", new ObjectMapper()).getRestError());

		error = new RestErrorException("{\"status\":500,\"message\":\"Server error\"}", new ObjectMapper()).getRestError();
		// The absent code reads as 0, and the absent text fields read as empty strings rather than
		// null.
		assertEquals(List.of(500, 0), List.of(error.getStatus(), error.getCode()));
		assertEquals(List.of("Server error", "", ""), List.of(error.getMessage(), error.getDeveloperMessage(), error.getMoreInfoUrl()));
	}
}
