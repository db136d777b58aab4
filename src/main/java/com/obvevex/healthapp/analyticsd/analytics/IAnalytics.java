/*
 * Pairs fetching a patient's raw data with computing a result from it.
 */
package com.obvevex.healthapp.analyticsd.analytics;

public interface IAnalytics<T, U> {

	T compute(int patientId);

	U fetchData(int patientId);
}
