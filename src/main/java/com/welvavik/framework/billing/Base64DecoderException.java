package com.welvavik.framework.billing;

/**
 * Exception thrown when a string is not valid Base64.
 */
public class Base64DecoderException extends Exception {
	public Base64DecoderException(String message) {
		super(message);
	}
}
