package com.qualara.statistics.api.output;

/**
 * Output settings for a syntax submission; the defaults are used when nothing is set.
 */
public class OutputExecutionParameters {

	public OutputExecutionParameters() {
	}
}
