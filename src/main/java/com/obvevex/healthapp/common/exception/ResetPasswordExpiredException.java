/*
 * Unchecked exception that carries a message when a password reset has expired.
 */
package com.obvevex.healthapp.common.exception;

public class ResetPasswordExpiredException extends RuntimeException {

	private static final long serialVersionUID = -3508148756645029409L;
	
	public ResetPasswordExpiredException(String msg) {
		super(msg);
	}

}
