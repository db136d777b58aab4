/*
 * Lists the four activity levels, ordered from sedentary up to highly active.
 */
package com.obvevex.healthapp.model.enums;

public enum ActivityLevel {
    SEDENTARY,
    LOW_ACTIVITY,
    MODERATE,
    HIGHLY_ACTIVE
}
