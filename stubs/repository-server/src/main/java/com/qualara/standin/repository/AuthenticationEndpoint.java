/*
 * Part of the STAND-IN repository server (see RepositoryServerStandIn).
 */
package com.qualara.standin.repository;

import com.qualara.security.ws.jaxws.Authentication;

import javax.jws.WebService;

@WebService(endpointInterface = "com.qualara.security.ws.jaxws.Authentication",
        serviceName = "AuthenticationService", portName = "AuthenticationPort", targetNamespace = Authentication.NAMESPACE)
public class AuthenticationEndpoint implements Authentication {

    private final RepositoryData data;

    public AuthenticationEndpoint(RepositoryData data) {
        this.data = data;
    }

    public String isMFAEnabled() {
        return String.valueOf(data.isMfaEnabled());
    }
}
