/*
 * Unchecked exception that carries a message when a reset-password request code is not found.
 */
package com.obvevex.healthapp.common.exception;

public class ResetPasswordRequestCodeNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 2122213834667002074L;
	
	public ResetPasswordRequestCodeNotFoundException(String msg) {
		super(msg);
	}

}
