package com.qualara.repository.ws.jaxws;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Client of the ContentRepository web service. Its WSDL ships beside this class, so the server is not asked for
 * one; the caller sets the endpoint address.
 */
public class ContentRepositoryService extends Service {

    public static final QName SERVICE = new QName(ContentRepository.NAMESPACE, "ContentRepositoryService");
    public static final QName PORT = new QName(ContentRepository.NAMESPACE, "ContentRepositoryPort");

    public ContentRepositoryService() {
        super(ContentRepositoryService.class.getResource("ContentRepository.wsdl"), SERVICE);
    }

    public ContentRepository getContentRepository() {
        return getPort(PORT, ContentRepository.class);
    }
}
