/*
 * Unchecked exception that carries a message when no password exists.
 */
package com.obvevex.healthapp.common.exception;

public class PasswordDoesNotExistException extends RuntimeException 
{
	
	private static final long serialVersionUID = 4318796165466329214L;

	public PasswordDoesNotExistException(final String message) 
	{
		super(message);
	}
	
}
