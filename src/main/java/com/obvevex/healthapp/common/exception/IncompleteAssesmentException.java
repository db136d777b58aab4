/*
 * Unchecked exception that carries a message about an incomplete assessment.
 */
package com.obvevex.healthapp.common.exception;

public class IncompleteAssesmentException extends RuntimeException {

	private static final long serialVersionUID = 4082095203817719521L;

	public IncompleteAssesmentException(final String message) {
		super(message);
	}
	
}
