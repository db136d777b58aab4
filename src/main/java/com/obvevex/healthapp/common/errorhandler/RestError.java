/*
 * Builder setters each store one value and return the builder, so calls chain; build copies the
 * values held at that moment into a new RestError, so later setter calls leave errors already
 * built unchanged and one builder can make several. A value never set comes out as 0 for status
 * and code and null for the three strings.
 */
package com.obvevex.healthapp.common.errorhandler;

/**
 * The five values of a REST error body. Instances are made through the Builder and do not change.
 */
public class RestError {

	private final int status;
	private final int code;
	private final String message;
	private final String developerMessage;
	private final String moreInfoUrl;

	/**
	 * Private, so instances come only through Builder.build.
	 */
	private RestError(int status, int code, String message, String developerMessage, String moreInfoUrl) {
		this.status = status;
		this.code = code;
		this.message = message;
		this.developerMessage = developerMessage;
		this.moreInfoUrl = moreInfoUrl;
	}

	public int getStatus() { return status; }
	public int getCode() { return code; }
	public String getMessage() { return message; }
	public String getDeveloperMessage() { return developerMessage; }
	public String getMoreInfoUrl() { return moreInfoUrl; }

	public static class Builder {

		private int status;
		private int code;
		private String message;
		private String developerMessage;
		private String moreInfoUrl;

		public Builder setStatus(int status) { this.status = status; return this; }
		public Builder setCode(int code) { this.code = code; return this; }
		public Builder setMessage(String message) { this.message = message; return this; }
		public Builder setDeveloperMessage(String developerMessage) { this.developerMessage = developerMessage; return this; }
		public Builder setMoreInfoUrl(String moreInfoUrl) { this.moreInfoUrl = moreInfoUrl; return this; }

		public RestError build() {
			return new RestError(status, code, message, developerMessage, moreInfoUrl);
		}
	}
}
