/*
 * Declares the calls a client makes against a Statistics server: setup of the home directory,
 * product and Unicode mode, connecting and disconnecting, timeouts, syntax submission, and socket
 * transfer of case data in both directions. Each call that acts on a connection takes an
 * IConnection and declares StatisticsApiException for failure.
 */
package com.qualara.statistics.api;

import com.qualara.statistics.api.connection.IConnection;
import com.qualara.statistics.api.data.Variables;
import com.qualara.statistics.api.output.OutputExecutionParameters;
import com.qualara.statistics.api.server.IServer;
import com.qualara.statistics.api.syntax.SyntaxWrapper;

import java.security.cert.Certificate;

/**
 * Statistics API: connect to a Statistics server, submit syntax to it and move case data in and
 * out. StatisticsApiProxy implements it by handing each call to the loaded core.
 */
public interface IStatisticsApi {

	public boolean initilize(String statisticsHomeDir, String productNickname, boolean unicodeState) throws StatisticsApiException;

	public void setStatisticsHomeDir(String statisticsHomeDir);

	public String getStatisticsHomeDir();

	public IConnection getConnection(String name, IServer server) throws StatisticsApiException;

	public void setCertificate(Certificate sslCert) throws StatisticsApiException;

	public boolean disconnect(IConnection con) throws StatisticsApiException;

	public boolean sendStatisticsSyntax(IConnection con, SyntaxWrapper syntax, OutputExecutionParameters parms, long requestedTimeOut) throws StatisticsApiException;

	public void setServerConnectionTimeout(IConnection con, long timeOutValue) throws StatisticsApiException;

	public boolean resetServerConnectionTimeout(IConnection con) throws StatisticsApiException;

	/**
	 * One of two ways to open an input data socket: this one from variable definitions and a case
	 * count, the next from an explicit address, port, mode and buffer size.
	 */
	public boolean openSocketForInputData(IConnection con, Variables vars, int numCases, int writeTimeout) throws StatisticsApiException;

	public boolean openSocketForDataInput(IConnection con, String ipAddress, int port, String mode, int buffer) throws StatisticsApiException;

	public boolean writeSocketInputDataRecords(IConnection con, byte[] dataBytes) throws StatisticsApiException;

	public boolean closeSocketForInputData(IConnection con) throws StatisticsApiException;

	public boolean openSocketForOutputData(IConnection con, int numCases, int writeTimeout) throws StatisticsApiException;

	public int openSocketForDataOutput(IConnection con) throws StatisticsApiException;

	/**
	 * Fills the caller's byte array and returns an int, where the input side's
	 * writeSocketInputDataRecords returns a boolean.
	 */
	public int readOutputDataRecords(IConnection con, byte[] dataBytes) throws StatisticsApiException;

	public boolean isUnicodeModeOn();
}
