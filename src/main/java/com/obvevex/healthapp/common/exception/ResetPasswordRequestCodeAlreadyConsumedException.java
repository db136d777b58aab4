/*
 * Unchecked exception that carries a message when a reset-password request code was already
 * consumed.
 */
package com.obvevex.healthapp.common.exception;

public class ResetPasswordRequestCodeAlreadyConsumedException extends RuntimeException {

	private static final long serialVersionUID = 505111448487705381L;
	
	public ResetPasswordRequestCodeAlreadyConsumedException(String msg) {
		super(msg);
	}

}
