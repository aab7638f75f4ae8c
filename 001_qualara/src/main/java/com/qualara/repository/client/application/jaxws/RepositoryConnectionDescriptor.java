package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.security.core.Subject;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.token.KerberosSecurityToken;
import com.qualara.security.token.SecurityToken;
import com.qualara.security.ws.jaxws.Authentication;
import com.qualara.security.ws.jaxws.ProviderInformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**   
* Descriptor for a connection to a repository server.  
* Usage:  
* <pre>  
*   RepositoryConnectionDescriptor descriptor =  
*     new RepositoryConnectionDescriptor("http://localhost:8080", "username", "domainname", "password");  
*</pre>  
*/ 
@Copyright("\r\n" + 
		          "\r\n" + 
		          "Licensed Materials - Property of IBM\r\n" + 
		          "\r\n" + 
		          "IBM SPSS Products: Collaboration and Deployment Services\r\n" + 
		          "\r\n" + 
		          "© Copyright IBM Corp. 2000, 2025\r\n" + 
		          "\r\n" + 
		          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
		          "Schedule Contract with IBM Corp.\r\n" + 
		          "\r\n")
public class RepositoryConnectionDescriptor implements Cloneable {
    
    private Locale locale;
    private static final String DEFAULT_HOST_NAME = "localhost";
    private static final int DEFAULT_PORT_NUMBER = 8080;
    private static final String DEFAULT_REPOSITORY_URL = "http://localhost:8080";
    /**
     * Read once when the class loads, so later Locale.setDefault calls do not reach new
     * descriptors.
     */
    private static final Locale DEFAULT_LOCALE = Locale.getDefault();
    private final String hostName;
    private final int portNumber;
    private final String userName;
    private final String domainName;
    private ProviderInfo providerInfo;
    private String providerKey;
    private File privateKeyFile;
    private String password;
    private boolean useSSL;
    private boolean showCredentials;
    private Object ssoToken;
    private Subject subject;
    private SecurityToken securityToken; 
    private boolean passwordNeeded;
    /**
     * Null for host and port descriptors until setContextRoot is called; getRepositoryURLString
     * then omits the path.
     */
    private String context_root;
    private String repositoryURL;

    /**
     * Construct a new repository connection descriptor, based on host name, port number,
     * user name, domain name, password and secure connection, to the given repository.
     * @param hostName the name of the repository host
     * @param portNumber the repository server port number
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param password - the password to use when connecting to the repository server.
     * @param useSSL whether to use a secure connection
     */
    public RepositoryConnectionDescriptor(String hostName, int portNumber, String userName, String domainName, String password, boolean useSSL) {
        // A null host or user name throws NullPointerException here. An empty one falls back to
        // "localhost" or the user.name property, and a port of zero or less becomes 8080.
        // repositoryURL and context_root stay null, so getRepositoryURLString builds the URL from
        // these parts.
        this.hostName = ((hostName.length() > 0) ? hostName : getDefaultHostName());
        this.portNumber = ((portNumber > 0) ? portNumber : getDefaultPortNumber());
        this.userName = ((userName.length() > 0) ? userName : getDefaultUserName());
        this.domainName = domainName;
        this.password = password;
        this.useSSL = useSSL;
        this.passwordNeeded = false;
        this.providerInfo = null;
        this.ssoToken = null;
        this.securityToken = null;
        this.showCredentials = false;
        this.subject = null;

        this.locale = DEFAULT_LOCALE;
    }

    /**
     * Construct a new repository connection descriptor, based on repository URL,
     * user name, domain name and password, to the given repository.
     * @param repositoryURL the repository URL
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param password the password to use when connecting to the repository server.
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, String password) {
        this.repositoryURL = ((repositoryURL.length() > 0) ? repositoryURL : getDefaultRepositoryURL());
        // A malformed URL is swallowed by the helper and leaves the host null; the constructor
        // still completes.
        this.hostName = getHostNameFromURL();
        this.portNumber = getPortNumberFromURL();
        // Protocols other than http and https, and malformed URLs, give false.
        this.useSSL = getUseSSLFromURL();
        this.context_root = getContextRootFromURL();
        this.userName = ((userName.length() > 0) ? userName : getDefaultUserName());
        this.domainName = domainName;
        this.password = password;

        this.passwordNeeded = false;
        this.providerInfo = null;
        this.ssoToken = null;
        this.securityToken = null;
        this.showCredentials = false;
        this.subject = null;

        this.locale = DEFAULT_LOCALE;
    }
    
    /**
     * Construct a new repository connection descriptor, based on host name, port number,
     * user name, domain name, password and secure connection, to the given repository.
     * @param hostName the name of the repository host
     * @param portNumber the repository server port number
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param password the password to use when connecting to the repository server.
     * @param useSSL whether to use a secure connection
     * @param providerKey the provider identification string provided by the pluggable Authentication service
     * @param showCredentials whether to display the username and password in the repository Login dialog
     */
    public RepositoryConnectionDescriptor(String hostName, int portNumber, String userName, String domainName, String password, boolean useSSL, String providerKey, boolean showCredentials) {
        // The delegated constructor leaves providerKey null and showCredentials false, so both
        // must be set after it.
        this(hostName, portNumber, userName, domainName, password, useSSL);
        this.providerKey = providerKey;
        this.showCredentials = showCredentials;
    }

    /**
     * Construct a new repository connection descriptor, based on repository URL,
     * user name, domain name and password, to the given repository.
     * @param repositoryURL the repository URL
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param password the password to use when connecting to the repository server.
     * @param providerKey the provider identification string provided by the pluggable Authentication service
     * @param showCredentials whether to display the username and password in the repository Login dialog
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, String password, String providerKey, boolean showCredentials) {
        this(repositoryURL, userName, domainName, password);
        this.providerKey = providerKey;
        this.showCredentials = showCredentials;
    }

    /**
     * Construct a new repository connection descriptor, based on repository URL,
     * user name, domain name and password, to the given repository.
     * @param repositoryURL the repository URL
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param password the password to use when connecting to the repository server.
     * @param providerKey the provider identification string provided by the pluggable Authentication service
     * @param showCredentials whether to display the username and password in the repository Login dialog
     * @param privateKeyPath the path to the file containing the authentication key
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, String password, String providerKey, boolean showCredentials, String privateKeyPath) {
        this(repositoryURL, userName, domainName, password);
        this.providerKey = providerKey;
        this.showCredentials = showCredentials;
        // new File throws NullPointerException for a null path, so this constructor needs a path.
        // A path to a file that does not exist is still accepted here.
        this.privateKeyFile = new File(privateKeyPath);
    }
    
    /**
     * Construct a new repository connection descriptor, based on host name, port number,
     * user name, domain name, password and secure connection, to the given repository.
     * @param hostName the name of the repository host
     * @param portNumber the repository server port number
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param password the password to use when connecting to the repository server.
     * @param useSSL whether to use a secure connection
     * @param providerInfo the available authentication providers/authenticators
     */
    public RepositoryConnectionDescriptor(String hostName, int portNumber, String userName, String domainName, String password, boolean useSSL, ProviderInfo providerInfo) {
        this(hostName, portNumber, userName, domainName, password, useSSL);
        this.providerInfo = providerInfo;
    }

    /**
     * Construct a new repository connection descriptor, based on repository URL,
     * user name, domain name and password, to the given repository.
     * @param repositoryURL the repository URL
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param password the password to use when connecting to the repository server.
     * @param providerInfoJaxws the available authentication providers/authenticators
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, String password, ProviderInfo providerInfoJaxws) {
        this(repositoryURL, userName, domainName, password);
        this.providerInfo = providerInfoJaxws;
    }
    
    /**
     * Construct a new repository connection descriptor, based on host name, port number,
     *  user name, domain name, password and secure connection, to the given repository.
     * @param hostName the name of the repository host
     * @param portNumber the repository server port number
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param password the password to use when connecting to the repository server.
     * @param useSSL whether to use a secure connection
     * @param providerKey the provider identification string provided by the pluggable Authentication service
     */
    public RepositoryConnectionDescriptor(String hostName, int portNumber, String userName, String domainName, String password, boolean useSSL, String providerKey) {
        this(hostName, portNumber, userName, domainName, password, useSSL);
        this.providerKey = providerKey;
    }

    /**
     * Construct a new repository connection descriptor, based on repository URL,
     *  user name, domain name and password, to the given repository.
     * @param repositoryURL the repository URL
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param password the password to use when connecting to the repository server.
     * @param providerKey the provider identification string provided by the pluggable Authentication service
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, String password, String providerKey) {
        this(repositoryURL, userName, domainName, password);
        this.providerKey = providerKey;
    }

    /**
     * Construct a new repository connection descriptor, based on host name, port number,
     * user name, domain name and secure connection, to the given repository.
     * @param hostName the name of the repository host
     * @param portNumber the repository server port number
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param passwordNeeded whether a password needs to be supplied in the login dialog
     * @param useSSL whether to use a secure connection
     */
    public RepositoryConnectionDescriptor(String hostName, int portNumber, String userName, String domainName, boolean passwordNeeded, boolean useSSL) {
        // The password becomes "" rather than null, so equals tells this apart from a
        // subject-based descriptor with the same URL and user.
        this(hostName, portNumber, userName, domainName, "", useSSL);
        this.passwordNeeded = passwordNeeded;
    }

    /**
     * Construct a new repository connection descriptor, based on repository URL,
     * user name and domain name, to the given repository.
     * @param repositoryURL the repository URL
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param passwordNeeded whether a password needs to be supplied in the login dialog
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, boolean passwordNeeded) {
        this(repositoryURL, userName, domainName, "");
        this.passwordNeeded = passwordNeeded;
    }

    /**
     * Construct a new repository connection descriptor, based on host name, port number,
     * user name, domain name and secure connection, to the given repository.
     * @param hostName the name of the repository host
     * @param portNumber the repository server port number
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param passwordNeeded whether a password needs to be supplied in the login dialog
     * @param useSSL whether to use a secure connection
     * @param providerKey the provider identification string provided by the pluggable Authentication service
     */
    public RepositoryConnectionDescriptor(String hostName, int portNumber, String userName, String domainName, boolean passwordNeeded, boolean useSSL, String providerKey) {
        this(hostName, portNumber, userName, domainName, "", useSSL);
        this.passwordNeeded = passwordNeeded;
        this.providerKey = providerKey;
    }

    /**
     * Construct a new repository connection descriptor, based on repository URL,
     * user name and domain name, to the given repository.
     * @param repositoryURL the repository URL
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param passwordNeeded whether a password needs to be supplied in the login dialog
     * @param providerKey the provider identification string provided by the pluggable Authentication service
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, boolean passwordNeeded, String providerKey) {
        this(repositoryURL, userName, domainName, "");
        this.passwordNeeded = passwordNeeded;
        this.providerKey = providerKey;
    }
    
    
    /**
     * Construct a new repository connection descriptor, based on host name, port number,
     * user name, domain name and secure connection, to the given repository.
     * @param hostName the name of the repository host
     * @param portNumber the repository server port number
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param passwordNeeded whether a password needs to be supplied in the login dialog
     * @param useSSL whether to use a secure connection
     * @param providerKey the provider identification string provided by the pluggable Authentication service
     * @param showCredentials whether to display the username and password in the repository Login dialog
     */
    public RepositoryConnectionDescriptor(String hostName, int portNumber, String userName, String domainName, boolean passwordNeeded, boolean useSSL, String providerKey, boolean showCredentials) {
        this(hostName, portNumber, userName, domainName, "", useSSL);
        this.passwordNeeded = passwordNeeded;
        this.showCredentials = showCredentials;
        this.providerKey = providerKey;
    }
    
    /**
     * Construct a new repository connection descriptor, based on repository URL,
     * user name and domain name, to the given repository.
     * @param repositoryURL the repository URL
     * @param userName the name to use when connecting to the repository server.
     * @param domainName (optional)
     * @param passwordNeeded whether a password needs to be supplied in the login dialog
     * @param providerKey the provider identification string provided by the pluggable Authentication service
     * @param showCredentials whether to display the username and password in the repository Login dialog
     */
    public RepositoryConnectionDescriptor(String repositoryURL, String userName, String domainName, boolean passwordNeeded, String providerKey, boolean showCredentials) {
        this(repositoryURL, userName, domainName, "");
        this.passwordNeeded = passwordNeeded;
        this.showCredentials = showCredentials;
        this.providerKey = providerKey;
    }
    
    

    /**
     * Construct a new repository connection descriptor, based on host name, port number
     * and secure connection, to the given repository
     * using kerberos token.
     * @param hostName the name of the repository host
     * @param portNumber the repository server port number
     * @param useSSL whether to use a secure connection
     * @param securityToken the Kerberos security token
     * @param showCredentials whether the repository Login dialog pane will displays the credentials
     */
    public RepositoryConnectionDescriptor(String hostName, int portNumber, boolean useSSL, KerberosSecurityToken securityToken, boolean showCredentials) {
        // The empty strings make the user name fall back to the user.name property and keep the
        // domain out of getName. The token element is serialized into a byte array kept as the SSO
        // token. If that fails, including when securityToken is null, the trace is printed,
        // ssoToken stays null and isSsoEnabled returns false.
        this(hostName, portNumber, "", "", "", useSSL);
        this.passwordNeeded = false;
        this.showCredentials = showCredentials;
        this.providerKey = null;
        this.securityToken = securityToken;
        try {
        	Object token = securityToken.getTokenElement();
        	this.ssoToken = toByteArray(token);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Construct a new repository connection descriptor, based on repository URL,
     * to the given repository
     * using kerberos token.
     * @param repositoryURL the repository URL 
     * @param securityToken the Kerberos security token
     * @param showCredentials whether the repository Login dialog pane will displays the credentials
     */
    public RepositoryConnectionDescriptor(String repositoryURL, KerberosSecurityToken securityToken, boolean showCredentials) {
        // Same fallbacks and token handling as the host and port Kerberos constructor, with host,
        // port and SSL taken from the URL.
        this(repositoryURL, "", "", "");
        this.passwordNeeded = false;
        this.showCredentials = showCredentials;
        this.providerKey = null;
        this.securityToken = securityToken;
        try {
        	Object token = securityToken.getTokenElement();
        	this.ssoToken = toByteArray(token);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    /**
     * Construct a new repository authentication descriptor, based on host name, port number,
     * secure connection and subject, to the given repository.
     * @param hostName the name of the repository host
     * @param portNumber the repository server port number
     * @param useSSL whether to use a secure connection
     * @param subject Include a subject representing a user or service too.
     */
    public RepositoryConnectionDescriptor(String hostName, int portNumber, boolean useSSL, Subject subject) {
        // User and domain are null here, so getName and toString return an empty string. The
        // password stays null, which equals and hashCode treat as a value of its own.
        this.hostName = ((hostName.length() > 0) ? hostName : getDefaultHostName());
        this.portNumber = ((portNumber > 0) ? portNumber : getDefaultPortNumber());
        this.subject = subject;
        this.userName = null;
        this.domainName = null;
        this.useSSL = useSSL;
        this.locale = DEFAULT_LOCALE;
    }

    /**
     * Construct a new repository authentication descriptor, based on repository URL
     * and subject, to the given repository.
     * @param repositoryURL the repository URL
     * @param subject Include a subject representing a user or service too.
     */
    public RepositoryConnectionDescriptor(String repositoryURL, Subject subject) {
        this.repositoryURL = ((repositoryURL.length() > 0) ? repositoryURL : getDefaultRepositoryURL());
        this.hostName = getHostNameFromURL();
        this.portNumber = getPortNumberFromURL();
        this.useSSL = getUseSSLFromURL();
        this.context_root = getContextRootFromURL();
        // As with the host and port subject constructor, null user and domain make getName return
        // an empty string.
        this.subject = subject;
        this.userName = null;
        this.domainName = null;

        this.locale = DEFAULT_LOCALE;
    }

    /**
     * Get a provider by its specified (and well known) key name/string identifcation string.
     * This is a fairly expensive (IO) operation.
     * @param providerKey The identification string of the pluggable authentication service
     * that has been enabled on the repository server
     * @return the ProviderInfo reference or null
     */
    public ProviderInfo getProviderInfo(String providerKey) {
        // Each call opens a new RepositoryConnection from this descriptor and fetches the whole
        // provider list. Any failure, from connecting through to a provider whose key is null, is
        // swallowed and returns null, the same result as no match. The first match in the server's
        // order wins.
        try {
            RepositoryConnection rc = new RepositoryConnection(this);
            ProviderInformation pi = rc.getProviderInformation();
            List<ProviderInfo> infos = pi.getProviders();
            for(ProviderInfo info : infos) {
                if(info.getProviderKey().equals(providerKey)) {
                    return info;
                }
            }
        }
        catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Asks the repository server whether multi-factor authentication is enabled.
     * @return the server's answer, or null if it could not be obtained
     */
    public String getIsMFAEnabled() {
        // The server's string is returned as is; null means the call failed, not that the feature
        // is off.
        try {
            RepositoryConnection rc = new RepositoryConnection(this);
            Authentication auth = rc.getAuthenticationService();
            return auth.isMFAEnabled();
        }
        catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Get a provider by name. This is a fairly expensive operation,
     * which requires communication with the server.
     * @param providerName the name of the Provider
     * @return the ProviderInfo reference or null
     */
    public  ProviderInfo getProviderInfoByName(String providerName) {
        // Same connection and failure handling as getProviderInfo(String), matching on provider
        // name instead of key.
        try {
            RepositoryConnection rc = new RepositoryConnection(this);
            ProviderInformation pi = rc.getProviderInformation();
            List<ProviderInfo> infos = pi.getProviders();
            for(ProviderInfo info : infos) {
                if(info.getProviderName().equals(providerName)) {
                    return info;
                }
            }
        }
        catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Get a provider by identifier. This is a fairly expensive operation,
     * which requires communication with the server.
     * @param providerId the identifier of the Provider
     * @return the ProviderInfo reference or null
     */
    public  ProviderInfo getProviderInfoById(String providerId) {
        // Same connection and failure handling as getProviderInfo(String), matching on provider ID
        // instead of key.
        try {
            RepositoryConnection rc = new RepositoryConnection(this);
            ProviderInformation pi = rc.getProviderInformation();
            List<ProviderInfo> infos = pi.getProviders();
            for(ProviderInfo info : infos) {
                if(info.getProviderID().equals(providerId)) {
                    return info;
                }
            }
        }
        catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Set the publicly available provider information on the underlying
     * repository.
     * @param providerInfoJaxws The available authentication providers/authenticators
     */
    public void setProviderInfo(ProviderInfo providerInfoJaxws) {
    	// Only the stored field changes; the lookup methods taking a key, name or ID still query
    	// the server.
    	providerInfo = providerInfoJaxws;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Get the file which contains the private key 
     * @return File
     */
    public File getPrivateKeyFile() {
        return privateKeyFile;
    }

    /**
     * Set the private key file
     * @param privateKeyFile the private key file
     */
    public void setPrivateKeyFile(File privateKeyFile) {
        this.privateKeyFile = privateKeyFile;
    }
    /**
     * Returns a string that specifies the default host name
     * for a repository connection ("localhost").
     * @return a default host name
     */
    public static String getDefaultHostName() {
        return DEFAULT_HOST_NAME;
    }

    /**
     * Returns a string that specifies the default repository URL
     * for a repository connection ("http://localhost:8080").
     * @return a default repository URL
     */
    public static String getDefaultRepositoryURL() {
        return DEFAULT_REPOSITORY_URL;
    }
    
    /**
     * Returns an integer that specifies the default port number
     * for a repository connection (8080).
     * @return a default repository connection port number
     */
    public static int getDefaultPortNumber() {
        return DEFAULT_PORT_NUMBER;
    }

    /**
     * Returns a string that specifies the default user name for
     * for connecting to a repository.  This is the user.name 
     * system property. 
     * @return a default repository user name
     */
    public static String getDefaultUserName() {
        // A security manager that forbids reading the property yields "" rather than an exception.
        try {
            return System.getProperty("user.name", "");
        }
        catch (SecurityException exn) {
            return "";
        }
    }
    
    /**
     * get the host name from the repository URL
     * @return the hostName
	 */
	private String getHostNameFromURL() {

		String host = null;
		try {
			URL url = new URL(repositoryURL);
			host = url.getHost();
		}
		catch (MalformedURLException e) {
			
		}
		return host;
	}
	
	/**
	 *  get the port number from the repository URL
	 * @return the portNumber
	 */
	private int getPortNumberFromURL() {
	
		int port = -1;
		try {
			URL url = new URL(repositoryURL);
			port = url.getPort();
			if (port == -1) {
				if ("http".equalsIgnoreCase(url.getProtocol())) {
					port = 80;
				} else if ("https".equalsIgnoreCase(url.getProtocol())) {
					port = 443;
				}
			}
		}
		catch (MalformedURLException e) {
			
		}
		return port;
	}
    
    /**
     * get the context root from the repository URL
     * @return the contextRoot
	 */
	private String getContextRootFromURL() {

		String contextRoot = "";
		try {
			URL url = new URL(repositoryURL);
			contextRoot = url.getPath();
			if (contextRoot.startsWith("/")) {
				contextRoot = contextRoot.substring(1);
			}
		}
		catch (MalformedURLException e) {
			
		}
		return contextRoot;
	}


    /**
     * Returns the repository host name of the repository connection.
     * @return the host name
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Returns the port number used for the repository connection.
     * @return the port number
     */
    public int getPortNumber() {
        return portNumber;
    }
    
    /**
     * Returns whether SSL is used for the repository connection.
     * @return true if SSL is used, false otherwise
     */
    public boolean getUseSSL() {
        return useSSL;
    }
    
    /**
     * Gets the context root.  
     * 
     * @return The context root.  
     */
    public String getContextRoot() {
    	return context_root;
    }

    /**
     * Sets the context root.  
     * 
     */
    public void setContextRoot(String contextRoot) {
    	// The context root shapes the URL only for descriptors built from host and port; URL-built
    	// ones return their stored URL.
    	this.context_root = contextRoot;
    }


    /**
     * Returns a string that specifies the URL of the repository, as 
     * specified by <code>hostname</code>, <code>portNumber</code>
     * and <code>useSSL</code>
     * @return the repository URL
     */
    public String getRepositoryURLString() {
    	// If constructed from a repository URL, return that URL
    	if (this.repositoryURL != null) {
    		// Returned as given, so setContextRoot has no effect on descriptors built from a URL.
    		return this.repositoryURL;
    	}
    	// Otherwise, construct the repository URL
        String protocol = (useSSL ? "https" : "http");
        StringBuffer repositoryURL = new StringBuffer();
        if (context_root!= null && context_root.length() > 0) {
        	repositoryURL.append(protocol).append("://").append(hostName).append(":").append(portNumber).append("/").append(context_root);
        } else {
        	repositoryURL.append(protocol).append("://").append(hostName).append(":").append(portNumber);
        }
        return repositoryURL.toString();
    }

    /**
     * Returns a URL that specifies the URL of the repository, as 
     * specified by <code>hostname</code>, <code>portNumber</code>
     * and <code>useSSL</code>
     * @return the repository URL
     * @throws MalformedURLException if the repository URL could not be constructed
     */
    public URL getRepositoryURL() throws MalformedURLException {
	    return new URL(getRepositoryURLString());
	}
    
    /**
     * Returns the domain name of the repository connection.
     * @return the domain name of the repository user
     */
    public String getDomainName() {
        return domainName;
    }
    
    
    /**
     * Returns the provider descriptor of the repository connection.
     * @return the provider descriptor of the repository user
     */
    public ProviderInfo getProviderInfo() {
        return providerInfo;
    }
    
    /**
     * Returns the provider identification string of the authentication provider associated
     * with the repository connection.
     * @return the provider identification string as defined by the authentication provider
     */
    public String getProviderKey() {
        return providerKey;
    }
    
    /**
     * Returns the user name of the repository connection.
     * @return the user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Returns the password of the repository connection.
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Returns whether the repository connection will require a password
     * @return the password needed flag
     */
    public boolean isPasswordNeeded() {
        return passwordNeeded;
    }

    /**
     * Returns whether the repository URL uses SSL.
     * @return true if the URL protocol is https, false otherwise
     */
    private boolean getUseSSLFromURL() {
    	boolean isSSL = false;
    	try {
			URL url = new URL(repositoryURL);
			if ("http".equalsIgnoreCase(url.getProtocol())) {
				isSSL = false;
			} else if ("https".equalsIgnoreCase(url.getProtocol())) {
				isSSL = true;
			}
		}
		catch (MalformedURLException e) {
			
		}
		return isSSL;
    }
    
    /**
     * Returns whether the repository connection (login) dialog should display the user
     * credentials or not.
     * @return true if the user credentials should be displayed, false otherwise
     */
    public boolean getShowCredentials() {
        return showCredentials;
    }

    

    /**
     * @param token
     *            The ssoToken to set.
     */
    public void setSsoToken(Object token) {
        // Setting null makes isSsoEnabled return false; the security token is left unchanged.
        ssoToken = token;
    }

    /**
     * Returns the ssoToken of the repository connection.
     * @return the ssoToken
     */
    public Object getSsoToken() {
        return ssoToken;
    }
    
    /**
     * Returns the securityToken of the repository connection.
     * @return the securityToken
     */
    public SecurityToken getSecurityToken() {
        return this.securityToken;
    }

    /**
     * Returns whether SSO was logged in.
     * @return true if an SSO token is set, false otherwise
     */
    public boolean isSsoEnabled() {
        return ssoToken != null;
    }
    
    /**
     * Returns all the credentials (subject) given in the descriptor
     * @return the credentials
     */
    public Subject getSubject() {
        return subject;
    }
    
    /**
     * Returns the locale used for the repository connection.
     * @return the locale
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Set the locale used for this repository connection.
     * @param locale the new locale
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
    
    /**
     * Get the user name, domain, host name and port number from
     *  the repository connection.  The port number is included
     *  in the name string representation only if it differs from
     *  the default value.
     * @return the name of the repository user
     */
    public String getName() {
        StringBuffer buff = new StringBuffer();
        // Domain "CORP", user "alice", host "srv" and port 9443 give "CORP\alice@srv:9443". An
        // empty domain and port 8080 give "alice@srv". If either domain or user is null the result
        // is empty.
        if (domainName != null && userName != null) {
            if (domainName.length() > 0) {
                buff.append(domainName);
                buff.append("\\");
            }
            buff.append(userName);
            buff.append("@");
            buff.append(hostName);
            // Compared with 8080, not with the protocol's default, so a URL-built descriptor on
            // port 80 still shows ":80".
            if (portNumber != RepositoryConnectionDescriptor.getDefaultPortNumber()) {
                buff.append(":");
                buff.append(portNumber);
            }
        }
        return buff.toString();
    }

    /**
     * Returns a clone of this descriptor.
     * @return the clone
     */
    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone shares subject, provider info,
            // tokens and key file with the original. Setters on one leave the other alone, but
            // changes made inside a shared object show in both.
            return super.clone();
        } catch (CloneNotSupportedException exn) {
            // Not reached while the class implements Cloneable.
            throw new InternalError();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
		result = prime * result + ((password == null) ? 0 : password.hashCode());
		String repURL = getRepositoryURLString();
		result = prime * result + ((repURL == null) ? 0 : repURL.hashCode());
		result = prime * result + ((userName == null) ? 0 : userName.hashCode());
		return result;
	}
	
	/**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(Object)
     */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof RepositoryConnectionDescriptor))
			return false;
		RepositoryConnectionDescriptor other = (RepositoryConnectionDescriptor) obj;
		if (domainName == null) {
			if (other.domainName != null)
				return false;
		} else if (!domainName.equals(other.domainName))
			return false;
		if (password == null) {
			if (other.password != null)
				return false;
		} else if (!password.equals(other.password))
			return false;
		// The URL text is compared as stored, so a trailing slash or a change of case in the host
		// makes two descriptors unequal.
		String repURL = getRepositoryURLString();
		String otherRepURL = other.getRepositoryURLString();
		if (repURL == null) {
			if (otherRepURL != null)
				return false;
		} else if (!repURL.equals(otherRepURL))
			return false;
		if (userName == null) {
			if (other.userName != null)
				return false;
		} else if (!userName.equals(other.userName))
			return false;
		return true;
	}


	
	/**
	 * The object goes through Java serialization, so it must be Serializable or writeObject throws
	 * NotSerializableException, which the Kerberos constructors catch.
	 */
	private byte[] toByteArray(Object object) throws Exception {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
		objectOutputStream.writeObject(object);
		return byteArrayOutputStream.toByteArray();
	}
}
