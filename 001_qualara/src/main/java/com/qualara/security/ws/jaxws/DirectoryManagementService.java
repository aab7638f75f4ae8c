package com.qualara.security.ws.jaxws;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Client of the DirectoryManagement web service. Its WSDL ships beside this class, so the server is not asked for
 * one; the caller sets the endpoint address.
 */
public class DirectoryManagementService extends Service {

    public static final QName SERVICE = new QName(Authentication.NAMESPACE, "DirectoryManagementService");
    public static final QName PORT = new QName(Authentication.NAMESPACE, "DirectoryManagementPort");

    public DirectoryManagementService() {
        super(DirectoryManagementService.class.getResource("DirectoryManagement.wsdl"), SERVICE);
    }

    public DirectoryManagement getDirectoryManagement() {
        return getPort(PORT, DirectoryManagement.class);
    }
}
