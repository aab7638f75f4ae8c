package com.qualara.security.ws.jaxws;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.soap.SOAPBinding;

/**
 * Client of the DirectoryInformation web service. It needs no WSDL: the port is bound to SOAP 1.1 over HTTP and
 * its endpoint address is set by the caller.
 */
@WebServiceClient(name = "DirectoryInformationService", targetNamespace = Authentication.NAMESPACE)
public class DirectoryInformationService extends Service {

    public static final QName SERVICE = new QName(Authentication.NAMESPACE, "DirectoryInformationService");
    public static final QName PORT = new QName(Authentication.NAMESPACE, "DirectoryInformationPort");

    public DirectoryInformationService() {
        super(null, SERVICE);
        addPort(PORT, SOAPBinding.SOAP11HTTP_BINDING, null);
    }

    public DirectoryInformation getDirectoryInformation() {
        return getPort(PORT, DirectoryInformation.class);
    }
}
