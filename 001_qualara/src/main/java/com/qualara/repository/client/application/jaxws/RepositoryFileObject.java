package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerLockException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.ResourceID;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.List;

import javax.activation.MimeType;

/**
 * RepositoryFileObject represents a file object in the solution repository.
 * */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme Vendor\r\n\r\nAcme Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Vendor 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Vendor.\r\n\r\n")
public interface RepositoryFileObject extends RepositoryControlledResource
{
    /**
     * A shortcut method to get the MIME type of the most recent version of this
     * object.
     * @return The MIME type.
     * */
    public MimeType getMimeType()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * A shortcut method to get the base MIME type of the most recent version
     * of this object.
     * @return The base MIME type.
     * */
    public String getBaseMimeType()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * Get the latest version of the file object.
     * @return A RepositoryFileVersion instance that represents the latest
     *         version of the file object.
     * */
    public RepositoryFileVersion getLatestVersion()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * Get a specific version of the file object.
     * @return A RepositoryFileVersion instance that represents the specified
     *         version of the file object.
     * */
    public RepositoryFileVersion getVersion(String versionID)
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * Get all versions of the file object.
     * @return A List of RepositoryFileVersion objects representing the
     *         all versions of the file object.
     * @throws RepositoryServerErrorException if some unusual server-side
     *         error occurs.
     * @throws RepositoryServerResourceNotFoundException if some server-side
     *         resource cannot be found.
     * @throws RepositoryServerConnectionFailedException if the server
     *         connection is not established or has failed.
     * @throws RepositoryServerResourceAuthorizationException if the logged
     *         in user does not have proper access to a server-side
     *         resource.
     * */
    public List getVersions()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerErrorException,
               RepositoryServerResourceAuthorizationException;


    /**
     * Create a new version with labels of this file object based on
     * a local file.
     * @return the new RepositoryFileVersion object.
     * @throws RepositoryServerErrorException if some unusual server-side
     *         error occurs.
     * @throws RepositoryServerResourceNotFoundException if some server-side
     *         resource cannot be found.
     * @throws RepositoryServerConnectionFailedException if the server
     *         connection is not established or has failed.
     * @throws RepositoryServerResourceAuthorizationException if the logged
     *         in user does not have proper access to a server-side
     *         resource.
     * @throws RepositoryServerDuplicateObjectNameException if a new label or
     *         an objectName overlapped with an existing object
     * */
    public RepositoryFileVersion createNewVersion(String label, java.io.File contentFile)
        throws RepositoryServerConnectionFailedException,
               RepositoryServerDuplicateObjectNameException,
               java.io.IOException,
               RepositoryServerErrorException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException;


    /**
     * Create a new version with labels of this file object based on
     * a local file.
     * @param labels String array of new version labels, if null then previously
     * existing labels will be used unchanged.
     * @return the new RepositoryFileVersion object.
     * @throws RepositoryServerErrorException if some unusual server-side
     *         error occurs.
     * @throws RepositoryServerResourceNotFoundException if some server-side
     *         resource cannot be found.
     * @throws RepositoryServerConnectionFailedException if the server
     *         connection is not established or has failed.
     * @throws RepositoryServerResourceAuthorizationException if the logged
     *         in user does not have proper access to a server-side
     *         resource.
     * @throws RepositoryServerDuplicateObjectNameException if a new label or
     *         an objectName overlapped with an existing object
     * */
    public RepositoryFileVersion createNewVersion(String labels[], java.io.File contentFile)
        throws RepositoryServerConnectionFailedException,
               RepositoryServerDuplicateObjectNameException,
               java.io.IOException,
               RepositoryServerErrorException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException;


    /**
     * Return List of keywords associated with this file object
     *
     * @return List of keywords.
     */
    public List getKeywords()
         throws RepositoryServerConnectionFailedException,
                RepositoryServerResourceNotFoundException,
                RepositoryServerResourceAuthorizationException,
                RepositoryServerErrorException;


    /**
     * Return List of topics associated with this file object
     *
     * @return List of topics.
     */
    public List getTopics()
         throws RepositoryServerConnectionFailedException,
                RepositoryServerResourceNotFoundException,
                RepositoryServerErrorException,
                RepositoryServerResourceAuthorizationException;


    /**
     * Return the author of this file object
     *
     * @return The author of this file object.
     */
    public String getAuthor()
         throws RepositoryServerConnectionFailedException,
                RepositoryServerResourceNotFoundException,
                RepositoryServerResourceAuthorizationException,
                RepositoryServerErrorException;


    /**
     * Set List of keywords associated with this file object
     *
     * @param keywords a list of keywords for the file object.
     */
    public void setKeywords(List keywords)
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException,
               RepositoryServerDuplicateObjectNameException;


    /**
     * Set List of topics associated with this file object
     *
     * @param topics a list of topics for the file object.
     */
    public void setTopics(List topics)
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException,
               RepositoryServerDuplicateObjectNameException;


    /**
     * Set the author of this file object
     *
     * @param author The author of the file object.
     */
    public void setAuthor(String author)
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException,
               RepositoryServerDuplicateObjectNameException;


    /**
     * Report whether this object represents a locally held object or a
     * remotely held object.
     * @return true if the instance represents a local version of an object.
     *         false if the instance represents a remotely held object.
     * */
    public boolean isLocal();


    /**
     * Get a URI object that can represent this object.
     * @return A URI object.
     * */
    public URI toURI();

    /**
     * Supports the ability to check if the object is locked.
     * @return boolean true if locked, else false
     * @throws RepositoryServerErrorException if some unusual server-side
     *         error occurs.
     * @throws RepositoryServerResourceNotFoundException if some server-side
     *         resource cannot be found.
     * @throws RepositoryServerConnectionFailedException if the server
     *         connection is not established or has failed.
     * @throws RepositoryServerResourceAuthorizationException if the logged
     *         in user does not have proper access to a server-side
     *         resource.
     * */
    public boolean isLocked()
    throws RepositoryServerResourceAuthorizationException,
           RepositoryServerResourceNotFoundException,
           RepositoryServerErrorException,
           RepositoryServerConnectionFailedException;


    /**
     * Supports the ability to check if the logged in user is locked as owner on this object.
     * @return boolean true if locked as owner, else false
     * @throws RepositoryServerErrorException if some unusual server-side
     *         error occurs.
     * @throws RepositoryServerResourceNotFoundException if some server-side
     *         resource cannot be found.
     * @throws RepositoryServerConnectionFailedException if the server
     *         connection is not established or has failed.
     * @throws RepositoryServerResourceAuthorizationException if the logged
     *         in user does not have proper access to a server-side
     *         resource.
     * */
    public boolean isLockOwner()
    throws RepositoryServerResourceAuthorizationException,
           RepositoryServerResourceNotFoundException,
           RepositoryServerErrorException,
           RepositoryServerConnectionFailedException;


    /**
     * Supports the ability to lock a object . The object properties are modifiable after the lock operation.
     * @throws RepositoryServerLockException thrown when object has already  locked.
     * @throws RepositoryServerErrorException if some unusual server-side
     *         error occurs.
     * @throws RepositoryServerResourceNotFoundException if some server-side
     *         resource cannot be found.
     * @throws RepositoryServerConnectionFailedException if the server
     *         connection is not established or has failed.
     * @throws RepositoryServerResourceAuthorizationException if the logged
     *         in user does not have proper access to a server-side
     *         resource.
     * */
    public void lockObject()
    throws RepositoryServerLockException,
           RepositoryServerResourceAuthorizationException,
           RepositoryServerResourceNotFoundException,
           RepositoryServerErrorException,
           RepositoryServerConnectionFailedException;


    /**
     * Supports the ability to unlock a object.
     * @throws RepositoryServerLockException thrown when object is already locked by another user.
     * @throws RepositoryServerErrorException if some unusual server-side
     *         error occurs.
     * @throws RepositoryServerResourceNotFoundException if some server-side
     *         resource cannot be found.
     * @throws RepositoryServerConnectionFailedException if the server
     *         connection is not established or has failed.
     * @throws RepositoryServerResourceAuthorizationException if the logged
     *         in user does not have proper access to a server-side
     *         resource.
     * */
    public void unlockObject()
    throws RepositoryServerLockException,
           RepositoryServerResourceAuthorizationException,
           RepositoryServerResourceNotFoundException,
           RepositoryServerErrorException,
           RepositoryServerConnectionFailedException;


    /**
     * Get the basic identifying information for this repository resource.
     * @return ResourceID object that identifies this resource.
     * */
    public ResourceID getResourceID()
        throws RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException,
               RepositoryServerConnectionFailedException;


    /**
     * Get a RepositoryFileObject that represents this Repository object.
     * If this object is already the parent-most RepositoryFileObject then
     * this method will return this object.
     *
     * @return The RepositoryFileObject
     */
    public RepositoryFileObject getFileObject()
        throws RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException,
               RepositoryServerConnectionFailedException;
}
