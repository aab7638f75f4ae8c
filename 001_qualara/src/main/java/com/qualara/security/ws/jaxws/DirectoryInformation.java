package com.qualara.security.ws.jaxws;

import javax.jws.WebService;

/**
 * The DirectoryInformation web service (/security-ws/services/DirectoryInformation); this client calls none of its operations.
 */
@WebService(name = "DirectoryInformation", targetNamespace = Authentication.NAMESPACE)
public interface DirectoryInformation {
}
