/*
 * Unchecked exception that carries a message when a user is not found.
 */
package com.obvevex.healthapp.common.exception;

public class UserNotFoundException extends RuntimeException 
{
	
	private static final long serialVersionUID = 7872192878591011573L;
	
	public UserNotFoundException(final String message) 
	{
		super(message);
	}
	
}
