/*
 * Wraps a connection descriptor and lazily builds JAX-WS client proxies for the content repository
 * and several security services. Each proxy points at its own path under the base URL from
 * getConnectionURL and is cached in a field, so later calls reuse it. pingRepository tests the
 * connection by fetching the root folder. On failure it stores a readable error that
 * getConnectErrorMessage returns, so callers ping first and read the message after. Static helpers
 * build a throwaway connection to check a descriptor, and equality and hashing follow the
 * descriptor.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.HierarchyType;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.ResourcePath;
import com.qualara.repository.schema.jaxb.Version;
import com.qualara.repository.ws.jaxws.ContentRepository;
import com.qualara.repository.ws.jaxws.ContentRepositoryService;
import com.qualara.security.ws.jaxws.Authentication;
import com.qualara.security.ws.jaxws.AuthenticationService;
import com.qualara.security.ws.jaxws.DirectoryInformation;
import com.qualara.security.ws.jaxws.DirectoryInformationService;
import com.qualara.security.ws.jaxws.DirectoryManagement;
import com.qualara.security.ws.jaxws.DirectoryManagementService;
import com.qualara.security.ws.jaxws.ProviderInformation;
import com.qualara.security.ws.jaxws.ProviderInformationService;
import com.qualara.util.jaxws.JaxwsClientHelper;

import java.net.MalformedURLException;
import java.util.Iterator;

import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPFaultException;

@Copyright("\r\n\r\n" +
        "Licensed Materials - Property of Acme\r\n\r\n" + 
        "Acme Analytics Products: Collaboration and Deployment Services\r\n\r\n" + 
        "\u00a9 Copyright Acme Corp. 2000, 2025\r\n\r\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
        "Schedule Contract with Acme Corp.\r\n\r\n")
public class RepositoryConnection extends AbstractServer {
    /**
     * Service path shared by getContentRepository and getRepositoryVersion and appended to the
     * descriptor's connection URL.
     */
    private static final String CONTENT_PATH = "/cr-ws/services/ContentRepository";     
    private ContentRepository contentRepository;
    private DirectoryInformation directoryInformation;
    private ProviderInformation providerInformation;
    private DirectoryManagement directoryManagement;
    private Authentication authentication;
    /**
     * Written only when pingRepository fails; it stays null until a ping fails and is not cleared
     * by a later successful ping.
     */
    private String connectErrorMessage;
    
    public RepositoryConnection(RepositoryConnectionDescriptor connDescriptor) {
       super(connDescriptor);
    }
    
    /**
     * The proxy is built and given credentials on the first call only. If getConnectionURL throws,
     * the field stays null and the next call tries again.
     */
    public ContentRepository getContentRepository() throws MalformedURLException {
        if (contentRepository == null) {
            ContentRepositoryService service = new ContentRepositoryService();
            ContentRepository cr = service.getContentRepository();
            JaxwsClientHelper.setEndpointAddress((BindingProvider)cr, getConnectionURL(CONTENT_PATH).toString());
            setCredentials(cr);
            contentRepository = cr;     
        }
        return contentRepository;
    }
    
	/**
	 * Unlike the content repository and directory information proxies, this one gets no
	 * setCredentials call; neither do the provider information and directory management proxies.
	 */
	public Authentication getAuthenticationService() throws MalformedURLException {
		if (authentication == null)	{
			AuthenticationService service = new AuthenticationService();
	        Authentication auth = service.getAuthentication();
	        JaxwsClientHelper.setEndpointAddress((BindingProvider)auth,
	                getConnectionURL("/security-ws/services/Authentication").toString());
	        authentication = auth;
		}
		return authentication;
	}
	
    public DirectoryInformation getDirectoryInformation() throws MalformedURLException {
        if (directoryInformation == null) {
            DirectoryInformationService service = new DirectoryInformationService();
            DirectoryInformation di = service.getDirectoryInformation();
            JaxwsClientHelper.setEndpointAddress((BindingProvider)di, getConnectionURL("/security-ws/services/DirectoryInformation").toString());
            setCredentials(di);
            directoryInformation = di;
        }
        return directoryInformation;
    }
    
    public ProviderInformation getProviderInformation() throws MalformedURLException {
        if (providerInformation == null) {
            ProviderInformationService service = new ProviderInformationService();
            ProviderInformation pi = service.getProviderInformation();
            JaxwsClientHelper.setEndpointAddress((BindingProvider)pi, getConnectionURL("/security-ws/services/ProviderInformation").toString());
            providerInformation = pi;
        }
        return providerInformation;
    }
    
    public DirectoryManagement getDirectoryManagement() throws MalformedURLException {
        if (directoryManagement == null) {
            DirectoryManagementService locator = new DirectoryManagementService();
            DirectoryManagement dm = locator.getDirectoryManagement();
            JaxwsClientHelper.setEndpointAddress((BindingProvider)dm, getConnectionURL("/security-ws/services/DirectoryManagement").toString());
            directoryManagement = dm;
        }
        return directoryManagement;
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// connDescriptor is inherited from AbstractServer, so the text shown for a connection is
		// the descriptor's own.
		return connDescriptor.toString();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
        // Two connections with equal descriptors are equal no matter which proxies each has
        // cached, which matches hashCode.
        if (obj instanceof RepositoryConnection) {
            RepositoryConnection other = (RepositoryConnection)obj;
            return this.connDescriptor.equals(other.connDescriptor);
        } else {
            return false;
        }
    }
 
    /**
     * Override hashcode to that of the inner descriptor
     */
    @Override
    public int hashCode(){
        return connDescriptor.hashCode();
    }


	/**
	 * Builds a fresh, uncached proxy with no credentials on every call. Any exception, including a
	 * malformed URL, is swallowed and yields null, which isValidServer treats as an invalid
	 * server.
	 */
	public String getRepositoryVersion() {
		String version = null;
        ContentRepositoryService locator = new ContentRepositoryService();
		try {
			ContentRepository cr = locator.getContentRepository();
            JaxwsClientHelper.setEndpointAddress((BindingProvider)cr, getConnectionURL(CONTENT_PATH).toString());
			version = cr.getVersion();
		} catch (Exception e) {
		}		                  		
		return version;
	}

	public boolean pingRepository() {
        // Targets the root folder "/"; the empty version means no version marker is set.
        IdentificationSpecifier rootSpecifier = createIdentificationSpecifierJaxws("/", "");
	   	try {
	   		// The returned resource is discarded; only whether the call completes without throwing
	   		// matters.
	   		getContentRepository().getResource(rootSpecifier);
			return true;
        } catch (SOAPFaultException e) {
 	        SOAPFault fault = e.getFault();
         	if (fault != null) {
         		// Joins the text of every detail entry whose local name is "display" (compared
         		// case-insensitively) with no separator. If a detail exists but holds no such
         		// entry, the stored message is an empty string.
         		StringBuilder displayBuff = new StringBuilder();
         		Detail detail = fault.getDetail();
         		if (null != detail) {
         			Iterator<DetailEntry> details = detail.getDetailEntries();
         			while (details.hasNext()) {
         				DetailEntry entry = details.next();
         				if ( entry.getLocalName().equalsIgnoreCase("display") ) {
         					displayBuff.append(entry.getTextContent());
         				}
         			}
         		} else {
         			// With no detail element, the plain fault string is used instead.
         			displayBuff.append(fault.getFaultString());
         		}
         		// When the fault itself is null this line is skipped, so any earlier message stays
         		// in place.
         		connectErrorMessage = displayBuff.toString();
         	}
 		} catch (Throwable e) {
 	        connectErrorMessage = e.getLocalizedMessage();
		}
 		return false;
 	}

	public static boolean isValidDescriptor(RepositoryConnectionDescriptor descriptor) {
		// Each static helper makes a new connection, so no proxies cached on other instances are
		// reused.
		RepositoryConnection repositoryConnection = new RepositoryConnection(descriptor);
		return repositoryConnection.pingRepository();
    }
	
	public static Object getConnectionInfo(RepositoryConnectionDescriptor descriptor) {
		RepositoryConnection repositoryConnection = new RepositoryConnection(descriptor);
		// Returns the descriptor on success and the error message string otherwise, so callers
		// tell the outcomes apart by type. The message may be null.
		if (repositoryConnection.pingRepository())
			return descriptor;
		return repositoryConnection.getConnectErrorMessage();
    }

	public static boolean isValidServer(RepositoryConnectionDescriptor descriptor) {
		RepositoryConnection repositoryConnection = new RepositoryConnection(descriptor);
		String version = repositoryConnection.getRepositoryVersion();
		return (version != null);
    }

	// Builds a folder specifier for the given path, with a version marker if one is given
    private static IdentificationSpecifier createIdentificationSpecifierJaxws(String id, String version) {
        // A null version is handled like an empty one.
        version = version == null? "" : version;
        IdentificationSpecifier identificationSpecifier = new IdentificationSpecifier();
        ResourcePath resourcePath = new ResourcePath();
        resourcePath.setValue(id);
        resourcePath.setHierarchyType(HierarchyType.FOLDER);
        identificationSpecifier.setIdentifier(resourcePath);
        // Only a non-empty version adds a Version with that marker; with "" the specifier names
        // the path alone.
        if (version.length() > 0) {
        	Version schemaVersion = new Version();
        	schemaVersion.setMarker(version);
        	identificationSpecifier.setVersion(schemaVersion);
        }
        return identificationSpecifier;
  }

	/**
	 * Holds the result of the last failed pingRepository on this instance, or null if no ping has
	 * failed.
	 */
	public String getConnectErrorMessage() {
		return connectErrorMessage;
	}
}
