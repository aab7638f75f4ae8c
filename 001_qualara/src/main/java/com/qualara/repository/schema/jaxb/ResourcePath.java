package com.qualara.repository.schema.jaxb;

/**
 * The path of a repository resource and the hierarchy it lives in.
 */
public class ResourcePath {

    private String value;

    private HierarchyType hierarchyType;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public HierarchyType getHierarchyType() {
        return hierarchyType;
    }

    public void setHierarchyType(HierarchyType hierarchyType) {
        this.hierarchyType = hierarchyType;
    }
}
