package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;

/**
 * This interface defines the methods that can be invoked upon a controlled 
 * resource object in the repository.  A controlled resource object 
 * defines a resource that is subject to security constraints.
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
public interface RepositoryControlledResource extends RepositoryResourceObject {

    /**
     * Get the permission information for this controlled resource object.
     * @return the criteria as a RepositoryObjectPermissions object
     * @throws RepositoryServerConnectionFailedException if this method
     * did not have an open or valid connection to a repository server.
     * @throws RepositoryServerResourceNotFoundException if the controlled
     * resource object does not exist in the repository server.
     * @throws RepositoryServerResourceAuthorizationException if the authenticated
     * user has insufficient authority to access the controlled resource
     * object in the repository server.
     * @throws RepositoryServerErrorException if the repository server
     * encountered an unexpected internal error.
     */
    public RepositoryObjectPermissions getObjectPermissions() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

    /**
     * Set the permission information for this controlled resource object.
     * @param permissions the new permissions to use for the controlled resource object.
     * @throws RepositoryServerConnectionFailedException if this method
     * did not have an open or valid connection to a repository server.
     * @throws RepositoryServerResourceNotFoundException if the controlled
     * resource object does not exist in the repository server.
     * @throws RepositoryServerResourceAuthorizationException if the authenticated
     * user has insufficient authority to access the controlled resource
     * object in the repository server.
     * @throws RepositoryServerErrorException if the repository server
     * encountered an unexpected internal error.
     * @throws RepositoryServerDuplicateObjectNameException if the repository server
     * encountered a duplicate object name .
     */
    public void setObjectPermissions(RepositoryObjectPermissions permissions) throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException, RepositoryServerDuplicateObjectNameException;

    /**
     * Returns the parent folder that contains this controlled resource object.
     * @return the parent folder that contains this controlled resource object.
     * @throws RepositoryServerConnectionFailedException if this method
     * did not have an open or valid connection to a repository server.
     * @throws RepositoryServerResourceNotFoundException if the controlled
     * resource object does not exist in the repository server.
     * @throws RepositoryServerResourceAuthorizationException if the authenticated
     * user has insufficient authority to access the controlled resource
     * object in the repository server.
     * @throws RepositoryServerErrorException if the repository server
     * encountered an unexpected internal error.
     */
    public RepositoryFolder getFolder() throws RepositoryServerConnectionFailedException, RepositoryServerResourceNotFoundException, RepositoryServerResourceAuthorizationException, RepositoryServerErrorException;

}
