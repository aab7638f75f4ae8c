package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerDuplicateObjectNameException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.schema.jaxb.SelectedMetadata;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Date;
import java.util.List;

/**
 * RepositoryFileVersion represents a version of a file object in the
 * server repository.
 * */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme Vendor\r\n\r\nAcme Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Vendor 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Vendor.\r\n\r\n")
public interface RepositoryFileVersion extends RepositoryResource
{
    /**
     * Return String representing the label defined for this file version
     *
     * @return String.
     */
    public String getLabel()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * Return List representing the labels defined for this file version
     *
     * @return List of labels defined for this version
     */
    public List<String> getLabels()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;

    /**
     * Set String representing the label defined for this file version
     *
     * @param newLabel The desired label.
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
    public void setLabel(String newLabel)
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


   /**
    * Set List representing the labels defined for this file version
    *
    * @param labels String array of labels defined for this version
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
   public void setLabels(String labels[])
       throws RepositoryServerConnectionFailedException,
              RepositoryServerResourceNotFoundException,
              RepositoryServerResourceAuthorizationException,
              RepositoryServerErrorException;


    /**
     * Get the version identifier for this file version.
     * @return The String representing the version identifier for this file
     *         version.
     * @throws RepositoryServerConnectionFailedException
     * */
    public String getVersion()
         throws RepositoryServerConnectionFailedException;


    /**
     * Get the unique identifier for the user who created this version.
     * @return The String representing the creator's identifier.
     * */
    public String getCreatedBy()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * Return the content size for this version.
     * @return Size of this file version.
     * */
    public Integer getContentSize()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * Return the content for this version.
     * @return InputStream that can represent the contents of the version
     * @throws RepositoryServerErrorException if some unusual server-side
     *         error occurs.
     * @throws RepositoryServerResourceNotFoundException if some server-side
     *         resource cannot be found.
     * @throws RepositoryServerConnectionFailedException if the server
     *         connection is not established or has failed.
     * @throws RepositoryServerResourceAuthorizationException if the logged
     *         in user does not have proper access to a server-side
     *         resource.
     * @throws IOException if some I/O error occurs.
     * */
    public InputStream getContent()
        throws RepositoryServerConnectionFailedException,
               IOException,
               RepositoryServerErrorException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException;


    /**
     * Return a File object that represents the File to save the
     * version contents to. Only the defined selectedMetadata in the supplied
     * selectedMetadata object will be included in the File.
     * Calling this method constitutes a deep transfer of the server-side
     * RepositoryFileVersion into a File.
     *
     * @param selectedMetadata A com.qualara.repository.schema.jaxb.SelectedMetadata
     *                         object.
     * @param optionalDestination An existing File destination where the
     *        File will be saved, or null if a temporary File will be
     *        used.
     * @return A File object that represents the file for a version
     *         stored on the server.
     * @throws RepositoryServerConnectionFailedException
     *         Thrown when a connection to the server doesn't exist or there
     *         are problems communicating with the server on the specified
     *         connection (port number changed, etc).
     * @throws RepositoryServerResourceNotFoundException
     *         Thrown to indicate that there isn't a specific repository
     *         resource requested.
     * @throws IOException
     *
     * @throws com.qualara.repository.client.application.RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     */
    public com.qualara.repository.schema.jaxb.File getContentAsFile(
              SelectedMetadata selectedMetadata,
              java.io.File optionalDestination)
        throws RepositoryServerConnectionFailedException,
               IOException,
               RepositoryServerErrorException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException;


    /**
     * Return a File object that represents the File to save the
     * version contents to. All defined selectedMetadata will be included
     * in this File. Calling this method constitutes a deep transfer of the
     * server-side RepositoryFileVersion into a File.
     *
     * @param optionalDestination An existing File destination where the
     *        File will be saved, or null if a temporary File will be
     *        used.
     * @return A File object that represents the file for a version
     *         stored on the server.
     * @throws RepositoryServerConnectionFailedException
     *         Thrown when a connection to the server doesn't exist or there
     *         are problems communicating with the server on the specified
     *         connection (port number changed, etc).
     * @throws RepositoryServerResourceNotFoundException
     *         Thrown to indicate that there isn't a specific repository
     *         resource requested.
     * @throws IOException
     *
     * @throws com.qualara.repository.client.application.RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     */
    public java.io.File getContentAsFile(
              java.io.File optionalDestination)
        throws RepositoryServerConnectionFailedException,
               IOException,
               RepositoryServerErrorException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException;


    /**
     * Return a File object that represents the File to save the
     * version contents to. All defined selectedMetadata will be included
     * in this File. Calling this method constitutes a deep transfer of the
     * server-side RepositoryFileVersion into a File.
     *
     * @return A File object that represents the file for a version
     *         stored on the server.
     * @throws RepositoryServerConnectionFailedException
     *         Thrown when a connection to the server doesn't exist or there
     *         are problems communicating with the server on the specified
     *         connection (port number changed, etc).
     * @throws RepositoryServerResourceNotFoundException
     *         Thrown to indicate that there isn't a specific repository
     *         resource requested.
     * @throws IOException
     *
     * @throws com.qualara.repository.client.application.RepositoryServerErrorException
     * @throws RepositoryServerResourceAuthorizationException
     */
    public java.io.File getContentAsFile()
        throws RepositoryServerConnectionFailedException,
               IOException,
               RepositoryServerErrorException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException;

    /**
     * Get the RepositoryFileObject for which this resource is a part
     *
     * @return The RepositoryFileObject for this resource.
     * */
    public RepositoryFileObject getFileObject()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerErrorException,
               RepositoryServerResourceAuthorizationException;


    /**
     * Get a URI object for this RepositoryFileVersion object.
     * @return A URI that represents this file version.
     * */
    public URI toURI();


    /**
     * Get the date this Labeled Object becomes eligible to be archive to long-term archive storage.
     *
     * @return archival date
     */
    public Date getExpirationDate()
            throws RepositoryServerConnectionFailedException,
                   RepositoryServerResourceNotFoundException,
                   RepositoryServerResourceAuthorizationException,
                   RepositoryServerErrorException;


     /**
     * Set the date this Labeled Object becomes eligible to be archive to long-term archive storage.
     *
     * @param archivalDate - Date for archival
     */
    public void setExpirationDate(Date archivalDate)
            throws RepositoryServerConnectionFailedException,
                   RepositoryServerResourceNotFoundException,
                   RepositoryServerResourceAuthorizationException,
                   RepositoryServerErrorException,
                   RepositoryServerDuplicateObjectNameException;

    /**
     * Get the user supplied description of this file version
     *
     * @return user supplied description of this file version
     * @throws RepositoryServerConnectionFailedException
     *         Thrown when a connection to the server doesn't exist or there
     *         are problems communicating with the server on the specified
     *         connection (port number changed, etc).
     * @throws RepositoryServerResourceNotFoundException
     *         Thrown to indicate that there isn't a specific repository
     *         resource requested.
     * @throws RepositoryServerResourceAuthorizationException
     *         Thrown to indicate that the user requesting the resource has
     *         not been authorized to access it.
     * @throws RepositoryServerErrorException
     *         Thrown to indicate that an unknown error was caught on the
     *         server.
     */
    public String getDescription()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * Return List of keywords associated with this file version
     *
     * @return List of keywords.
     */
    public List getKeywords()
         throws RepositoryServerConnectionFailedException,
                RepositoryServerResourceNotFoundException,
                RepositoryServerResourceAuthorizationException,
                RepositoryServerErrorException;


}
