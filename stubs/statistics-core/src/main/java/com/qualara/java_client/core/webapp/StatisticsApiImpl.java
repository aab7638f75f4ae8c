/*
 * STAND-IN for the Statistics core (the engine host program this project does not have).
 * StatisticsApiProxy loads this class by name from a jar in the Statistics home directory and
 * hands every call to it. It keeps per-connection state only: a connection is live until it is
 * disconnected, syntax and timeouts are kept per connection, and the records written in through
 * the input socket form the dataset that the output socket reads back. No statistics are run.
 */
package com.qualara.java_client.core.webapp;

import com.qualara.statistics.api.IStatisticsApi;
import com.qualara.statistics.api.StatisticsApiException;
import com.qualara.statistics.api.connection.IConnection;
import com.qualara.statistics.api.data.Variables;
import com.qualara.statistics.api.output.OutputExecutionParameters;
import com.qualara.statistics.api.server.IServer;
import com.qualara.statistics.api.syntax.SyntaxWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

public class StatisticsApiImpl implements IStatisticsApi {

	/** Connection timeout a connection starts with and returns to on reset. */
	public static final long DEFAULT_TIMEOUT = 0L;

	private String homeDir = "";
	private Certificate certificate;

	/** A connection handed out by getConnection, holding its own state. */
	public static class Connection implements IConnection {
		private final String name;
		private final IServer server;
		private boolean connected = true;
		private long timeout = DEFAULT_TIMEOUT;
		private final List<String> syntax = new ArrayList<String>();
		private Variables variables;
		private ByteArrayOutputStream input;
		private byte[] dataset = new byte[0];
		private int readPosition = -1;

		Connection(String name, IServer server) {
			this.name = name;
			this.server = server;
		}


		public boolean isConnected() {
			return connected;
		}





		public String toString() {
			return name + "@" + server.getHost() + ":" + server.getPort();
		}
	}

	public StatisticsApiImpl() {
	}

	public boolean loadStatisticsCore() {
		return true;
	}

	public boolean initilize(String statisticsHomeDir, String productNickname, boolean unicodeState) {
		setStatisticsHomeDir(statisticsHomeDir);
		return loadStatisticsCore();
	}

	public void setStatisticsHomeDir(String statisticsHomeDir) {
		homeDir = statisticsHomeDir == null ? "" : statisticsHomeDir;
	}

	public String getStatisticsHomeDir() {
		return homeDir;
	}

	public boolean isUnicodeModeOn() {
		return true;
	}

	public IConnection getConnection(String name, IServer server) throws StatisticsApiException {
		if (server == null || server.getHost() == null) {
			throw new StatisticsApiException("No server to connect to");
		}
		return new Connection(name, server);
	}

	public void setCertificate(Certificate sslCert) {
		certificate = sslCert;
	}

	public boolean disconnect(IConnection con) throws StatisticsApiException {
		live(con).connected = false;
		return true;
	}

	public boolean sendStatisticsSyntax(IConnection con, SyntaxWrapper syntax, OutputExecutionParameters parms, long requestedTimeOut) throws StatisticsApiException {
		Connection c = live(con);
		if (syntax == null || syntax.getSyntax() == null || syntax.getSyntax().trim().isEmpty()) {
			return false;
		}
		c.syntax.add(syntax.getSyntax());
		return true;
	}

	public void setServerConnectionTimeout(IConnection con, long timeOutValue) throws StatisticsApiException {
		live(con).timeout = timeOutValue;
	}

	public boolean resetServerConnectionTimeout(IConnection con) throws StatisticsApiException {
		live(con).timeout = DEFAULT_TIMEOUT;
		return true;
	}

	public boolean openSocketForInputData(IConnection con, Variables vars, int numCases, int writeTimeout) throws StatisticsApiException {
		Connection c = live(con);
		if (vars == null || vars.getNames().isEmpty()) {
			throw new StatisticsApiException("The variable definition is required.");
		}
		c.variables = vars;
		c.input = new ByteArrayOutputStream();
		return true;
	}

	public boolean openSocketForDataInput(IConnection con, String ipAddress, int port, String mode, int buffer) throws StatisticsApiException {
		return live(con).input != null;
	}

	public boolean writeSocketInputDataRecords(IConnection con, byte[] dataBytes) throws StatisticsApiException {
		Connection c = live(con);
		if (c.input == null) {
			throw new StatisticsApiException("No input data socket is open");
		}
		c.input.write(dataBytes, 0, dataBytes.length);
		return true;
	}

	public boolean closeSocketForInputData(IConnection con) throws StatisticsApiException {
		Connection c = live(con);
		if (c.input == null) {
			return false;
		}
		c.dataset = c.input.toByteArray();
		c.input = null;
		return true;
	}

	public boolean openSocketForOutputData(IConnection con, int numCases, int writeTimeout) throws StatisticsApiException {
		live(con).readPosition = 0;
		return true;
	}

	/**
	 * Listens on a loopback port; the first client that connects is sent the whole dataset.
	 */
	public int openSocketForDataOutput(IConnection con) throws StatisticsApiException {
		final byte[] data = live(con).dataset;
		try {
			final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			Thread sender = new Thread(() -> {
				try (ServerSocket listening = server; Socket client = listening.accept()) {
					OutputStream out = client.getOutputStream();
					out.write(data);
					out.flush();
				} catch (IOException e) {
					// The client went away; nothing is left to send.
				}
			}, "statistics-data-output");
			sender.setDaemon(true);
			sender.start();
			return server.getLocalPort();
		} catch (IOException e) {
			throw new StatisticsApiException(e.getMessage());
		}
	}

	/**
	 * Copies the next dataset bytes into dataBytes; returns how many, or -1 at the end.
	 */
	public int readOutputDataRecords(IConnection con, byte[] dataBytes) throws StatisticsApiException {
		Connection c = live(con);
		if (c.readPosition < 0) {
			throw new StatisticsApiException("No output data socket is open");
		}
		int count = Math.min(dataBytes.length, c.dataset.length - c.readPosition);
		if (count <= 0) {
			return -1;
		}
		System.arraycopy(c.dataset, c.readPosition, dataBytes, 0, count);
		c.readPosition += count;
		return count;
	}

	private static Connection live(IConnection con) throws StatisticsApiException {
		if (!(con instanceof Connection) || !con.isConnected()) {
			throw new StatisticsApiException("Connection is closed");
		}
		return (Connection) con;
	}
}
