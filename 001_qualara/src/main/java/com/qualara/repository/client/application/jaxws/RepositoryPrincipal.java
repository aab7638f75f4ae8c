package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

/**
 * @brief Interface to object that represents a user (person) or group who can be used in authorization
 * decisions.  As an interface, it is possible that principal object could
 * actually be used to represent a variety of different user and group identities.
 *  */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme Vendor\r\n\r\nAcme Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Vendor 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Vendor.\r\n\r\n")
public interface RepositoryPrincipal
{
    /**
     * Return String representing the identifier defined for this principal
     *
     * @return String.
     */
    public String getID();


    /**
     * Return true if this is a Group
     *
     * @return boolean
     */
   public boolean isGroup();


   /**
    * Return true if this is a User
    *
    * @return boolean
    */
  public boolean isUser();


   /**
    * Return String representing the name of the Principal
    *
    * @return String.
    */
   public String getDisplayName();

}
