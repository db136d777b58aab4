/*
 * Lists risk grades from the most urgent, immediate action, down to very low risk.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthRisk {
    IMMEDIATE_ACTION,
    HIGH_RISK,
    LOW_RISK,
    VERY_LOW_RISK
}
