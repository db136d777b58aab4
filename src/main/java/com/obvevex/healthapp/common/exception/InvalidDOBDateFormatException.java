/*
 * Unchecked exception that carries a message about a badly formatted date of birth.
 */
package com.obvevex.healthapp.common.exception;

public class InvalidDOBDateFormatException extends RuntimeException {
	
	private static final long serialVersionUID = -3710032386394694730L;

	public InvalidDOBDateFormatException(final String message) 
	{
		super(message);
	}
	
}
