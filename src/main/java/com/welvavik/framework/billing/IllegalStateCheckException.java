package com.welvavik.framework.billing;

/**
 * Exception thrown when an illegal state check occurred.
 */
public class IllegalStateCheckException extends Exception {
	/**
	 * Constructs an exception signaling to the developer why an illegal state
	 * check has occurred.
	 * 
	 * @param message
	 *            a message describing the context of the exception
	 */
	public IllegalStateCheckException(String message) {
		// Only a message is kept; no cause is chained, so the underlying stack trace is not
		// carried.
		super(message);
	}
}
