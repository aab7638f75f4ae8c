package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

// Internal interface for use by the implementation
@Copyright("\r\n\r\nLicensed Materials - Property of Acme Vendor\r\n\r\nAcme Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Vendor 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Vendor.\r\n\r\n")
interface RepositoryIdentifier
{
    /**
     * Return the identifier string held by this object. The interface is package-private, so only
     * classes in this package implement it.
     */
    public String getIdentifier();


    public String getVersion();


    /**
     * Return label for this identifier
     *
     * @return label of the identifier.
     */
    public String getLabel();
}
