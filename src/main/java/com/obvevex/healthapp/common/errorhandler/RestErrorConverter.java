/*
 * Adapts a RestError into some other type T through Spring's Converter contract.
 */
package com.obvevex.healthapp.common.errorhandler;

import org.springframework.core.convert.converter.Converter;

public interface RestErrorConverter<T> extends Converter<RestError, T> {
	
	@Override
	T convert(RestError restError);
}
