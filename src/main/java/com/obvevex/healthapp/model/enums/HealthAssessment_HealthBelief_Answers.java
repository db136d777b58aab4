/*
 * Scores agreement on a five-point scale, from 1 for strongly disagree up to 5 for strongly agree.
 */
package com.obvevex.healthapp.model.enums;

public enum HealthAssessment_HealthBelief_Answers {
    STRONGLY_DISAGREE(1),
    DISAGREE(2),
    NEUTRAL(3),
    AGREE(4),
    STRONGLY_AGREE(5)
    ;

    private int score;

    HealthAssessment_HealthBelief_Answers(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
