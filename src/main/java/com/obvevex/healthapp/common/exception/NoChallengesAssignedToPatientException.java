/*
 * Unchecked exception that carries a message when a patient has no assigned challenges.
 */
package com.obvevex.healthapp.common.exception;

public class NoChallengesAssignedToPatientException extends RuntimeException 
{
	
	private static final long serialVersionUID = 5907504404050197236L;

	public NoChallengesAssignedToPatientException(final String message) 
	{
		super(message);
	}
	
}
