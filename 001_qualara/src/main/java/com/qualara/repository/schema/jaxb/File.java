package com.qualara.repository.schema.jaxb;

/**
 * Repository schema type File; no property of it is read by this client.
 */
public class File {
}
