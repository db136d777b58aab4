/*
 * Unchecked exception that carries a message when a patient is not found.
 */
package com.obvevex.healthapp.common.exception;

public class PatientNotFoundException extends RuntimeException 
{
	
	private static final long serialVersionUID = 5129669511151092195L;

	public PatientNotFoundException(final String message) 
	{
		super(message);
	}
	
}
