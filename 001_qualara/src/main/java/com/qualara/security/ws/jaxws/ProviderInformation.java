/*
 * Declares the single operation of the ProviderInformation web service; ProviderInformationService
 * builds the port that calls it.
 */
package com.qualara.security.ws.jaxws;

import com.qualara.security.schema.jaxb.ProviderInfo;

import java.util.List;

import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * The security providers of the server (/security-ws/services/ProviderInformation).
 */
@WebService(name = "ProviderInformation", targetNamespace = Authentication.NAMESPACE)
public interface ProviderInformation {

    /**
     * Each entry of the list is bound from a provider element of the response.
     */
    @WebResult(name = "provider")
    public List<ProviderInfo> getProviders();
}
