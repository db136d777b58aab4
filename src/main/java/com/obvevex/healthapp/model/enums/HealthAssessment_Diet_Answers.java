/*
 * Scores a diet answer from 3 for usually or often down to 1 for rarely or never.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthAssessment_Diet_Answers {
    USUALLY_OR_OFTEN(3),
    SOMETIMES(2),
    RARELY_OR_NEVER(1)
    ;

    private int score;

    HealthAssessment_Diet_Answers(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
