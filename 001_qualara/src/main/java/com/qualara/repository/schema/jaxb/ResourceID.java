package com.qualara.repository.schema.jaxb;

/**
 * Repository schema type ResourceID; no property of it is read by this client.
 */
public class ResourceID {
}
