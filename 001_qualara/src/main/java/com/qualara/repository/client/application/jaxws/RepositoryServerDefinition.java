package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

/**
 * The RepositoryServerDefinition is the representation of an enterprise server
 * configuration resource in the solution repository.
 * */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme Vendor\r\n\r\nAcme Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Vendor 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Vendor.\r\n\r\n")
public interface RepositoryServerDefinition
    extends RepositoryControlledResource

{
    /**
     * Return ServerDefinition object for this ServerDefinition resource
     *
     * @return ServerDefinition
     */
    public ServerDefinition getServerDefinition();


    /**
     * Return String representing host name for this ServerDefinition resource
     *
     * @return String representing host name.
     */
    public String getHostName();


    /**
     * Return int representing port number identifier for this Server resource
     *
     * @return int representing port number.
     */
    public int getPortNumber();


    /**
     * Return String representing the default output path for this Server resource
     *
     * @return String representing the output path.
     */
    public String getOutputPath();
}
