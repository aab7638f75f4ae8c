package com.qualara.repository.client.application.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.repository.client.application.jaxws.handler.ClientAcceptLanguageHeaderHandler;
import com.qualara.security.core.Subject;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.token.SecurityToken;
import com.qualara.security.ws.jaxws.WSSecurityUtil;
import com.qualara.util.jaxws.JaxwsClientHelper;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.security.auth.kerberos.KerberosTicket;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

/**
 * This class represents the infrastructure interface between clients and
 * the Repository web services. It packages together the host and user
 * connection information and simplifies the complexities of the JAXWS APIs.
 */


abstract public class AbstractServer {

    protected final RepositoryConnectionDescriptor connDescriptor;

    public static final String ACCEPT_LANGUAGE_NS  = "http://xml.qualara.com/ws/headers"; //$NON-NLS-1$
    private static final String ACCEPT_LANGUAGE_KEY = "client-accept-language"; //$NON-NLS-1$
    private static final String MFA_PRIVATE_KEY = "multi-factor.authentication.private.key"; //$NON-NLS-1$

	/**
     * The constructor for the Server class instance.
     * @param connDescriptor -  The connection descriptor.
     */
    public AbstractServer(RepositoryConnectionDescriptor connDescriptor) {
        this.connDescriptor = connDescriptor;
    }

    /**
     * Return the repository connection descriptor.
     * @return RepositoryConnectionDescriptor - containing the repository connection information.
     */
    public RepositoryConnectionDescriptor getRepositoryConnectionDescriptor() {
        return this.connDescriptor;
    }

    /**
     * Return the root URL from the repository connection descriptor.
     */
    private URL getRootURL() throws MalformedURLException {
        String protocol = connDescriptor.getUseSSL() ? "https" : "http";   //$NON-NLS-1$  //$NON-NLS-2$

        StringBuffer sb = new StringBuffer();
        int portNumber = connDescriptor.getPortNumber();
        // A port of zero or less is left out, so the scheme's default port applies.
        if (portNumber > 0){
            sb.append(protocol).append("://").append(connDescriptor.getHostName()).append(":").append(connDescriptor.getPortNumber()); //$NON-NLS-1$  //$NON-NLS-2$
        }
        else {
            sb.append(protocol).append("://").append(connDescriptor.getHostName());   //$NON-NLS-1$
        }

        return new URL(sb.toString());
    }

    /**
     * Create the connection URL.
     * @param repositoryURI - the path to append to the root URL.
     * @return URL - AppServer connection URL.
     */
    public URL getConnectionURL(String repositoryURI) throws MalformedURLException {
    	// repositoryURI must not be null. A leading "/" is added when missing, so "svc" becomes
    	// "/svc".
    	String relativePath = repositoryURI;
        if (!repositoryURI.startsWith("/")) { //$NON-NLS-1$
        	relativePath = "/" + repositoryURI; //$NON-NLS-1$
        }

        if (connDescriptor.getContextRoot() != null) {
            StringBuffer sb = new StringBuffer();
            String path = connDescriptor.getContextRoot();

            // A trailing slash on the context root is dropped to avoid "//". For example, "/cads/"
            // plus "/svc" gives "/cads/svc".
            if (path.endsWith("/")) { //$NON-NLS-1$
                sb.append(path.substring(0, path.length()-1)).append(relativePath);
            } else {
                sb.append(path).append(relativePath);
            }

            return new URL(getRootURL(), sb.toString());
        }

        return new URL(getRootURL(), relativePath);
    }


    /**
     * This method uses the connection descriptor credentials to set the appropriate
     * username token, and binary security token requests headers on the service object.</p>
     *
     * @param servicePort - The JAXWS service object.
     */
    protected void setCredentials(Object servicePort) {

        if (!connDescriptor.isSsoEnabled()) {

            Subject subject = connDescriptor.getSubject();
            if (subject != null) {
                WSSecurityUtil.addBinarySecurityToken(servicePort, subject);
            }
            else {
            	ProviderInfo providerInfo = connDescriptor.getProviderInfo();
            	// Provider info is looked up by key only when none is set directly and the key is
            	// non-empty.
            	if (providerInfo == null && (connDescriptor.getProviderKey() != null && !connDescriptor.getProviderKey().isEmpty())) {
            		providerInfo = connDescriptor.getProviderInfo(connDescriptor.getProviderKey());
            	}
            	
            	if (providerInfo == null) {
	                // append the domain name to the userName for the userName token.
	                String domainName = connDescriptor.getDomainName();
	                String userName = ""; //$NON-NLS-1$
	                // An empty or null domain adds no prefix. For example, domain "corp" and user
	                // "user1" give "corp/user1".
	                if ( domainName != null && domainName.length() > 0){
	                    userName = domainName + "/"; //$NON-NLS-1$
	                }
	
	                userName += connDescriptor.getUserName();
	
	                WSSecurityUtil.addUsernameToken(servicePort, userName, connDescriptor.getPassword());
            	} else {
            		WSSecurityUtil.addUsernameToken(servicePort, 
            			WSSecurityUtil.buildUserName(providerInfo.getProviderID(), providerInfo.getProviderDomain(), connDescriptor.getUserName()), 
            			connDescriptor.getPassword());
            	}
                // The private key file is attached only for username-token logins, and only when
                // the flag equals exactly "true".
                if (connDescriptor.getPrivateKeyFile() != null && connDescriptor.getIsMFAEnabled().equals("true") ) {
					Map<String, DataHandler> attachments = new HashMap<String, DataHandler>();
					FileDataSource fileDataSource= new FileDataSource(connDescriptor.getPrivateKeyFile());
					DataHandler dataHandler = new DataHandler(fileDataSource);
					attachments.put(MFA_PRIVATE_KEY, dataHandler);
					JaxwsClientHelper.setOutboundAttachmentsEx( (BindingProvider)servicePort, attachments);
			    }
            }

        }
        else if (connDescriptor.getSecurityToken() == null) {

            // get the Kerberos ticket from the connection descriptor
            byte[] ssoTicket = (byte[])connDescriptor.getSsoToken();

            // does the SSO ticket need to be revalidated?
            KerberosTicket kerberosTicket = getKerberosTicket(ssoTicket);
            // A ticket that cannot be read gives null, which skips the expiry check. The raw bytes
            // are still sent.
            if (kerberosTicket != null) {
                if (!kerberosTicket.isCurrent()) {
                    DebugWindow.println("KerberosTicket expired."); //$NON-NLS-1$

                    // An expired ticket triggers revalidation of the descriptor before the token
                    // is added, and the ticket is read again from the revalidated descriptor.
                    Repository.validateDescriptor(connDescriptor);
                    ssoTicket = (byte[])connDescriptor.getSsoToken();
                }
            }

            WSSecurityUtil.addBinarySecurityToken(servicePort, ssoTicket);
        }
        else {
            // set security token
            SecurityToken securityToken = connDescriptor.getSecurityToken();
            securityToken.updateServiceSecurity(servicePort);
        }

        // set Accept-Language header
        setLanguageInHeader((BindingProvider)servicePort);

        // set default request timeout to max Integer
        JaxwsClientHelper.setRequestTimeout((javax.xml.ws.BindingProvider)servicePort,Integer.MAX_VALUE);
    }

    /**
     * Return the Kerberos ticket from the given byte array.</p>
     *
     * @return KerberosTicket - the Kerberos from the byte array, or null if it cannot be read.</p>
     */
    private KerberosTicket getKerberosTicket(byte[] rawTicket) {
        KerberosTicket ticket = null;
        try {
            ObjectInputStream ois = new ObjectInputStream (new ByteArrayInputStream(rawTicket));
            ticket = (KerberosTicket)ois.readObject();
        }
        catch(Exception e) {
            //do nothing
        }

        return ticket;
    }




    /**
     * Create Accept-Language header for client and add to the JAXWS service
     *
     * @param serviceStub            reference to JAXWS service
     */
    protected void setAcceptLanguageHeader(BindingProvider serviceStub) {
        // Sends the value of getAcceptLanguage() under the ACCEPT_LANGUAGE_KEY request header
        // name.
        List<String> lst = new ArrayList<String>();
        lst.add(getAcceptLanguage());
        JaxwsClientHelper.setRequestHeader(serviceStub, ACCEPT_LANGUAGE_KEY,lst);
    }

    /**
     * Return locale of the client for a header as a string according to
     * HTTP Standard
     *
     * @return string of accepted languages by client
     */
    protected String getAcceptLanguage() {
        StringBuffer sb = new StringBuffer();
        Locale locale = (connDescriptor.getLocale() != null) ? connDescriptor.getLocale() : Locale.getDefault();

        sb.append(locale.getLanguage()).append("-").append(locale.getCountry()).append(";q=1.0, ");
        sb.append(locale.getLanguage()).append(";q=0.8");

        if (!locale.getLanguage().equals("en")) {
            sb.append(", en;q=0.2");
        }
        return sb.toString();
    }

    /**
     * @param serviceStub
     */
	protected void setLanguageInHeader(BindingProvider serviceStub) {
        String acceptLang = this.getAcceptLanguage();
        if(null == acceptLang || "".equals(acceptLang)) {
            return;
        }

        ClientAcceptLanguageHeaderHandler clientLangHeader = new ClientAcceptLanguageHeaderHandler(acceptLang);
        Binding binding = serviceStub.getBinding();
        // JAX-WS returns a copy of the handler chain, so the modified list must be set back for
        // the handler to take effect.
        List<Handler> handlerChain = binding.getHandlerChain();
        handlerChain.add(clientLangHeader);

        binding.setHandlerChain( handlerChain );
    }
}
