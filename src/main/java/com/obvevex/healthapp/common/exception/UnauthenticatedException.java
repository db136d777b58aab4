/*
 * Unchecked exception that carries a message for an unauthenticated request.
 */
package com.obvevex.healthapp.common.exception;

public class UnauthenticatedException extends RuntimeException {

	private static final long serialVersionUID = 7903905262157131786L;
	
	public UnauthenticatedException(final String message) 
	{
		super(message);
	}
	
}
