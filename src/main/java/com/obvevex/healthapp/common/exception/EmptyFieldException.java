/*
 * Unchecked exception that carries a caller-supplied message about an empty field.
 */
package com.obvevex.healthapp.common.exception;

public class EmptyFieldException extends RuntimeException 
{
	
	private static final long serialVersionUID = 7607128449240157466L;

	public EmptyFieldException(final String message) 
	{
		super(message);
	}
	
}
