/*
 * Holds one lazily created Spring application context, loaded from spring/applicationContext.xml
 * on the classpath, and hands out its beans by name and type.
 */
package com.obvevex.healthapp.analyticsd;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringMainApplicationContext {
	private ApplicationContext context = null;

	private static SpringMainApplicationContext instance = null;
	private static final String appContextFile = "classpath:spring/applicationContext.xml";

	/**
	 * Loading the XML creates the context's beans, so a configuration failure surfaces from the
	 * first getInstance call.
	 */
	private SpringMainApplicationContext() {

		this.context = new ClassPathXmlApplicationContext(appContextFile);
	}

	public static SpringMainApplicationContext getInstance() {

		if (null == instance) {
			instance = new SpringMainApplicationContext();
		}
		return instance;
	}

	public ApplicationContext getContext() {
		return context;
	}

	/**
	 * Throws BeansException if no bean has this name or the bean is not of the required type.
	 */
	public <T> T getBean(String name, Class<T> requiredType) throws BeansException {
		return this.context.getBean(name, requiredType);
	}
}
