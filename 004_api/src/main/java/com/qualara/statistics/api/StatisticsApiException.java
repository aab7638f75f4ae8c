package com.qualara.statistics.api;

/**
 * Failure of a Statistics API call, carrying the message of its cause.
 */
public class StatisticsApiException extends Exception {

	private static final long serialVersionUID = 1L;

	public StatisticsApiException(String message) {
		super(message);
	}
}
