/*
 * Adapts a ServerDefinition to the RepositoryServerDefinition view returned by
 * Repository.getServerDefinitions. Host, port, output path, name and path read through to the
 * wrapped definition. Description and permissions live only in this object: they start as null and
 * change only through their setters.
 */
package com.qualara.repository.client.application.jaxws;

import java.util.Date;

/**
 * A server definition the repository returned. Only its definition is read from the server;
 * permissions, folder, dates and description are not part of it and read as null.
 */
public class RepositoryServerDefinitionObject implements RepositoryServerDefinition {

    private final ServerDefinition definition;
    private RepositoryObjectPermissions permissions;
    private String description;

    public RepositoryServerDefinitionObject(ServerDefinition definition) {
        this.definition = definition;
    }

    public ServerDefinition getServerDefinition() {
        return definition;
    }

    public String getHostName() {
        return definition.getHostName();
    }

    public int getPortNumber() {
        return definition.getPortNumber();
    }

    public String getOutputPath() {
        return definition.getOutputPath();
    }

    public String getName() {
        return definition.getDefinitionName();
    }

    public String getFullPathName() {
        return definition.getDefinitionPath();
    }

    /**
     * Always null, as are getLastModifiedDate, getLastModifiedBy and getFolder, so callers must
     * cope with a missing date or folder.
     */
    public Date getCreationDate() {
        return null;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getLastModifiedDate() {
        return null;
    }

    public String getLastModifiedBy() {
        return null;
    }

    public RepositoryObjectPermissions getObjectPermissions() {
        return permissions;
    }

    public void setObjectPermissions(RepositoryObjectPermissions permissions) {
        this.permissions = permissions;
    }

    public RepositoryFolder getFolder() {
        return null;
    }

    /**
     * Returns whatever getDefinitionName returns, null included.
     */
    public String toString() {
        return getName();
    }
}
