/*
 * Lists the three gender choices an assessment answer may take.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthAssessment_Gender_Answers {
    MALE, FEMALE, OTHER
}
