package com.qualara.statistics.api.server;

/**
 * The Statistics server to connect to, supplied by the caller.
 */
public interface IServer {

	public String getHost();

	public int getPort();
}
