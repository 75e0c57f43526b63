/*
 * Outcome of one question; the boolean mapping never yields SKIPPED.
 */
package com.galvalin.challenges.data.models;

public enum QuestionStatus {
    CORRECT, INCORRECT, SKIPPED;

    public static QuestionStatus valueFrom(boolean isCorrect) { return isCorrect ? CORRECT : INCORRECT; }
}
