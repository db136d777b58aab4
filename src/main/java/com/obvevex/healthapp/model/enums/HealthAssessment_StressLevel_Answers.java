/*
 * Scores stress answers from 0 to 4; because ALMOST_NEVER is declared before NEVER, NEVER has
 * ordinal 1 but score 0, so use getScore rather than ordinal.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthAssessment_StressLevel_Answers {
    ALMOST_NEVER(1),
    NEVER(0),
    SOMETIMES(2),
    FAIRLY_OFTEN(3),
    VERY_OFTEN(4)
    ;

    private int score;

    HealthAssessment_StressLevel_Answers(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
