package com.qualara.security.ws.jaxws;

import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * The authentication web service (/security-ws/services/Authentication).
 */
@WebService(name = "Authentication", targetNamespace = Authentication.NAMESPACE)
public interface Authentication {

    public static final String NAMESPACE = "http://xml.qualara.com/security/ws";

    /** @return "true" when logins need a private key as a second factor */
    @WebResult(name = "enabled")
    public String isMFAEnabled();
}
