/*
 * Holds one server definition as a plain mutable bean: name, repository path, server type, host,
 * port and output path, each read and set through its own accessor pair with no checks. The
 * package binds its beans by field, so the JAXB mapping follows these field names rather than the
 * accessors.
 */
package com.qualara.repository.client.application.jaxws;

/**
 * A server definition as the repository holds it.
 */
public class ServerDefinition {

    private String definitionName;
    private String definitionPath;
    private ServerType serverType;
    private String hostName;
    /**
     * Stays 0 until setPortNumber is called; no range is checked, so any int is kept.
     */
    private int portNumber;
    private String outputPath;

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    public String getDefinitionPath() {
        return definitionPath;
    }

    public void setDefinitionPath(String definitionPath) {
        this.definitionPath = definitionPath;
    }

    public ServerType getServerType() {
        return serverType;
    }

    public void setServerType(ServerType serverType) {
        this.serverType = serverType;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * Gives only the definition name, so text views list definitions by name; returns null while
     * no name is set.
     */
    public String toString() {
        return definitionName;
    }
}
