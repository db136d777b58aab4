/*
 * Unchecked exception that carries a message when the supplied current password does not match
 * during a reset.
 */
package com.obvevex.healthapp.common.exception;

public class ResetPasswordCurrentPasswordDoesNotMatchException extends RuntimeException {

	private static final long serialVersionUID = 338015760180366663L;
	
	public ResetPasswordCurrentPasswordDoesNotMatchException(String msg) {
		super(msg);
	}

}
