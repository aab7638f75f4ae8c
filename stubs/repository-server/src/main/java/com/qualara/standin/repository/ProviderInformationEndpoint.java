/*
 * Part of the STAND-IN repository server (see RepositoryServerStandIn).
 */
package com.qualara.standin.repository;

import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.ws.jaxws.Authentication;
import com.qualara.security.ws.jaxws.ProviderInformation;

import java.util.List;

import javax.jws.WebService;

@WebService(endpointInterface = "com.qualara.security.ws.jaxws.ProviderInformation",
        serviceName = "ProviderInformationService", portName = "ProviderInformationPort", targetNamespace = Authentication.NAMESPACE)
public class ProviderInformationEndpoint implements ProviderInformation {

    private final RepositoryData data;

    public ProviderInformationEndpoint(RepositoryData data) {
        this.data = data;
    }

    public List<ProviderInfo> getProviders() {
        return data.getProviders();
    }
}
