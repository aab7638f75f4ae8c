package com.qualara.security.ws.jaxws;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Client of the DirectoryInformation web service. Its WSDL ships beside this class, so the server is not asked for
 * one; the caller sets the endpoint address.
 */
public class DirectoryInformationService extends Service {

    public static final QName SERVICE = new QName(Authentication.NAMESPACE, "DirectoryInformationService");
    public static final QName PORT = new QName(Authentication.NAMESPACE, "DirectoryInformationPort");

    public DirectoryInformationService() {
        super(DirectoryInformationService.class.getResource("DirectoryInformation.wsdl"), SERVICE);
    }

    public DirectoryInformation getDirectoryInformation() {
        return getPort(PORT, DirectoryInformation.class);
    }
}
