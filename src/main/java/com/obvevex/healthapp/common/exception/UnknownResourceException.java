package com.obvevex.healthapp.common.exception;

/**
 * This exception is thrown when end-user tries to execute a REST request, but there's no resource to
 * handle the request.
 * 
 */
public class UnknownResourceException extends RuntimeException {

	private static final long serialVersionUID = -8884047764160030617L;

	public UnknownResourceException(String uri) 
	{
		// "/api/x" gives "No Resource available for URI: /api/x", and a null uri ends the message
		// with "null".
		super("No Resource available for URI: " + uri);
	}
	
}
