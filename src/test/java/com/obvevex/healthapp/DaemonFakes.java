/*
 * Tests build an instance, register answers through get, fail, acceptPosts or answer, then run
 * daemon code; each answer serves any number of requests in any order, and POST bodies are kept
 * for posts to return. Each new instance binds a fresh mock server to the context's one
 * restTemplate, replacing every earlier instance's answers.
 */
package com.obvevex.healthapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.obvevex.healthapp.analyticsd.SpringMainApplicationContext;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.mock.http.client.MockClientHttpRequest;
import org.springframework.test.web.client.ExpectedCount;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.ResponseCreator;
import org.springframework.web.client.RestTemplate;

/**
 * The daemon's context as Main loads it, with its schedules a day away, and fakes of the servers
 * it calls, bound to its restTemplate. A URL without a query matches any query.
 */
public class DaemonFakes {

	static {
		// Runs on first use of this class, so the properties are set before any call to bean here
		// can load the context; 86400000 ms is 24 hours.
		for (String delay : new String[] { "absiInitialDelay", "humanApiInitialDelay", "dashboardInitialDelay" }) {
			System.setProperty(delay, "86400000");
		}
	}

	public static <T> T bean(String name, Class<T> type) {
		return SpringMainApplicationContext.getInstance().getBean(name, type);
	}

	public final String datalayerUrl = bean("datalayerUrl", String.class);

	private final List<String> posts = new ArrayList<>();

	private final MockRestServiceServer server = MockRestServiceServer.bindTo(bean("restTemplate", RestTemplate.class))
			.ignoreExpectOrder(true).build();

	/** The bodies posted to the url, in order. */
	public List<String> posts(String url) {
		List<String> bodies = new ArrayList<>();
		for (String post : posts) {
			// The trailing space stops a longer url that merely starts with this one from
			// matching; an entry "U {"id":7}" yields {"id":7} for url U.
			if (post.startsWith(url + " ")) {
				bodies.add(post.substring(url.length() + 1));
			}
		}
		return bodies;
	}

	public DaemonFakes get(String datalayerPath, String json) {
		return answer(datalayerUrl + datalayerPath, HttpMethod.GET, withSuccess(json, MediaType.APPLICATION_JSON));
	}

	public DaemonFakes fail(String datalayerPath, HttpStatus status) {
		return answer(datalayerUrl + datalayerPath, HttpMethod.GET, withStatus(status).body("{\"status\":" + status.value() + "}"));
	}

	public DaemonFakes acceptPosts(String url) {
		return answer(url, HttpMethod.POST, withSuccess());
	}

	public DaemonFakes answer(String url, HttpMethod method, ResponseCreator response) {
		server.expect(ExpectedCount.manyTimes(), request -> {
			String actual = request.getURI().toString();
			// Both asserts act as the matcher, so a failing one means this expectation does not
			// match. An expected url with a query must equal the request; one without is compared
			// with the query cut off, so /v1/healthBelief matches ?patientId=7 and ?patientId=8.
			assertEquals(url, url.contains("?") ? actual : actual.split("\\?")[0]);
			assertEquals(method, request.getMethod());
		}).andRespond(request -> {
			if (method == HttpMethod.POST) {
				// Recorded before the response is made, so a ResponseCreator passed in already
				// sees this post in posts.
				posts.add(url + " " + ((MockClientHttpRequest) request).getBodyAsString());
			}
			return response.createResponse(request);
		});
		return this;
	}
}
