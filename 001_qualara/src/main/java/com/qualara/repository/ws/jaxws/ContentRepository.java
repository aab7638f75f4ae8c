package com.qualara.repository.ws.jaxws;

import com.qualara.repository.client.application.jaxws.CredentialDefinition;
import com.qualara.repository.client.application.jaxws.ServerDefinition;
import com.qualara.repository.client.application.jaxws.ServerType;
import com.qualara.repository.schema.jaxb.Domain;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * The content repository web service (/cr-ws/services/ContentRepository). Every operation but
 * getVersion needs the caller's credentials.
 */
@WebService(name = "ContentRepository", targetNamespace = ContentRepository.NAMESPACE)
public interface ContentRepository {

    public static final String NAMESPACE = "http://xml.qualara.com/repository/ws";

    @WebResult(name = "version")
    public String getVersion();

    /** @return the path of the resource found */
    @WebResult(name = "path")
    public String getResource(@WebParam(name = "specifier") IdentificationSpecifier specifier);

    @WebResult(name = "domain")
    public List<Domain> getDomains();

    /** @param domainTitle a domain's title, or null for the definitions outside any domain */
    @WebResult(name = "credentialDefinition")
    public List<CredentialDefinition> getCredentialDefinitions(@WebParam(name = "domainTitle") String domainTitle);

    @WebResult(name = "serverDefinition")
    public List<ServerDefinition> getServerDefinitions(@WebParam(name = "serverType") ServerType serverType);
}
