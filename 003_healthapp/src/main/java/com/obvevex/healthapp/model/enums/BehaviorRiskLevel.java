package com.obvevex.healthapp.model.enums;

/**
 * Declaration order sets ordinal() and compareTo(), so UNDEFINED ranks above HIGH in any ordered
 * comparison.
 */
public enum BehaviorRiskLevel {
    LOW,
    MODERATE,
    HIGH,
    UNDEFINED
}
