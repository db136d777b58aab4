/*
 * Unchecked exception that carries a message about an unusable data-layer JSON response.
 */
package com.obvevex.healthapp.common.exception;

public class InvalidDatalayerJsonResponse extends RuntimeException {

	private static final long serialVersionUID = -4258833355306350632L;
	
	public InvalidDatalayerJsonResponse(final String message) 
	{
		super(message);
	}

}
