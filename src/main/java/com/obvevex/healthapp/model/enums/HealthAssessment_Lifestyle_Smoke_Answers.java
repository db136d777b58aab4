/*
 * Holds the yes or no answer to the smoking question.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthAssessment_Lifestyle_Smoke_Answers {
    YES, NO
}
