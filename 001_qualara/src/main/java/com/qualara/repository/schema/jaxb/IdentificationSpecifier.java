/*
 * Pairs a resource path with an optional version so a caller, such as
 * ContentRepository.getResource, can name one resource; both are plain properties that start null.
 */
package com.qualara.repository.schema.jaxb;

/**
 * Names a repository resource: its path and, optionally, a version.
 */
public class IdentificationSpecifier {

    private ResourcePath identifier;

    /**
     * Left null when no version is given; nothing here fills it in.
     */
    private Version version;

    public ResourcePath getIdentifier() {
        return identifier;
    }

    public void setIdentifier(ResourcePath identifier) {
        this.identifier = identifier;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
