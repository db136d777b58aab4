package com.obvevex.healthapp.model.enums;

/**
 * INSUFFICIENTDATA sits outside the LOW-to-HIGH scale and is declared last.
 */
public enum BehaviorRiskLevel {
    LOW,
    MODERATE,
    HIGH,
    INSUFFICIENTDATA
}
