/*
 * Lists the ethnicity choices, including an option for not disclosing.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthAssessment_Ethinicity_Answers {
    ASIAN_PASIFIC_ISLANDER, BLACK, WHITE, HISPANIC_WHITE, HISPANIC_NON_WHITE, NOT_DISCLOSING
}
