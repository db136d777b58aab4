/*
 * Lists the three body types an assessment answer may name.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthAssessment_SomatoType_Answers {
    MESOMORPH, ENDOMORPH, ECTOMORPH
}
