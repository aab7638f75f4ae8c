package com.qualara.security.ws.jaxws;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Client of the ProviderInformation web service. Its WSDL ships beside this class, so the server is not asked for
 * one; the caller sets the endpoint address.
 */
public class ProviderInformationService extends Service {

    public static final QName SERVICE = new QName(Authentication.NAMESPACE, "ProviderInformationService");
    public static final QName PORT = new QName(Authentication.NAMESPACE, "ProviderInformationPort");

    public ProviderInformationService() {
        super(ProviderInformationService.class.getResource("ProviderInformation.wsdl"), SERVICE);
    }

    public ProviderInformation getProviderInformation() {
        return getPort(PORT, ProviderInformation.class);
    }
}
