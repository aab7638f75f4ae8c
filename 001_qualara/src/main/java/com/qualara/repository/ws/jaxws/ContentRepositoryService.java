package com.qualara.repository.ws.jaxws;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.soap.SOAPBinding;

/**
 * Client of the ContentRepository web service. It needs no WSDL: the port is bound to SOAP 1.1 over HTTP and
 * its endpoint address is set by the caller.
 */
@WebServiceClient(name = "ContentRepositoryService", targetNamespace = ContentRepository.NAMESPACE)
public class ContentRepositoryService extends Service {

    public static final QName SERVICE = new QName(ContentRepository.NAMESPACE, "ContentRepositoryService");
    public static final QName PORT = new QName(ContentRepository.NAMESPACE, "ContentRepositoryPort");

    public ContentRepositoryService() {
        super(null, SERVICE);
        addPort(PORT, SOAPBinding.SOAP11HTTP_BINDING, null);
    }

    public ContentRepository getContentRepository() {
        return getPort(PORT, ContentRepository.class);
    }
}
