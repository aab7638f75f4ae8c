/*
 * Describes one security provider as four string properties with plain accessors and no checks, in
 * the form ProviderInformation.getProviders returns them.
 */
package com.qualara.security.schema.jaxb;

/**
 * A security provider of the repository server.
 */
public class ProviderInfo {

    private String providerKey;

    private String providerName;

    /**
     * Feeds WSSecurityUtil.buildUserName as the first part of a provider-qualified user name.
     */
    private String providerID;

    /**
     * Also passed to buildUserName, which inserts it only when it is non-null and non-empty.
     */
    private String providerDomain;

    public String getProviderKey() {
        return providerKey;
    }

    public void setProviderKey(String providerKey) {
        this.providerKey = providerKey;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderID() {
        return providerID;
    }

    public void setProviderID(String providerID) {
        this.providerID = providerID;
    }

    public String getProviderDomain() {
        return providerDomain;
    }

    public void setProviderDomain(String providerDomain) {
        this.providerDomain = providerDomain;
    }
}
