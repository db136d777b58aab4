/*
 * Scores sitting or TV time inversely, so zero to two gives 4 and more than six gives 1.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthAssessment_Lifestyle_Sitting_TV_Answers {
    ZERO_TO_TWO(4),
    TWO_TO_FOUR(3),
    FOUR_TO_SIX(2),
    MORE_THAN_SIX(1)
    ;

    private int score;

    HealthAssessment_Lifestyle_Sitting_TV_Answers(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
