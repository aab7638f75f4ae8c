package com.qualara.statistics.api;

import com.qualara.statistics.api.connection.IConnection;
import com.qualara.statistics.api.data.Variables;
import com.qualara.statistics.api.output.OutputExecutionParameters;
import com.qualara.statistics.api.server.IServer;
import com.qualara.statistics.api.syntax.SyntaxWrapper;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Statistics Api Proxy Interface Implementation
 * Provides access to the IBM SPSS Statistics Produt This API allows you to
 * connect to an IBM SPSS Statistics Server and Submit syntax commands to it.
 */

public class StatisticsApiProxy implements IStatisticsApi {
	
	
	
	/** StatisticsApiProxy Singleton */
	private static StatisticsApiProxy sProxy = null;
	
	/** IStatitsticsApi interface for JavaStatsClient */
	private static IStatisticsApi sStatsApiImpl = null;
		
	
	/** JavaStatsClient Api Impl Class **/
	@SuppressWarnings("rawtypes")
	private static Class sStatsApiImplClass = null;
	
	/** IBM SPSS Statistics Core item directory */
	private static String sStatisticsHomeDir = null; // Statistics Core home Directory
		
	/** Unicode state of Statistics Core */
	private static boolean sUnicodeMode = true;
	
	/** Statistics Home property key */
	private static final String KEY_STATISTICS_HOME = "statistics.home";
	
	/** System library search path key */
	private static final String KEY_LIBRARY_PATH = "java.library.path";
	
	/**
	 * Loaded by name through reflection, so it must exist in one of the jars in the home directory
	 * or be visible to the caller's context class loader.
	 */
	private static final String STATISTICSAPIIMPL_CLASS  = "com.qualara.java_client.core.webapp.StatisticsApiImpl";
	

	
	/**
	 * Return Api Singleton
	 * @return StatitisticsApiProxy singleton
	 */
	public static IStatisticsApi getStatisticsApiProxy() {
				
		// Created on the first call; later calls return the same instance. All state lives in
		// static fields, so every instance shares one loaded implementation.
		if (sProxy == null)
			sProxy = new StatisticsApiProxy();
		
		return sProxy;
	}
	
	
	/**
	 * Complete setup of Statistics Core loading Jars and Core
	 * This function MUST be called before any other function
	 *
	 * @param  statisticsHomeDir - path to the directory where the statistics core is installed
	 * @param productNickname - name for the client that is using this Statistics APIs
	 * @param unicodeState - the unicode state of Statistics Core - Should be true
	 * @return true if successful
	 */
	public boolean initilize(String statisticsHomeDir, String productNickname, boolean unicodeState) throws StatisticsApiException  {
		
		// Must run before loadStatisticsCore, which reads sStatisticsHomeDir to pick the jar
		// directory.
		setStatisticsHomeDir(statisticsHomeDir);
		
		// Only stored here; within this class it is read by isUnicodeModeOn alone.
		StatisticsApiProxy.sUnicodeMode = unicodeState;
			
		// Set only for a non-empty name, so an earlier value of the property stays when none is
		// given.
		if (productNickname != null && productNickname.length() > 0)
			System.setProperty("spss.product.nickname", productNickname);
					
		// Load Statistics Core
		return loadStatisticsCore();
	}
	
	
	/**
	 * Loads the Jars and Statistics Core from the IBM SPSS Statistics home directory
	 * @return true if API was loaded ok
	 * @throws StatisticsApiException
	 */
	@SuppressWarnings("unchecked")
	private boolean loadStatisticsCore() throws StatisticsApiException {
		
		boolean loaded = false;
		Method method = null;
		
		// Once an implementation has loaded, later calls skip loading and report success.
		if (sStatsApiImpl != null)
			return true;
		
		// Saved so the finally block can put it back on every path.
		ClassLoader currentClassLoader = Thread.currentThread().getContextClassLoader();
				
		try {
			
			// With no home directory, the implementation class must already be visible to the
			// caller's context class loader.
			if (null != sStatisticsHomeDir && sStatisticsHomeDir.length() > 0) {
				List <URL> classPathList = new ArrayList<URL>(); 
				File binDirectory = new File(sStatisticsHomeDir);
				File file = null;
				// listFiles returns null when the path is not a directory or cannot be read; the
				// class loader then gets no jars.
				File[] jars = binDirectory.listFiles();
				if  (jars != null && jars.length > 0) {
					for (int i = 0; i < jars.length; i++) {
						file = jars[i];
						// statisticsapi.jar is left out so the new loader does not hold its own
						// copy of the API types that the cast below relies on.
						if (file.getName().endsWith(".jar") && !file.getName().equalsIgnoreCase("statisticsapi.jar"))
							classPathList.add(file.toURI().toURL());
					}
				}
				
			    // Put ClassPathList into Array format for constructor
				URL[] classPathArray = new URL[classPathList.size()];
				for (int i = 0; i < classPathList.size(); i++) {
					classPathArray[i] = classPathList.get(i);
				}
				
				// The loader of the API types is the parent and is asked first, so the implementation
				// shares the API types that the cast below relies on.
				URLClassLoader urlClassLoader = new URLClassLoader(classPathArray, StatisticsApiProxy.class.getClassLoader());
				
				// Set Thread Context ClassLoader
				Thread.currentThread().setContextClassLoader(urlClassLoader);
			
				sStatsApiImplClass = urlClassLoader.loadClass(STATISTICSAPIIMPL_CLASS);
				
			} else {
				sStatsApiImplClass = currentClassLoader.loadClass(STATISTICSAPIIMPL_CLASS);
			}
			
			// Needs a public no-argument constructor; the cast throws if the class does not
			// implement IStatisticsApi.
			sStatsApiImpl = (IStatisticsApi)sStatsApiImplClass.newInstance();
			
			Method[] methods =  sStatsApiImplClass.getMethods();
			
			for (int i = 0; i < methods.length; i++) {
				// The first public method whose name starts with this text is used; getMethods
				// returns methods in no fixed order. The same lookup is repeated in every method
				// below.
				if (methods[i].getName().startsWith("loadStatisticsCore")) {
					method = methods[i];
					break;
				}
			}
			
			if (method == null)
				throw new Exception("loadStatisticsCore method not found!");
			
			// Invoked with no arguments. A null result throws NullPointerException, which the
			// catch below turns into StatisticsApiException.
			Boolean bool = (Boolean) method.invoke(sStatsApiImpl);			
					
			if (bool.booleanValue())
				loaded = true;
			
		} catch (Exception e) {
			e.printStackTrace();
			// Only the message is kept. Errors raised inside the implementation arrive wrapped in
			// InvocationTargetException, whose own message may be null.
			throw new StatisticsApiException(e.getMessage());
		} finally {
			// An implementation whose load failed or threw is dropped, so a later call loads again.
			if (!loaded)
				sStatsApiImpl = null;
			// The jar loader is active only while the class is loaded, so later reflective calls
			// run under the caller's loader.
			Thread.currentThread().setContextClassLoader(currentClassLoader);
		}   
			
		return (loaded);		
	}

	
	/**
	 *  
	 * @param statisticsHomeDir IBM SPSS Statistics Product Home Directory, the path to the directory where the statistics core
				is installed.
	 */
	public void setStatisticsHomeDir(String statisticsHomeDir) {
		
		// With no path given, the home becomes empty, statistics.home is set to empty only if it
		// was unset, and java.library.path is left alone.
		if (statisticsHomeDir == null || statisticsHomeDir.length() == 0) {
			
			sStatisticsHomeDir = "";
			
			String statisticsHome = System.getProperty(KEY_STATISTICS_HOME);
			
			if (statisticsHome == null || statisticsHome.length() == 0) 
				System.setProperty(KEY_STATISTICS_HOME, sStatisticsHomeDir);
			
			return;
		}
					
		
		// A path that does not exist is ignored, and any earlier home value is kept.
		File file = new File(statisticsHomeDir);
		if (file != null && file.exists())
			sStatisticsHomeDir = statisticsHomeDir;
		
		String statisticsHome = System.getProperty(KEY_STATISTICS_HOME);

		// The statistics.home fallback applies only while no home has ever been set. After any
		// earlier call, even an empty one, the field is no longer null.
		if (sStatisticsHomeDir == null && statisticsHome != null && statisticsHome.length() > 0)
			sStatisticsHomeDir = statisticsHome;
		
		if (sStatisticsHomeDir != null && sStatisticsHomeDir.length() > 0)
			System.setProperty(KEY_STATISTICS_HOME, sStatisticsHomeDir);
		
		String javaLibPath = System.getProperty(KEY_LIBRARY_PATH);
		if (javaLibPath == null || javaLibPath.length() == 0)
			javaLibPath = "";
		
		// The home directory is put in front of the existing path. For example, "/opt/stats" and
		// "/usr/lib" give "/opt/stats:/usr/lib" on Unix. Each call prepends again, even for the
		// same home.
		if (sStatisticsHomeDir != null && sStatisticsHomeDir.length() > 0)
			if (javaLibPath.length() > 0)
				javaLibPath = sStatisticsHomeDir + File.pathSeparatorChar + javaLibPath;
			else
				javaLibPath = sStatisticsHomeDir;
			
		if (sStatisticsHomeDir != null && sStatisticsHomeDir.length() > 0)
			System.setProperty(KEY_LIBRARY_PATH, javaLibPath);
	}
	

	
	/**
	 * Get the IBM SPSS Statistics Home Directory being used by the APIs
	 * @return Statistics Product Home Directory Path
	 */
	public String getStatisticsHomeDir() {
		return sStatisticsHomeDir;
	}
	
	
	/**
	 * Get a SPPS Statistics Server Connection 
	 * 
	 * @return a SPSS Connection object
	 */
	public IConnection getConnection(String name, IServer _server) throws StatisticsApiException {
		
		IConnection con = null;
		Method method = null;
		
		// initilize must have loaded the implementation first; until then this field is null.
		Method[] methods =  sStatsApiImplClass.getMethods();
		
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("getConnection")) {
				method = methods[i];
				break;
			}
		}
		
		if (method == null)
			throw new StatisticsApiException("getConnectionMethod method not found!");

		// Arguments must match the order and types of the implementation method's parameters.
		Object[] args = {name, _server};

		Object object = null;
		try {
			object = method.invoke(sStatsApiImpl, args);
		} catch (Exception e) {
			throw new StatisticsApiException(e.getMessage());
		}
		// A result that is not an IConnection gives null instead of an exception.
		if (object != null && object instanceof IConnection)
			con =  (IConnection)object;
		
		return con;
	}
	
	/**
	 * Set the SSL Certificate used in securing connections with the IBM SPSS Statistics Enterprise Server 
	 *  
	 * @param sslCert - the certificate to use
	 */
	public void setCertificate(Certificate sslCert) throws StatisticsApiException {
		
		Method method = null;
		
		Method[] methods =  sStatsApiImplClass.getMethods();
		
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("setCertificate")) {
				method = methods[i];
				break;
			}
		}
		
		if (method == null)
			throw new StatisticsApiException("setCertStreamMethod method not found!");

		Object[] args = {sslCert};

		try {
			method.invoke(sStatsApiImpl, args);
		} catch (Exception e) {
			throw new StatisticsApiException(e.getMessage());
		}
		
		return;
	}
	
	/**
	 * Disconnect a Statistics Server Connection 
	 * @param con - IConnection
	 * @return true if disconnected 
	 */
	public boolean disconnect(IConnection con) throws StatisticsApiException {
		
		Method method = null;
		
		Method[] methods =  sStatsApiImplClass.getMethods();
		
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("disconnect")) {
				method = methods[i];
				break;
			}
		}
		
		if (method == null)
			throw new StatisticsApiException("disconnectMethod method not found!");

		Object[] args = {con};

		Boolean bool = null;
		try {
			bool = (Boolean) method.invoke(sStatsApiImpl, args); 
		} catch (Exception e) {
			throw new StatisticsApiException(e.getMessage());
		}
		// A null result from the implementation throws NullPointerException here rather than
		// StatisticsApiException. The same holds for every unboxed return below.
		return bool.booleanValue();
	}
	
	
	/**
	 * Submit a Syntax object to the associated Connection 
	 * @param con - IConnection
	 * @param syntax - syntax to submit
	 * @param parms - output parameters
	 * @param requestedTimeOut - command timeout
	 * @return True if command was transmited without error
	 */
	public boolean sendStatisticsSyntax(IConnection con, SyntaxWrapper syntax, OutputExecutionParameters parms, long requestedTimeOut) throws StatisticsApiException {
		
		Method method = null;
		
		Method[] methods =  sStatsApiImplClass.getMethods();
		
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("sendStatisticsSyntax")) {
				method = methods[i];
				break;
			}
		}
		
		if (method == null)
			throw new StatisticsApiException("disconnectMethod method not found!");

		// requestedTimeOut is boxed to Long here; invoke unboxes it to the target's long
		// parameter.
		Object[] args = {con, syntax, parms, requestedTimeOut};

		Boolean bool = null;
		try {
			bool = (Boolean) method.invoke(sStatsApiImpl, args); 
		} catch (Exception e) {
			throw new StatisticsApiException(e.getMessage());
		}
		
		return (bool);
	}
	
	
	/**
	 * Set the server connection timeout to use.  
	 * @param con - IConnection
	 * @param timeOutValue - timeout
	 */
	public void setServerConnectionTimeout(IConnection con, long timeOutValue) throws StatisticsApiException {
		
		Method method = null;
		
		Method[] methods =  sStatsApiImplClass.getMethods();
		
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("setServerConnectionTimeout")) {
				method = methods[i];
				break;
			}
		}
		
		if (method == null)
			throw new StatisticsApiException("setServerConnectionTimeout method not found!");

		Object[] args = {con, timeOutValue};

		try {
			method.invoke(sStatsApiImpl, args); 
		} catch (Exception e) {
			throw new StatisticsApiException(e.getMessage());
		}
		
		return;
	}
	
	
	/**
	 * Reset the server connection timeout 
	 * @param con - IConnection
	 * @return true if command ran ok
	 */
	public boolean resetServerConnectionTimeout(IConnection con) throws StatisticsApiException {
		
		Method method = null;
		
		Method[] methods =  sStatsApiImplClass.getMethods();
		
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("resetServerConnectionTimeout")) {
				method = methods[i];
				break;
			}
		}
		
		if (method == null)
			throw new StatisticsApiException("resetServerConnectionTimeout method not found!");

		Object[] args = {con};

		Boolean bool = null;
		try {
			bool = (Boolean) method.invoke(sStatsApiImpl, args); 
		} catch (Exception e) {
			throw new StatisticsApiException(e.getMessage());
		}
		
		return (bool);
	}
	
	/**
	 * Open a data input socket 	
	 * @param con - IConnection
	 * @param vars - Variables object
	 * @param numCases - number of cases to send
	 * @param writeTimeout - timeout for write operations
	 * @return true if socket was opened ok
	 */
	 public boolean openSocketForInputData(IConnection con, Variables vars, int numCases, int writeTimeout) throws StatisticsApiException {
			
			Method method = null;
			
			Method[] methods =  sStatsApiImplClass.getMethods();
			
			for (int i = 0; i < methods.length; i++) {
				
				if (methods[i].getName().startsWith("openSocketForInputData")) {
					method = methods[i];
					break;
				}
			}
			
			if (method == null)
				throw new StatisticsApiException("openSocketForInputData method not found!");

			// numCases and writeTimeout are boxed to Integer and unboxed again by invoke.
			Object[] args = {con, vars, numCases, writeTimeout};

			Boolean bool = null;
			try {
				bool = (Boolean) method.invoke(sStatsApiImpl, args); 
			} catch (Exception e) {
				throw new StatisticsApiException(e.getMessage());
			}
			
			return (bool);
					
		}
		
	 
	/**
	  * Open a server socket for data input to be created 	
	  * 
	  * @param con - IConnection
	  * @param ipAddress - IP or Host Name of Local Client
	  * @param port - Port of the socket
	  * @param mode - parameters of socket
	  * @param buffer - buffer of socket
	  * 
	  * @return true if socket could be  started to accpet new connection
	  */
	 public boolean openSocketForDataInput(IConnection con, String ipAddress, int port, String mode, int buffer) throws StatisticsApiException {
			
			Method method = null;
			
			Method[] methods =  sStatsApiImplClass.getMethods();
			
			for (int i = 0; i < methods.length; i++) {
				
				if (methods[i].getName().startsWith("openSocketForDataInput")) {
					method = methods[i];
					break;
				}
			}
			
			if (method == null)
				throw new StatisticsApiException("openSocketForDataInput method not found!");

			Object[] args = {con, ipAddress, port, mode, buffer};

			Boolean bool = null;
			try {
				bool = (Boolean) method.invoke(sStatsApiImpl, args); 
			} catch (Exception e) {
				throw new StatisticsApiException(e.getMessage());
			}
			
			return (bool);
					
		}
		
	
	/**
	 * Write data to input dataset 	
	 * @param con - IConnection
	 * @param dataBytes - byte[] with data
	 * @return true if data was written ok
	 */
	 public boolean writeSocketInputDataRecords(IConnection con, byte[] dataBytes) throws StatisticsApiException {
			
		 Method method = null;
		 Boolean bool = null;
			
			Method[] methods =  sStatsApiImplClass.getMethods();
			
			for (int i = 0; i < methods.length; i++) {
				
				if (methods[i].getName().startsWith("writeSocketInputDataRecords")) {
					method = methods[i];
					break;
				}
			}
			
			if (method == null)
				throw new StatisticsApiException("writeSocketInputDataRecords method not found!");

			Object[] args = {con, dataBytes};

			try {
					// Every call waits at least one second before writing. An interrupt during the
					// wait ends up as StatisticsApiException, and the thread's interrupt flag is
					// cleared.
					Thread.sleep(1000); // Pause one second before writing the records
					bool = (Boolean) method.invoke(sStatsApiImpl, args); 
			} catch (Exception e) {
				throw new StatisticsApiException(e.getMessage());
			}
			
			return (bool);
					
		}
		
	
	/**
	 * Close a data input socket 	
	 * @param con - IConnection
	 * @return true if socket was closed ok
	 */
	 public boolean closeSocketForInputData(IConnection con) throws StatisticsApiException {
			
		    Method method = null;
		    Boolean bool = null;
			
			Method[] methods =  sStatsApiImplClass.getMethods();
			
			for (int i = 0; i < methods.length; i++) {
				
				if (methods[i].getName().startsWith("closeSocketForInputData")) {
					method = methods[i];
					break;
				}
			}
			
			if (method == null)
				throw new StatisticsApiException("closeSocketForInputData method not found!");

			Object[] args = {con};

			try {
				bool = (Boolean) method.invoke(sStatsApiImpl, args); 
			} catch (Exception e) {
				throw new StatisticsApiException(e.getMessage());
			}
			
			return (bool);
					
		}
	 
	 
	/**
	 * Open a data output socket
	 * @param con - IConnection
	 * @param numCases - number of cases to return from dataset
	 * @param writeTimeout - timeout for write operations
	 * @return true if socket was opened ok.
	 * @throws StatisticsApiException
	 */
	 public boolean openSocketForOutputData(IConnection con, int numCases, int writeTimeout) throws StatisticsApiException {
		 
		    Method method = null;
		    Boolean bool = null;
			
			Method[] methods =  sStatsApiImplClass.getMethods();
			
			for (int i = 0; i < methods.length; i++) {
				
				if (methods[i].getName().startsWith("openSocketForOutputData")) {
					method = methods[i];
					break;
				}
			}
			
			if (method == null)
				throw new StatisticsApiException("openSocketForOutputData method not found!");

			Object[] args = {con, numCases, writeTimeout};

			try {
				bool = (Boolean) method.invoke(sStatsApiImpl, args); 
			} catch (Exception e) {
				throw new StatisticsApiException(e.getMessage());
			}
			
			return (bool);
					
		}
	
	 
	 /**
	  * Opens up a server socket to listen for an exisitng connetion to be created 	
	  * 
	  * @param con - IConnection
	  * 
	  * @return serverPortNumber of listen socket
	  */
	 public int openSocketForDataOutput(IConnection con) throws StatisticsApiException {
			
		    Method method = null;
		    Integer portNumber = null;
			
			Method[] methods =  sStatsApiImplClass.getMethods();
			
			for (int i = 0; i < methods.length; i++) {
				
				if (methods[i].getName().startsWith("openSocketForDataOutput")) {
					method = methods[i];
					break;
				}
			}
			
			if (method == null)
				throw new StatisticsApiException("openSocketForOuputData method not found!");

			Object[] args = {con};

			try {
				portNumber = (Integer)method.invoke(sStatsApiImpl, args); 
			} catch (Exception e) {
				throw new StatisticsApiException(e.getMessage());
			}
			
			// The implementation must return a non-null Integer port number.
			return (portNumber.intValue());
					
		}
			 
	
	/**
	 * The array is passed by reference, so the implementation can fill it in place. The return
	 * value is the Integer the implementation gives back.
	 */
	public int readOutputDataRecords(IConnection con, byte[] dataBytes) throws StatisticsApiException {
		
		Method method = null;
	   
		Method[] methods =  sStatsApiImplClass.getMethods();
		
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("readOutputDataRecords")) {
				method = methods[i];
				break;
			}
		}
		
		if (method == null)
			throw new StatisticsApiException("readOutputDataRecords method not found!");

		Object[] args = {con, dataBytes};

		Integer bytesRead = null;
		try {
			bytesRead = (Integer) method.invoke(sStatsApiImpl, args); 
		} catch (Exception e) {
			throw new StatisticsApiException(e.getMessage());
		}
		
		return (bytesRead.intValue());
	}
	
	
	
	/**
	 * Get the Unicode state that IBM SPSS Statistics Core in running in.  It shoulbe be true.
	 * @return - Unicode state of IBM SPSS Statistics
	 */
	public boolean isUnicodeModeOn() {
		return sUnicodeMode;
	}
	
	
	/***** Internal Constructors used to setup the Singleton Class ***/
	private StatisticsApiProxy() {
		
	}
	
}
