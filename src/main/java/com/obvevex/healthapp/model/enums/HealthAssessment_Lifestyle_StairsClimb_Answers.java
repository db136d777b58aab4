/*
 * Scores stair-climbing answers on a reversed scale, where NEVER gives 4 and ALWAYS gives 1.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthAssessment_Lifestyle_StairsClimb_Answers {
    NEVER(4),
    SOMETIMES(3),
    OFTEN(2),
    ALWAYS(1)
    ;

    private int score;

    HealthAssessment_Lifestyle_StairsClimb_Answers(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
