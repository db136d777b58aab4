/*
 * Lists the three belief levels, ordered from high down to low.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthBeliefSpectrumLevel {
    HIGH,
    MODERATE,
    LOW
}
