package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

/**
 * A credential definition together with the user name and password
 * used to authenticate against the repository.
 */
@Copyright("\r\n" + 
		          "\r\n" + 
		          "Licensed Materials - Property of IBM\r\n" + 
		          "\r\n" + 
		          "IBM SPSS Products: Collaboration and Deployment Services\r\n" + 
		          "\r\n" + 
		          "© Copyright IBM Corp. 2000, 2025\r\n" + 
		          "\r\n" + 
		          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
		          "Schedule Contract with IBM Corp.\r\n" + 
		          "\r\n")
public interface RepositoryCredentialDefinition {

    /**
     * Get an existing user credential definition in the repository.
     * @return a credential definition for a user in the repository
     */
    public CredentialDefinition getCredentialDefinition();

    /**
     * Returns the user name used to authenticate against the repository.
     * @return the user name used to authenticate against the repository.
     */
    public String getUserName();

    /**
     * Returns the password used to authenticate against the repository.
     * @return the password used to authenticate against the repository.
     */
    public String getPassword();

}
