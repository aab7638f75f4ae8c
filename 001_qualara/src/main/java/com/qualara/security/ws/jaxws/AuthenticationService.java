package com.qualara.security.ws.jaxws;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Client of the Authentication web service. Its WSDL ships beside this class, so the server is not asked for
 * one; the caller sets the endpoint address.
 */
public class AuthenticationService extends Service {

    public static final QName SERVICE = new QName(Authentication.NAMESPACE, "AuthenticationService");
    public static final QName PORT = new QName(Authentication.NAMESPACE, "AuthenticationPort");

    public AuthenticationService() {
        super(AuthenticationService.class.getResource("Authentication.wsdl"), SERVICE);
    }

    public Authentication getAuthentication() {
        return getPort(PORT, Authentication.class);
    }
}
