package com.qualara.security.ws.jaxws;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.soap.SOAPBinding;

/**
 * Client of the DirectoryManagement web service. It needs no WSDL: the port is bound to SOAP 1.1 over HTTP and
 * its endpoint address is set by the caller.
 */
@WebServiceClient(name = "DirectoryManagementService", targetNamespace = Authentication.NAMESPACE)
public class DirectoryManagementService extends Service {

    public static final QName SERVICE = new QName(Authentication.NAMESPACE, "DirectoryManagementService");
    public static final QName PORT = new QName(Authentication.NAMESPACE, "DirectoryManagementPort");

    public DirectoryManagementService() {
        super(null, SERVICE);
        addPort(PORT, SOAPBinding.SOAP11HTTP_BINDING, null);
    }

    public DirectoryManagement getDirectoryManagement() {
        return getPort(PORT, DirectoryManagement.class);
    }
}
