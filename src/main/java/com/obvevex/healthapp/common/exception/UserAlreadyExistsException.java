/*
 * Unchecked exception that carries a message when a user already exists.
 */
package com.obvevex.healthapp.common.exception;

public class UserAlreadyExistsException extends RuntimeException 
{

	private static final long serialVersionUID = -7674856558387497972L;
	
	public UserAlreadyExistsException(final String message) 
	{
		super(message);
	}
	
}
