/*
 * Scores exercise answers so that more exercise scores higher: more than 5 gives 4, and none at
 * all gives 1.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthAssessment_Lifestyle_Exercise_Answers {
    MORE_THAN_5(4),
    BETWEEN_3_TO_5(3),
    BETWEEN_1_TO_3(2),
    I_DONT_EXCERCISE_AT_ALL(1)
    ;

    private int score;

    HealthAssessment_Lifestyle_Exercise_Answers(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
