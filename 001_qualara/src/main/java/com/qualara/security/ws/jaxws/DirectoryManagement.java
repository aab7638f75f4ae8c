package com.qualara.security.ws.jaxws;

import javax.jws.WebService;

/**
 * The DirectoryManagement web service (/security-ws/services/DirectoryManagement); this client calls none of its operations.
 */
@WebService(name = "DirectoryManagement", targetNamespace = Authentication.NAMESPACE)
public interface DirectoryManagement {
}
