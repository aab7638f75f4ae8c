package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;

import java.util.Iterator;

/**
 * @brief Interface that specifies the operations allowed to manipulate
 * security information for objects in the repository.  This interface
 * supports the ability to read, write, delete, and specify access control
 * list for objects.  See {@link RepositoryPrincipal} for the principals
 * the permissions apply to.
 * */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme Vendor\r\n\r\nAcme Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Vendor 2000, 2025\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Vendor.\r\n\r\n")
public interface RepositoryObjectPermissions
{

    /**
     * @brief Securify operation applied to an object also applies
     * to any dependent objects.
     */
    public static final int CASCADE_ALL_PERMISSIONS = 0;

    /**
     * @brief Securify operation applied to an object applies to
     * additions, modifications, removal, etc of dependent objects but
     * any existing permissions with the dependent objects are preserved.
     */
    public static final int CASCADE_CHANGES_ONLY = 1;

    /**
     * @brief Securify operation applied to an object is not applied to
     * any dependent objects.
     */
    public static final int DO_NOT_CASCADE = 2;

    /**
     * @brief Gets an iterator over the set of principals for which security
     * information has been specified for this repository object. Each member
     * of the set can be cast to a RepositoryPrincipal.
     * @see com.qualara.repository.client.application.jaxws.RepositoryPrincipal
     */
    public Iterator principalIterator();

    /**
     * @brief Determines if the principal can read.
     * @return True if principal can read or false.
     */
    public Boolean getCanRead(RepositoryPrincipal principal);


    /**
     * @brief Determines if the principal can write to
     * the repository object.
     * @return True if principal can write to
     * object or false.
     */
    public Boolean getCanWrite(RepositoryPrincipal principal);


    /**
     * @brief Determines if the principal can delete
     * the repository object.
     * @return True if the principal can delete
     * object or false.
     */
    public Boolean getCanDelete(RepositoryPrincipal principal);


    /**
     * @brief Determines if the user can modify
     * ACL information for the repository object.
     * @return True if user can modify ACL
     * information or false.
     */
    public Boolean getCanModifyACL(RepositoryPrincipal principal);


    /**
     * @brief Modifies canRead property on principal
     *
     * @param principal
     * @param canRead
     * @return current instance of interface updated by the method.
     */
     public RepositoryObjectPermissions modifyCanRead(RepositoryPrincipal principal, Boolean canRead);


    /**
     * @brief Modifies canWrite property on principal
     *
     * @param principal
     * @param canWrite
     * @return current instance of interface updated by the method.
     */
     public RepositoryObjectPermissions modifyCanWrite(RepositoryPrincipal principal, Boolean canWrite);


    /**
     * @brief Modifies canDelete property on principal
     *
     * @param principal
     * @param canDelete
     * @return current instance of interface updated by the method.
     */
     public RepositoryObjectPermissions modifyCanDelete(RepositoryPrincipal principal, Boolean canDelete);


    /**
     * @brief Modifies canModifyACL property on principal
     *
     * @param principal
     * @param canModifyACL
     * @return current instance of interface updated by the method.
     */
     public RepositoryObjectPermissions modifyCanModifyACL(RepositoryPrincipal principal, Boolean canModifyACL);


    /**
     * @brief Adds principal to the current list with the Authorizations.
     *
     * @param principal
     * @param canRead
     * @param canWrite
     * @param canDelete
     * @param canModifyACL
     * @return current instance of interface updated by the method.
     */
    public RepositoryObjectPermissions addPrincipal(RepositoryPrincipal principal,
                                                    Boolean canRead,
                                                    Boolean canWrite,
                                                    Boolean canDelete,
                                                    Boolean canModifyACL);


    /**
     * @brief Adds principals to the current list with the Authorizations.
     *
     * @param principals
     * @param canRead
     * @param canWrite
     * @param canDelete
     * @param canModifyACL
     * @return current instance of interface updated by the method.
     */
    public RepositoryObjectPermissions addPrincipals(RepositoryPrincipal[] principals,
                                                     Boolean canRead,
                                                     Boolean canWrite,
                                                     Boolean canDelete,
                                                     Boolean canModifyACL);


    /**
     * @brief Removes principal and any associated security from current list.
     *
     * @param principal
     * @return current instance of interface updated by the method.
     */
    public RepositoryObjectPermissions removePrincipal(RepositoryPrincipal principal);


    /**
     * @brief Removes principals and any associated security from current list.
     *
     * @param principals
     * @return current instance of interface updated by the method.
     */
    public RepositoryObjectPermissions removePrincipals(RepositoryPrincipal[] principals);


    /**
     * @brief Returns the identifier of the Point of Enforcement, i.e. the repository instance
     * that caused an exception to be thrown because of a Security Violation.
     * @return String identifier of Point of Enforement
     */
    public String getPointOfEnforcement();


    /**
     * @brief Returns the owner (principal) for this object.
     * @return RepositoryPrincipal representing the owner of the object.
     */
    public RepositoryPrincipal getOwner();


    /**
     * @brief Sets the owner (principal) for this object.
     * @param newOwner The new owner
     * @return RepositoryPrincipal representing the old owner of the object.
     */
    public RepositoryPrincipal setOwner(RepositoryPrincipal newOwner);


    /**
     * @brief Specify how the securify operations (read, write, delete, modify ACL)
     * should be applied to associations. For example, the default is
     * CASCADE_ALL_PERMISSIONS. In which case every change will be applied
     * to the associated objects and future changes to the ACL list
     * for the main object will also be applied to associated objects. For
     * example changing principal A to be Deny Read for the main object will also
     * cause those permissions to be applied to associated objects.
     * If there are two or more objects in an associated set of
     * objects, the default behavior will also apply the operation
     * to the objects underneath the associated objects and so on.
     *
     * @param pointValue The value that indicates how the item should be
     * affected. Values can be: CASCADE_ALL_PERMISSIONS,
     * CASCADE_CHANGES_ONLY, DO_NOT_CASCADE.
     * @see #CASCADE_ALL_PERMISSIONS
     * @see #CASCADE_CHANGES_ONLY
     * @see #DO_NOT_CASCADE
     */
    public void setCascadeMode(int pointValue);


    /**
     * @brief Gets the cascade mode
     *
     * @return An int value representing the cascade mode applied to this
     * object. See the discussion of possible values in this class'
     * setCascadeMode method.
     * @see #CASCADE_ALL_PERMISSIONS
     * @see #CASCADE_CHANGES_ONLY
     * @see #DO_NOT_CASCADE
     */
    public int getCascadeMode();


    /**
     * @brief Answers the question - Can the logged in user write.
     * @return True if so, false, if not.
     */
    public Boolean getCanWrite();


    /**
     * @brief Answers the question - Can the logged in user delete.
     * @return True if so, false, if not.
     */
    public Boolean getCanDelete();


    /**
     * @brief Answers the question - Can the logged in user modify the
     * ACL for the object.
     * @return True if so, false, if not.
     */
    public Boolean getCanModifyACL();
}
