package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;

import java.util.Date;

/**
 * A RepositoryResourceObject is any object within the repository that
 * is hierarchical in nature. A RepositoryResourceObject has a parent, can
 * have access control security attached to it, and can be tagged with
 * labels.
 * */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme Vendor\r\n\r\nAcme Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Vendor 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Vendor.\r\n\r\n")
public interface RepositoryResourceObject extends RepositoryResource
{
    /**
     * Return String representing the description of the Resource
     *
     * @return String.
     */
  public String getDescription()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


   /**
    * Set String representing the description of the Resource
    *
    * @param description
    * @throws RepositoryServerErrorException if some unusual server-side
    *         error occurs.
    * @throws RepositoryServerResourceNotFoundException if some server-side
    *         resource cannot be found.
    * @throws RepositoryServerConnectionFailedException if the server
    *         connection is not established or has failed.
    * @throws RepositoryServerResourceAuthorizationException if the logged
    *         in user does not have proper access to a server-side
    *         resource.
    */
    public void setDescription(String description)
        throws RepositoryServerErrorException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerConnectionFailedException,
               RepositoryServerDuplicateObjectNameException;


    /**
     * Return the last modified date of the Resource.
     * @return Date representing last modified date
     */
    public Date getLastModifiedDate()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * Return String representing the person who last modified this resource
     *
     * @return String.
     */
    public String getLastModifiedBy()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;
}
