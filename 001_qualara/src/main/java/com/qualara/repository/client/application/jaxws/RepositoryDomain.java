/*
 * Pairs a domain record with the Repository that listed it, so the domain's credential definitions
 * can be fetched later over the same connection.
 */
package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.schema.jaxb.Domain;

import java.util.List;

/**
 * A credential domain of a repository.
 */
public class RepositoryDomain {

    private final Repository repository;
    private final Domain domain;

    /**
     * Built by Repository.getDomains, which passes itself in as repository.
     */
    RepositoryDomain(Repository repository, Domain domain) {
        this.repository = repository;
        this.domain = domain;
    }

    public Domain getDomain() {
        return domain;
    }

    /** @return the domain's credential definitions, read from the server */
    public List getCredentialDefinitions() throws RepositoryServerErrorException, RepositoryServerConnectionFailedException {
        // The title value serves as the domain key. Each call asks the server anew, whereas
        // Repository passes null to get the definitions outside any domain.
        return repository.getCredentialDefinitions(domain.getTitle().getValue());
    }

    public String toString() {
        return domain.getTitle().getValue();
    }
}
