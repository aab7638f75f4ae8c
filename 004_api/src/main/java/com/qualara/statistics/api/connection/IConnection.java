package com.qualara.statistics.api.connection;

/**
 * A connection to a Statistics server, handed out by IStatisticsApi.getConnection.
 */
public interface IConnection {

	/** @return true until the connection is disconnected */
	public boolean isConnected();
}
