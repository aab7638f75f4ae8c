package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;

import java.util.Date;

/**
 * The base interface for all other repository resources.
 * */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme Vendor\r\n\r\nAcme Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Vendor 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Vendor.\r\n\r\n")
public interface RepositoryResource
{
    /**
     * Separator between segments of a repository path. It is kept as both a char and a String so
     * callers can use either form, such as indexOf(char) or string concatenation.
     */
    public static final char PATH_SEPARATOR_CHAR = '/';
    /**
     * Must hold the same single character as PATH_SEPARATOR_CHAR. If the two differ, paths split
     * with one and joined with the other will not match.
     */
    public static final String PATH_SEPARATOR = "/";


    /**
     * Return String representing the name of the Resource
     *
     * @return String.
     */
   public String getName();


   /**
     * Return the creation date of the Resource.
     * @return Date representing creationDate
     */
    public Date getCreationDate()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


   /**
    * Return String representing the full path name of the Resource
    *
    * @return String.
    */
    public String getFullPathName()
        throws RepositoryServerConnectionFailedException;
}
