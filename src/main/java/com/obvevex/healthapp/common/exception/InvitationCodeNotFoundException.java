/*
 * Unchecked exception that carries a message saying an invitation code was not found.
 */
package com.obvevex.healthapp.common.exception;

public class InvitationCodeNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 2869350871135929777L;
	
	public InvitationCodeNotFoundException(String msg) {
		super(msg);
	}

}
