/*
 * Declares an unchecked exception whose only constructor is the implicit no-argument one, so
 * instances carry no message or cause.
 */
package com.obvevex.healthapp.common.exception;

public class DuplicateResourceException extends RuntimeException {
}
