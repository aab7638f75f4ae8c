/*
 * Part of the STAND-IN repository server (see RepositoryServerStandIn).
 */
package com.qualara.standin.repository;

import com.qualara.repository.client.application.jaxws.CredentialDefinition;
import com.qualara.repository.client.application.jaxws.ServerDefinition;
import com.qualara.repository.client.application.jaxws.ServerType;
import com.qualara.repository.schema.jaxb.Domain;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.ws.jaxws.ContentRepository;

import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.annotation.Resource;
import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.soap.SOAPFaultException;

/**
 * The content repository. Each operation but getVersion needs a good login: a UsernameToken, or a
 * BinarySecurityToken (Kerberos ticket or Subject) when no UsernameToken is sent.
 */
@WebService(endpointInterface = "com.qualara.repository.ws.jaxws.ContentRepository",
        serviceName = "ContentRepositoryService", portName = "ContentRepositoryPort", targetNamespace = ContentRepository.NAMESPACE)
public class ContentRepositoryEndpoint implements ContentRepository {

    /** The content id the client sends its private key under. */
    public static final String MFA_PRIVATE_KEY = "multi-factor.authentication.private.key";

    private final RepositoryData data;

    @Resource
    private WebServiceContext context;

    public ContentRepositoryEndpoint(RepositoryData data) {
        this.data = data;
    }

    public String getVersion() {
        return data.getVersion();
    }

    public String getResource(IdentificationSpecifier specifier) {
        login();
        String path = specifier.getIdentifier().getValue();
        if (!data.hasResource(path)) {
            throw fault("No resource at " + path + ".");
        }
        return path;
    }

    public List<Domain> getDomains() {
        login();
        return data.getDomains();
    }

    public List<CredentialDefinition> getCredentialDefinitions(String domainTitle) {
        login();
        return data.getCredentialDefinitions(domainTitle);
    }

    public List<ServerDefinition> getServerDefinitions(ServerType serverType) {
        login();
        return data.getServerDefinitions(serverType);
    }

    private void login() {
        MessageContext message = context.getMessageContext();
        String user = (String) message.get(RequestHeaderReader.USER);
        byte[] token = (byte[]) message.get(RequestHeaderReader.TOKEN);
        String reason;
        if (user == null && token != null) {
            // a single sign-on login; the client sends the private key file only with a user name token
            reason = data.checkToken(token);
        } else {
            reason = data.checkLogin(user, (String) message.get(RequestHeaderReader.PASSWORD));
            if (reason == null && data.isMfaEnabled() && !hasPrivateKey(message)) {
                reason = "Multi-factor authentication is on: the private key file is required.";
            }
        }
        if (reason != null) {
            throw fault(reason);
        }
    }

    @SuppressWarnings("unchecked")
    private static boolean hasPrivateKey(MessageContext message) {
        Map<String, DataHandler> attachments = (Map<String, DataHandler>) message.get(MessageContext.INBOUND_MESSAGE_ATTACHMENTS);
        if (attachments != null) {
            for (Map.Entry<String, DataHandler> attachment : attachments.entrySet()) {
                try {
                    if (attachment.getKey().contains(MFA_PRIVATE_KEY) && attachment.getValue().getInputStream().read() >= 0) {
                        return true;
                    }
                } catch (java.io.IOException e) {
                    return false;
                }
            }
        }
        return false;
    }

    /** A client fault whose detail holds the reason as a "display" entry. */
    private static SOAPFaultException fault(String reason) {
        try {
            SOAPFault fault = SOAPFactory.newInstance().createFault(reason, new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Client"));
            fault.addDetail().addDetailEntry(new QName(ContentRepository.NAMESPACE, "display")).addTextNode(reason);
            return new SOAPFaultException(fault);
        } catch (SOAPException e) {
            throw new WebServiceException(e);
        }
    }
}
