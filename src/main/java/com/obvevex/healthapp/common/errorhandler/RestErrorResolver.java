package com.obvevex.healthapp.common.errorhandler;

import org.springframework.web.context.request.ServletWebRequest;

/**
 * A strategy interface for resolving exceptions into {@link RestError} instances.
 */
public interface RestErrorResolver {

	/**
	 * Resolves the specified exception, and potentially the object that threw the exception (could be null), into
	 * a REST Error object instance.
	 * <p/>
	 * Null is returned if the resolver does not know how to handle the exception.
	 *
	 * @param servletWebRequest spring servlet web request where the failure occurred
	 * @param o                 the object causing the failure (could be null).
	 * @param exception         the exception caught that needs to be resolved into a {@code RestError} object
	 * @return the resolved RestError object or null if the resolver could not resolve the exception.
	 */
	RestError resolveError(ServletWebRequest servletWebRequest,
						   Object o,
						   Exception exception);

}
