package com.qualara.statistics.api.syntax;

/**
 * Syntax commands to submit to a Statistics server.
 */
public class SyntaxWrapper {

	private final String syntax;

	public SyntaxWrapper(String syntax) {
		this.syntax = syntax;
	}

	public String getSyntax() {
		return syntax;
	}
}
