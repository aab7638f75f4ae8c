/*
 * Wraps a CredentialDefinition from the repository so that Repository can return it as a
 * RepositoryCredentialDefinition; each getter reads straight through to the wrapped definition.
 */
package com.qualara.repository.client.application.jaxws;

/**
 * A credential definition the repository returned.
 */
public class RepositoryCredentialDefinitionObject implements RepositoryCredentialDefinition {

    private final CredentialDefinition definition;

    public RepositoryCredentialDefinitionObject(CredentialDefinition definition) {
        this.definition = definition;
    }

    public CredentialDefinition getCredentialDefinition() {
        return definition;
    }

    public String getUserName() {
        return definition.getUserName();
    }

    /** @return the password in clear */
    public String getPassword() {
        // The password is given exactly as the definition holds it; nothing here runs it through
        // ServerCrypto.
        return definition.getPassword();
    }

    public String toString() {
        return definition.toString();
    }
}
