package com.obvevex.healthapp.common.exception;

/**
 * Unchecked, so it can be thrown without a throws clause; msg becomes getMessage().
 */
public class ResetPasswordExpiredException extends RuntimeException {
    private static final long serialVersionUID = 338015760180366663l;

    public ResetPasswordExpiredException(String msg) {
        super(msg);
    }
}
