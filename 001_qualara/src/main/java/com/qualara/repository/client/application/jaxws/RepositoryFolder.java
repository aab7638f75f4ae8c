package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.shared.ui.tree.ViewableTreeNode;

import java.util.List;

/**
 * A RepositoryFolder is the representation of a Folder resource
 * on the solution repository server.
 * */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme Vendor\r\n\r\nAcme Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Vendor 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Vendor.\r\n\r\n")
public interface RepositoryFolder extends RepositoryControlledResource,
                                          ViewableTreeNode
{
    /**
     * Get a ViewableTreeNode[] representing the path to this object,
     * i.e. every folder from the root to the object inclusive.
     *
     * @return ViewableTreeNode[] representing the path to this object.
     * */
    public ViewableTreeNode[] getFullPath()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * Get a List of RepositoryFolder objects that are the children of this
     * folder object. The List may be empty, but will never be null.
     *
     * @return A possibly empty List of RepositoryFolder objects which
     *         represent subordinate folder of this folder object.
     * */
    public List getFolders()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerErrorException;


    /**
     * Get a List of RepositoryFileObject objects that are the children of this
     * folder object. The List may be empty, but will never be null.
     *
     * @return A possibly empty List of RepositoryFileObject objects which
     *         represent file objects of this folder object.
     * */
    public List getFileObjects()
        throws RepositoryServerConnectionFailedException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerErrorException,
               RepositoryServerResourceAuthorizationException;


    /**
     * Returns whether or not this folder is the top level folder.
     * @return true if this is the top level folder, false otherwise.
     */
    public boolean isRootFolder()
        throws RepositoryServerConnectionFailedException;


    /**
     * Return a list of RepositoryFileObject objects contained in this
     * RepositoryFolder which have a name matching the supplied filter
     * String. This method uses a wildcard to match on all or part
     * of a file name.
     *
     * @param filterString A filter String. Wildcard characters are valid.
     * @return The possibly empty List of RepositoryFileObjects that pass
     *         the filter.
     * */
    public List getFileObjects(String filterString)
        throws RepositoryServerErrorException,
               RepositoryServerResourceNotFoundException,
               RepositoryServerResourceAuthorizationException,
               RepositoryServerConnectionFailedException;
}
