/*
 * Defines four behavior risk values: three graded levels plus CALCULATING.
 */
package com.obvevex.healthapp.model.enums;

public enum BehaviorRiskLevel {
    LOW,
    MODERATE,
    HIGH,
    /**
     * Declared last, so ordinal comparisons rank it above HIGH.
     */
    CALCULATING
}
