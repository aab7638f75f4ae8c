package com.qualara.repository.schema.jaxb;

/**
 * The hierarchy a resource path is resolved in.
 */
public enum HierarchyType {
    FOLDER
}
