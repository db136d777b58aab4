/*
 * Unchecked exception whose message is the List's toString, for example "[too short, no digit]".
 */
package com.obvevex.healthapp.common.exception;

import java.util.List;

public class InsufficientPasswordStrengthException extends RuntimeException
{
	
	private static final long serialVersionUID = -8062942483146148550L;

	public InsufficientPasswordStrengthException(final List<String> resultMsg) 
	{
		super(resultMsg.toString());
	}
	
}
