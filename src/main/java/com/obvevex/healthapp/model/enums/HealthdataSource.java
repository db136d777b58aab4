/*
 * Names the three sources that health data may be drawn from.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthdataSource {
    HEALTHKIT,
    HUMAN_API,
    FITBIT
}
