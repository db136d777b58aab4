package com.obvevex.healthapp.model.mongo;

/**
 * One challenge of a patient's challenge library. Nothing in this program reads its contents.
 */
public class PatientChallenge {
}
