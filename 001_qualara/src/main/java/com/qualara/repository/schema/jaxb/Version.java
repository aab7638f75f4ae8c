package com.qualara.repository.schema.jaxb;

/**
 * A version of a repository resource, named by its marker.
 */
public class Version {

    private String marker;

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }
}
