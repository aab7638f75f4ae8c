package com.qualara.repository.client.application.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.schema.jaxb.Domain;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

/**
 * The configuration a repository holds: its domains, credential definitions and server
 * definitions, read from the server over a connection. A fault the server answers with becomes a
 * RepositoryServerErrorException; a server that cannot be reached, a
 * RepositoryServerConnectionFailedException.
 */
public class Repository {

    private final RepositoryConnection connection;

    public Repository(RepositoryConnection connection) {
        this.connection = connection;
    }

    /**
     * Checks that the descriptor's server answers as a repository.
     */
    public static boolean validateDescriptor(RepositoryConnectionDescriptor descriptor) {
        boolean valid = RepositoryConnection.isValidServer(descriptor);
        DebugWindow.println("Repository descriptor " + descriptor + (valid ? " is valid." : " is not valid."));
        return valid;
    }

    /** @return the domains, as RepositoryDomain objects */
    public List getDomains() throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        List<RepositoryDomain> domains = new ArrayList<RepositoryDomain>();
        for (Domain domain : call(() -> connection.getContentRepository().getDomains())) {
            domains.add(new RepositoryDomain(this, domain));
        }
        return domains;
    }

    /** @return the credential definitions outside any domain, as RepositoryCredentialDefinition objects */
    public List getCredentialDefinitions() throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        return getCredentialDefinitions(null);
    }

    /** @return the server definitions of a type, as RepositoryServerDefinition objects */
    public List getServerDefinitions(ServerType serverType) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        List<RepositoryServerDefinition> definitions = new ArrayList<RepositoryServerDefinition>();
        for (ServerDefinition definition : call(() -> connection.getContentRepository().getServerDefinitions(serverType))) {
            definitions.add(new RepositoryServerDefinitionObject(definition));
        }
        return definitions;
    }

    List<RepositoryCredentialDefinition> getCredentialDefinitions(String domainTitle)
            throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        List<RepositoryCredentialDefinition> definitions = new ArrayList<RepositoryCredentialDefinition>();
        for (CredentialDefinition definition : call(() -> connection.getContentRepository().getCredentialDefinitions(domainTitle))) {
            definitions.add(new RepositoryCredentialDefinitionObject(definition));
        }
        return definitions;
    }

    private static <T> T call(ServerCall<T> serverCall) throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        try {
            return serverCall.run();
        } catch (SOAPFaultException e) {
            throw new RepositoryServerErrorException(e);
        } catch (WebServiceException | MalformedURLException e) {
            throw new RepositoryServerConnectionFailedException(e);
        }
    }

    private interface ServerCall<T> {
        T run() throws MalformedURLException;
    }
}
